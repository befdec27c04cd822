/*
 * Shows a full-screen camera preview from the HMS scan kit's RemoteView and forwards the text of
 * the first QR code it detects, as the "devInfo" extra, to ManualAddActivity. onCreate builds the
 * RemoteView with a bounding box covering the whole screen, adds it to the frame layout, and only
 * then installs the result callback. Each Activity lifecycle callback is passed on to the
 * RemoteView, so the camera starts and stops with the screen. The scanHandled flag is cleared in
 * onResume and set by the callback, so each visit can open the next screen once. A gallery image
 * can also be picked and decoded on a worker thread, and the "isAddProject" flag read from the
 * launching intent goes along on every route to ManualAddActivity.
 */
package com.renrorex.ims.activity.scan;

import app.util.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.adddevice.ManualAddActivity;
import com.renrorex.ims.widget.QRCodeView;

import app.lifecycle.ActivityRegistry;

public class QRScanActivity extends AppCompatActivity {

    /**
     * Built in code in onCreate rather than bound from the layout, so it is null until onCreate
     * has run; every lifecycle method and the light button use it.
     */
    private RemoteView remoteView;
    @BindView(R.id.btn_input)
    TextView btnInput;
    @BindView(R.id.btn_light)
    TextView btnLight;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.qrCodeView)
    QRCodeView qrCodeView;
    @BindView(R.id.captureBackBtn)
    ImageView captureBackBtn;
    @BindView(R.id.capture_title_txv)
    TextView captureTitleTxv;
    /**
     * Screen size in pixels, read once in onCreate and used only to build the scan bounding box.
     */
    private int screenWidth;
    private int screenHeight;
    private boolean addProjectMode;
    /**
     * False after each onResume, and true once a live-scan result has been forwarded.
     */
    private boolean scanHandled;


    /**
     * Must run after remoteView exists, because setScanResultCallback calls into it.
     */
    private void initScanState() {
        // Makes the status bar transparent so the camera preview shows behind it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        // This flag defaults to false. It is passed on to ManualAddActivity by the scan callback,
        // the gallery decode and the manual-input button.
        addProjectMode = getIntent().getBooleanExtra("isAddProject", false);
        setScanResultCallback();
    }

    private void setScanResultCallback() {
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first detection after a resume opens the next screen.
                if (scanHandled) {
                    return;
                }
                scanHandled = true;
                vibrate4();
                Bundle bundle = new Bundle();
                // Only the first detected code is used; its raw text is passed on unchanged.
                bundle.putString("devInfo", result[0].getOriginalValue());
                bundle.putBoolean("isAddProject", addProjectMode);
                Intent intent = new Intent(QRScanActivity.this, ManualAddActivity.class);
                intent.putExtras(bundle);
                // The scanner stays on the back stack; on return, onResume clears scanHandled so
                // one new detection can go through.
                startActivity(intent);
            }
        });
    }

    /**
     * Gives a single 200 ms vibration to confirm a detection.
     */
    private void vibrate4() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    //相册回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x1113 is the request code the album button passes to startActivityForResult; other
        // codes and cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x1113) {
            try {
                // The bitmap is loaded on the main thread and only the decode runs on the worker.
                // An exception while loading lands in the catch below and is only printed, with no
                // message to the user.
                Bitmap bitmap = ViewUtils.getBitmapFromUri(this, data.getData());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Photo mode, limited to QR codes like the live RemoteView.
                        HmsScan[] hmsScans =
                                ScanUtil.decodeWithBitmap(QRScanActivity.this, bitmap, new HmsScanAnalyzerOptions.Creator()
                                        .setPhotoMode(true)
                                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                                        .create());
                        // Each check guards the next: a null array, an empty array, a null first
                        // entry or empty text all fall through to the toast branch.
                        if (null != hmsScans && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                            Intent intent = new Intent(QRScanActivity.this, ManualAddActivity.class);
                            intent.putExtra("devInfo", hmsScans[0].getOriginalValue());
                            intent.putExtra("isAddProject", addProjectMode);
                            // Unlike the live-scan callback, this path neither vibrates nor checks
                            // scanHandled.
                            startActivity(intent);
                            // The bitmap is recycled on both branches once decoding is done.
                            bitmap.recycle();
                        } else {
                            bitmap.recycle();
                            // This worker thread has no Looper, so the toast is shown on the main
                            // thread.
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), R.string.auto_add_scan_msg3, Toast.LENGTH_SHORT).show());
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.btn_input, R.id.albumBtn, R.id.btn_light, R.id.captureBackBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_input:
                //跳转手动添加设备
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAddProject", addProjectMode);
                Intent intent = new Intent(this, ManualAddActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.albumBtn:
                //相册选取
                Intent pickIntent = new Intent();
                // API 34 and above use the system photo picker action; older versions use
                // ACTION_PICK on the external image collection.
                if (Build.VERSION.SDK_INT >= 34) {
                    pickIntent.setAction( MediaStore.ACTION_PICK_IMAGES);
                } else {
                    pickIntent.setAction(Intent.ACTION_PICK);
                }
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The picked image comes back to onActivityResult under the same code.
                this.startActivityForResult(pickIntent, 0x1113);
                break;
            case R.id.btn_light:
                // On a device without a camera flash the button does nothing.
                if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    // The icon is chosen from the state before switchLight toggles it. With the
                    // torch off, getLightStatus() is false, so light_close is shown and the torch
                    // turns on. The icon therefore shows the next action, the same mapping that
                    // onResume uses.
                    Drawable drawable = getResources().getDrawable(remoteView.getLightStatus() ? R.mipmap.light_on : R.mipmap.light_close);
                    btnLight.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    remoteView.switchLight();
                }
                break;
            case R.id.captureBackBtn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_scan_layout);
        ButterKnife.bind(this);
        // Paired with the remove in onDestroy.
        ActivityRegistry.Companion.push(this);
        getResources().getDisplayMetrics();
        //2.获取屏幕宽度（方法2）
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        //3.获取屏幕高度
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = screenWidth;
        rect.top = 0;
        rect.bottom = screenHeight;
        // The bounding box spans the whole screen, so a code anywhere in the preview can be read.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        // The RemoteView gets the saved state through its own onCreate before it is added to the
        // layout.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
        // Called last because it sets the callback on the RemoteView built above.
        initScanState();
    }

    @Override
    protected void onDestroy() {
        // The RemoteView is destroyed and the activity unregistered before super.onDestroy runs.
        remoteView.onDestroy();
        ActivityRegistry.Companion.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
        // Reset on every resume, including a return from ManualAddActivity or from the gallery
        // picker.
        scanHandled = false;
        if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // Restores the icon for the current torch state: on shows light_close, off shows
            // light_on.
            Drawable drawable = getResources().getDrawable(remoteView.getLightStatus() ? R.mipmap.light_close : R.mipmap.light_on);
            btnLight.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The start, stop, pause and resume methods each pass the matching event to the RemoteView
        // after the framework call.
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }
}
