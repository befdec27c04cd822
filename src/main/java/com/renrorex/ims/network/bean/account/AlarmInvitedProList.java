/*
 * A server reply that lists projects. Each ProjectBean turns raw fields into display text through
 * string resources fetched from RenrorexApplication.getInstance(), so those getters need the
 * application instance to exist when they are called.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class AlarmInvitedProList extends BaseResponse {

    /**
     * Starts as null and getProjectList returns it as is, so callers must handle a missing list.
     */
    private List<ProjectBean> projectList;

    public List<ProjectBean> getProjectList() {
        return projectList;
    }

    public class ProjectBean {
        private int id;
        private String projectName;
        private int netMode;
        private String latestTime;
        private int warnNum;
        private int reTime;
        private String owner;
        private String right;
        private String time_zone;
        private int unreadWarnNum;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getNetMode() {
            return netMode;
        }

        /**
         * A netMode of 0 maps to BT921. Any other value, including a negative one, maps to BT920.
         */
        public String getNetModeStr() {
            return RenrorexApplication.getInstance().getString(netMode == 0 ? R.string.BT921 :R.string.BT920);
        }

        /**
         * Joins the UT255 text and latestTime by plain concatenation, so a null latestTime shows
         * as the text null.
         */
        public String getLatestTime() {
            return RenrorexApplication.getInstance().getString(R.string.UT255) + latestTime;
        }

        public int getWarnNum() {
            return warnNum;
        }

        /**
         * Formats UT918 with warnNum as its only argument.
         */
        public String getWarnNumStr() {
            return RenrorexApplication.getInstance().getString(R.string.UT918, warnNum);
        }

        /**
         * reTime is divided by 3600, so it is read as seconds. -1 and 0 each pick their own
         * string. Otherwise whole hours come from integer division: 5400 gives 1 and BTAlarm011
         * with 1, while 1800 gives 0 and BTAlarm010. Another negative value such as -7200 gives -2
         * and also reaches BTAlarm011.
         */
        public String getRemainingTime() {
            if (reTime == -1) {
                return RenrorexApplication.getInstance().getString(R.string.BTAlarm02);
            } else if (reTime == 0) {
                return RenrorexApplication.getInstance().getString(R.string.BTAlarm0201);
            } else {
                int hour = reTime / (60 * 60);
                if (hour == 0) {
                    return RenrorexApplication.getInstance().getString(R.string.BTAlarm010);
                }
                return RenrorexApplication.getInstance().getString(R.string.BTAlarm011, hour);
            }
        }

        /**
         * Formats BT235 with owner as its argument.
         */
        public String getOwner() {
            return RenrorexApplication.getInstance().getString(R.string.BT235, owner);
        }

        public String getRight() {
            return right;
        }

        public int getReTime() {
            return reTime;
        }

        /**
         * Only the exact value "r" gives UT973. Anything else, null included, gives BT138.
         */
        public String getFormatRight() {
            if ("r".equals(right)) {
                return RenrorexApplication.getInstance().getString(R.string.UT973);
            } else {
                return RenrorexApplication.getInstance().getString(R.string.BT138);
            }
        }

        public String getTime_zone() {
            return time_zone;
        }

        public int getUnreadWarnNum() {
            return unreadWarnNum;
        }

        public void setUnreadWarnNum(int unreadWarnNum) {
            this.unreadWarnNum = unreadWarnNum;
        }
    }
}
