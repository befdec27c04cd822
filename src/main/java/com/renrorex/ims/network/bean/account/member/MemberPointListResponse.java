/*
 * Response body with a count and a list of point entries. Each PointBean holds an id, a model, a
 * description and an integer point value.
 */
package com.renrorex.ims.network.bean.account.member;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public final class MemberPointListResponse extends BaseResponse {

    /**
     * Separate from the list, and nothing ties number to the size of result, so use the list's
     * length when iterating.
     */
    private int number;
    private List<PointBean> result;

    /**
     * Named getData but returns the result field, and setData writes the same field; the value may
     * be null.
     */
    public List<PointBean> getData() {
        return result;
    }

    public int getNumber() {
        return number;
    }

    public void setData(List<PointBean> result) {
        this.result = result;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public static class PointBean {
        private String desc;
        private int id;
        private String model;
        private int point;

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public int getPoint() {
            return point;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
