/*
 * Holds typed references to the blocks, icons and texts of one inflated card layout whose root is
 * a CardView. inflate inflates the layout, optionally adds the root to a parent, and passes it to
 * bind. bind looks up each child in a fixed order and constructs the binding only when all of them
 * exist; otherwise it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.R;

import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;

/**
 * Implements ViewBinding with the CardView root; there are no nested bindings, and every public
 * field is a view found by id under that root.
 */
public final class InfoCardBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the root to CardView, so a root of any other type
   * fails at that cast.
   */
  @NonNull
  private final CardView cardRoot;

  @NonNull
  public final ConstraintLayout blockOne;

  @NonNull
  public final ConstraintLayout blockTwo;

  @NonNull
  public final ConstraintLayout blockThree;

  @NonNull
  public final ConstraintLayout blockFour;

  @NonNull
  public final ConstraintLayout blockFive;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  /**
   * Exposed as titleText but looked up under R.id.cardTitle; the other four text fields likewise
   * come from card-prefixed ids, so the layout must define those ids.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView captionText;

  /**
   * Called only from bind, after every lookup returned non-null. Arguments of the same type are
   * positional, so a reordering still compiles but swaps views between fields.
   */
  private InfoCardBinding(@NonNull CardView cardRoot, @NonNull ConstraintLayout blockOne,
      @NonNull ConstraintLayout blockTwo, @NonNull ConstraintLayout blockThree,
      @NonNull ConstraintLayout blockFour, @NonNull ConstraintLayout blockFive,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView statusText,
      @NonNull TextView captionText) {
    this.cardRoot = cardRoot;
    this.blockOne = blockOne;
    this.blockTwo = blockTwo;
    this.blockThree = blockThree;
    this.blockFour = blockFour;
    this.blockFive = blockFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * view tree itself.
   */
  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is passed only so the root receives layout parameters from it; attaching
    // is left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493273, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id set to that lookup's identifier. If iconThree is missing,
    // the five blocks and two icons found so far are dropped, and the message names iconThree.
    missingId: {
      id = R.id.blockOne;
      ConstraintLayout blockOne = ViewBindings.findChildViewById(rootView, id);
      if (blockOne == null) {
        break missingId;
      }

      id = R.id.blockTwo;
      ConstraintLayout blockTwo = ViewBindings.findChildViewById(rootView, id);
      if (blockTwo == null) {
        break missingId;
      }

      id = R.id.blockThree;
      ConstraintLayout blockThree = ViewBindings.findChildViewById(rootView, id);
      if (blockThree == null) {
        break missingId;
      }

      id = R.id.blockFour;
      ConstraintLayout blockFour = ViewBindings.findChildViewById(rootView, id);
      if (blockFour == null) {
        break missingId;
      }

      id = R.id.blockFive;
      ConstraintLayout blockFive = ViewBindings.findChildViewById(rootView, id);
      if (blockFive == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cardCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a CardView.
      return new InfoCardBinding((CardView) rootView, blockOne, blockTwo, blockThree, blockFour,
          blockFive, iconOne, iconTwo, iconThree, iconFour, iconFive, titleText, subtitleText,
          valueText, statusText, captionText);
    }
    // Resolves the failed id to its resource name for the message; an id with no name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
