package com.renrorex.ims.widget;

import player.PlaybackSession;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.renrorex.ims.R;

/**
 * Adds a speed button that cycles through 0.5x, 1x and 1.5x, plus a thumbnail view.
 */
public class CustomJZVideo extends JzvdStd {

    TextView speedText;
    ImageView thumbView;
    /**
     * An index for speedFromIndex, 0 to 2, starting at 1 (1.0x).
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
    public void o(Context context) {
        super.o(context);
        speedText = findViewById(R.id.speed_text);
        thumbView = findViewById(R.id.thumb);
        speedText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.speed_text) {
            // Cycles 0 → 1 → 2 → 0.
            if (speedIndex == 2) {
                speedIndex = 0;
            } else {
                speedIndex++;
            }
            if (a == 5) { //播放中
                g.setSpeed(speedFromIndex(speedIndex));
                // The index is kept in c.f[0], which H() reads back.
                c.f[0] = speedIndex;
            }
            speedText.setText(speedFromIndex(speedIndex) + "X");
        }
    }

    /**
     * Any index outside 0 to 2 gives 0.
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
    public void y() {
        super.y();
        thumbView.setImageBitmap(t.getBitmap());
        thumbView.setVisibility(VISIBLE);
    }

    @Override
    public void v() {
        super.v();
        thumbView.setVisibility(VISIBLE);
    }

    @Override
    public void z() {
        super.z();
        // c, c.f and g are each checked, since any of them may be null here.
        if (c != null && c.f != null && g != null) {
            g.setSpeed(speedFromIndex(speedIndex));
            c.f[0] = speedIndex;
        }
        thumbView.setVisibility(GONE);
    }

    @Override
    public void A() {
        super.A();
        thumbView.setVisibility(GONE);
    }

    @Override
    public void P() {
        ToastUtils.show(R.string.vision_video_play_finished);
        if (a == 6) { //暂停
            l.performClick();
        } else {
            R();
        }
    }

    @Override
    public void H() {
        super.H();
        speedText.setVisibility(VISIBLE);

        PlaybackSession playbackSession = c;
        // With no stored value, an array is created and the index reset to 1. Otherwise the saved
        // index is restored.
        if (playbackSession.f == null) {
            playbackSession.f = new Object[]{2};
            speedIndex = 1;
        } else {
            speedIndex = (int) playbackSession.f[0];
        }
        // Index 1 shows the normal-speed string instead of "1.0X".
        if (speedIndex == 1) {
            speedText.setText(R.string.center_status_normal);
        } else {
            speedText.setText(speedFromIndex(speedIndex) + "X");
        }
    }

    @Override
    public void I() {
        super.I();
        speedText.setVisibility(GONE);
    }

    public ImageView getThumb() {
        return thumbView;
    }
}
