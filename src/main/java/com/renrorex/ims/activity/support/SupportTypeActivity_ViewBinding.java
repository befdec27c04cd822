/*
 * Binds a SupportTypeActivity to its inflated layout. The constructor looks up each required view
 * by id, stores typed references in the activity's fields, and wires click and text listeners that
 * call back into the activity. unbind() reverses all of it. The raw View of each view that carries
 * a listener is kept in a private field, so unbind() can detach the same listener it attached. The
 * constructor must run before unbind(), and unbind() may run only once.
 */
package com.renrorex.ims.activity.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class SupportTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already released.
   */
  private SupportTypeActivity target;

  private View viewBtnSearch;

  private View viewEditSearch;

  private TextWatcher editSearchTextWatcher;

  private View viewBack;

  private View viewBtnSearchGone;

  private View viewAction;

  public SupportTypeActivity_ViewBinding(final SupportTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method that needed it. A layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    viewBtnSearch = view;
    // Every clickable view gets a DebouncingOnClickListener that calls the same activity onClick.
    // The activity tells btn_search, back, btn_search_gone and action apart by the id of the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    viewEditSearch = view;
    // Only the onTextChanged callback forwards, so the activity's afterTextChanged runs on every
    // edit, with the CharSequence cast to Editable. The other two callbacks do nothing.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    // These views carry no listeners, so only the typed field is set and no raw view is kept.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.childTab = Utils.findRequiredViewAsType(source, R.id.child_tab, "field 'childTab'", SlidingTabLayout.class);
    target.pageContent = Utils.findRequiredViewAsType(source, R.id.page_content, "field 'pageContent'", ViewPager.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_gone, "method 'onClick'");
    viewBtnSearchGone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action, "method 'onClick'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupportTypeActivity target = this.target;
    // A second unbind() call reaches this throw, because the first one sets target to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.editSearch = null;
    target.searchLayout = null;
    target.childTab = null;
    target.pageContent = null;
    target.tipLayout = null;

    // Listeners are detached before the raw references are dropped, so the views stop holding
    // callbacks into the released activity.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    ((TextView) viewEditSearch).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    viewEditSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSearchGone.setOnClickListener(null);
    viewBtnSearchGone = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
