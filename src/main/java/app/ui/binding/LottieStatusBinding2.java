/*
 * Binds the layout_custom_lottie_animation layout: a LinearLayout holding a LottieAnimationView
 * and a TextView. inflate creates the tree, and bind finds the two children by id, throwing a
 * NullPointerException that names the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.R;

public final class LottieStatusBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view under lav_view must be that class; otherwise bind
   * fails with a ClassCastException.
   */
  public final LottieAnimationView animationView;

  public final TextView messageText;

  private LottieStatusBinding2(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieStatusBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieStatusBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below; the inflater itself always returns the
    // unattached root.
    View root = inflater.inflate(R.layout.layout_custom_lottie_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieStatusBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_lottie_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LottieStatusBinding2((LinearLayout) rootView, animationView, messageText);
    }
    // id still holds lav_view if the first lookup failed, or tv_lottie_message if only the second
    // did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
