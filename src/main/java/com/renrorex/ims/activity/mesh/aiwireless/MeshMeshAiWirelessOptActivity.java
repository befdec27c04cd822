/*
 * Screen that shows and toggles fast roaming, AP steering and band steering for the node passed in
 * the intent, using AiWirelessOptPresenter for the network calls. On start it loads the current
 * settings, and showOptions copies them into three boolean flags and paints each switch. Tapping a
 * switch flips its flag and saves all three flags at once. Only onSaveSuccess repaints the switch
 * images; onSaveFailure uses lastToggledId to flip the tapped flag back, so the flags match the
 * images again.
 */
package com.renrorex.ims.activity.mesh.aiwireless;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.AIWirelessOptBean;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;

import contract.AiWirelessOptView;

public class MeshMeshAiWirelessOptActivity extends BaseActivity<AiWirelessOptPresenter> implements AiWirelessOptView {

    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.btn_fast_roaming_switch)
    ImageButton btnFastRoamingSwitch;
    @BindView(R.id.btn_ap_steering_switch)
    ImageButton btnApSteeringSwitch;
    @BindView(R.id.btn_band_steering_switch)
    ImageButton btnBandSteeringSwitch;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Local copies of the three settings and the source of every save, so they should match the
     * images whenever no save is pending.
     */
    private boolean fastRoamingOn;
    private boolean apSteeringOn;
    private boolean bandSteeringOn;
    private NodeInfo nodeInfo;
    /**
     * Id of the most recently clicked view, set on every click including back and menu;
     * onSaveFailure reads it to decide which flag to revert.
     */
    private int lastToggledId;

    @Override
    public AiWirelessOptPresenter createPresenter() {
        return new AiWirelessOptPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return 2131493649;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvTitle.setText(2131821942);
        // In router mode all three switches are disabled, but the settings are still loaded and
        // shown.
        if (NetworkHelper.getInstance().isRouterMode()){
            btnApSteeringSwitch.setEnabled(false);
            btnFastRoamingSwitch.setEnabled(false);
            btnBandSteeringSwitch.setEnabled(false);
        }
        Bundle b = getIntent().getExtras();
        // nodeInfo stays null when the intent has no extras; then loadOptions and saveOptions do
        // nothing and the switches keep their layout images.
        if (b != null) {
            nodeInfo = (NodeInfo) b.getSerializable("nodeInfo");
        }
        loadOptions();
    }

    /**
     * The loading dialog opens before the request, and either presenter callback, showOptions or
     * onLoadFailure, hides it.
     */
    private void loadOptions() {
        if (nodeInfo != null) {
            showLoadDialog();
            presenter.loadOptions(nodeInfo.getSn(), nodeInfo.getMesh_id());
        }
    }

    /**
     * Sends the full current state, not just the changed switch. For example, with fast roaming
     * just turned on and the others off, it sends 1, 0, 0.
     */
    private void saveOptions() {
        if (nodeInfo != null) {
            showLoadDialog();
            presenter.saveOptions(nodeInfo.getSn(), nodeInfo.getMesh_id(), fastRoamingOn ? 1 : 0, apSteeringOn ? 1 : 0, bandSteeringOn ? 1 : 0);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_menu, R.id.btn_fast_roaming_switch, R.id.btn_ap_steering_switch, R.id.btn_band_steering_switch})
    public void OnClick(View view) {
        lastToggledId = view.getId();
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // The menu view is bound, but a click on it only updates lastToggledId.
            case R.id.tv_menu:
                break;
            case R.id.btn_fast_roaming_switch:
                // The flag flips before the request; a failed save flips it back to match the
                // button image.
                fastRoamingOn = !fastRoamingOn;
                saveOptions();
                break;
            case R.id.btn_ap_steering_switch:
                apSteeringOn = !apSteeringOn;
                saveOptions();
                break;
            case R.id.btn_band_steering_switch:
                bandSteeringOn = !bandSteeringOn;
                saveOptions();
                break;
            default:
                break;
        }
    }

    @Override
    public void showOptions(AIWirelessOptBean aiWirelessOptBean) {
        hideDialog();
        // A null description leaves the remark text unchanged.
        if (null != aiWirelessOptBean.getDescription()) {
            tvRemark.setText(aiWirelessOptBean.getDescription());
        }

        // Only the value 1 counts as on; 0 or any other value leaves the flag false.
        fastRoamingOn = aiWirelessOptBean.getFast_roaming() == 1;
        apSteeringOn = aiWirelessOptBean.getAp_steering() == 1;
        bandSteeringOn = aiWirelessOptBean.getBand_steering() == 1;

        btnFastRoamingSwitch.setBackgroundResource(
                fastRoamingOn ? 2131231402 : 2131231401
        );
        btnApSteeringSwitch.setBackgroundResource(
                apSteeringOn ? 2131231402 : 2131231401
        );
        btnBandSteeringSwitch.setBackgroundResource(
                bandSteeringOn ? 2131231402 : 2131231401
        );
    }


    @Override
    public void onLoadFailure() {
        hideDialog();
    }

    @Override
    public void onSaveFailure() {
        // The flag toggled before this save is reverted, so the next save sends the shown state.
        hideDialog();
        // After a click on back or menu, no branch matches lastToggledId, so no flag is reverted.
        if (lastToggledId == R.id.btn_fast_roaming_switch) {
            fastRoamingOn = !fastRoamingOn;
        } else if (lastToggledId == R.id.btn_ap_steering_switch) {
            apSteeringOn = !apSteeringOn;
        } else if (lastToggledId == R.id.btn_band_steering_switch) {
            bandSteeringOn = !bandSteeringOn;
        }
    }

    @Override
    public void onSaveSuccess() {
        hideDialog();
        // Repaints all three switches from the flags, so the tapped switch now shows its new
        // state, and then shows a toast.
        btnFastRoamingSwitch.setBackgroundResource(
                fastRoamingOn ? 2131231402 : 2131231401
        );
        btnApSteeringSwitch.setBackgroundResource(
                apSteeringOn ? 2131231402 : 2131231401
        );
        btnBandSteeringSwitch.setBackgroundResource(
                bandSteeringOn ? 2131231402 : 2131231401
        );

        ToastUtils.showToast(2131821143);
    }
}
