/*
 * Binds the fragment's animation image and cancel button. The constructor stores the image in the
 * fragment and forwards cancel taps to its onClick. unbind clears the image field and detaches the
 * cancel listener, and it throws if called again after that.
 */
package com.renrorex.ims.activity.mesh.networkupgrade;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class MeshUpgradeAnimFragment_ViewBinding implements Unbinder {

    private MeshUpgradeAnimFragment target;

    /**
     * Kept only so unbind can remove the cancel button's listener.
     */
    private View view2131296463;

    public MeshUpgradeAnimFragment_ViewBinding(final MeshUpgradeAnimFragment target, View source) {
        this.target = target;

        View view;
        target.ivUpgradeAnim = Utils.findRequiredViewAsType(source, R.id.iv_upgrade_anim, "field 'ivUpgradeAnim'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ib_cancel, "method 'onClick'");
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
        MeshUpgradeAnimFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUpgradeAnim = null;

        // Removing the listener drops its captured reference to the fragment.
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
