/*
 * Connects the network upgrade screen's views to its activity. The constructor looks up each
 * required view in the source hierarchy, stores most of them in the activity's fields, and
 * attaches listeners that pass taps and text edits back to the activity. unbind reverses this: it
 * clears those fields, detaches every listener it attached and drops its own view references.
 * Every lookup is required, so the layout must already contain each id when the constructor runs,
 * and unbind can run only once.
 */
package com.renrorex.ims.activity.mesh.networkupgrade;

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

public class MeshNetworkUpgradeActivity_ViewBinding implements Unbinder {

    /**
     * Receives the bound views. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private MeshNetworkUpgradeActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set on them. The text watcher
     * is kept next to its view because removing it needs the same instance.
     */
    private View view2131296607;
    private View view2131296577;
    private TextWatcher view2131297086TextWatcher;
    private View view2131297086;
    private View view2131296640;
    private View view2131296463;
    private View view2131296579;

    public MeshNetworkUpgradeActivity_ViewBinding(final MeshNetworkUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method that appear in the error thrown when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
        target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
        view2131296607 = view;
        // Every clickable view shares the activity's single onClick, which receives the tapped
        // view so it can tell them apart. The debouncing listener filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onClick'");
        target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search layout is bound as a field only and gets no listener.
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ClearEditText.class);
        view2131297086 = view;
        // The activity is called on every text change rather than after it. onTextChanged casts
        // the CharSequence to Editable and passes it to the activity's afterTextChanged. The
        // watcher's own before and after callbacks do nothing.
        view2131297086TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131297086TextWatcher);
        target.llUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
        target.tvUpgradeDevNum = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_dev_num, "field 'tvUpgradeDevNum'", TextView.class);
        target.upgradeDevRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_upgrade_list, "field 'upgradeDevRecyclerView'", RecyclerView.class);
        // The select-all box uses a click listener rather than a checked-change listener. Only
        // user taps reach onClick, and programmatic setChecked calls do not.
        view = Utils.findRequiredView(source, R.id.cb_all_check, "field 'allCheck' and method 'onClick'");
        target.allCheck = Utils.castView(view, R.id.cb_all_check, "field 'allCheck'", CheckBox.class);
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAppoint = Utils.findRequiredViewAsType(source, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.upgradingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_upgrading_list, "field 'upgradingRecyclerView'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The cancel and retry buttons are bound to onClick only, with no activity field. Their
        // view references exist only here.
        view = Utils.findRequiredView(source, R.id.ib_cancel, "method 'onClick'");
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeshNetworkUpgradeActivity target = this.target;
        // Guards against a second unbind after this.target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding views after unbinding.
        target.btnUpgrade = null;
        target.ibSearch = null;
        target.searchLayout = null;
        target.editSearch = null;
        target.llUpgrade = null;
        target.tvUpgradeDevNum = null;
        target.upgradeDevRecyclerView = null;
        target.allCheck = null;
        target.tvAppoint = null;
        target.rlTitle = null;
        target.upgradingRecyclerView = null;
        target.llEmpty = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        ((TextView) view2131297086).removeTextChangedListener(view2131297086TextWatcher);
        view2131297086TextWatcher = null;
        view2131297086 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
    }
}
