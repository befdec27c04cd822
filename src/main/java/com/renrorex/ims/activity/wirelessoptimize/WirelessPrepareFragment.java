/*
 * Shows the start page of the wireless optimisation, picking the tip text for the device type and
 * handing the start button's click to the host WirelessOptimizeActivity. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView, so the bound fields are usable only
 * between those two calls.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;

public class WirelessPrepareFragment extends BasePresenterFragment {

    @BindView(R.id.btn_wireless_prepare_start)
    Button btnStart;

    @BindView(R.id.tv_wireless_start_tip)
    TextView textStartTip;

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it.
     */
    Unbinder unbinder8;

    private WirelessOptimizeActivity activity3;

    /**
     * Returns no presenter; the fragment does its work through the host activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimize_prepare;
    }

    @Override
    public void loadData() {
        // Requires the host to be WirelessOptimizeActivity and the fragment to carry arguments;
        // otherwise the cast or the getArguments() call fails here.
        activity3 = (WirelessOptimizeActivity) activity;
        String type = getArguments().getString(WirelessOptimizeActivity.devTypeKey);
        // "mesh" selects the mesh tip; any other or missing type falls to the other string.
        textStartTip.setText(TextUtils.equals(type, "mesh") ? R.string.ap_optimize_start_tips :
                R.string.ap_optimize_start_tips_xgjf);

    }

    @OnClick({R.id.btn_wireless_prepare_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wireless_prepare_start:
                // The start button starts the optimisation; once it runs, the checking page shows
                // its progress.
                activity3.startOptimize();
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super has created the view makes the @BindView fields and the click
        // handler work.
        unbinder8 = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the click listener; a second unbind throws.
        unbinder8.unbind();
    }
}
