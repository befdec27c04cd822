/*
 * Response whose data object holds three booleans, one each for facebook, twitter and wechat;
 * getData returns null until data is set.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class ThirdBean extends BaseResponse {

    private ThirdBody data;

    public ThirdBody getData() {
        return data;
    }

    public void setData(ThirdBody data) {
        this.data = data;
    }

    /**
     * Each flag defaults to false when never set, so an unset flag reads the same as an explicit
     * false.
     */
    public static class ThirdBody {
        private boolean facebook;
        private boolean twitter;
        private boolean wechat;

        public boolean isFacebook() {
            return facebook;
        }

        public boolean isTwitter() {
            return twitter;
        }

        public boolean isWechat() {
            return wechat;
        }

        public void setFacebook(boolean facebook) {
            this.facebook = facebook;
        }

        public void setTwitter(boolean twitter) {
            this.twitter = twitter;
        }

        public void setWechat(boolean wechat) {
            this.wechat = wechat;
        }
    }
}
