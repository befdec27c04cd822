/*
 * Gives typed access to the views of the cardview_image layout. inflate builds the layout and
 * passes its root to bind. bind finds each required child by id, in a fixed order, and either
 * returns a binding or throws naming the first id it could not find. The references are set once
 * in the private constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class CardImageBinding implements ViewBinding {
  /**
   * The inflated top view itself, so the layout's top element must be a ConstraintLayout or the
   * cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgSecond;

  private CardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView imageCardView,
      @NonNull ImageView imgFirst, @NonNull ImageView imgSecond) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageCardView = imageCardView;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately so that inflate returns the new root and not the parent.
    View root = inflater.inflate(R.layout.cardview_image, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to that view's id. For
    // example, if img_first is absent, the break leaves id equal to R.id.img_first and the message
    // below names it. Views after the first missing one are never looked up.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.img_first;
      ImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_second;
      ImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      return new CardImageBinding((ConstraintLayout) rootView, contentLayout, imageCardView,
          imgFirst, imgSecond);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
