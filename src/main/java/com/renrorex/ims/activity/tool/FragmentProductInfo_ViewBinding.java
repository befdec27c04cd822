/*
 * Binds FragmentProductInfo's product_list RecyclerView from its inflated layout and clears it on
 * unbind(), which throws if called a second time.
 */
package com.renrorex.ims.activity.tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class FragmentProductInfo_ViewBinding implements Unbinder {
  private FragmentProductInfo target;

  public FragmentProductInfo_ViewBinding(FragmentProductInfo target, View source) {
    this.target = target;

    // Throws if product_list is missing from source or is not a RecyclerView.
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentProductInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productList = null;
  }
}
