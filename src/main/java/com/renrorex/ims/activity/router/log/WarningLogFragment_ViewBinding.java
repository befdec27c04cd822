/*
 * Connects WarningLogFragment to its layout: the constructor looks up each required view in
 * source, fills the fragment's bound fields, and routes clicks on delete-all, the filter toggle,
 * the filter window and the label choices to the fragment's onClick through debounced listeners.
 * It keeps its own reference to every view given a listener so unbind can detach them later.
 * unbind clears the fragment's fields and those listeners, and a second call throws.
 */
package com.renrorex.ims.activity.router.log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WarningLogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private WarningLogFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove them.
     */
    private View viewTvDelAll;
    private View viewTvFilterType;
    private View viewFilterAll;
    private View viewFilterF;
    private View viewFilterG;
    private View viewFilterH;
    private View viewFilterI;
    private View viewFilterJ;
    private View viewFilterWindows;

    /**
     * Each lookup throws, naming the field or method, if its id is missing from source, so the
     * layout must hold all nine clickable ids plus rv, tvNum, layout_record_num and refreshLayout.
     */
    public WarningLogFragment_ViewBinding(final WarningLogFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        // This view is both a bound field and a click source, so it is fetched once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvDelAll, "field 'tvDelAll' and method 'onClick'");
        target.tvDelAll = Utils.castView(view, R.id.tvDelAll, "field 'tvDelAll'", TextView.class);
        viewTvDelAll = view;
        // The debouncing listener drops a repeat click that arrives before the current one has
        // been handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFilterType, "field 'tvFilterType' and method 'onClick'");
        target.tvFilterType = Utils.castView(view, R.id.tvFilterType, "field 'tvFilterType'", TextView.class);
        viewTvFilterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutRecordNum = Utils.findRequiredViewAsType(source, R.id.layout_record_num, "field 'layoutRecordNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.filter_windows, "field 'filterWindows' and method 'onClick'");
        target.filterWindows = Utils.castView(view, R.id.filter_windows, "field 'filterWindows'", LinearLayout.class);
        viewFilterWindows = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The label choice views are click sources only, with no field on the fragment.
        view = Utils.findRequiredView(source, R.id.filter_all, "method 'onClick'");
        viewFilterAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_f, "method 'onClick'");
        viewFilterF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_g, "method 'onClick'");
        viewFilterG = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_h, "method 'onClick'");
        viewFilterH = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_i, "method 'onClick'");
        viewFilterI = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_j, "method 'onClick'");
        viewFilterJ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the target reference first so that a second call fails at the check below, then
        // the fragment's view fields, then each listener.
        WarningLogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.tvNum = null;
        target.tvDelAll = null;
        target.tvFilterType = null;
        target.layoutRecordNum = null;
        target.filterWindows = null;
        target.refreshLayout = null;

        // Removing each listener drops the reference from the view back to the fragment.
        viewTvDelAll.setOnClickListener(null);
        viewTvDelAll = null;
        viewTvFilterType.setOnClickListener(null);
        viewTvFilterType = null;
        viewFilterAll.setOnClickListener(null);
        viewFilterAll = null;
        viewFilterF.setOnClickListener(null);
        viewFilterF = null;
        viewFilterG.setOnClickListener(null);
        viewFilterG = null;
        viewFilterH.setOnClickListener(null);
        viewFilterH = null;
        viewFilterI.setOnClickListener(null);
        viewFilterI = null;
        viewFilterJ.setOnClickListener(null);
        viewFilterJ = null;
        viewFilterWindows.setOnClickListener(null);
        viewFilterWindows = null;
    }
}
