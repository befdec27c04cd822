/*
 * Connects SharingRecordActivity's annotated fields and handlers to its inflated layout. The
 * constructor looks up each required view, casts it into the activity's field, and attaches either
 * click listeners or a text watcher that call back into the activity. Each view that gets a
 * listener is also kept in a field, so that unbind can detach exactly what the constructor
 * attached. unbind may be called only once after construction, and a second call throws.
 */
package com.renrorex.ims.activity.account.share;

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

public class SharingRecordActivity_ViewBinding implements Unbinder {
  private SharingRecordActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View btnSearchView;
  private View searchLayoutView;
  private TextWatcher searchTextWatcher;
  private View editSearchView;
  private View backButtonView;
  private View clearButtonView;

  public SharingRecordActivity_ViewBinding(final SharingRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing from the layout
    // or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    // Debounced listener: a click that arrives right after another bound click is dropped before
    // it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sharingPager = Utils.findRequiredViewAsType(source, R.id.sharing_pager, "field 'sharingPager'", NoSmothViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    editSearchView = view;
    // Only onTextChanged forwards to the activity. castParam checks the cast of the CharSequence
    // to Editable and fails with an error naming both methods if the cast does not hold. The
    // before and after callbacks are empty.
    searchTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.childTab = Utils.findRequiredViewAsType(source, R.id.child_tab, "field 'childTab'", SlidingTabLayout.class);
    // btn_back and clear_iv have no field in the activity, only the click handler, so the views
    // are kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_iv, "method 'onClick'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharingRecordActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of working on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the released layout.
    target.tvTitle = null;
    target.btnSearch = null;
    target.sharingPager = null;
    target.searchLayout = null;
    target.editSearch = null;
    target.childTab = null;

    // Removes each listener from the view it was added to, so no view keeps a reference to the
    // activity through them.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    ((TextView) editSearchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    editSearchView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
