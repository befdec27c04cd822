/*
 * Mutable holder for one route entry: a name, a destination segment, a mask, the next hop, the
 * outgoing interface, a priority, a creator and a status, all with plain accessors. It implements
 * Comparable so that entries can be ordered by conf_id alone.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;

public class RouteConfig implements Serializable ,Comparable<RouteConfig>{
    private int conf_id;
    private String name;
    private String dest_wan_seg;
    private String mask;
    /**
     * 创建者
     */
    private int creator = 1;

    /**
     * 下跳
     */
    private String next_jump;
    /**
     * 出接口
     */
    private String out_addr;
    /**
     * 状态
     */
    private int status = 1;

    public int getConf_id() {
        return conf_id;
    }

    public int getCreator() {
        return creator;
    }

    public String getDest_wan_seg() {
        return dest_wan_seg;
    }

    public String getMask() {
        return mask;
    }

    public String getName() {
        return name;
    }

    public String getNext_jump() {
        return next_jump;
    }

    public String getOut_addr() {
        return out_addr;
    }

    public int getPriority() {
        return priority;
    }

    public int getStatus() {
        return status;
    }

    /**
     * An ordinary field even though it is declared after the getters; it plays no part in
     * compareTo.
     */
    private int priority;

    public void setConf_id(int conf_id) {
        this.conf_id = conf_id;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setDest_wan_seg(String dest_wan_seg) {
        this.dest_wan_seg = dest_wan_seg;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_jump(String next_jump) {
        this.next_jump = next_jump;
    }

    public void setOut_addr(String out_addr) {
        this.out_addr = out_addr;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int compareTo(RouteConfig o) {
        // Orders by ascending conf_id: for ids 3 and 7, compareTo returns -1 one way and 1 the
        // other. Using > instead of subtraction avoids int overflow at extreme ids. Equal ids give
        // 0 even when other fields differ, so a stable sort keeps such entries in their prior
        // order.
        if (this.getConf_id() != o.getConf_id()) {
            return this.getConf_id() > o.getConf_id() ? 1 : -1;
        }
        return 0;
    }
}
