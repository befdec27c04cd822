/*
 * Links ChooseProjectActivity's annotated fields and handlers to views found under a source view.
 * The constructor looks up each required view and assigns it to the target's field. It attaches a
 * text watcher to the search box and debounced click listeners to the create, invite and back
 * views, all of which call target.onClick. unbind may run only once: it nulls the target's fields
 * and detaches each listener it attached.
 */
package com.renrorex.ims.activity.devicenotify.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.NoSmothViewPager;

public class ChooseProjectActivity_ViewBinding implements Unbinder {
  private ChooseProjectActivity target;

  /**
   * Each view that gets a listener is kept here so unbind can detach that listener.
   */
  private View editSearchView;

  private TextWatcher searchWatcher;

  private View createView;

  private View inviteView;

  private View backView;

  public ChooseProjectActivity_ViewBinding(final ChooseProjectActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    editSearchView = view;
    // Only onTextChanged forwards; the target's afterTextChanged therefore runs on every change
    // while typing, with the CharSequence cast to Editable.
    searchWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchWatcher);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    createView = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCreate = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'ivCreate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.childContent = Utils.findRequiredViewAsType(source, R.id.child_content, "field 'childContent'", NoSmothViewPager.class);
    // The back view has no field on the target; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call throws the IllegalStateException above.
    this.target = null;

    target.textTitle = null;
    target.editSearch = null;
    target.tvCreate = null;
    target.ivCreate = null;
    target.tvInvite = null;
    target.ivInvite = null;
    target.childContent = null;

    ((TextView) editSearchView).removeTextChangedListener(searchWatcher);
    searchWatcher = null;
    editSearchView = null;
    createView.setOnClickListener(null);
    createView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
