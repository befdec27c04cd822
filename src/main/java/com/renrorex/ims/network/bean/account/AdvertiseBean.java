/*
 * A server reply that carries one advertisement record in app_advertise. The record holds three ad
 * slots, each an image address paired with a skip address. It also holds string start and end
 * times, numeric create and update times, the creator and updater, an id and a role. AddVer is a
 * non-static inner class, so each instance keeps a reference to an enclosing AdvertiseBean, and
 * Java serialization of an AddVer also writes that outer reply.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;

public class AdvertiseBean extends BaseResponse implements Serializable {

    public AddVer app_advertise;

    /**
     * Because this class is non-static, creating one in code needs an outer instance, as in
     * bean.new AddVer().
     */
    public class AddVer implements Serializable {

        /**
         * The start and end times are kept as strings, and this class never parses them.
         */
        private String ad_ending_time;
        private String ad_starting_time;
        /**
         * create_time and update_time are longs, unlike the string start and end times.
         */
        private long create_time;
        private String creator;
        /**
         * Slots come in first, second and third order. Each ad url has a matching skip url with
         * the same prefix.
         */
        private String first_ad_url;
        private String first_skip_url;
        private int id;
        /**
         * role is an int here, whereas AccountInfoBean keeps its role as a string.
         */
        private int role;
        private String second_ad_url;
        private String second_skip_url;
        private String third_ad_url;
        private String third_skip_url;
        private long update_time;
        private String updator;

        public String getAd_ending_time() {
            return ad_ending_time;
        }

        public void setAd_ending_time(String ad_ending_time) {
            this.ad_ending_time = ad_ending_time;
        }

        public String getAd_starting_time() {
            return ad_starting_time;
        }

        public void setAd_starting_time(String ad_starting_time) {
            this.ad_starting_time = ad_starting_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getFirst_ad_url() {
            return first_ad_url;
        }

        public void setFirst_ad_url(String first_ad_url) {
            this.first_ad_url = first_ad_url;
        }

        public String getFirst_skip_url() {
            return first_skip_url;
        }

        public void setFirst_skip_url(String first_skip_url) {
            this.first_skip_url = first_skip_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getSecond_ad_url() {
            return second_ad_url;
        }

        public void setSecond_ad_url(String second_ad_url) {
            this.second_ad_url = second_ad_url;
        }

        public String getSecond_skip_url() {
            return second_skip_url;
        }

        public void setSecond_skip_url(String second_skip_url) {
            this.second_skip_url = second_skip_url;
        }

        public String getThird_ad_url() {
            return third_ad_url;
        }

        public void setThird_ad_url(String third_ad_url) {
            this.third_ad_url = third_ad_url;
        }

        public String getThird_skip_url() {
            return third_skip_url;
        }

        public void setThird_skip_url(String third_skip_url) {
            this.third_skip_url = third_skip_url;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public String getUpdator() {
            return updator;
        }

        public void setUpdator(String updator) {
            this.updator = updator;
        }
    }

}
