/*
 * Binds WarningInfoActivity's view fields to views found under the given root, using the
 * ButterKnife helpers. It routes clicks on eight views to the activity's single onClick(View) and
 * forwards edits of the search box to the activity's afterTextChanged. Each view that gets a
 * listener is also kept in a field of this binding, so unbind() can detach exactly those
 * listeners. Construct it after the layout holding every listed id is in place. Call unbind() once
 * when the activity's views are released; a second call throws.
 */
package com.renrorex.ims.activity.account.warning;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

public class WarningInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity by the constructor and cleared by unbind(); a null value is how
   * unbind() detects that it already ran.
   */
  private WarningInfoActivity target;

  /**
   * Holds the back button so unbind() can remove its click listener. The other view fields below
   * serve the same purpose for their own views.
   */
  private View viewBtnBack;

  private View viewBtnSearch;

  private View viewBtnSort;

  private View viewEditSearch;

  /**
   * Kept in a field so unbind() can pass the same instance to removeTextChangedListener, which
   * only removes a listener it can match.
   */
  private TextWatcher editSearchTextWatcher;

  private View viewSearchLayout;

  private View viewTextCreate;

  private View viewTextInvited;

  private View viewCancelSearch;

  private View viewConfirmSearch;

  /**
   * Every lookup uses the "required" helpers, so a missing id or a view of the wrong class fails
   * here with an exception naming the field or method. The activity is never left half bound with
   * nulls.
   */
  public WarningInfoActivity_ViewBinding(final WarningInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // The listener is debounced, so a second tap arriving while a click is still being handled is
    // dropped instead of running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onClick'");
    target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", ImageButton.class);
    viewBtnSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search box is bound both as the ClearEditText field editSearch and as a text-change
    // source for the activity's afterTextChanged.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    viewEditSearch = view;
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The activity's afterTextChanged is driven from onTextChanged, so it runs on every edit.
        // The CharSequence is cast to Editable; if it is not one, castParam fails with a message
        // naming both methods.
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
    // childTab and pager are bound by type only and get no listener, so unbind() only nulls them.
    target.childTab = Utils.findRequiredViewAsType(source, R.id.child_tab, "field 'childTab'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoSmothViewPager.class);
    view = Utils.findRequiredView(source, R.id.text_create, "field 'textCreate' and method 'onClick'");
    target.textCreate = Utils.castView(view, R.id.text_create, "field 'textCreate'", TextView.class);
    viewTextCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textCreateIndict = Utils.findRequiredViewAsType(source, R.id.text_create_indict, "field 'textCreateIndict'", TextView.class);
    target.bottomIndictCreate = Utils.findRequiredViewAsType(source, R.id.bottom_indict_create, "field 'bottomIndictCreate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_invited, "field 'textInvited' and method 'onClick'");
    target.textInvited = Utils.castView(view, R.id.text_invited, "field 'textInvited'", TextView.class);
    viewTextInvited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textInvitedIndict = Utils.findRequiredViewAsType(source, R.id.text_invited_indict, "field 'textInvitedIndict'", TextView.class);
    target.bottomIndictInvited = Utils.findRequiredViewAsType(source, R.id.bottom_indict_invited, "field 'bottomIndictInvited'", ImageView.class);
    // The cancel-search and confirm-search views exist only as click sources; no activity field
    // receives them. They are still kept here for unbind().
    view = Utils.findRequiredView(source, R.id.btn_cancel_search, "method 'onClick'");
    viewCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_search, "method 'onClick'");
    viewConfirmSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WarningInfoActivity target = this.target;
    // Guards against a double unbind; the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields are nulled, so even a failure further down leaves the
    // binding marked as released.
    this.target = null;

    // Nulling the activity's references lets the views be collected while the activity object
    // itself may still be held elsewhere.
    target.btnBack = null;
    target.textTitle = null;
    target.btnSearch = null;
    target.btnSort = null;
    target.searchLayout = null;
    target.editSearch = null;
    target.childTab = null;
    target.pager = null;
    target.textCreate = null;
    target.textCreateIndict = null;
    target.bottomIndictCreate = null;
    target.textInvited = null;
    target.textInvitedIndict = null;
    target.bottomIndictInvited = null;

    // Listeners are detached before the fields are nulled; the other order would lose the
    // reference needed to detach them.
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
    viewTextCreate.setOnClickListener(null);
    viewTextCreate = null;
    viewTextInvited.setOnClickListener(null);
    viewTextInvited = null;
    viewCancelSearch.setOnClickListener(null);
    viewCancelSearch = null;
    viewConfirmSearch.setOnClickListener(null);
    viewConfirmSearch = null;
  }
}
