/*
 * Wires PlanShareActivity's views and handlers to its layout. The constructor looks up each
 * required view, assigns it to the activity's field, and attaches listeners that forward clicks to
 * onClick and finished edits to afterTextChanged. It keeps its own reference to every view it put
 * a listener on, so unbind can detach exactly those listeners and null the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.renrorex.ims.activity.account.plan.share;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class PlanShareActivity_ViewBinding implements Unbinder {
  private PlanShareActivity target;

  private View tvSaveView;

  private View etPlanNameView;

  private TextWatcher etPlanNameTextWatcher;

  private View tvCountryCodeChoiceView;

  private View backView;

  /**
   * Utils.findRequiredView throws if an id is missing from the inflated layout, so each id looked
   * up here must exist in activity_plan_share.
   */
  public PlanShareActivity_ViewBinding(final PlanShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to onClick,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_plan_name, "field 'etPlanName' and method 'afterTextChanged'");
    target.etPlanName = Utils.castView(view, R.id.et_plan_name, "field 'etPlanName'", ClearEditText.class);
    etPlanNameView = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback
    // declared on the activity's method; the other two callbacks do nothing.
    etPlanNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPlanNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_country_code_choice, "field 'tvCountryCodeChoice' and method 'onClick'");
    target.tvCountryCodeChoice = Utils.castView(view, R.id.tv_country_code_choice, "field 'tvCountryCodeChoice'", TextView.class);
    tvCountryCodeChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity. It is kept here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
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
    PlanShareActivity target = this.target;
    // Because target is nulled right after this check, any later call to unbind fails fast here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSave = null;
    target.etPlanName = null;
    target.tvCountryCodeChoice = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ((TextView) etPlanNameView).removeTextChangedListener(etPlanNameTextWatcher);
    // The watcher must be removed with the same instance that was added, which is why the
    // reference is held until this point.
    etPlanNameTextWatcher = null;
    etPlanNameView = null;
    tvCountryCodeChoiceView.setOnClickListener(null);
    tvCountryCodeChoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
