/*
 * Holds the project list of a response, and each time it is read, ties every project's linked
 * objects to that project by copying the project id into them.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectListBean extends BaseResponse {


    private List<ProjectBean> project_list;

    /**
     * Each call walks the whole list again and overwrites the ids of the dev_num, mesh_num,
     * rate_info and scene_name objects with the owning project's id. For project 7, all four
     * linked objects get id 7, matching its Realm primary key. A null link is skipped.
     */
    public List<ProjectBean> getProject_list() {

        if (project_list != null) {

            for (int i = 0; i< project_list.size(); i++) {

                if (project_list.get(i).getDev_num() != null) {

                    project_list.get(i).getDev_num().setId(project_list.get(i).getId());
                }

                if (project_list.get(i).getMesh_num() != null) {

                    project_list.get(i).getMesh_num().setId(project_list.get(i).getId());
                }

                if (project_list.get(i).getRate_info() != null) {

                    project_list.get(i).getRate_info().setId(project_list.get(i).getId());
                }

                if (project_list.get(i).getScene_name() != null) {
                    project_list.get(i).getScene_name().setId(project_list.get(i).getId());
                }
            }
        } else {
            // A null list is replaced by a new empty ArrayList that stays in the field, so this
            // and later calls never return null.
            project_list = new ArrayList<>();
        }


        return project_list;
    }

    public void setProject_list(List<ProjectBean> project_list) {
        this.project_list = project_list;
    }
}
