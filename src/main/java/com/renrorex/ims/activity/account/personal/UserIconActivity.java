/*
 * Crops a user icon picked elsewhere and uploads the result. The image path arrives in the
 * "userIconPath" intent extra and is loaded into the CropView. On confirm, a fresh image file
 * replaces imagePath, the cropped bitmap is written to it as JPEG and the file is uploaded. A
 * successful upload stores the returned icon URL and closes the screen. imagePath is shared by
 * loading, saving, uploading and onDestroy's cleanup, so its value at each point decides which
 * file is used.
 */
package com.renrorex.ims.activity.account.personal;

import app.util.FileUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.db.LocalDbManager;
import app.lifecycle.ServiceLocator;
import app.network.ApiObserver;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.UploadUserIconResponse;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.widget.CropView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserIconActivity extends BaseActivity {

    @BindView(R.id.crop_view)
    CropView cropView;

    private String imagePath;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_user_icon;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        loadImageFromIntent();
        // The activity registers itself with FloatingWindowService only when the locator has an
        // instance; with none, the screen runs without it.
        FloatingWindowService service = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
        if (service != null) {
            service.addActivity(this);
        }
    }

    private void loadImageFromIntent() {
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("userIconPath");
        // With a missing or empty extra the crop view is left without a bitmap.
        if (!TextUtils.isEmpty(imagePath)) {
            cropView.setBitmap(imagePath);
        }
    }

    @OnClick({R.id.tv_confirm_modify, R.id.tv_cancel, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_modify:
                // Save the cropped image to a new file, then upload it
                createImageFile();
                FileOutputStream imgStream = null;
                try {
                    imgStream = new FileOutputStream(imagePath);
                    // Quality 100 is the highest JPEG quality. If compress returns false the
                    // stream is not flushed, but it is still closed and the file is still
                    // uploaded.
                    if (cropView.cropBitmap().compress(Bitmap.CompressFormat.JPEG, 100, imgStream)) {
                        try {
                            imgStream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (imgStream != null) {
                            imgStream.close();
                        }
                        // Because this runs in finally, an upload is tried even when opening the
                        // file failed; if close() throws, the upload is skipped and the screen
                        // stays open.
                        uploadIcon(imagePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_cancel:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void createImageFile() {
        // Yields an absolute path that is then used both for writing the file and for the upload
        // request.
        imagePath = FileUtils.INSTANCE.createImageFile().getAbsolutePath();
    }

    private void uploadIcon(String imgPath) {
        showLoadDialog();
        RequestManager.getInstance().uploadUserIcon(imgPath, new ApiObserver<UploadUserIconResponse>() {
            @Override
            public void onSuccess(UploadUserIconResponse result) {
                hideDialog();
                // The same returned URL goes to NetworkHelper.setGatewayIp and to the local
                // account icon record.
                String url = result.getIcon();
                NetworkHelper.getInstance().setGatewayIp(url);
                LocalDbManager.getInstance().setAccountIcon(url);
                finish();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure only the dialog is hidden; the screen stays open so the user can
                // confirm again.
                hideDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup depends on imagePath being set, from the intent extra or from a confirm; when
        // neither set it, the temp folder is left alone.
        if (!TextUtils.isEmpty(imagePath)) {
            FileUtils.INSTANCE.clearTempFolder();
        }
    }
}
