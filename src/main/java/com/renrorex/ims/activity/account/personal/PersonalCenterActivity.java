/*
 * Shows and edits the signed-in account's profile: avatar, nickname, company name and company
 * location. Account data comes from LocalDbManager at start and on every resume, and
 * refreshUserInfo copies it into the views and into the working fields nickName, companyName,
 * address and the two update counters. Each text field is edited in an overlay inflated from
 * EditTextFormBinding and added on top of the content view. Confirming validates the trimmed text
 * into the matching working field and sends it through the presenter; the onXxxSaved callbacks
 * then write that same field to the local store. Avatar changes go from a permission request to
 * the gallery or camera, then to UserIconActivity.
 */
package com.renrorex.ims.activity.account.personal;

import app.util.FileUtils;
import app.util.RegexInputFilter;
import app.util.ViewUtils;

import app.db.LocalDbManager;

import app.ui.binding.EditTextFormBinding;

import dialog.DialogCustomView;
import dialog.PopupDialog;

import contract.PersonalCenterView;

import com.bumptech.glide.Glide;

import app.config.AppConfig;

import log.Logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.renrorex.ims.R;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import com.renrorex.ims.network.bean.account.ModifyAccountInfoResponse;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.CircleImageView;
import com.renrorex.ims.widget.ToastUtils;

import io.realm.RealmChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Receives presenter results through PersonalCenterView and Realm updates of the account object
 * through onChange, and rebuilds the visible profile from either.
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n", "ClickableViewAccessibility"})
public class PersonalCenterActivity extends BaseActivity<PersonalInfoPresenter> implements PersonalCenterView, RealmChangeListener<AccountInfoBean> {

    @BindView(R.id.tv_nick_name)
    TextView textNick;
    @BindView(R.id.layout_nick_name)
    ConstraintLayout nikeNameLayout;
    @BindView(R.id.tv_company_location)
    TextView textCompanyLocation;
    @BindView(R.id.tv_company)
    TextView textCompany;
    @BindView(R.id.layout_company)
    ConstraintLayout companyLayout;
    @BindView(R.id.layout_company_location)
    ConstraintLayout companyLocationLayout;
    @BindView(R.id.tv_title)
    TextView textTitle;

    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;

    // Assigned in initViews before the first refresh; onResume relies on it already being set.
    private LocalDbManager userInfoManager;
    // May be null, which refreshUserInfo checks; the three show…Dialog methods read from it
    // without a check.
    private AccountInfoBean accountInfo;
    // Remaining modification counts: shown in the dialog subtitles, and validation refuses any
    // change once the count is zero or below; refreshed from the account and from save responses.
    private int nameUpdateFlag;
    private int locationUpdateFlag;
    // These hold the current value for display and also the text last accepted by validation; the
    // saved callbacks persist whatever these fields contain when they run.
    private String nickName;
    private String companyName;
    private String address;

    // Path of the image headed for the avatar editor: set before launching the camera, from a
    // picked Uri, or from the editor's result.
    private String iconPath;

    private WindowManager.LayoutParams layoutParams;
    // Centered Y of each overlay, computed when it is built; adjustDialogY treats these as the
    // resting position when no keyboard covers the dialog.
    private float nickNameDialogY = 0;
    private float companyNameDialogY = 0;
    private float companyLocationDialogY = 0;
    // Filled in initEvent and used to measure each freshly inflated overlay before it is attached.
    private int widthMeasureSpec = 0;
    private int heightMeasureSpec = 0;
    // Real display size including system bars, read once in initEvent.
    private final DisplayMetrics displayMetrics = new DisplayMetrics();
    private EditTextFormBinding nickNameDialog;
    @BindView(R.id.layout_user_icon)
    ConstraintLayout userIconLayout;

    // Request codes for startActivityForResult, told apart in onActivityResult; the permission
    // codes come back through permissionSuccess.
    private final int pickImageRequestCode = 1;
    private final int captureRequestCode = 2;
    private final int userIconRequestCode = 3;
    protected int storagePermissionCode = 5;
    protected int cameraPermissionCode = 6;
    @BindView(R.id.diver_nick_name)
    View mDiverNickName;

