/*
 * Request body for removing shares: item_arr holds one DeleteShareProject per pair of an int
 * project id and a human string. An entry can be built empty and filled through setters, or filled
 * in one constructor call.
 */
package com.renrorex.ims.network.bean.project;

import java.io.Serializable;
import java.util.List;

public class ProjectDeleteShareBody implements Serializable {
    List<DeleteShareProject> item_arr;

    public List<DeleteShareProject> getItem_arr() {
        return item_arr;
    }

    public void setItem_arr(List<DeleteShareProject> item_arr) {
        this.item_arr = item_arr;
    }

    public static class DeleteShareProject {
        int project;
        String human;

        public DeleteShareProject() {
        }

        public String getHuman() {
            return human;
        }

        public int getProject() {
            return project;
        }

        public void setHuman(String human) {
            this.human = human;
        }

        public void setProject(int project) {
            this.project = project;
        }

        /**
         * Stores both values unchecked, so a null human is kept as null.
         */
        public DeleteShareProject(int project, String human) {
            this.project = project;
            this.human = human;
        }
    }
}
