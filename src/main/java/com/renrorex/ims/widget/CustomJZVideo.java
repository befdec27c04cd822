/*
 * Adds two things to the JZ standard player: a speed button that cycles 0.5×, 1× and 1.5×, and a
 * thumbnail view that shows the current frame on pause and hides while preparing or playing. The
 * speed index lives in this instance and is mirrored into jzDataSource.objects[0] while playing,
 * so the fullscreen switch can read it back and label the button. The button is shown by
 * setScreenFullscreen and hidden by setScreenNormal.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.renrorex.ims.R;

public class CustomJZVideo extends JzvdStd {

    TextView speedText;
    ImageView thumbView;
    /**
     * Index for speedFromIndex, kept within 0 to 2; it starts at 1, normal speed.
     */
    int speedIndex = 1;

    public CustomJZVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_jz_video;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        speedText = findViewById(R.id.speed_text);
        thumbView = findViewById(R.id.thumb);
        speedText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.speed_text) {
            // Clicks cycle 1, 2, 0, 1, which is 1.0×, 1.5×, 0.5× and back to 1.0×. When not
            // playing only the label changes, and onStatePlaying applies the speed later.
            if (speedIndex == 2) {
                speedIndex = 0;
            } else {
                speedIndex++;
            }
            if (state == 5) { //播放中
                mediaInterface.setSpeed(speedFromIndex(speedIndex));
                // The index is kept in jzDataSource.objects[0], which setScreenFullscreen() reads back.
                jzDataSource.objects[0] = speedIndex;
            }
            // The label is built from the float, so it reads 0.5X, 1.0X or 1.5X.
            speedText.setText(speedFromIndex(speedIndex) + "X");
        }
    }

    /**
     * Any index outside 0 to 2 yields 0.
     */
    private float speedFromIndex(int speedIndex) {
        float speed = 0;
        if (speedIndex == 0) {
            speed = 0.5f;
        } else if (speedIndex == 1) {
            speed = 1.0f;
        } else if (speedIndex == 2) {
            speed = 1.5f;
        }
        return speed;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // Copies the current texture frame into the thumbnail and shows it over the video while
        // paused.
        thumbView.setImageBitmap(textureView.getBitmap());
        thumbView.setVisibility(VISIBLE);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        thumbView.setVisibility(VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The data source, its objects and the media interface are each checked, since any of them
        // may be null here.
        if (jzDataSource != null && jzDataSource.objects != null && mediaInterface != null) {
            mediaInterface.setSpeed(speedFromIndex(speedIndex));
            jzDataSource.objects[0] = speedIndex;
        }
        thumbView.setVisibility(GONE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        thumbView.setVisibility(GONE);
    }

    @Override
    public void onCompletion() {
        ToastUtils.showToast(R.string.vision_video_play_finished);
        // A toast comes first. In state 6 a start-button click is simulated; otherwise the
        // auto-complete state is entered, which shows the thumbnail.
        if (state == 6) { //暂停
            startButton.performClick();
        } else {
            onStateAutoComplete();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        speedText.setVisibility(VISIBLE);

        cn.jzvd.JZDataSource playbackSession = jzDataSource;
        // A data source without objects gets one holding 1, which resets the speed to normal;
        // otherwise objects[0] must hold an Integer index.
        if (playbackSession.objects == null) {
            playbackSession.objects = new Object[]{1};
            speedIndex = 1;
        } else {
            speedIndex = (int) playbackSession.objects[0];
        }
        // Normal speed shows a string resource rather than 1.0X.
        if (speedIndex == 1) {
            speedText.setText(R.string.center_status_normal);
        } else {
            speedText.setText(speedFromIndex(speedIndex) + "X");
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        speedText.setVisibility(GONE);
    }

    public ImageView getThumb() {
        return thumbView;
    }
}
