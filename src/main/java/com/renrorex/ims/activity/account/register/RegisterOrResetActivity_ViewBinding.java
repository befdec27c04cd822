/*
 * Binds RegisterOrResetActivity's view pager to its contentView field and forwards back button
 * clicks to onClick through a DebouncingOnClickListener. unbind clears the field and that
 * listener, and throws if called twice.
 */
package com.renrorex.ims.activity.account.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.NoSmothViewPager;

public class RegisterOrResetActivity_ViewBinding implements Unbinder {
  private RegisterOrResetActivity target;

  private View backView;

  public RegisterOrResetActivity_ViewBinding(final RegisterOrResetActivity target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'contentView'", NoSmothViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    // Held only so that unbind can remove the listener; the back button has no field on the
    // activity.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOrResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
