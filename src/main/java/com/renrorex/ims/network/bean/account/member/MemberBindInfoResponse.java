/*
 * Response body with four strings for a bound member: name, phone, company_name and
 * company_location. Each has a plain getter and setter, and none of them validates or trims its
 * value.
 */
package com.renrorex.ims.network.bean.account.member;

import com.renrorex.ims.network.bean.BaseResponse;

public class MemberBindInfoResponse extends BaseResponse {

    /**
     * Each field stays null until its setter runs or something else fills it, and the getters
     * return it exactly as held.
     */
    private String company_location;
    private String company_name;
    private String name;
    private String phone;

    public String getCompany_location() {
        return company_location;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCompany_location(String company_location) {
        this.company_location = company_location;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
