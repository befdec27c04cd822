/*
 * Connects LogCenterActivity's fields and handlers to views found in a layout, and later
 * disconnects them. The constructor looks up each view by id and fails if a required view is
 * missing or of the wrong type. It stores each view in the activity's fields, routes clicks on six
 * views to the activity's single onClick, and routes text edits on the search field to its
 * afterTextChanged. Views that carry listeners are also kept here so that unbind can detach them.
 * unbind runs once after binding, and a second call throws.
 */
package com.renrorex.ims.activity.router.log;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

public class LogCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    private LogCenterActivity target;
    /**
     * These views are kept only so unbind can remove their listeners; cancel and searchButton have
     * no field in the activity.
     */
    private View btnBackView;
    private View btnSearchView;
    private View btnSortView;
    private View searchLayoutView;
    private View editSearchView;
    private TextWatcher editSearchTextWatcher;
    private View cancelView;
    private View searchButtonView;

    public LogCenterActivity_ViewBinding(LogCenterActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // The debouncing listener ignores a click that arrives too soon after the previous one, so
        // a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onClick'");
        target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", ImageButton.class);
        btnSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onClick'");
        target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editSearch, "field 'editSearch' and method 'afterTextChanged'");
        target.editSearch = Utils.castView(view, R.id.editSearch, "field 'editSearch'", ClearEditText.class);
        editSearchView = view;
        // The activity method is called from onTextChanged, not afterTextChanged; the text is cast
        // to Editable, and the cast fails if the text is of another type.
        editSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(editSearchTextWatcher);
        target.childTab = Utils.findRequiredViewAsType(source, R.id.childTab, "field 'childTab'", SlidingTabLayout.class);
        target.warningHeard = Utils.findRequiredViewAsType(source, R.id.warning_heard, "field 'warningHeard'", LinearLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoSmothViewPager.class);
        // cancel and searchButton are looked up only to attach click handlers.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchButton, "method 'onClick'");
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogCenterActivity target = this.target;
        // Guards against a second unbind once target has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls the activity's view fields, so any later access to them sees null.
        target.btnBack = null;
        target.textTitle = null;
        target.btnSearch = null;
        target.btnSort = null;
        target.searchLayout = null;
        target.editSearch = null;
        target.childTab = null;
        target.warningHeard = null;
        target.pager = null;
        // Each listener is removed before its view reference is dropped, so these views stop
        // calling into the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        btnSortView.setOnClickListener(null);
        btnSortView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
        editSearchTextWatcher = null;
        editSearchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
    }
}
