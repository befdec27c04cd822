/*
 * Lets the user confirm a device's model and MAC, prefilled from a scanned code passed as the
 * "devInfo" extra or typed in, and adds that device after a local network search. On confirm,
 * matchDeviceType turns the typed model into a supported type. A DeviceSearchTask then fills
 * discoverList and discoverList2 through parseSearchResponse, and its timeout runs
 * checkLocalDevices, which reports an existing device or goes on to matchScannedDevice and
 * addDevice. The fields mMac, model, mac, host and result carry state between these asynchronous
 * callbacks. Every path ends in showResult, which either toasts an error or, on success, runs
 * navigateAfterAdd to open the guide or main screen.
 */
package com.renrorex.ims.activity.mesh.adddevice;

import app.network.ApiObserver;
import app.db.PrefsStore;
import io.reactivex.functions.Consumer;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.PasswordToggleTransformation;
import app.util.ViewUtils;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideStartActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.activity.support.SupportTypeActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.devicesearch.DeviceSearchTask;

public class MeshManualAddActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Result codes handled by showResult; RESULT_ADDED has no case there and falls to its default
     * branch, which marks the connection and navigates on.
     */
    private static final int RESULT_NOT_ADDED      = 0;
    private static final int RESULT_FAILED         = -1;
    private static final int RESULT_EXISTED        = -2;
    private static final int RESULT_ADDED          = 1;
    private static final int RESULT_FAILED_MATCH   = -3;


    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_menu)
    ImageButton btnMenu;
    @BindView(R.id.text_title)
    TextView     textTitle;
    @BindView(R.id.edit_mac)
    ClearEditText editSerial;
    @BindView(R.id.edit_model)
    ClearEditText    editDeviceType;
    @BindView(R.id.cb_cloud_info)
    CheckBox         boxCloudInfo;
    @BindView(R.id.btn_confirm)
    Button           btnConfirm;

    private Bundle  extras;
    private int     retryCount;
    /**
     * MAC of the last "mesh" bean visited in matchScannedDevice; addDevice compares it with mMac
     * to decide whether to store host as the device URL.
     */
    private String  mac;
    private String  devInfo;
    private String  appVersion;
    /**
     * Read once in initViews; when true, matchScannedDevice refuses a matching mesh device with
     * RESULT_FAILED instead of adding it.
     */
    private boolean localLinked;

    private final int    RETRY      = 1;
    private final int    addTimes   = 3;

    /**
     * Markers for the two code formats; each value is the text between one marker and the next, so
     * the markers must appear in model, MAC, SN order.
     */
    private final String modelKey    = "Model:";
    private final String macKey      = ";MAC:";
    private final String snKey       = ";SN:";
    private final String modelParam  = "&MD=";
    private final String macParam    = "&MC=";
    private final String snParam     = "&SN=";

    /**
     * Starts as the model parsed from the code and is replaced on confirm by the matched supported
     * type, which the search matching then looks for inside each product name.
     */
    private String model = "";
    /**
     * Starts as the scanned MAC with colons removed; on confirm it becomes the trimmed serial
     * field text and is compared case-insensitively with discovered MACs.
     */
    private String mMac  = "";

    /**
     * 搜索到的未添加的设备
     */
    private List<RouterBean> discoverList  = new ArrayList<>();
    /**
     * Search replies with status 1; checkLocalDevices reports RESULT_EXISTED when one of them
     * matches the entered MAC and model.
     */
    private List<RouterBean> discoverList2 = new ArrayList<>();

    /**
     * Comma-plus-space separated list from preferences, split by matchDeviceType.
     */
    private String supportedTypes;
    private String host;
    /**
     * Outcome of the add request, written by the addDevice callback and reported when that task
     * times out.
     */
    private int    result;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_mesh_manual;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    private void initViews() {

        textTitle.setText(R.string.mesh_manual_title);

        editDeviceType.setTransformationMethod(new PasswordToggleTransformation(true));
        editSerial.setTransformationMethod(new PasswordToggleTransformation(true));
        btnMenu.setImageResource(R.drawable.ic_mesh_manual_instruction);
        btnMenu.setVisibility(View.VISIBLE);

        // Taken once here, so later changes to the link state do not affect this screen's checks.
        localLinked = NetworkHelper.getInstance().isLocalLinked();

        extras = getIntent().getExtras();
        if (extras != null) {
            devInfo = extras.getString("devInfo");

            //二维码形式：http://xxxx&MD=xxxx&MC=xxxx&SN=xxxx
            //二维码形式：Model:%s;MAC:%s;SN:%s
            try {
                // Example key form "Model:AB1;MAC:11:22:33:44:55:66;SN:9" gives model "AB1" and
                // mMac "112233445566"; the URL form needs "http" and all three &MD=, &MC=, &SN=
                // parameters, and is tried first.
                if (!TextUtils.isEmpty(devInfo)) {
                    if (devInfo.contains("http") && devInfo.contains(modelParam) && devInfo.contains(macParam) && devInfo.contains(snParam)) {
                        model = devInfo.substring(devInfo.indexOf(modelParam) + modelParam.length(), devInfo.indexOf(macParam)).trim();
                        mMac = devInfo.substring(devInfo.indexOf(macParam) + macParam.length(), devInfo.indexOf(snParam)).trim();
                        mMac = mMac.replaceAll(":", "");
                    } else if (devInfo.contains(modelKey) && devInfo.contains(macKey) && devInfo.contains(snKey)) {
                        model = devInfo.substring(devInfo.indexOf(modelKey) + modelKey.length(), devInfo.indexOf(macKey)).trim();
                        mMac = devInfo.substring(devInfo.indexOf(macKey) + macKey.length(), devInfo.indexOf(snKey)).trim();
                        mMac = mMac.replaceAll(":", "");
                    }
                }
            } catch (StringIndexOutOfBoundsException e){
                //ignore
            }
        }
        editDeviceType.setText(model);
        editSerial.setText(mMac);

        // Loaded before any confirm click, so matchDeviceType sees the list stored at screen
        // start.
        supportedTypes = PrefsStore.getMeshSupport();
        Logger.debug("input mac = " + mMac +", input type = " + model);

        boxCloudInfo.setOnCheckedChangeListener(this);
        // Sets the initial button state; the checkbox starts unchecked unless the layout says
        // otherwise, so confirm stays disabled until the user ticks it.
        updateConfirmEnabled();
    }

    /**
     * Confirm needs both fields non-empty, the model not made only of spaces, and the cloud-info
     * box checked; the serial is not tested for blank.
     */
    private void updateConfirmEnabled(){
        btnConfirm.setEnabled(!TextUtils.isEmpty(editDeviceType.getText()) && !TextUtils.isEmpty(editSerial.getText()) &&
                !isBlank(editDeviceType.getText()) && boxCloudInfo.isChecked());
    }

    /**
     * Returns true for null, empty or only ' ' characters; "  " gives true and " a" gives false,
     * while a tab counts as non-blank.
     */
    private boolean isBlank(CharSequence sequence){
        if (sequence != null){
            for (int i = 0; i < sequence.length(); i++){
                if (sequence.charAt(i) != ' '){
                    return false;
                }
            }
        }
        return true;
    }

    @OnClick({R.id.btn_back, R.id.btn_confirm, R.id.btn_menu, R.id.rl_support,
            R.id.rl_cloud_info, R.id.text_cloud_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // Tapping the row or its label toggles the checkbox, which fires onCheckedChanged and
            // re-evaluates the confirm button.
            case R.id.text_cloud_info:
            case R.id.rl_cloud_info:
                boxCloudInfo.performClick();
                break;
            case R.id.rl_support:
                toNextActivity(SupportTypeActivity.class);
                break;
            case R.id.btn_menu:
                showHelpPopup();
                break;
            case R.id.btn_confirm:
                mMac = editSerial.getText().toString().trim();
                // An input whose start matches no supported type ends here with the "input
                // correct" error and no search.
                model = matchDeviceType(editDeviceType.getText().toString(), supportedTypes);
                if (TextUtils.isEmpty(model)) {
                    showResult(RESULT_FAILED_MATCH);
                    return;
                }

                // retryCount and result are reset for each attempt so an earlier attempt's outcome
                // is not reported again.
                showSavingDialog();
                retryCount = 0;
                result = RESULT_NOT_ADDED;

                Logger.debug("output mac = " + mMac +", output type = " + model);

                // discoverList is rebuilt from scratch by the new search before checkLocalDevices
                // reads it.
                discoverList.clear();
                // For network type 600000 no search or add request is made; success is reported
                // directly and navigateAfterAdd runs.
                if (NetworkHelper.getInstance().getNetworkType() == 600000){
                    showResult(RESULT_ADDED);
                    return;
                }
                searchLocalDevices();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Only the cloud-info checkbox registers this listener, in initViews.
            case R.id.cb_cloud_info:
                updateConfirmEnabled();
                break;
        }
    }

    @OnTextChanged(value = {R.id.edit_mac, R.id.edit_model}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // s is the text of whichever field changed; the serial field's limit becomes 17 when that
        // text is empty and 12 otherwise.
        editSerial.setTextLen(s.length() == 0 ? 17 : 12);
        updateConfirmEnabled();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows a full-screen help popup centred over the window; outside touches do not close it, and
     * only the btn_yes listener dismisses it.
     */
    private void showHelpPopup() {

        View       api_popupView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_mesh_manual, null);
        TextView btnYes         = (TextView) api_popupView.findViewById(R.id.btn_yes);
        final PopupWindow popup = new PopupWindow(api_popupView, -1, -1);
        popup.setContentView(api_popupView);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(false);
        popup.setClippingEnabled(false);
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
    }

    // 搜索本地设备
    private void searchLocalDevices() {

        // Each reply goes through parseSearchResponse while the search runs, and checkLocalDevices
        // runs only once it times out, so the lists are complete when matching starts.
        new DeviceSearchTask() {

            @Override
            public void onDeviceFound(String ip, String response) {
                parseSearchResponse(ip, response);
            }

            @Override
            public void onTimeout() {
                Logger.debug("search local device done");
                checkLocalDevices();
            }
        }.start3();
    }

