/*
 * A request body for an invite code submission, carrying the code with company, location, name,
 * phone and an update flag. The constructor fills all six fields at once, and the setters allow
 * changes afterwards.
 */
package com.renrorex.ims.network.bean.account;

public final class InviteCodeBody {

    private String invitecode;
    private String company;
    private String compamyloc;
    private String name;
    private String phone;
    private int updateflag;

    /**
     * Stores the arguments in the order given without checks, so null or empty values pass through
     * unchanged.
     */
    public InviteCodeBody(String invitecode, String company, String compamyloc, String name, String phone, int updateflag) {
        this.invitecode = invitecode;
        this.company = company;
        this.compamyloc = compamyloc;
        this.name = name;
        this.phone = phone;
        this.updateflag = updateflag;
    }

    public String getCompamyloc() {
        return compamyloc;
    }

    public String getCompany() {
        return company;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getUpdateflag() {
        return updateflag;
    }

    public void setCompamyloc(String compamyloc) {
        this.compamyloc = compamyloc;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUpdateflag(int updateflag) {
        this.updateflag = updateflag;
    }
}
