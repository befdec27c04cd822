package com.renrorex.ims.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The polling dots under the name the screens use; the work is done by DotPollingVerView.
 */
public class DotPollingView extends DotPollingVerView {
    public DotPollingView(Context context) {
        super(context);
    }

    public DotPollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotPollingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
