/*
 * List entry that is either a header with a title or an item wrapping a RouterBean.
 */
package com.renrorex.ims.network.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ConfigSection extends SectionEntity<RouterBean> {

    public ConfigSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ConfigSection(RouterBean routerBean) {
        super(routerBean);
    }

}
