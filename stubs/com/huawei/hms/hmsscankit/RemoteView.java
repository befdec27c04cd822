// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit): the camera preview that scans codes continuously.
// No device camera can be had here, so the view stays blank and never reports a code; it keeps the
// torch state it is switched to.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final int format;
    private boolean light;
    private boolean scanning;
    private OnResultCallback callback;

    private RemoteView(Activity activity, Rect boundingBox, int format) {
        super(activity);
        this.boundingBox = boundingBox;
        this.format = format;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void switchLight() {
        light = !light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        scanning = true;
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
