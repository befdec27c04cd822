/*
 * Wraps an inflated info_item view tree so callers reach its children through typed final fields.
 * Both inflate overloads create the tree and pass it to bind. bind resolves each child by id,
 * wraps the header_binding child in its own binding, and either returns a complete instance or
 * throws before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Typed handles to the views of the info_item layout (a device's details and its password), with a
 * LinearLayout as root.
 */
public final class InfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButtonBarBinding headerBinding;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView tvPsw;

  private InfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButtonBarBinding headerBinding,
      @NonNull ImageView icon1, @NonNull ImageView ivEye, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView tvPsw) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.icon1 = icon1;
    this.ivEye = ivEye;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.tvPsw = tvPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of the new view; passing parent still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.info_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching, so a break leaves id naming
    // the view that was not found, and control falls to the throw after the block.
    missingId: {
      id = R.id.header_binding;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, never the
      // root itself, and returns null when none carries the id.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // If ImageButtonBarBinding.bind throws, the exception passes through unchanged and no
      // InfoItemBinding is built.
      ImageButtonBarBinding headerBindingBinding = ImageButtonBarBinding.bind(headerBinding);

      id = R.id.icon1;
      // The generic result is cast to ImageView at this assignment, so a view of another class
      // under icon1 throws ClassCastException rather than reaching the missing-view message.
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_psw;
      // Lookup order decides the message: with text3 and tv_psw both absent, the block exits at
      // text3 and tv_psw is never searched.
      TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      return new InfoItemBinding((LinearLayout) rootView, headerBindingBinding, icon1, ivEye, text1,
          text2, text3, text4, text5, tvPsw);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_psw produces a message
    // ending in ":id/tv_psw".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