    /**
     * 图库临时文件
     */
    private static final String imageDir = AppConfig.storageDir + "/image";

    // Null until the dialog is first opened; adjustDialogPositions skips null bindings.
    private EditTextFormBinding companyNameDialog;
    private EditTextFormBinding companyLocationDialog;

    // Moves the dialog up only if its bottom (y + measured height) falls below the visible area,
    // leaving an 80 px gap above the keyboard. Example: heightPixels 2000, keyboard 800, height
    // 600, y 700: bottom 1300 > 1200, so new Y = 700 − (1300 − 1120) = 520, bottom at 1120.
    // Otherwise Y returns to y, so the dialog re-centers when the keyboard closes.
    private void adjustDialogY(DisplayMetrics displayMetrics, float keyboardHeight, float y, View view) {
        if (displayMetrics.heightPixels - keyboardHeight < (view.getMeasuredHeight() + y)) {
            view.setY(y - (view.getMeasuredHeight() + y - (displayMetrics.heightPixels - keyboardHeight - 80)));
        } else {
            view.setY(y);
        }
    }

    // Distance from the root's bottom edge to the bottom of the visible frame; 0 when nothing
    // covers the window's lower part.
    private float getKeyboardHeight(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        return rootView.getBottom() - r.bottom;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initViews();
    }

    // Skipped while the activity is finishing or when the Realm object is no longer valid, so
    // views are not filled from a dead object.
    @Override
    public void onChange(AccountInfoBean element) {
        if (!isFinishing() && element.isValid()) {
            this.accountInfo = element;
            refreshUserInfo();
        }
    }

    // Re-reads the account every time the activity returns to the foreground, replacing whatever
    // onChange last delivered.
    @Override
    protected void onResume() {
        super.onResume();
        accountInfo = userInfoManager.getAccountInfo(this);
        //刷新用户信息
        refreshUserInfo();
    }

    /**
     * 修改昵称成功
     *
     * @param data 当前修改昵称成功
     */
    @Override
    public void onNickNameSaved(ModifyAccountInfoResponse data) {
        // Stores the nickName field, not data: it holds the trimmed text validated in
        // confirmNickName.
        LocalDbManager instance = LocalDbManager.getInstance();
        instance.setAccountNick(nickName);
    }

    /**
     * 更换位置成功
     *
     * @param data 当前修改位置成功
     */
    @Override
    public void onLocationSaved(ModifyAccountInfoResponse data) {
        // Takes the remaining count from the response, so the next location dialog and
        // validateLocation use it.
        locationUpdateFlag = data.getLoc_upd_flag();
        LocalDbManager.getInstance().setAccountAddress(address, locationUpdateFlag);
    }

    /**
     * 公司名称修改成功
     *
     * @param data 当前修改公司名称成功
     */
    @Override
    public void onCompanyNameSaved(ModifyAccountInfoResponse data) {
        // Same pattern as onLocationSaved, for the company-name counter.
        nameUpdateFlag = data.getName_upd_flag();
        LocalDbManager.getInstance().setAccountCompanyName(companyName, nameUpdateFlag);
    }

    @Override
    public void onNickFailed(int errorCode) {
        onSaveFailed(errorCode);
    }

    @Override
    public void onNameFailed(int errorCode) {
        onSaveFailed(errorCode);
    }

    @Override
    public void onAddressFailed(int errorCode) {
        onSaveFailed(errorCode);
    }

