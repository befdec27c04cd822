/*
 * Injects the scene list screen's title and slide list into the activity and sends back-arrow
 * clicks to its onClick. unbind clears both fields and the click listener, and may run only once.
 */
package com.renrorex.ims.activity.addproject.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;

public class ProjectSceneActivity_ViewBinding implements Unbinder {
    private ProjectSceneActivity target;

    /**
     * The back arrow, kept so unbind can detach its click listener.
     */
    private View view;

    public ProjectSceneActivity_ViewBinding(final ProjectSceneActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        View view;
        target.sceneList = Utils.findRequiredViewAsType(source, R.id.sceneList, "field 'sceneList'", SlideRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.view = view;
        // Debounced, so quick repeated taps on back reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectSceneActivity target = this.target;
        // A second unbind throws, since the fields and the listener are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.sceneList = null;


        view.setOnClickListener(null);
        view = null;

    }
}
