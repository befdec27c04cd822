/*
 * Connects MemberCenterActivity to its layout. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it on the target. For the eight clickable ids it
 * installs a debouncing listener that passes the click to target.onClick. It keeps its own
 * references to those eight views so that unbind can detach the listeners. unbind clears every
 * bound field on the target and works only once.
 */
package com.renrorex.ims.activity.account.member.contractors;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CircleImageView;
import com.renrorex.ims.widget.NumberProgress;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the bindings as cleared.
     */
    private MemberCenterActivity target;

    /**
     * These eight fields hold each clickable view so that its listener can be removed later. Five
     * of them, the copy-code view and the four count layouts, have no matching activity field and
     * are held only here.
     */
    private View viewBtnBack;

    private View viewLayoutVipLevel;

    private View viewRefreshCode;

    private View viewCopyCode;

    private View viewAllEngineer;

    private View viewAllDevice;

    private View viewLatelyEngineer;

    private View viewLatelyDevice;

    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        // The debouncing listener drops rapid repeat clicks, then calls doClick, and onClick uses
        // the clicked view's id to choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", CircleImageView.class);
        target.textVipScore = Utils.findRequiredViewAsType(source, R.id.text_vip_score, "field 'textVipScore'", TextView.class);
        target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_vip_level, "field 'layoutVipLevel' and method 'onClick'");
        target.layoutVipLevel = Utils.castView(view, R.id.layout_vip_level, "field 'layoutVipLevel'", RelativeLayout.class);
        viewLayoutVipLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvEngineerNum = Utils.findRequiredViewAsType(source, R.id.tvEngineerNum, "field 'tvEngineerNum'", TextView.class);
        target.tvOnlineDevNum = Utils.findRequiredViewAsType(source, R.id.tvOnlineDevNum, "field 'tvOnlineDevNum'", TextView.class);
        target.tvEngineerLately = Utils.findRequiredViewAsType(source, R.id.tvEngineerLately, "field 'tvEngineerLately'", TextView.class);
        target.tvOnlineDevLately = Utils.findRequiredViewAsType(source, R.id.tvOnlineDevLately, "field 'tvOnlineDevLately'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRefreshCode, "field 'tvRefreshCode' and method 'onClick'");
        target.tvRefreshCode = Utils.castView(view, R.id.tvRefreshCode, "field 'tvRefreshCode'", TextView.class);
        viewRefreshCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.textVipNum = Utils.findRequiredViewAsType(source, R.id.text_vip_num, "field 'textVipNum'", TextView.class);
        target.textVipLevel = Utils.findRequiredViewAsType(source, R.id.text_vip_level, "field 'textVipLevel'", ImageView.class);
        target.vipLevelLayout = Utils.findRequiredViewAsType(source, R.id.vipLevelLayout, "field 'vipLevelLayout'", RelativeLayout.class);
        target.levelProgress = Utils.findRequiredViewAsType(source, R.id.levelProgress, "field 'levelProgress'", NumberProgress.class);
        target.textProgressScore = Utils.findRequiredViewAsType(source, R.id.text_progress_score, "field 'textProgressScore'", TextView.class);
        target.textUpgrade = Utils.findRequiredViewAsType(source, R.id.text_upgrade, "field 'textUpgrade'", TextView.class);
        target.tvScoreTimes = Utils.findRequiredViewAsType(source, R.id.tvScoreTimes, "field 'tvScoreTimes'", TextView.class);
        // tvCopyCode is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tvCopyCode, "method 'onClick'");
        viewCopyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_all_engineer, "method 'onClick'");
        viewAllEngineer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_all_device, "method 'onClick'");
        viewAllDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lately_engineer, "method 'onClick'");
        viewLatelyEngineer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lately_device, "method 'onClick'");
        viewLatelyDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MemberCenterActivity target = this.target;
        // The target is null after the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind hits the guard above.
        this.target = null;

        // Drops all 18 view references the constructor set on the activity.
        target.btnBack = null;
        target.ivUserIcon = null;
        target.textVipScore = null;
        target.tvValidDate = null;
        target.layoutVipLevel = null;
        target.tvEngineerNum = null;
        target.tvOnlineDevNum = null;
        target.tvEngineerLately = null;
        target.tvOnlineDevLately = null;
        target.tvInviteCode = null;
        target.tvRefreshCode = null;
        target.textVipNum = null;
        target.textVipLevel = null;
        target.vipLevelLayout = null;
        target.levelProgress = null;
        target.textProgressScore = null;
        target.textUpgrade = null;
        target.tvScoreTimes = null;

        // Each listener captured the target in the constructor, so removing the listeners stops
        // the views from reaching the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewLayoutVipLevel.setOnClickListener(null);
        viewLayoutVipLevel = null;
        viewRefreshCode.setOnClickListener(null);
        viewRefreshCode = null;
        viewCopyCode.setOnClickListener(null);
        viewCopyCode = null;
        viewAllEngineer.setOnClickListener(null);
        viewAllEngineer = null;
        viewAllDevice.setOnClickListener(null);
        viewAllDevice = null;
        viewLatelyEngineer.setOnClickListener(null);
        viewLatelyEngineer = null;
        viewLatelyDevice.setOnClickListener(null);
        viewLatelyDevice = null;
    }
}
