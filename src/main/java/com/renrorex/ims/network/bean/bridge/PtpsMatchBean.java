/*
 * Response body for a match result. It holds text values for camera_num, direction, distance and
 * px, a single BridgeNum and a RecommendSolution. The recommendation holds a high and a medium
 * Solution. Each Solution pairs two SolutionContent objects, bridge and station, carrying product,
 * model, desc, pic_url and skip_url strings. Only RecommendSolution has setters; the other levels
 * expose getters only. Every nested type implements Serializable so the tree can go through Java
 * serialization.
 */
package com.renrorex.ims.network.bean.bridge;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;

public class PtpsMatchBean extends BaseResponse implements Serializable {

    /**
     * One BridgeNum object, where PtpsBean holds a list of them; its is_default is boxed and may
     * be null.
     */
    private BridgeNum bridge_num;
    private String camera_num;
    private String direction;
    private String distance;
    private String px;
    private RecommendSolution recommend_solution;

    public BridgeNum getBridge_num() {
        return bridge_num;
    }

    public String getCamera_num() {
        return camera_num;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistance() {
        return distance;
    }

    public String getPx() {
        return px;
    }

    public RecommendSolution getRecommend_solution() {
        return recommend_solution;
    }

    /**
     * A Serializable copy of PtpsBean.BridgeNum with the same fields, but the two types are not
     * interchangeable.
     */
    public static class BridgeNum implements Serializable {
        private String desc;
        private int end;
        private Boolean is_default;
        private String option;
        private int start;

        public String getDesc() {
            return desc;
        }

        public int getEnd() {
            return end;
        }

        public Boolean getIs_default() {
            return is_default;
        }

        public String getOption() {
            return option;
        }

        public int getStart() {
            return start;
        }
    }

    public static class RecommendSolution implements Serializable {

        private Solution high_solution;
        private Solution medium_solution;

        public Solution getHigh_solution() {
            return high_solution;
        }

        public Solution getMedium_solution() {
            return medium_solution;
        }

        public void setHigh_solution(Solution high_solution) {
            this.high_solution = high_solution;
        }

        public void setMedium_solution(Solution medium_solution) {
            this.medium_solution = medium_solution;
        }
    }

    /**
     * To reach a product string, call getRecommend_solution(), then getHigh_solution() or
     * getMedium_solution(), then getBridge() or getStation(); any of these steps may return null.
     */
    public static class Solution implements Serializable {
        private SolutionContent bridge;
        private SolutionContent station;

        public SolutionContent getBridge() {
            return bridge;
        }

        public SolutionContent getStation() {
            return station;
        }
    }

    /**
     * Holds the same five strings as PtpMatchBean.Solution, one level deeper in the tree.
     */
    public static class SolutionContent implements Serializable {
        private String desc;
        private String model;
        private String pic_url;
        private String product;
        private String skip_url;

        public String getDesc() {
            return desc;
        }

        public String getModel() {
            return model;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getProduct() {
            return product;
        }

        public String getSkip_url() {
            return skip_url;
        }

    }


}
