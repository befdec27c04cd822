/*
 * Request body listing projects to delete: project_arr holds one DeleteProject per project, each
 * giving its id and an is_mesh flag. An entry can be built empty and filled through setters, or
 * built in one constructor call.
 */
package com.renrorex.ims.network.bean.project;

import java.io.Serializable;
import java.util.List;

/**
 * Project deletion
 */
public class ProjectDeleteBody implements Serializable {
    List<DeleteProject> project_arr;

    public List<DeleteProject> getProject_arr() {
        return project_arr;
    }

    public void setProject_arr(List<DeleteProject> project_arr) {
        this.project_arr = project_arr;
    }

    public static class DeleteProject {
        int id;
        /**
         * Passed through as given; nothing limits it to 0 or 1.
         */
        int is_mesh;

        public DeleteProject() {
        }

        public int getId() {
            return id;
        }

        public int getIs_mesh() {
            return is_mesh;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_mesh(int is_mesh) {
            this.is_mesh = is_mesh;
        }

        public DeleteProject(int id, int is_mesh) {
            this.id = id;
            this.is_mesh = is_mesh;
        }
    }
}
