/*
 * Butter Knife binding for RadioChannelActivity. It finds the title and channel list views, and
 * routes back-button clicks through a debouncing listener to onClick. unbind clears those fields
 * and the listener, and throws IllegalStateException on a second call.
 */
package com.renrorex.ims.activity.radiocfg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class RadioChannelActivity_ViewBinding implements Unbinder {
    private RadioChannelActivity target;

    private View view2131296463;

    public RadioChannelActivity_ViewBinding(final RadioChannelActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.channelList = Utils.findRequiredViewAsType(source, R.id.channel_list, "field 'channelList'", RecyclerView.class);
        // The back button is kept in a field only so unbind can remove its click listener;
        // findRequiredView throws with this description if the id is absent.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RadioChannelActivity target = this.target;
        // A null target means the bindings were already released, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.channelList = null;

        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
