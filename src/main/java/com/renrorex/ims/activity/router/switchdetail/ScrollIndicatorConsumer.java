/*
 * Shows the scroll indicator only while the scroll content can still scroll horizontally in at
 * least one direction. It is rechecked on every Long value it receives, and the value itself is
 * ignored.
 */
package com.renrorex.ims.activity.router.switchdetail;

import android.view.View;

import io.reactivex.functions.Consumer;

/*package*/ class ScrollIndicatorConsumer implements Consumer<Long> {
    final SwitchDetailActivity activity;

    /*package*/ ScrollIndicatorConsumer(SwitchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        boolean visible;
        // Direction 1 checks scrolling right and -1 checks scrolling left, so content that fits
        // entirely on screen hides the indicator.
        if (activity.binding.scrollContent.canScrollHorizontally(1) || activity.binding.scrollContent.canScrollHorizontally(-1)) {
            visible = true;
        } else {
            visible = false;
        }
        activity.binding.scrollIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
