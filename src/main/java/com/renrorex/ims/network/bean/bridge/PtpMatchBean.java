/*
 * Response body for a match result. It holds one String each for base_code, camera_num, distance
 * and px, the same names PtpBean offers as option lists, plus a RecommendSolution. That nested
 * object holds a high and a medium Solution, each a set of strings: product, model, desc, pic_url
 * and skip_url. Every level has getters and setters and implements Serializable, so the whole tree
 * can pass through Java serialization.
 */
package com.renrorex.ims.network.bean.bridge;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;

public class PtpMatchBean extends BaseResponse implements Serializable {

    /**
     * A single value held as text, unlike the List of DataBody held under the same name in
     * PtpBean.
     */
    private String base_code;
    private String camera_num;
    private String distance;
    private String px;
    /**
     * May be null. Callers reach a Solution through getRecommend_solution() and then
     * getHigh_solution() or getMedium_solution(), checking for null at each step.
     */
    private RecommendSolution recommend_solution;

    public String getBase_code() {
        return base_code;
    }

    public String getCamera_num() {
        return camera_num;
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

    public void setBase_code(String base_code) {
        this.base_code = base_code;
    }

    public void setCamera_num(String camera_num) {
        this.camera_num = camera_num;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public void setRecommend_solution(RecommendSolution recommend_solution) {
        this.recommend_solution = recommend_solution;
    }

    /**
     * Must stay Serializable, because a non-serializable member here would make serializing the
     * outer bean throw NotSerializableException.
     */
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
     * A different type from PtpsMatchBean.Solution, which wraps two content objects instead of
     * holding these strings directly.
     */
    public static class Solution implements Serializable {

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

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setSkip_url(String skip_url) {
            this.skip_url = skip_url;
        }
    }
}
