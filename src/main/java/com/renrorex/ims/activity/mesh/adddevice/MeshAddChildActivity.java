/*
 * Screen for adding one child device to a mesh by serial number. initActivity extracts the SN from
 * the scanned string passed as the devInfo extra and prefills the input with it. The user can edit
 * the value, and the confirm button is enabled only while the input is nonempty. Confirming sends
 * a single AddMapNode through MeshAddMapNodePresenter, which answers through onAddChildSuccess or
 * onAddChildFailed.
 */
package com.renrorex.ims.activity.mesh.adddevice;

import meshnode.MeshAddMapNodePresenter;
import meshnode.MeshAddMapNodeView;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.mesh.AddMapNode;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MeshAddChildActivity extends BaseActivity<MeshAddMapNodePresenter> implements MeshAddMapNodeView {
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.edit_device_sn)
    ClearEditText editDeviceSn;
    @BindView(R.id.text_title)
    TextView textTitle;

    private String rawDevInfo;
    /**
     * Null unless the scanned string matched one of the two formats below; on confirm it is
     * overwritten with the uppercased input.
     */
    private String scannedSn;
    /**
     * Delimiters for the two supported formats: semicolon-separated fields with SN: and SSID:, or
     * a URL query with SN= and SS=. Both SN delimiters are 4 characters long, which is why the
     * parsing skips indexOf + 4.
     */
    private final String snDelimiter = ";SN:";
    private final String ssidDelimiter = ";SSID:";
    private final String httpSnDelimiter = "&SN=";
    private final String httpSsDelimiter = "&SS=";

    @Override
    public MeshAddMapNodePresenter createPresenter() {
        return new MeshAddMapNodePresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_mesh_child;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.NM3748_L154);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            rawDevInfo = bundle.getString("devInfo");
            try {
                if (!TextUtils.isEmpty(rawDevInfo)) {
                    // The URL form is checked first. For a value ending in &SN=ab12&SS=net, the
                    // text after &SN= is ab12&SS=net, and cutting at &SS= leaves ab12. Without
                    // &SS=, the whole tail is kept.
                    if (rawDevInfo.contains("http") && rawDevInfo.contains(httpSnDelimiter)) {
                        scannedSn = rawDevInfo.substring(rawDevInfo.indexOf(httpSnDelimiter) + 4).trim();
                        if (scannedSn.contains(httpSsDelimiter)) {
                            scannedSn = scannedSn.substring(0, scannedSn.indexOf(httpSsDelimiter)).trim();
                        }
                    } else if (rawDevInfo.contains(snDelimiter)) {
                        // Semicolon form: the SN runs from after ;SN: up to ;SSID: if present, so
                        // ;SN:ab12;SSID:net gives ab12.
                        scannedSn = rawDevInfo.substring(rawDevInfo.indexOf(snDelimiter) + 4).trim();
                        if (scannedSn.contains(ssidDelimiter)) {
                            scannedSn = scannedSn.substring(0, scannedSn.indexOf(ssidDelimiter)).trim();
                        }
                    }
                }
            } catch (StringIndexOutOfBoundsException e) {
                // A malformed string only logs the exception; scannedSn keeps whatever value it
                // had before the failure.
                e.printStackTrace();
            }
        }
        // Prefills the input with the parsed SN, or leaves it empty when none was found.
        editDeviceSn.setText(scannedSn);
    }

    /**
     * Bound to the during-change callback, so it runs on every edit even though it is named
     * afterTextChanged.
     */
    @OnTextChanged(value = R.id.edit_device_sn, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateConfirmButton();
    }

    /**
     * enables the confirm button only when the input is nonempty
     */
    private void updateConfirmButton() {
        boolean eB = !TextUtils.isEmpty(editDeviceSn.getText());
        btnConfirm.setEnabled(eB);
    }

    @OnClick({R.id.img_back, R.id.btn_confirm})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                showSavingDialog();
                // Reads the field rather than the parsed value, so manual edits take precedence;
                // the text is trimmed and uppercased before sending.
                scannedSn = editDeviceSn.getText().toString().trim().toUpperCase();
                // The presenter takes a list, but this screen always sends exactly one node.
                List<AddMapNode> nodeList = new ArrayList<>();
                AddMapNode node = new AddMapNode();
                node.setSn(scannedSn);
                nodeList.add(node);
                presenter.addMapNodes(nodeList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddChildSuccess() {
        hideDialog();
        ToastUtils.showSuccess(R.string.NM3748_L158);
        // Moves on to MeshMainActivity after 2000 ms, once the success toast has shown.
        delayToNextActivity(MeshMainActivity.class, 2000);
    }

    @Override
    public void onAddChildFailed(int errorCode) {
        hideDialog();
        // The generic failure toast appears only when ErrorCode.isCloudError returns false for the
        // code.
        if(!ErrorCode.isCloudError(errorCode)){
            ToastUtils.showError(R.string.NM3748_L159);
        }
    }
}
