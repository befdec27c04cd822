/*
 * List entry that is either a header with a title or a plain string item.
 */
package com.renrorex.ims.network.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NetworkCheckSection extends SectionEntity<String> {
    public NetworkCheckSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NetworkCheckSection(String str) {
        super(str);
    }

}
