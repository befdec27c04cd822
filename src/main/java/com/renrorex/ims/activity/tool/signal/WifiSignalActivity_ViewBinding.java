/*
 * Connects WifiSignalActivity's fields and handlers to views in its layout in the ButterKnife
 * style: the constructor looks each view up by id, casts it and stores it on the activity, then
 * wires a text watcher and ten click listeners. Every click listener forwards to the single
 * target.onClick, so that method must tell the views apart by the view it receives. Views that
 * carry a listener are also kept here, because unbind needs them to detach the listeners after it
 * has cleared the activity's fields. unbind may run once; a second call throws.
 */
package com.renrorex.ims.activity.tool.signal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WifiSignalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private WifiSignalActivity target;

    /**
     * These references exist only so unbind can remove the listeners; views bound just for a click
     * handler are not stored on the activity.
     */
    private View editSearchView;
    private TextWatcher editSearchWatcher;
    private View gpsOpenView;
    private View backView;
    private View sortView;
    private View helpView;
    private View band24View;
    private View band5View;
    private View strengthView;
    private View cleanView;
    private View closeView;
    private View titleTwoView;

    public WifiSignalActivity_ViewBinding(final WifiSignalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView throw, naming the quoted field, when an id is missing from
        // the layout or the view is of another type, so a layout change fails at bind time instead
        // of leaving a null field.
        view = Utils.findRequiredView(source, R.id.cl_title, "field 'ClTitle'");
        target.ClTitle = Utils.castView(view, R.id.cl_title, "field 'ClTitle'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_title_search, "field 'ClTitleSearch'");
        target.ClTitleSearch = Utils.castView(view, R.id.cl_title_search, "field 'ClTitleSearch'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
        // Kept along with the watcher, because the watcher is added to this view and unbind must
        // remove that same instance.
        editSearchView = view;
        editSearchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The activity's afterTextChanged handler is called from onTextChanged, so it runs
                // on each edit with the text as it stands after the change; castParam casts the
                // CharSequence to Editable to match the handler's parameter.
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(editSearchWatcher);
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout'");
        target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_24, "field 'tv24'");
        target.tv24 = Utils.castView(view, R.id.tv_24, "field 'tv24'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5'");
        target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_strength, "field 'tvStrength'");
        target.tvStrength = Utils.castView(view, R.id.tv_strength, "field 'tvStrength'", TextView.class);
        // The three underline views are bound as plain View, so no cast is needed.
        target.line24 = Utils.findRequiredView(source, R.id.v_line_24, "field 'line24'");
        target.line5 = Utils.findRequiredView(source, R.id.v_line_5, "field 'line5'");
        target.lineStrength = Utils.findRequiredView(source, R.id.v_line_strength, "field 'lineStrength'");

        view = Utils.findRequiredView(source, R.id.rl_wifi_err, "field 'rlWifiErr'");
        target.rlWifiErr = Utils.castView(view, R.id.rl_wifi_err, "field 'rlWifiErr'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_gps_err, "field 'rlGpsErr'");
        target.rlGpsErr = Utils.castView(view, R.id.rl_gps_err, "field 'rlGpsErr'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = Utils.castView(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gps_open, "field 'tvGpsOpen' and method 'onClick'");
        target.tvGpsOpen = Utils.castView(view, R.id.tv_gps_open, "field 'tvGpsOpen'", TextView.class);
        gpsOpenView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // handled the previous one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // From here on views are found only to receive a click handler; they are stored in this
        // class, not on the activity.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sort, "method 'onClick'");
        sortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_help, "method 'onClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three band tabs each get their own listener but all share target.onClick.
        view = Utils.findRequiredView(source, R.id.rb_24, "method 'onClick'");
        band24View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_5, "method 'onClick'");
        band5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_strength, "method 'onClick'");
        strengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onClick'");
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_two, "method 'onClick'");
        titleTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field cleared first, so a repeated call hits the
        // null check and throws instead of clearing twice.
        WifiSignalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references to the bound views.
        target.ClTitle = null;
        target.ClTitleSearch = null;
        target.editSearch = null;
        target.searchLayout = null;
        target.viewPager = null;
        target.tv24 = null;
        target.tv5 = null;
        target.tvStrength = null;
        target.line24 = null;
        target.line5 = null;
        target.lineStrength = null;
        target.rlWifiErr = null;
        target.rlGpsErr = null;
        target.refreshLayout = null;
        target.tvGpsOpen = null;
        ((TextView) editSearchView).removeTextChangedListener(editSearchWatcher);
        // The reference is dropped only after the watcher has been removed from the view; once
        // nulled, it could no longer be detached.
        editSearchWatcher = null;
        editSearchView = null;
        // Each click listener is removed from its view before the view reference is dropped, in
        // the order the views were bound.
        gpsOpenView.setOnClickListener(null);
        gpsOpenView = null;
        backView.setOnClickListener(null);
        backView = null;
        sortView.setOnClickListener(null);
        sortView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        band24View.setOnClickListener(null);
        band24View = null;
        band5View.setOnClickListener(null);
        band5View = null;
        strengthView.setOnClickListener(null);
        strengthView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        titleTwoView.setOnClickListener(null);
        titleTwoView = null;
    }
}
