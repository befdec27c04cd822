/*
 * Binds the indicator layout to typed fields under a FrameLayout root: two constraint groups, two
 * icons, a custom constraint layout, an animation view and three text views. inflate creates the
 * tree and passes its root to bind, and bind alone serves a tree inflated elsewhere. bind checks
 * the nine children in a fixed order and constructs the binding only after all of them are found,
 * so every public field stays non-null for the object's lifetime.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final IndicatorConstraintLayout indicatorLayout;

  /**
   * Filled from the loading_view ID, so the field name and the layout ID differ.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  private IndicatorBinding2(@NonNull FrameLayout rootView, @NonNull Group group1,
      @NonNull Group group2, @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.indicatorLayout = indicatorLayout;
    this.animationView = animationView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root itself, with parent used
    // only for layout params. Attaching, when requested, happens through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorBinding2 bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and falls through to the error path below.
    // Lookups run from group_1 to text_3, so if both group_1 and text_3 are absent, only group_1
    // is reported.
    missingId: {
      id = R.id.group_1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.icon_1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      // findChildViewById is generic and infers its type from this assignment, so a view with this
      // ID but a different class throws ClassCastException here instead of taking the null-check
      // path.
      IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.text_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; the child lookups above do not
      // check the root's own type.
      return new IndicatorBinding2((FrameLayout) rootView, group1, group2, icon1, icon2,
          indicatorLayout, animationView, text1, text2, text3);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable name such as
    // one ending in id/text_2 when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
