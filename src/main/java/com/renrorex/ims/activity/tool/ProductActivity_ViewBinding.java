/*
 * Binds a ProductActivity to its inflated layout. Required views are looked up by id and stored in
 * the activity's fields, and clicks on btn_search, btn_search_gone and back are sent to its
 * onClick. Every text change on edit_search goes to its afterTextChanged. The raw views that carry
 * listeners are held privately, so unbind() can detach exactly what was attached. unbind() clears
 * the activity fields first, then the listeners, and may be called only once.
 */
package com.renrorex.ims.activity.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null target means the bindings were already released.
   */
  private ProductActivity target;

  private View viewBtnSearch;

  private View viewEditSearch;

  private TextWatcher editSearchTextWatcher;

  private View viewBack;

  private View viewBtnSearchGone;

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, and the description string names the field
    // or method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_gone, "field 'btnSearchGone' and method 'onClick'");
    target.btnSearchGone = Utils.castView(view, R.id.btn_search_gone, "field 'btnSearchGone'", ImageButton.class);
    viewBtnSearchGone = view;
    // Each button gets a DebouncingOnClickListener that calls the same onClick; the activity tells
    // the three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    viewEditSearch = view;
    // Only onTextChanged forwards, passing the CharSequence cast to Editable. This matches the
    // TEXT_CHANGED callback declared on the activity method.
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
    // These views need no listener, so each is looked up with its type in one step and no raw view
    // is kept.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.childTab = Utils.findRequiredViewAsType(source, R.id.child_tab, "field 'childTab'", SlidingTabLayout.class);
    target.pageContent = Utils.findRequiredViewAsType(source, R.id.page_content, "field 'pageContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // Guards against a second unbind(), since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.btnSearchGone = null;
    target.editSearch = null;
    target.searchLayout = null;
    target.childTab = null;
    target.pageContent = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    ((TextView) viewEditSearch).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    viewEditSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSearchGone.setOnClickListener(null);
    viewBtnSearchGone = null;
  }
}
