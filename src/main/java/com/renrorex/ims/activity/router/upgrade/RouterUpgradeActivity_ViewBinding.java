/*
 * Binds the router upgrade screen's views onto the activity and connects their events. Clickable
 * views forward to the activity's onClick through debouncing listeners. Text changes in the search
 * box reach the activity's afterTextChanged through a TextWatcher. References to every view given
 * a listener, and to the watcher itself, are kept so that unbind can detach them. unbind may run
 * only once; a second call throws.
 */
package com.renrorex.ims.activity.router.upgrade;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class RouterUpgradeActivity_ViewBinding implements Unbinder {
  private RouterUpgradeActivity target;

  /**
   * The exact watcher instance must be kept, because removeTextChangedListener only removes the
   * same object that was added.
   */
  private TextWatcher editSearchTextWatcher;

  private View viewBtnUpgrade;

  private View viewIbSearch;

  private View viewEditSearch;

  private View viewIbFilter;

  private View viewAllCheck;

  private View viewBack;

  /**
   * Holds the btn_appoint view, which receives a listener but has no activity field.
   */
  private View viewAppoint;

  /**
   * Every id looked up below must exist in source with a compatible widget type, otherwise the
   * lookup helpers throw with the quoted field text.
   */
  public RouterUpgradeActivity_ViewBinding(final RouterUpgradeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    viewBtnUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onClick'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    viewIbSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
    viewEditSearch = view;
    // Only onTextChanged forwards; the other two callbacks are empty, so the activity's
    // afterTextChanged runs during each text change event.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam casts the CharSequence to Editable and fails if the box's text is not
        // Editable.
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
    view = Utils.findRequiredView(source, R.id.ib_filter, "field 'ibFilter' and method 'onClick'");
    target.ibFilter = Utils.castView(view, R.id.ib_filter, "field 'ibFilter'", ImageButton.class);
    viewIbFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    target.tvUpgradeDevNum = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_dev_num, "field 'tvUpgradeDevNum'", TextView.class);
    target.upgradeDevRecyclerView = Utils.findRequiredViewAsType(source, R.id.upgrade_device_recycler_view, "field 'upgradeDevRecyclerView'", RecyclerView.class);
    // A CheckBox toggles its own checked state before its click listener runs, so onClick sees the
    // new state of allCheck.
    view = Utils.findRequiredView(source, R.id.all_check, "field 'allCheck' and method 'onClick'");
    target.allCheck = Utils.castView(view, R.id.all_check, "field 'allCheck'", CheckBox.class);
    viewAllCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvAppoint is only a label; taps for scheduling come from btn_appoint below.
    target.tvAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.upgradingRecyclerView = Utils.findRequiredViewAsType(source, R.id.upgrading_recycler_view, "field 'upgradingRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like back, btn_appoint is wired for clicks only, with no field.
    view = Utils.findRequiredView(source, R.id.btn_appoint, "method 'onClick'");
    viewAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target first so that a second call fails at the null check.
   */
  @Override
  public void unbind() {
    RouterUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 13 view fields; the activity must not use them after this.
    target.btnUpgrade = null;
    target.ibSearch = null;
    target.searchLayout = null;
    target.editSearch = null;
    target.ibFilter = null;
    target.llUpgrade = null;
    target.tvUpgradeDevNum = null;
    target.upgradeDevRecyclerView = null;
    target.allCheck = null;
    target.tvAppoint = null;
    target.rlTitle = null;
    target.upgradingRecyclerView = null;
    target.llEmpty = null;

    viewBtnUpgrade.setOnClickListener(null);
    viewBtnUpgrade = null;
    viewIbSearch.setOnClickListener(null);
    viewIbSearch = null;
    ((TextView) viewEditSearch).removeTextChangedListener(editSearchTextWatcher);
    // The watcher is removed from the search box before its reference is dropped, since removal
    // needs the same instance.
    editSearchTextWatcher = null;
    viewEditSearch = null;
    // Removing each listener releases the listener's captured reference to the activity.
    viewIbFilter.setOnClickListener(null);
    viewIbFilter = null;
    viewAllCheck.setOnClickListener(null);
    viewAllCheck = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAppoint.setOnClickListener(null);
    viewAppoint = null;
  }
}
