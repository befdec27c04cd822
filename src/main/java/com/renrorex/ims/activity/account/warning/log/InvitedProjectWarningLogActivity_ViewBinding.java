/*
 * Wires the warning-log screen's layout to InvitedProjectWarningLogActivity. The constructor looks
 * up each view by ID in the given root and stores the ones the activity declares as fields. It
 * sends every click to the one target.onClick(View), so only the passed view tells the sources
 * apart. unbind reverses all of this: it nulls the activity's fields and detaches each listener.
 * The instance is built once for a target and root, and unbind may run at most once after that.
 */
package com.renrorex.ims.activity.account.warning.log;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvitedProjectWarningLogActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views and clicks; unbind sets it to null, which is how a
     * second unbind is detected.
     */
    private InvitedProjectWarningLogActivity target;

    /**
     * Each view* field keeps a clicked view only so unbind can detach its listener later; no other
     * code here reads them.
     */
    private View viewBtnBack;

    private View viewBtnSearch;

    private View viewBtnSort;

    private View viewSearchLayout;

    private View viewTvFilterType;

    private View viewTvDelAll;

    private View viewFilterWindows;

    /**
     * From here down the views have no matching activity field, so this class holds the only
     * reference to them and can still remove their listeners.
     */
    private View viewFilterMask;

    private View viewTvLevelAll;

    private View viewTvTypeWeb;

    private View viewTvTypePhone;

    private View viewTvTypeSms;

    private View viewTvTypeEmail;

    private View viewTvTypeSpk;

    private View viewTvTypeModbus;

    /**
     * Every lookup is required: a missing ID, or a view of the wrong class, makes Butterknife's
     * Utils throw IllegalStateException naming the field or method from the description string, so
     * the layout must contain all of these IDs.
     */
    public InvitedProjectWarningLogActivity_ViewBinding(final InvitedProjectWarningLogActivity target, View source) {
        this.target = target;

        View view;
        // For views that are both a field and a click source, the raw View is found once and then
        // cast, so the same instance is stored in the activity field and in viewBtnBack.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        // DebouncingOnClickListener ignores clicks on any debouncing view until a re-enable posted
        // after the first click has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are fetched and typed in one call and get no listener.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onClick'");
        target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", ImageButton.class);
        viewBtnSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        viewSearchLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
        // rv must be the project's SlideRecyclerView, not a plain RecyclerView, or the typed
        // lookup fails.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filter_type, "field 'tvFilterType' and method 'onClick'");
        target.tvFilterType = Utils.castView(view, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
        viewTvFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del_all, "field 'tvDelAll' and method 'onClick'");
        target.tvDelAll = Utils.castView(view, R.id.tv_del_all, "field 'tvDelAll'", TextView.class);
        viewTvDelAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layoutRecordNum and refreshLayout are field-only: the activity can change them, but taps
        // on them are not routed to onClick.
        target.layoutRecordNum = Utils.findRequiredViewAsType(source, R.id.layout_record_num, "field 'layoutRecordNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.filter_windows, "field 'filterWindows' and method 'onClick'");
        target.filterWindows = Utils.castView(view, R.id.filter_windows, "field 'filterWindows'", LinearLayout.class);
        viewFilterWindows = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // filter_mask and the level and type options below are bound for clicks only; the activity
        // sees them solely as the View argument of onClick.
        view = Utils.findRequiredView(source, R.id.filter_mask, "method 'onClick'");
        viewFilterMask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level_all, "method 'onClick'");
        viewTvLevelAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_web, "method 'onClick'");
        viewTvTypeWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_phone, "method 'onClick'");
        viewTvTypePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_sms, "method 'onClick'");
        viewTvTypeSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_email, "method 'onClick'");
        viewTvTypeEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_spk, "method 'onClick'");
        viewTvTypeSpk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_modbus, "method 'onClick'");
        viewTvTypeModbus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Runs once after the constructor; a second call throws IllegalStateException because target
     * is already null.
     */
    @Override
    public void unbind() {
        InvitedProjectWarningLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so this instance counts as unbound from here on.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree; activity code that
        // reads them after unbind sees null.
        target.btnBack = null;
        target.textTitle = null;
        target.btnSearch = null;
        target.btnSort = null;
        target.searchLayout = null;
        target.editSearch = null;
        target.rv = null;
        target.tvNum = null;
        target.tvFilterType = null;
        target.tvDelAll = null;
        target.layoutRecordNum = null;
        target.filterWindows = null;
        target.refreshLayout = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners hold target and would keep the activity reachable through the views.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
        viewBtnSort.setOnClickListener(null);
        viewBtnSort = null;
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
        viewTvFilterType.setOnClickListener(null);
        viewTvFilterType = null;
        viewTvDelAll.setOnClickListener(null);
        viewTvDelAll = null;
        viewFilterWindows.setOnClickListener(null);
        viewFilterWindows = null;
        viewFilterMask.setOnClickListener(null);
        viewFilterMask = null;
        viewTvLevelAll.setOnClickListener(null);
        viewTvLevelAll = null;
        viewTvTypeWeb.setOnClickListener(null);
        viewTvTypeWeb = null;
        viewTvTypePhone.setOnClickListener(null);
        viewTvTypePhone = null;
        viewTvTypeSms.setOnClickListener(null);
        viewTvTypeSms = null;
        viewTvTypeEmail.setOnClickListener(null);
        viewTvTypeEmail = null;
        viewTvTypeSpk.setOnClickListener(null);
        viewTvTypeSpk = null;
        viewTvTypeModbus.setOnClickListener(null);
        viewTvTypeModbus = null;
    }
}
