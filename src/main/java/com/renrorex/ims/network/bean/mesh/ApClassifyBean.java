/*
 * Extends BaseResponse with a list of ApInfo entries, each pairing an int apClass with a mode
 * string.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ApClassifyBean extends BaseResponse implements Serializable {

    private List<ApInfo> apList;

    public List<ApInfo> getApList() {
        return apList;
    }

    public void setApList(List<ApInfo> apList) {
        this.apList = apList;
    }

    /**
     * ApInfo is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing ApClassifyBean. Java serialization of an ApInfo writes that outer bean too.
     */
    public class ApInfo implements Serializable {
        private int apClass;
        private String mode;

        public int getApClass() {
            return apClass;
        }

        public String getMode() {
            return mode;
        }

        public void setApClass(int apClass) {
            this.apClass = apClass;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

}
