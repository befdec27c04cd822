/*
 * Connects EngineerInfoActivity's annotated fields and handlers to its layout. The constructor
 * finds each required view by id, stores it in the activity and attaches the listeners, and unbind
 * undoes all of this. The search view and back button are kept here so unbind can detach exactly
 * the listeners that were added.
 */
package com.renrorex.ims.activity.account.member;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ProjectSearchView;

public class EngineerInfoActivity_ViewBinding implements Unbinder {
  private EngineerInfoActivity target;

  private View viewEditSearch;

  private TextWatcher editSearchTextWatcher;

  private View viewBack;

  public EngineerInfoActivity_ViewBinding(final EngineerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The search view is both a field and a listener source, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ProjectSearchView.class);
    viewEditSearch = view;
    // Only onTextChanged forwards to the activity, passing its CharSequence cast to Editable; the
    // other two callbacks are empty.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    target.rvEngineerList = Utils.findRequiredViewAsType(source, R.id.rv_engineer_list, "field 'rvEngineerList'", RecyclerView.class);
    // The back button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EngineerInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.editSearch = null;
    target.rvEngineerList = null;

    ((TextView) viewEditSearch).removeTextChangedListener(editSearchTextWatcher);
    // The watcher has just been removed from the search view, so later text changes no longer call
    // into the detached activity.
    editSearchTextWatcher = null;
    viewEditSearch = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
