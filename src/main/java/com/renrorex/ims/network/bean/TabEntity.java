/*
 * Supplies a tab title through the tab layout library's CustomTabEntity interface, and returns 0
 * for both the selected and the unselected icon.
 */
package com.renrorex.ims.network.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String name;

    public TabEntity(String name) {
        this.name = name;
    }

    @Override
    public String getTabTitle() {
        return name;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
