/*
 * Binds a loading indicator whose root is an IndicatorConstraintLayout that holds a
 * LottieAnimationView and a text view. Unlike the other bindings here, it has a single inflate
 * method that takes the parent and the attach flag directly. bind exposes the root twice: as
 * rootView and as the public layout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

import bindinghelpers.BindingViews;
import bindinghelpers.RootBinding;

public final class LoadingIndicatorBinding implements RootBinding {
  @NonNull
  private final IndicatorConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final IndicatorConstraintLayout layout;

  @NonNull
  public final TextView textView;

  /**
   * bind passes the same object for rootView and layout.
   */
  private LoadingIndicatorBinding(@NonNull IndicatorConstraintLayout rootView,
      @NonNull IndicatorConstraintLayout layout, @NonNull LottieAnimationView animationView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public IndicatorConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as elsewhere: inflate without attaching, then add the view by hand if
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(2131493628, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check runs.
      IndicatorConstraintLayout layout = (IndicatorConstraintLayout) rootView;

      id = 2131297880;
      LottieAnimationView animationView =
          (LottieAnimationView) BindingViews.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131299728;
      TextView textView = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LoadingIndicatorBinding((IndicatorConstraintLayout) rootView, layout, animationView,
          textView);
    }
    // Only the animation and text lookups can lead here, because the root cast never assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
