// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit): the camera preview that scans codes continuously.
// No device camera can be had here: a tap on the preview lets the user pick a picture to hold before it,
// and a QR code found in it (ScanUtil) is handed on as a camera frame's would be, while scanning. It
// keeps the torch state it is switched to.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class RemoteView extends FrameLayout {
    /**
     * Kept but never read: the whole picture is scanned, where ScanKit reads codes only inside
     * this box.
     */
    private final Rect boundingBox;
    private final int format;
    private boolean light;
    private boolean scanning;
    private OnResultCallback callback;
    private ActivityResultLauncher<String> picker;
    /** The picture held before the camera, scanned once scanning is on. */
    private Bitmap picture;

    private RemoteView(Activity activity, Rect boundingBox, int format) {
        super(activity);
        this.boundingBox = boundingBox;
        this.format = format;
        setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(activity);
        hint.setText("No camera: tap to pick a picture of the code");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (picker != null) {
                picker.launch("image/*");
            }
        });
    }

    private void hold(Uri uri) {
        if (uri == null) {
            return;
        }
        try (java.io.InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            picture = null;
        }
        scan();
    }

    private void scan() {
        if (!scanning || picture == null || callback == null) {
            return;
        }
        // Only QR codes can be found (ScanUtil), so any other format set on the builder yields
        // nothing, unlike ScanKit.
        HmsScan[] found = ScanUtil.decodeWithBitmap(getContext(), picture,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(format).create());
        // Dropping the picture gives at most one result per pick, where ScanKit keeps reporting
        // codes from each camera frame.
        picture = null;
        if (found.length > 0) {
            callback.onResult(found);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public boolean getLightStatus() {
        return light;
    }

    /**
     * Only flips the flag; ScanKit also turns the camera torch on or off.
     */
    public void switchLight() {
        light = !light;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (getContext() instanceof ComponentActivity) {
            picker = ((ComponentActivity) getContext()).getActivityResultRegistry()
                    .register("hms-remote-view", new ActivityResultContracts.GetContent(), this::hold);
        }
    }

    public void onStart() {
    }

    public void onResume() {
        scanning = true;
        scan();
    }

    public void onPause() {
        scanning = false;
    }

    public void onStop() {
        scanning = false;
    }

    public void onDestroy() {
        scanning = false;
        callback = null;
        if (picker != null) {
            picker.unregister();
        }
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            this.format = format;
            for (int f : moreFormats) this.format |= f;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, format);
        }
    }
}
