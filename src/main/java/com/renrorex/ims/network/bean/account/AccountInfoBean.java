/*
 * Holds the account profile as a Realm object keyed by ID. Each public getter and setter goes
 * through a realmGet$ or realmSet$ accessor, except those for resp_code. Here these accessors
 * touch the plain fields, and a Realm proxy subclass can override them to reach stored data. Two
 * getters turn stored values into display choices: getAccountTypeStrRes picks a string resource
 * from role and grade, and getUpdate_flag turns an int into a boolean.
 */
package com.renrorex.ims.network.bean.account;

import io.realm.annotations.PrimaryKey;
import android.text.TextUtils;

import com.renrorex.ims.R;

import app.util.ViewUtils;
import io.realm.RealmObject;
import io.realm.com_renrorex_ims_network_bean_account_AccountInfoBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * @Description 账户信息
 */
public class AccountInfoBean extends RealmObject implements com_renrorex_ims_network_bean_account_AccountInfoBeanRealmProxyInterface {

    /**
     * This is the primary key. The constructor sets it to 0 and there is no public setter, so only
     * realmSet$ID changes it.
     */
    @PrimaryKey
    private int ID;

    private String icon;
    private String nick;
    private String id;
    private String mail;
    private String company_name;
    private String address;
    private String role;
    private String grade;
    private int loc_upd_flag;  //位置是否可编辑
    private int name_upd_flag;
    private int update_flag;
    /**
     * No realm accessor covers this field, so getResp_code and setResp_code reach it directly.
     */
    private int resp_code;

    /**
     * On a Realm proxy the object context is injected first, so that the realmSet$ID call after it
     * runs with its context in place. A plain instance skips the injection.
     */
    public AccountInfoBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ID(0);
    }

    /**
     * Returns a string resource id. It gives BT05 when the stored role is exactly "0", and
     * otherwise whatever ViewUtils.getGradeStringRes returns for the grade. Because isNormalRole
     * reads the raw role, a null or empty role takes the grade branch.
     */
    public int getAccountTypeStrRes() {
        if (isNormalRole()) {
            return R.string.BT05;
        }
        return ViewUtils.getGradeStringRes(realmGet$grade());
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getCompany_name() {
        return realmGet$company_name();
    }

    public void setCompany_name(String company_name) {
        realmSet$company_name(company_name);
    }

    public String getGrade() {
        return realmGet$grade();
    }

    public void setGrade(String grade) {
        realmSet$grade(grade);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getLoc_upd_flag() {
        return realmGet$loc_upd_flag();
    }

    public void setLoc_upd_flag(int loc_upd_flag) {
        realmSet$loc_upd_flag(loc_upd_flag);
    }

    public String getMail() {
        return realmGet$mail();
    }

    public void setMail(String mail) {
        realmSet$mail(mail);
    }

    public int getName_upd_flag() {
        return realmGet$name_upd_flag();
    }

    public void setName_upd_flag(int name_upd_flag) {
        realmSet$name_upd_flag(name_upd_flag);
    }

    public String getNick() {
        return realmGet$nick();
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public int getResp_code() {
        return resp_code;
    }

    public void setResp_code(int resp_code) {
        this.resp_code = resp_code;
    }

    /**
     * Reports "0" when the stored role is null or empty, so callers of this getter never receive
     * an empty role.
     */
    public String getRole() {
        return TextUtils.isEmpty(realmGet$role()) ? "0" : realmGet$role();
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    /**
     * Compares the stored value, not getRole. A null or empty role therefore gives false here,
     * even though getRole reports "0" for it.
     */
    public boolean isNormalRole() {
        return "0".equals(realmGet$role());
    }

    /**
     * True only when the stored value is exactly 1; 0, 2 and -1 all give false. setUpdate_flag
     * still takes and stores the raw int.
     */
    public boolean getUpdate_flag() {
        return realmGet$update_flag() == 1;
    }

    public void setUpdate_flag(int update_flag) {
        realmSet$update_flag(update_flag);
    }

    /**
     * The realm accessors from here down read and write the fields directly. The getters and
     * setters above route through them rather than touching the fields.
     */
    @Override
    public int realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(int value) {
        this.ID = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    @Override
    public String realmGet$company_name() {
        return company_name;
    }

    @Override
    public void realmSet$company_name(String value) {
        this.company_name = value;
    }

    @Override
    public String realmGet$grade() {
        return grade;
    }

    @Override
    public void realmSet$grade(String value) {
        this.grade = value;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String value) {
        this.icon = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public int realmGet$loc_upd_flag() {
        return loc_upd_flag;
    }

    @Override
    public void realmSet$loc_upd_flag(int value) {
        this.loc_upd_flag = value;
    }

    @Override
    public String realmGet$mail() {
        return mail;
    }

    @Override
    public void realmSet$mail(String value) {
        this.mail = value;
    }

    @Override
    public int realmGet$name_upd_flag() {
        return name_upd_flag;
    }

    @Override
    public void realmSet$name_upd_flag(int value) {
        this.name_upd_flag = value;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public void realmSet$nick(String value) {
        this.nick = value;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public void realmSet$role(String value) {
        this.role = value;
    }

    @Override
    public int realmGet$update_flag() {
        return update_flag;
    }

    @Override
    public void realmSet$update_flag(int value) {
        this.update_flag = value;
    }
}