    // Cloud errors are already reported by ErrorCode; any other failure gets the save-failed toast.
    private void onSaveFailed(int errorCode) {
        if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showToast(R.string.common_save_failed);
        }
    }

    // initEvent runs before any dialog can open, so the metrics and measure specs it fills are
    // ready when the overlays measure themselves.
    private void initViews() {
        textTitle.setText(R.string.personal_center_title);
        userInfoManager = LocalDbManager.getInstance();
        accountInfo = userInfoManager.getAccountInfo(this);
        initEvent();
        //刷新用户信息
        refreshUserInfo();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bgColor)
                .statusBarDarkFont(true)
                .init();
    }

    // ButterKnife routes these five views here; ids not listed never arrive.
    @OnClick({R.id.iv_back, R.id.layout_user_icon, R.id.layout_nick_name, R.id.layout_company, R.id.layout_company_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.layout_user_icon:
                //更换头像逻辑
                showPhotoSheet();
                break;
            case R.id.layout_nick_name:
                showNickDialog();
                break;
            case R.id.layout_company:
                showCompanyDialog();
                break;
            case R.id.layout_company_location:
                showLocationDialog();
                break;
        }
    }


    private void initEvent() {

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Real metrics include status and navigation bars, so heightPixels is the whole screen
        // height.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        // (1 << 30) − 1 is the largest size a MeasureSpec holds; the AT_MOST height lets the
        // container report its natural content height.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);

        View root = this.getWindow().getDecorView();
        // Fires on every layout pass of the decor view, including when the keyboard opens or
        // closes, and re-places every open overlay.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            adjustDialogPositions(root);
        });
    }

    private void adjustDialogPositions(View root) {
        // 键盘高度 = 根视图底部 - 可见区域底部
        float keyboardHeight = getKeyboardHeight(root);
        // 调整各个弹窗位置
        if (nickNameDialog != null)
            adjustDialogY(displayMetrics, keyboardHeight, nickNameDialogY, nickNameDialog.firstContainer);
        if (companyNameDialog != null)
            adjustDialogY(displayMetrics, keyboardHeight, companyNameDialogY, companyNameDialog.firstContainer);
        if (companyLocationDialog != null)
            adjustDialogY(displayMetrics, keyboardHeight, companyLocationDialogY, companyLocationDialog.firstContainer);
    }

    /**
     * 弹出选择照片弹窗
     */
    private void showPhotoSheet() {
        // Inflated without a parent; the popup dialog attaches it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_photo_menu, null, false);

        // Bottom sheet; each item click reaches onSheetItemClick together with the dialog so it
        // can close itself.
        PopupDialog.newDialog(this).setContentHolder(new DialogCustomView(contentView)).setGravity(Gravity.BOTTOM).setCancelable(true).setContentBackgroundResource(R.drawable.bg_dialog_bottom).setOnClickListener((dialog, view) -> onSheetItemClick(dialog, view)).create().show();
    }

    // The sheet closes right after the permission request; the result continues in
    // permissionSuccess with the matching code, and no other id dismisses the sheet.
    private void onSheetItemClick(PopupDialog dialog, View v) {
        int id = v.getId();
        if (id == R.id.tv_open_photos) {
            requestPermission(getStoragePermissions(), storagePermissionCode);
            dialog.dismiss();
        } else if (id == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (id == R.id.tv_take_photo) {
            requestPermission(getCameraPermissions(), cameraPermissionCode);
            dialog.dismiss();
        }
    }


    // API 33 and up asks for READ_MEDIA_IMAGES alone; older versions ask for read and write
    // external storage.
    public String[] getStoragePermissions() {
        ArrayList<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissionsList.toArray(new String[permissionsList.size()]);
    }

    public String[] getCameraPermissions() {
        ArrayList<String> permissionsList = new ArrayList<>();
        permissionsList.add(Manifest.permission.CAMERA);
        return permissionsList.toArray(new String[permissionsList.size()]);
    }


    // Creates the image directory first, so the camera's output file has a folder to go into.
    @Override
    public void permissionSuccess(int requestCode) {
        File file = new File(imageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (requestCode == storagePermissionCode) {
            //打开相册
            openGallery();
        } else if (requestCode == cameraPermissionCode) {
            openCamera();
        }
    }

    private void openCamera() {
        // 打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 创建File对象，用于存储拍照后的图片到指定目录
        Calendar cal = Calendar.getInstance();
        // Name is year-month-day-millis.jpg; Calendar.MONTH is zero-based, so 1 is added.
        String name = (cal.get(Calendar.YEAR)) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH) + "-" + System.currentTimeMillis() + ".jpg";
        File file = new File(imageDir, name);
        // Kept because the camera result carries no path; onCameraCaptured reads it back.
        iconPath = imageDir + "/" + name;
        Logger.debug("openCamera pictureFileName=" + iconPath);
        // Below API 24 a file Uri is passed as-is; from 29 on, FileProvider builds a content Uri
        // whose authority must match a provider declared for this package.
        if (Build.VERSION.SDK_INT < 24) {
            //小于版本7.0
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else if (Build.VERSION.SDK_INT >= 29) {
            // android 10 适配
            Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {//7.0 至 9.0，替换 StrictMode 策略后使用文件 Uri
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // Result arrives in onActivityResult under captureRequestCode.
        startActivityForResult(intent, captureRequestCode);
    }

    @SuppressLint("IntentReset")
    private void openGallery() {
        String action;
        // Android 14 and up uses the system photo picker; both actions are restricted to images
        // from external media.
        if (Build.VERSION.SDK_INT >= 34) {
            //Android 14 及以上使用照片选择器
            action = MediaStore.ACTION_PICK_IMAGES;
        } else {
            action = Intent.ACTION_PICK;
        }
        Intent intent = new Intent(action);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, pickImageRequestCode);
    }


    // Returns early with no account, leaving views unchanged. Company rows, their divider and
    // their texts are cleared and hidden for a normal-role account.
    private void refreshUserInfo() {
        if (accountInfo == null) {
            return;
        }
        // Shows the placeholder while the icon loads.
        Glide.with(mContext)
                .load(accountInfo.getIcon())
                .placeholder(R.mipmap.icon_img_health_err)
                .into(ivUserIcon);

        nickName = accountInfo.getNick();
        textNick.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        nameUpdateFlag = accountInfo.getName_upd_flag();
        locationUpdateFlag = accountInfo.getLoc_upd_flag();
        companyName = accountInfo.getCompany_name();
        address = accountInfo.getAddress();
        // Dashes are removed for display only, e.g. "A-B-C" becomes "ABC"; showLocationDialog
        // re-reads the unmodified address.
        address = removeChar(address, '-');
        boolean isNormalRole = accountInfo.isNormalRole();
        companyLayout.setVisibility(isNormalRole ? View.GONE : View.VISIBLE);
        companyLocationLayout.setVisibility(isNormalRole ? View.GONE : View.VISIBLE);
        mDiverNickName.setVisibility(isNormalRole ? View.GONE : View.VISIBLE);
        textCompany.setText(isNormalRole ? "" : companyName);
        textCompanyLocation.setText(isNormalRole ? "" : address);
    }

    // Copies every character except c, e.g. removeChar("a-b-", '-') gives "ab"; an empty string
    // gives "".
    public String removeChar(String s, char c) {

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != c) builder.append(s.charAt(i));
        }

        return builder.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, leaving iconPath as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickImageRequestCode) {
                handlePickedImage(data);
            } else if (requestCode == captureRequestCode) {
                onCameraCaptured();
            } else if (requestCode == userIconRequestCode) {
                // The editor returns its result under the same "userIconPath" key this screen
                // sends it.
                String userIconPath = data.getStringExtra("userIconPath");
                iconPath = userIconPath;
            }
        }
    }

    private void onCameraCaptured() {
        openUserIconEditor();
    }

    public void handlePickedImage(Intent data) {
        // Converts the picked content Uri to a file path; an empty or null path does not open the
        // editor.
        Uri uri = data.getData();
        if (uri != null) {//用于获取手机中的图片
            iconPath = FileUtils.INSTANCE.getPathFromUri(this.mContext, uri);
            Logger.info("uriiii" + iconPath);
        }
        if (iconPath != null && !iconPath.isEmpty()) {
            openUserIconEditor();
        }
    }

    // Shows the invalid-file toast instead of opening the editor when iconPath is empty; otherwise
    // the editor's result comes back under userIconRequestCode.
    private void openUserIconEditor() {
        if (TextUtils.isEmpty(iconPath)) {
            ToastUtils.showToast(R.string.invalid_imported_file);
            return;
        }
        //跳转编辑页面
        Bundle bundle = new Bundle();
        bundle.putString("userIconPath", iconPath);
        Intent intent = new Intent(this, UserIconActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, userIconRequestCode);
    }

    @Override
    public void showLoading(int state) {
    }

    @Override
    public void hideLoading(int state) {
    }

    @Override
    public void showError(int state) {
    }

    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    // Only one nickname overlay exists at a time: the old one is detached before a new binding is
    // inflated. Its centered Y is (heightPixels − measured height) / 2, e.g. (2000 − 600) / 2 =
    // 700. The field starts from the stored nickname, gets the length watcher and emoji filter,
    // and the overlay is added above the activity's own layout.
    private void showNickDialog() {
        if (nickNameDialog != null && nickNameDialog.getRoot().getParent() != null) {
            ((ViewGroup) nickNameDialog.getRoot().getParent()).removeView(nickNameDialog.getRoot());
        }
        nickNameDialog = null;
        nickNameDialog = EditTextFormBinding.inflate(getLayoutInflater());
        nickNameDialog.firstContainer.measure(widthMeasureSpec, heightMeasureSpec);
        nickNameDialogY = (displayMetrics.heightPixels - nickNameDialog.firstContainer.getMeasuredHeight()) / 2F;
        nickNameDialog.titleText.setText(R.string.modify_nick_name_title);
        nickName = accountInfo.getNick();
        nickNameDialog.inputField.setText(nickName);
        nickNameDialog.inputField.setHint(getString(R.string.nick_name_hint));
        nickNameDialog.inputField.addTextChangedListener(new MaxLengthWatcher(nickNameDialog.iconButton, nickNameDialog.inputField, "nickName"));

        //设置输入过滤
        RegexInputFilter.addFilters(nickNameDialog.inputField, ViewUtils.emojiFilter());

        nickNameDialog.firstButton.setText(getString(R.string.cancel_button_text));
        nickNameDialog.firstButton.setOnClickListener(this::dismissNickDialog);
        nickNameDialog.secondButton.setText(getString(R.string.ipc_alert_confirm_btn));
        nickNameDialog.secondButton.setOnClickListener(this::confirmNickName);
        nickNameDialog.iconButton.setOnClickListener(this::clearNickName);
        // An empty click listener makes the backdrop clickable, so taps on it are consumed instead
        // of reaching the rows underneath.
        nickNameDialog.thirdContainer.setOnClickListener(v -> {
        });
        nickNameDialog.thirdContainer.setOnTouchListener(this::onNickDialogTouch);
        ((ViewGroup) findViewById(android.R.id.content)).addView(nickNameDialog.getRoot());
        ViewUtils.showKeyboard(nickNameDialog.inputField);
    }

    // Returning false lets the backdrop's normal touch handling continue after the keyboard is
    // hidden.
    private boolean onNickDialogTouch(View v, MotionEvent event) {
        ViewUtils.hideKeyboard(this, nickNameDialog.inputField);
        return false;
    }

    // Puts the dialog back into its neutral look: empty text, no message, normal border, disabled
    // clear icon.
    private void clearNickName(View v) {
        nickNameDialog.inputField.setText("");
        nickNameDialog.subtitleText.setText("");
        nickNameDialog.subtitleText.setTextColor(getResources().getColor(R.color.color_333333));
        nickNameDialog.secondContainer.setBackgroundResource(R.drawable.shap_input_normal);
        nickNameDialog.iconButton.setImageResource(R.mipmap.icon_input_del_disable);
    }

    // Validation also writes the trimmed text into nickName, which is what is sent; the overlay
    // closes without waiting for the save result.
    private void confirmNickName(View v) {
        final Editable text = nickNameDialog.inputField.getText();
        if (validateNickName(text, nickNameDialog.subtitleText, nickNameDialog.secondContainer, nickNameDialog.iconButton)) {
            presenter.updateNick(nickName);
            if (nickNameDialog.getRoot().getParent() != null) {
                ((ViewGroup) nickNameDialog.getRoot().getParent()).removeView(nickNameDialog.getRoot());
            }
        }
    }

    private void dismissNickDialog(View v) {
        if (nickNameDialog.getRoot().getParent() != null) {
            ((ViewGroup) nickNameDialog.getRoot().getParent()).removeView(nickNameDialog.getRoot());
        }
    }

    // Returns true only for valid text: non-empty and a DetectedDataValidation length from 4 to
    // 16. The message, its color, the input border and the clear icon are set on both outcomes.
    private boolean validateNickName(Editable preText, TextView textInputStatus, ConstraintLayout layoutInput, ImageButton ivClose) {
        boolean isNotValidate = false;
        nickName = preText.toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            textInputStatus.setText(getString(R.string.nick_name_empty));
        } else if (DetectedDataValidation.getLength(this.nickName) < 4) {
            textInputStatus.setText(getString(R.string.nick_name_data_validation));
        } else if (DetectedDataValidation.getLength(this.nickName) > 16) {
            textInputStatus.setText(getString(R.string.modify_nick_name_data_less_than_four));
        } else {
            textInputStatus.setText("");
            isNotValidate = true;
        }
        textInputStatus.setTextColor(getResources().getColor(isNotValidate ? R.color.color_333333 : R.color.red));
        layoutInput.setBackgroundResource(isNotValidate ? R.drawable.shap_input_normal : R.drawable.shap_input_err);
        ivClose.setImageResource(isNotValidate ? R.mipmap.icon_input_del_disable : R.mipmap.icon_input_del_no);
        return isNotValidate;
    }

    // The subtitle shows the remaining count from nameUpdateFlag as soon as the dialog opens.
    private void showCompanyDialog() {
        if (companyNameDialog != null && companyNameDialog.getRoot().getParent() != null) {
            ((ViewGroup) companyNameDialog.getRoot().getParent()).removeView(companyNameDialog.getRoot());
        }
        companyNameDialog = null;
        companyNameDialog = EditTextFormBinding.inflate(getLayoutInflater());
        companyNameDialog.firstContainer.measure(widthMeasureSpec, heightMeasureSpec);
        companyNameDialogY = (displayMetrics.heightPixels - companyNameDialog.firstContainer.getMeasuredHeight()) / 2F;
        companyNameDialog.titleText.setText(R.string.modify_company_name_alert_title);
        companyName = accountInfo.getCompany_name();
        companyNameDialog.subtitleText.setText("*" + getString(R.string.company_modify_times, nameUpdateFlag));
        companyNameDialog.subtitleText.setTextColor(getResources().getColor(R.color.color_333333));
        companyNameDialog.inputField.setText(companyName);
        companyNameDialog.inputField.setHint(getString(R.string.company_name_hint));
        // Company names are cut to the 64 limit in MaxLengthWatcher.
        companyNameDialog.inputField.addTextChangedListener(new MaxLengthWatcher(companyNameDialog.iconButton, companyNameDialog.inputField, "companyName"));

        //设置输入过滤
        RegexInputFilter.addFilters(companyNameDialog.inputField, ViewUtils.emojiFilter());

        companyNameDialog.firstButton.setText(getString(R.string.cancel_button_text));
        companyNameDialog.firstButton.setOnClickListener(this::dismissCompanyDialog);
        companyNameDialog.secondButton.setText(getString(R.string.ipc_alert_confirm_btn));
        companyNameDialog.secondButton.setOnClickListener(this::confirmCompanyName);
        companyNameDialog.iconButton.setOnClickListener(this::clearCompanyName);
        companyNameDialog.thirdContainer.setOnClickListener(v -> {
        });
        companyNameDialog.thirdContainer.setOnTouchListener(this::onCompanyDialogTouch);
        ((ViewGroup) findViewById(android.R.id.content)).addView(companyNameDialog.getRoot());
        ViewUtils.showKeyboard(companyNameDialog.inputField);
    }

    private boolean onCompanyDialogTouch(View v, MotionEvent event) {
        ViewUtils.hideKeyboard(this, companyNameDialog.inputField);
        return false;
    }

    // Clearing restores the remaining-count subtitle rather than an empty one.
    private void clearCompanyName(View v) {
        companyNameDialog.inputField.setText("");
        companyNameDialog.subtitleText.setText("*" + getString(R.string.company_modify_times, nameUpdateFlag));
        companyNameDialog.subtitleText.setTextColor(getResources().getColor(R.color.color_333333));
        companyNameDialog.secondContainer.setBackgroundResource(R.drawable.shap_input_normal);
        companyNameDialog.iconButton.setImageResource(R.mipmap.icon_input_del_disable);
    }

    // validateCompanyName fills companyName, which is then sent to the presenter.
    private void confirmCompanyName(View v) {
        final Editable text = companyNameDialog.inputField.getText();
        if (validateCompanyName(text, companyNameDialog.subtitleText, companyNameDialog.secondContainer, companyNameDialog.iconButton)) {
            presenter.updateName(companyName);
            if (companyNameDialog.getRoot().getParent() != null) {
                ((ViewGroup) companyNameDialog.getRoot().getParent()).removeView(companyNameDialog.getRoot());
            }
        }
    }

    private void dismissCompanyDialog(View v) {
        if (companyNameDialog.getRoot().getParent() != null) {
            ((ViewGroup) companyNameDialog.getRoot().getParent()).removeView(companyNameDialog.getRoot());
        }
    }

    // The counter is checked before the text, so with nameUpdateFlag 0 even non-empty text fails;
    // with a count of 2 and "Acme" it passes and the subtitle keeps showing the count.
    private boolean validateCompanyName(Editable s, TextView textInputStatus, ConstraintLayout layoutInput, ImageButton ivClose) {
        boolean isNotValidate = false;
        companyName = s.toString().trim();
        if (nameUpdateFlag <= 0) {
            textInputStatus.setText(getString(R.string.company_name_modify_max_number_times));
        } else if (!TextUtils.isEmpty(companyName)) {
            textInputStatus.setText("*" + getString(R.string.company_modify_times, nameUpdateFlag));
            isNotValidate = true;
        } else {
            textInputStatus.setText(getString(R.string.company_name_empty));
        }
        textInputStatus.setTextColor(getResources().getColor(isNotValidate ? R.color.color_333333 : R.color.red));
        layoutInput.setBackgroundResource(isNotValidate ? R.drawable.shap_input_normal : R.drawable.shap_input_err);
        ivClose.setImageResource(isNotValidate ? R.mipmap.icon_input_del_disable : R.mipmap.icon_input_del_no);
        return isNotValidate;
    }

    // Same overlay structure as the nickname dialog, with the subtitle showing locationUpdateFlag.
    private void showLocationDialog() {
        if (companyLocationDialog != null && companyLocationDialog.getRoot().getParent() != null) {
            ((ViewGroup) companyLocationDialog.getRoot().getParent()).removeView(companyLocationDialog.getRoot());
        }
        companyLocationDialog = null;
        companyLocationDialog = EditTextFormBinding.inflate(getLayoutInflater());
        companyLocationDialog.firstContainer.measure(widthMeasureSpec, heightMeasureSpec);
        companyLocationDialogY = (displayMetrics.heightPixels - companyLocationDialog.firstContainer.getMeasuredHeight()) / 2F;
        companyLocationDialog.titleText.setText(R.string.modify_company_location_alert_title);
        companyLocationDialog.subtitleText.setText("*" + getString(R.string.company_location_modify_times, locationUpdateFlag));
        companyLocationDialog.subtitleText.setTextColor(getResources().getColor(R.color.color_333333));
        address = accountInfo.getAddress();
        companyLocationDialog.inputField.setText(address);
        companyLocationDialog.inputField.setHint(getString(R.string.select_area_address_hint_text));
        // The watcher only checks its view for null, so the subtitle here is enough to enable the
        // 100-character cut.
        companyLocationDialog.inputField.addTextChangedListener(new MaxLengthWatcher(companyLocationDialog.iconButton, companyLocationDialog.subtitleText, "companyLocation"));

        //设置输入过滤
        RegexInputFilter.addFilters(companyLocationDialog.inputField, ViewUtils.emojiFilter());

        companyLocationDialog.firstButton.setText(getString(R.string.cancel_button_text));
        companyLocationDialog.firstButton.setOnClickListener(this::dismissLocationDialog);
        companyLocationDialog.secondButton.setText(getString(R.string.ipc_alert_confirm_btn));
        companyLocationDialog.secondButton.setOnClickListener(this::confirmLocation);
        companyLocationDialog.iconButton.setOnClickListener(this::clearLocation);
        companyLocationDialog.thirdContainer.setOnClickListener(v -> {
        });
        companyLocationDialog.thirdContainer.setOnTouchListener(this::onLocationDialogTouch);
        ((ViewGroup) findViewById(android.R.id.content)).addView(companyLocationDialog.getRoot());

        ViewUtils.showKeyboard(companyLocationDialog.inputField);
    }

    private boolean onLocationDialogTouch(View v, MotionEvent event) {
        ViewUtils.hideKeyboard(this, companyLocationDialog.inputField);
        return false;
    }

    // Clearing restores the remaining-count subtitle for locations.
    private void clearLocation(View v) {
        companyLocationDialog.inputField.setText("");
        companyLocationDialog.subtitleText.setText("*" + getString(R.string.company_location_modify_times, locationUpdateFlag));
        companyLocationDialog.subtitleText.setTextColor(getResources().getColor(R.color.color_333333));
        companyLocationDialog.secondContainer.setBackgroundResource(R.drawable.shap_input_normal);
        companyLocationDialog.iconButton.setImageResource(R.mipmap.icon_input_del_disable);
    }

    // validateLocation fills address, which is then sent to the presenter.
    private void confirmLocation(View v) {
        final Editable text = companyLocationDialog.inputField.getText();
        if (validateLocation(text, companyLocationDialog.subtitleText, companyLocationDialog.secondContainer, companyLocationDialog.iconButton)) {
            presenter.updateAddress(address);
            if (companyLocationDialog.getRoot().getParent() != null) {
                ((ViewGroup) companyLocationDialog.getRoot().getParent()).removeView(companyLocationDialog.getRoot());
            }
        }
    }

    private void dismissLocationDialog(View v) {
        if (companyLocationDialog.getRoot().getParent() != null) {
            ((ViewGroup) companyLocationDialog.getRoot().getParent()).removeView(companyLocationDialog.getRoot());
        }
    }

    // Same order as validateCompanyName: with no changes left it fails whatever the text;
    // otherwise any non-empty trimmed address passes.
    private boolean validateLocation(Editable s, TextView textInputStatus, ConstraintLayout layoutInput, ImageButton ivClose) {
        boolean isNotValidate = false;
        address = s.toString().trim();
        if (locationUpdateFlag <= 0) {
            textInputStatus.setText(getString(R.string.company_location_modify_max_number_times));
        } else if (!TextUtils.isEmpty(address)) {
            textInputStatus.setText("*" + getString(R.string.company_location_modify_times, locationUpdateFlag));
            isNotValidate = true;
        } else {
            textInputStatus.setText(getString(R.string.invalid_address_text));
        }
        textInputStatus.setTextColor(getResources().getColor(isNotValidate ? R.color.color_333333 : R.color.red));
        layoutInput.setBackgroundResource(isNotValidate ? R.drawable.shap_input_normal : R.drawable.shap_input_err);
        ivClose.setImageResource(isNotValidate ? R.mipmap.icon_input_del_disable : R.mipmap.icon_input_del_no);
        return isNotValidate;
    }

    // Shared by the three dialogs; the key picks the length limit used to cut the text.
    private static class MaxLengthWatcher implements TextWatcher {
        private final ImageButton clearButton;
        private final TextView textView;
        private final String maxLenKey;

        MaxLengthWatcher(ImageButton clearButton, TextView v, String maxIndexKey) {
            this.clearButton = clearButton;
            this.textView = v;
            this.maxLenKey = maxIndexKey;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button shows only while there is text.
            if (clearButton != null) {
                clearButton.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
            if (textView != null) {
                int index;
                // Limits are 16 for the nickname, 64 for the company and 100 for the location; any
                // other key leaves the text untouched. Deleting from s inside afterTextChanged
                // calls this watcher again, so the cut must leave already short text unchanged.
                switch (maxLenKey) {
                    case "nickName":
                        index = 16;
                        s.delete(ViewUtils.truncateIndex(index, s.toString()), s.length());
                        break;
                    case "companyName":
                        index = 64;
                        s.delete(ViewUtils.truncateIndex(index, s.toString()), s.length());
                        break;
                    case "companyLocation":
                        index = 100;
                        s.delete(ViewUtils.truncateIndex(index, s.toString()), s.length());
                        break;
                }
            }
        }

    }
}
