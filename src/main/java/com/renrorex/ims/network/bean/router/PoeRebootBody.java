/*
 * Request body with a project_id, an sn and a nested Conf that holds a port string and an op int,
 * all set through plain accessors.
 */
package com.renrorex.ims.network.bean.router;

public class PoeRebootBody {
    /**
     * Three distinct int codes, 1, 2 and 3; setOp stores any int without checking it against them.
     */
    public static final int REBOOT_SIGNAL = 1;//单重启
    public static final int REBOOT_ALL = 2;//一键重启
    public static final int REBOOT_MULTI = 3;

    private int project_id;
    private String sn;
    /**
     * Null until setConf is called; the body keeps the Conf by reference, so editing that Conf
     * afterwards changes the body.
     */
    private Conf conf;

    public Conf getConf() {
        return conf;
    }

    public int getProject_id() {
        return project_id;
    }

    public String getSn() {
        return sn;
    }

    public void setConf(Conf conf) {
        this.conf = conf;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public static class Conf {
        private String port;
        private int op;

        public int getOp() {
            return op;
        }

        public String getPort() {
            return port;
        }

        public void setOp(int op) {
            this.op = op;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }

}
