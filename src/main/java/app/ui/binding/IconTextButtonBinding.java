/*
 * Binds R.layout.activity_icon_text_button. bind requires action_left, icon_action and
 * tv_toolbar_title under a FrameLayout root and throws on the first one that is absent. getIvBack
 * looks up iv_back separately on each call instead of at bind time. Because bind never checks
 * iv_back, a tree without it still binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class IconTextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelSecond;

  private IconTextButtonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView labelSecond) {
    this.rootView = rootView;
    this.labelFirst = labelFirst;
    this.iconImage = iconImage;
    this.labelSecond = labelSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the new root; the later addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_icon_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextButtonBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.action_left;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.icon_action;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // Arguments are positional, and two share the AppCompatTextView type, so labelFirst and
      // labelSecond must stay in the constructor's order or they land in each other's fields
      // silently.
      return new IconTextButtonBinding((FrameLayout) rootView, labelFirst, iconImage, labelSecond);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The back button of the full-image screen
  @NonNull
  public AppCompatImageView getIvBack() {
    // Searches below rootView every time it is called; nothing is cached, so repeated calls repeat
    // the traversal.
    AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    return ivBack;
  }
}