/**
 * Already-present devices in discoverList2 take priority: a match there reports RESULT_EXISTED
 * before discoverList is looked at, and an empty discoverList reports RESULT_FAILED_MATCH.
 */
private void checkLocalDevices(){
    if (discoverList2 != null && !discoverList2.isEmpty()) {
        for (RouterBean bean2 : discoverList2){
            if (bean2.getMac().equalsIgnoreCase(mMac) && bean2.getProduct().toLowerCase().contains(model.toLowerCase())) {
                showResult(RESULT_EXISTED);
                return;
            }
        }
    }
    if (!ViewUtils.isEmpty(discoverList)) {
        matchScannedDevice();
    } else {
        showResult(RESULT_FAILED_MATCH);
    }
}
    /**
     * discoverList holds only "mesh" beans, so mac and host are set from the matched bean itself
     * before the match check; with localLinked true, any match reports RESULT_FAILED. The first
     * match stops the loop.
     */
    private void matchScannedDevice() {
        for (int i = 0; i < discoverList.size(); i++){
            RouterBean bean = discoverList.get(i);
            if ("mesh".equals(bean.getType())){
                mac = bean.getMac();
                host = bean.getDeviceBaseUrl();
                Logger.debug("mac= " + mac + ", host = " + host);
            }
            if (bean.getMac().equalsIgnoreCase(mMac) && bean.getProduct().toLowerCase().contains(model.toLowerCase())) {
                if (localLinked && "mesh".equals(bean.getType())) {
                    showResult(RESULT_FAILED);
                    return;
                }
                String d = bean.getMac();
                addDevice(new String[]{d});
                return;
            }
        }
        showResult(RESULT_FAILED_MATCH);
        Logger.debug("-----> not matching target device");
    }

    /**
     * The argument is the matched device's MAC, passed where the task takes addresses. result
     * stays RESULT_NOT_ADDED unless a reply carries resp_code 0, and onTimeout reports whatever
     * result holds.
     */
    private void addDevice(String[] ips) {

        new DeviceSearchTask(ips) {
            @Override
            public void onTimeout() {
                // RESULT_ADDED leads to navigation, and RESULT_NOT_ADDED to the "add network
                // failed" toast.
                showResult(result);
                Logger.debug("------> add device cancel:" + result);
            }
            @Override
            public void onDeviceFound(String ip, String response) {
                try {
                    JSONObject    jobj   = new JSONObject(response);
                    int           isOk   = jobj.getInt("resp_code");
                    if (isOk == 0) {
                        // the added device is the mesh device found by the search: use its base url
                        if (mMac.equalsIgnoreCase(mac)) {
                            NetworkHelper.getInstance().setLocalLinked(true);
                            NetworkHelper.getInstance().setDeviceHostUrl(host);
                        }
                        result = RESULT_ADDED;
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start3();
    }

    /**
     * Replies containing "resp_code" are add responses rather than search replies, so they are
     * skipped before Gson parsing.
     */
    private void parseSearchResponse(String ip, String test) {
        if (test.contains("resp_code")) {
            return;
        }
        RouterBean bean = new Gson().fromJson(test, RouterBean.class);
        bean.setAddr(ip);

        int status = bean.getStatus();

        // Status 1 beans go to discoverList2 without any duplicate check.
        if (status == 1) {
            discoverList2.add(bean);
            return;
        }
        boolean exists = false;
        // Other beans are kept only when their MAC is new (case-sensitive compare) and their type
        // is "mesh".
        for (int i = 0; i < discoverList.size(); i++) {
            if (discoverList.get(i).getMac().equals(bean.getMac())) {// 如果已经添加
                exists = true;
                break;
            }
        }
        if (!exists && "mesh".equals(bean.getType())){
            discoverList.add(bean);
        }

        Logger.dump(discoverList);
    }

    private void showResult(int result) {

        // Closes the saving or loading dialog first, whatever the result.
        hideDialog();

        switch (result) {
            case RESULT_NOT_ADDED:
                ToastUtils.showToast(R.string.tip_add_network_fail);
                break;
            case RESULT_FAILED:
                ToastUtils.showError(R.string.device_add_contain);
                break;
            case RESULT_EXISTED:
                // The existed message is formatted with the current app version.
                appVersion = mApp.getAppVersion();
                ToastUtils.showToast(getString(R.string.device_added_now, appVersion));
                break;
            case RESULT_FAILED_MATCH:
                ToastUtils.showError(R.string.tip_input_correct);
                break;
            default:
                NetworkHelper.getInstance().setConnected(true);
                navigateAfterAdd();
                break;
        }
    }

    /**
     * 添加完成后，判断是否已完成引导设置
     */
    private void navigateAfterAdd() {
        // Asks whether guide setup is done: on success has_guide_done 0 opens the guide and any
        // other value opens the main screen, while a failure always opens the main screen. Both
        // paths show the same toast and wait 1500 ms on the main thread before navigating and
        // finishing.
        showLoadDialog();
        RequestManager.getInstance().getLocalGuideDoneStatus(new ApiObserver<GuideDoneStatusBean>() {
            @Override
            public void onSuccess(GuideDoneStatusBean o) {
                hideDialog();
                ToastUtils.showSuccess(R.string.tip_add_network_init);
                Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (o.getHas_guide_done() == 0) {
                            toNextActivity(GuideStartActivity.class);
                        } else {
                            toNextActivity(MeshMainActivity.class);
                        }
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(int code) {
                hideDialog();
                ToastUtils.showSuccess(R.string.tip_add_network_init);
                Observable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        toNextActivity(MeshMainActivity.class);
                        finish();
                    }
                });

            }
        });
    }

    /**
     * Returns the first supported type that is a case-insensitive prefix of the input, or "" when
     * none is. With "AB, ABC" and input "abc-1", "AB" wins, so list order decides.
     */
    private String matchDeviceType(String input, String supportedTypes) {
        List<String> supportedTypeList = Arrays.asList(supportedTypes.split(", "));
        for (int i = 0; i < supportedTypeList.size(); i++){
            String type = supportedTypeList.get(i);
            if (input.toLowerCase().contains(type.toLowerCase()) && input.toLowerCase().indexOf(type.toLowerCase()) == 0){
                return type;
            }
        }
        return "";
    }
}
