/*
 * Binds the title and list views of MeshMoreNodeListActivity and routes back-button taps to its
 * onClick through a debouncing listener; unbind clears those fields, detaches the listener and
 * refuses a second call.
 */
package com.renrorex.ims.activity.mesh.node;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class MeshMoreNodeListActivity_ViewBinding implements Unbinder {
  private MeshMoreNodeListActivity target;

  /**
   * Kept so unbind can detach the listener; the activity has no field for this view.
   */
  private View backView;

  public MeshMoreNodeListActivity_ViewBinding(final MeshMoreNodeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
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
    MeshMoreNodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
