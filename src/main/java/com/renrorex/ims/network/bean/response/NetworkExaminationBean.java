/*
 * Models a network check response: a status and a flag integer, a list of CheckResultBean pairs
 * giving a result code per check type, and a list of InfoBean entries with question, level,
 * explanation and solution texts. The lists are null until set and are kept by reference.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class NetworkExaminationBean extends BaseResponse {
    /**
     * As far as this class goes, status and flag are unrelated ints, and both read 0 when unset.
     */
    private int status;
    private int flag;
    private List<CheckResultBean> check_result;
    private List<InfoBean> info;

    public int getStatus() {
        return status;
    }

    public int getFlag() {
        return flag;
    }

    public List<CheckResultBean> getCheck_result() {
        return check_result;
    }

    public List<InfoBean> getInfo() {
        return info;
    }



    public void setStatus(int status) {
        this.status = status;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setCheck_result(List<CheckResultBean> check_result) {
        this.check_result = check_result;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Pairs a check_type code with its result code; both are plain ints with no range check.
     */
    public static class CheckResultBean {

        private int check_type;
        private int result;

        public int getCheck_type() {
            return check_type;
        }

        public int getResult() {
            return result;
        }

        public void setCheck_type(int check_type) {
            this.check_type = check_type;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }

    public static class InfoBean {

        private String question;
        /**
         * level is kept as text, so it is compared as a string unless converted elsewhere.
         */
        private String level;
        private String explain;
        private String solution;

        public String getQuestion() {
            return question;
        }

        public String getLevel() {
            return level;
        }

        public String getExplain() {
            return explain;
        }

        public String getSolution() {
            return solution;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }
    }
}
