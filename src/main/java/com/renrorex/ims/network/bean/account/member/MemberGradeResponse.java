/*
 * Response body describing a member's grade: the current and next grade, points held and needed,
 * their difference, a due time, a time zone and several descriptive texts. Every value is kept as
 * a String, including the point fields. Callers must parse any arithmetic themselves and handle
 * null or non-numeric text.
 */
package com.renrorex.ims.network.bean.account.member;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;

/**
 * Implements Serializable so the whole object can go through Java serialization; all of its own
 * fields are Strings, which are serializable.
 */
public final class MemberGradeResponse extends BaseResponse implements Serializable {

    /**
     * Kept as text rather than a number; nothing here checks it against grade_points or
     * need_points.
     */
    private String difference_value;
    /**
     * Due time and time_zone are separate strings that nothing here combines, so code formatting
     * the time must apply the zone itself.
     */
    private String due_time;
    private String grade;
    private String grade_points;
    private String hierarchy_rule;
    private String integral_description;
    private String member_introduction;
    private String need_points;
    private String next_grade;
    private String time_zone;

    public String getDifference_value() {
        return difference_value;
    }

    public String getDue_time() {
        return due_time;
    }

    public String getGrade() {
        return grade;
    }

    public String getGrade_points() {
        return grade_points;
    }

    public String getHierarchy_rule() {
        return hierarchy_rule;
    }

    public String getIntegral_description() {
        return integral_description;
    }

    public String getMember_introduction() {
        return member_introduction;
    }

    public String getNeed_points() {
        return need_points;
    }

    public String getNext_grade() {
        return next_grade;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setDifference_value(String difference_value) {
        this.difference_value = difference_value;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGrade_points(String grade_points) {
        this.grade_points = grade_points;
    }

    public void setHierarchy_rule(String hierarchy_rule) {
        this.hierarchy_rule = hierarchy_rule;
    }

    public void setIntegral_description(String integral_description) {
        this.integral_description = integral_description;
    }

    public void setMember_introduction(String member_introduction) {
        this.member_introduction = member_introduction;
    }

    public void setNeed_points(String need_points) {
        this.need_points = need_points;
    }

    public void setNext_grade(String next_grade) {
        this.next_grade = next_grade;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
