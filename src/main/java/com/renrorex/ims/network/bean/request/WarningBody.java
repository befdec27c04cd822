/*
 * Wraps a list of project ids; getProjectIds and setProjectIds read and write project_id_list by
 * reference.
 */
package com.renrorex.ims.network.bean.request;

import java.util.List;

public class WarningBody {

    private List<Integer> project_id_list;

    public List<Integer> getProjectIds() {
        return project_id_list;
    }

    public void setProjectIds(List<Integer> projectIds) {
        this.project_id_list = projectIds;
    }
}
