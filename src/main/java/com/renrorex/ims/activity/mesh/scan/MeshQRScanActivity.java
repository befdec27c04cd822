/*
 * Scans QR codes to add mesh devices, either live from a full-screen camera view or from an image
 * picked from the gallery, and opens the manual-add screen or the child-add screen with the
 * decoded text. launch stores the mode in a static flag and asks for camera permission, and starts
 * the activity only once permission is granted; every path to a target screen reads that flag.
 * onCreate builds the scanner view to the display size and registers the result callback, and each
 * lifecycle method forwards to that view. scanHandled is cleared in onResume, so only the first
 * live detection after each resume navigates away.
 */
package com.renrorex.ims.activity.mesh.scan;

import app.util.ViewUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.Nullable;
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
import com.renrorex.ims.activity.mesh.adddevice.MeshAddChildActivity;
import com.renrorex.ims.activity.mesh.adddevice.MeshManualAddActivity;
import com.renrorex.ims.utils.pemission.PermissionRequestUtils;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.QRCodeView;
import app.lifecycle.ActivityRegistry;

public class MeshQRScanActivity extends AppCompatActivity {

    @BindView(R.id.btn_input)
    TextView btnInput;
    @BindView(R.id.btn_light)
    TextView btnLight;
    @BindView(R.id.capture_back_btn)
    ImageView captureBackBtn;
    @BindView(R.id.capture_title_txv)
    TextView captureTitleTxv;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.qr_codev_view)
    QRCodeView qrCodeView;

    /**
     * Built in onCreate; the lifecycle methods, the light button and the result callback all use
     * it, so they rely on onCreate having run first.
     */
    private RemoteView remoteView;

    /**
     * Set to true by the first live result and cleared in onResume, so repeated detections of the
     * same code do not open the target screen more than once.
     */
    private boolean scanHandled;

    /**
     * Display size in pixels, read once in onCreate and used as the scanner's bounding box.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Static, so every instance shares it; launch sets it before the activity starts, and if the
     * activity is started some other way it keeps the last value (false until launch is first
     * called).
     */
    private static boolean isMppMode;

    /**
     * Also installs the scan callback, which needs remoteView to exist; onCreate calls this only
     * after building it.
     */
    private void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
        setScanCallback();
    }

    public static void launch(final Activity activity,boolean isMpp) {
        // Stored before the permission request so that the started activity reads the right mode;
        // on denial the value is still kept, but nothing is started.
        isMppMode = isMpp;
        PermissionRequestUtils.create(activity, activity, Manifest.permission_group.CAMERA)
                .setCallback(new PermissionRequestUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        activity.startActivity(new Intent(activity, MeshQRScanActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showToast(R.string.permission_storage_request_toast);
                    }
                })
                .request();
    }

    @OnClick({R.id.capture_back_btn, R.id.pick_image, R.id.btn_input, R.id.btn_light})
    public void onClick(View view) {
        // Handles all four ids bound by @OnClick; the default branch does nothing.
        switch (view.getId()) {
            case R.id.capture_back_btn:
                onBackPressed();
                break;
            case R.id.pick_image:
                openImagePicker();
                break;
            case R.id.btn_input:
                // Manual entry opens the same target as a scan would, but without a devInfo extra.
                startActivity(new Intent(this, isMppMode ? MeshManualAddActivity.class : MeshAddChildActivity.class));
                break;
            case R.id.btn_light:
                // On devices without a camera flash a tap does nothing, so remoteView's light is
                // never touched.
                if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
                    return;
                }
                // The icon is chosen from the light state read before switchLight toggles it.
                Drawable bitmapDrawable = getResources().getDrawable( remoteView.getLightStatus() ? R.mipmap.icon_flash_on :  R.mipmap.icon_flash_off);
                btnLight.setCompoundDrawablesWithIntrinsicBounds(null,bitmapDrawable,null,null);
                remoteView.switchLight();
                break;
            default:
                break;
        }
    }


    private void openImagePicker() {
        // Android 14 and later use the system photo picker action; older versions use ACTION_PICK
        // on the external images URI.
        String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_PICK;
        Intent pickIntent = new Intent(action);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 4371 is only the request code; onActivityResult matches the same value.
        startActivityForResult(pickIntent, 4371);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored.
        if (resultCode == RESULT_OK && requestCode == 4371) {
            try {
                // The bitmap is loaded on the main thread and decoded on a worker thread; if
                // loading throws (for example, with null result data), the exception is caught,
                // only its stack trace is printed, and no thread is started.
                final Bitmap bitmap = ViewUtils.getBitmapFromUri(this, data.getData());
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Photo mode with QR as the only type; only the first result is used, even
                        // when several codes are found.
                        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(MeshQRScanActivity.this,
                                bitmap,
                                new HmsScanAnalyzerOptions.Creator()
                                        .setPhotoMode(true)
                                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                                        .create());
                        // A null array, an empty array, a null first entry or empty text all count
                        // as no code; the bitmap is recycled in both branches once decoding is
                        // done.
                        if (hmsScans == null || hmsScans.length <= 0 || hmsScans[0] == null || TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                            bitmap.recycle();
                            // This worker thread has no Looper, so the toast is shown on the main
                            // thread.
                            runOnUiThread(() -> Toast.makeText(MeshQRScanActivity.this.getApplicationContext(),
                                    R.string.capture_scan_image_not_found_message, Toast.LENGTH_SHORT).show());
                        } else {
                            Intent intent = new Intent(MeshQRScanActivity.this,
                                    isMppMode ? MeshManualAddActivity.class : MeshAddChildActivity.class);
                            intent.putExtra("devInfo", hmsScans[0].getOriginalValue());
                            // The image path adds isMPP as well as devInfo; the live-scan path
                            // sends only devInfo.
                            intent.putExtra("isMPP", isMppMode);
                            startActivity(intent);
                            bitmap.recycle();
                        }
                    }
                });
                thread.start();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_qr_code_activity_main);
        // Views must be bound before frameLayout and btnLight are used below.
        ButterKnife.bind(this);
        // Paired with the remove call in onDestroy.
        ActivityRegistry.Companion.push(this);
        getResources().getDisplayMetrics();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Covers the whole screen, so for a 1080 x 2340 display the box is (0, 0, 1080, 2340) and
        // a code is accepted anywhere in the view.
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = screenWidth;
        rect.top = 0;
        rect.bottom = screenHeight;

        remoteView = new RemoteView.Builder().setContext(this)
                .setBoundingBox(rect)
                .setFormat(HmsScan.QRCODE_SCAN_TYPE)
                .build();
        // The scanner view gets the saved state before it is added to the layout and before any
        // other lifecycle call reaches it.
        remoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
        // Runs last because it registers the callback on the now-built remoteView.
        initImmersionBar();
    }


    @Override
    protected void onDestroy() {
        // The scanner is released before the activity leaves the registry and before the
        // superclass tears down.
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
        // Cleared here so that, after coming back from a target screen, a new scan can navigate
        // again.
        scanHandled = false;
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
            return;
        }
        Drawable bitmapDrawable = getResources().getDrawable( remoteView.getLightStatus() ?  R.mipmap.icon_flash_off :R.mipmap.icon_flash_on);
        btnLight.setCompoundDrawablesWithIntrinsicBounds(null,bitmapDrawable,null,null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }


    private void setScanCallback() {
        remoteView.setOnResultCallback(new OnResultCallback() {

            @Override
            public void onResult(HmsScan[] hmsScans) {
                // Called for each live detection. Only the first one after a resume opens the
                // target screen. Only hmsScans[0] is read.
                if (scanHandled) {
                    return;
                }
                // Set before starting the activity, so results that arrive before onPause are
                // dropped.
                scanHandled = true;
                vibratePhone();
                Bundle bundle = new Bundle();
                // Only the decoded text is passed as devInfo.
                bundle.putString("devInfo", hmsScans[0].getOriginalValue());
                Intent intent = new Intent(MeshQRScanActivity.this,isMppMode? MeshManualAddActivity.class:MeshAddChildActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void vibratePhone() {
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for a successful scan.
        vibrator.vibrate(200);
    }
}
