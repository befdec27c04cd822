/*
 * Binds GuideIntentTroubleActivity's back button, title and three trouble text views, and sends
 * clicks on back and retry to the activity's onClick through debouncing listeners. unbind nulls
 * those fields, removes both listeners and may run only once.
 */
package com.renrorex.ims.activity.mesh.guide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class GuideIntentTroubleActivity_ViewBinding implements Unbinder {
    private GuideIntentTroubleActivity target;

    /**
     * Clickable views kept for unbind. Retry has no field on the activity, so this is its only
     * reference.
     */
    private View backView;
    private View retryView;

    public GuideIntentTroubleActivity_ViewBinding(final GuideIntentTroubleActivity target, View source) {
        this.target = target;

        View view;
        // btn_back is both a field and a click target, so it is looked up once and then cast to
        // ImageButton.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups throw if an id is missing from source; the quoted text names the field in
        // that error.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.tvTroubleSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_trouble_suggestion, "field 'tvTroubleSuggestion'", TextView.class);
        target.tvTroubleReason = Utils.findRequiredViewAsType(source, R.id.tv_trouble_reason, "field 'tvTroubleReason'", TextView.class);
        target.tvTroubleTitle = Utils.findRequiredViewAsType(source, R.id.tv_trouble_title, "field 'tvTroubleTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideIntentTroubleActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.textTitle = null;
        target.tvTroubleSuggestion = null;
        target.tvTroubleReason = null;
        target.tvTroubleTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
