/*
 * Connects MeshLogCenterActivity's annotated fields and handlers to its inflated layout. The
 * constructor looks up each view, casts it into the matching field and attaches click and
 * text-change listeners that forward to the activity. It keeps its own reference to every view
 * that received a listener. unbind then clears the activity's fields and detaches those listeners,
 * so the activity no longer holds the layout. unbind may run only once; a second call fails
 * because the target is already null.
 */
package com.renrorex.ims.activity.mesh.log;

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

public class MeshLogCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to detect a repeated call.
   */
  private MeshLogCenterActivity target;

  /**
   * References to views that received listeners, kept so unbind can detach them; clear and search
   * have only these, with no activity field.
   */
  private View viewBtnBack;

  private View viewBtnSearch;

  private View viewBtnSort;

  private View viewSearchLayout;

  private View viewEditSearch;

  private TextWatcher editSearchTextWatcher;

  private View viewClear;

  private View viewSearch;

  /**
   * Every lookup is required: a missing id fails during construction, and the message carries the
   * description string naming the field or method that needed it.
   */
  public MeshLogCenterActivity_ViewBinding(final MeshLogCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // Clicks go through a debouncing listener, so rapid repeats are dropped before reaching
    // onClick. Every button shares the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onClick'");
    target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", ImageButton.class);
    viewBtnSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSearch, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.editSearch, "field 'editSearch'", ClearEditText.class);
    viewEditSearch = view;
    // Only onTextChanged forwards, casting the CharSequence to Editable for the activity's
    // handler; the before and after callbacks stay empty.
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
    target.warningHeard = Utils.findRequiredViewAsType(source, R.id.warningHeard, "field 'warningHeard'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoSmothViewPager.class);
    // clear and search are bound only for clicks, so the view is kept here and no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeshLogCenterActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer references the layout.
    target.btnBack = null;
    target.textTitle = null;
    target.btnSearch = null;
    target.btnSort = null;
    target.searchLayout = null;
    target.editSearch = null;
    target.childTab = null;
    target.warningHeard = null;
    target.pager = null;

    // Detaches each listener from the stored views; the text watcher is removed using the same
    // instance that was added.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnSort.setOnClickListener(null);
    viewBtnSort = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    ((TextView) viewEditSearch).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    viewEditSearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
