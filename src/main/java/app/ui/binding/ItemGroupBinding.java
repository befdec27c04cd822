/*
 * Gives typed access to seven child views of the item_group layout under a LinearLayout root.
 * Unlike InfoItemBinding, bind checks nothing: whatever each lookup returns, null included, is
 * stored. A field is therefore null whenever the inflated layout lacks its id, and callers must
 * check before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * The remote web-console dialog of the gateway and AP screens: its state icon and text, the link
 * row (address, copy) and the switch and close buttons.
 */
public final class ItemGroupBinding implements ViewBinding {
   public final LinearLayout groupUrl;

   public final ImageView imageEweb;

   public final TextView tvStatus;

   public final TextView tvUrl;

   public final TextView tvCopy;

   public final ImageView ivSwitch;

   public final ImageView ivClose;

   /**
    * Returned by getRoot; bind fills it by casting the given view, so a root that is not a
    * LinearLayout throws ClassCastException there.
    */
   private final LinearLayout root;

   private ItemGroupBinding(LinearLayout root, LinearLayout groupUrl, ImageView imageEweb, TextView tvStatus, TextView tvUrl, TextView tvCopy, ImageView ivSwitch, ImageView ivClose) {
      this.root = root;
      this.groupUrl = groupUrl;
      this.imageEweb = imageEweb;
      this.tvStatus = tvStatus;
      this.tvUrl = tvUrl;
      this.tvCopy = tvCopy;
      this.ivSwitch = ivSwitch;
      this.ivClose = ivClose;
   }

   public static ItemGroupBinding bind(View view) {
      // A null result passes these casts unchanged, but a view of another class under the id
      // throws ClassCastException here.
      LinearLayout groupUrl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.group_url);
      ImageView imageEweb = (ImageView) ViewBindings.findChildViewById(view, R.id.image_eweb);
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
      TextView tvUrl = (TextView) ViewBindings.findChildViewById(view, R.id.tv_url);
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(view, R.id.tv_copy);
      ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_switch);
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
      // No lookup stops the next, so an absent id raises no error here; it would show up only as a
      // NullPointerException where that field is later dereferenced.
      return new ItemGroupBinding((LinearLayout) view, groupUrl, imageEweb, tvStatus, tvUrl, tvCopy, ivSwitch, ivClose);
   }

   public static ItemGroupBinding inflate(LayoutInflater layoutInflater) {
      return inflate(layoutInflater, null, false);
   }

   public static ItemGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attach) {
      // attachToRoot stays false so inflate returns the new view itself; attach with a null
      // viewGroup throws NullPointerException at addView.
      View inflate = layoutInflater.inflate(R.layout.item_group, viewGroup, false);
      if (attach) {
         viewGroup.addView(inflate);
      }
      return bind(inflate);
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
