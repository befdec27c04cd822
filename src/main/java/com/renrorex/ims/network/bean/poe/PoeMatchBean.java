/*
 * Response describing a match result: the chosen camera_num and px as Strings, plus a
 * RecommendSolution that groups up to three Solution records. Each Solution has a model, a
 * product, a feature list and two URLs. Callers read down from getRecommend_solution to a tier and
 * then to its fields, and any level can be null, so each step needs a check.
 */
package com.renrorex.ims.network.bean.poe;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PoeMatchBean extends BaseResponse implements Serializable {
    private String camera_num;
    private String px;
    private RecommendSolution recommend_solution;

    /**
     * Each tier field is null until it is filled by a setter or by reflection. The tiers are
     * independent objects, and nothing here requires any of them to be present.
     */
    public static class RecommendSolution implements Serializable {
        private Solution high_solution;
        private Solution medium_solution;
        private Solution primary_solution;

        public Solution getHigh_solution() {
            return this.high_solution;
        }

        public Solution getMedium_solution() {
            return this.medium_solution;
        }

        public Solution getPrimary_solution() {
            return this.primary_solution;
        }

        public void setHigh_solution(Solution solution) {
            this.high_solution = solution;
        }

        public void setMedium_solution(Solution solution) {
            this.medium_solution = solution;
        }
    }

    public static class Solution implements Serializable {
        /**
         * Null if absent; the getter returns the stored list itself, not a copy.
         */
        private List<String> feature;
        private String model;
        private String pic_url;
        private String product;
        private String skip_url;

        public List<String> getFeature() {
            return this.feature;
        }

        public String getModel() {
            return this.model;
        }

        public String getPic_url() {
            return this.pic_url;
        }

        public String getProduct() {
            return this.product;
        }

        public String getSkip_url() {
            return this.skip_url;
        }
    }

    public String getCamera_num() {
        return this.camera_num;
    }

    public String getPx() {
        return this.px;
    }

    public RecommendSolution getRecommend_solution() {
        return this.recommend_solution;
    }

    public void setRecommend_solution(RecommendSolution recommendSolution) {
        this.recommend_solution = recommendSolution;
    }
}
