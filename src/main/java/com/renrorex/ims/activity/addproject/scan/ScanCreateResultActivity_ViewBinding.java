/*
 * Binds the scan-result screen's title field and sends clicks on the back, building form and
 * access form views to the activity's single onClick, then undoes all of it on unbind. The
 * constructor looks each view up in source and fails at once if a required id is missing. unbind
 * may run only once; it clears the injected field and detaches the three click listeners.
 */
package com.renrorex.ims.activity.addproject.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class ScanCreateResultActivity_ViewBinding implements Unbinder {
    private ScanCreateResultActivity target;

    /**
     * Each clicked view is kept so unbind can detach its listener; without these references the
     * listeners would stay attached after unbinding.
     */
    private View backView;
    private View buildingFormView;
    private View accessFormView;

    public ScanCreateResultActivity_ViewBinding(final ScanCreateResultActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.backView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling target.onClick,
        // so a double tap on back does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buildingForm, "method 'onClick'");
        this.buildingFormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.accessForm, "method 'onClick'");
        this.accessFormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCreateResultActivity target = this.target;
        // A second unbind throws instead of running again, because the view references below would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;


        backView.setOnClickListener(null);
        backView = null;
        buildingFormView.setOnClickListener(null);
        buildingFormView = null;
        accessFormView.setOnClickListener(null);
        accessFormView = null;

    }
}
