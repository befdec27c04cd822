/*
 * Wraps an inflated indicator item layout, holding its root and twelve child views: four
 * containers, four icons and four text views. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only after every lookup has succeeded. The first absent child stops binding
 * and raises NullPointerException naming that id, so a returned binding holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorItemBinding2 implements BindingHelpers.RootBinding {
  @NonNull
  private final IndicatorConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final ConstraintLayout containerFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private IndicatorItemBinding2(@NonNull IndicatorConstraintLayout rootView,
      @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
      @NonNull ConstraintLayout containerThree, @NonNull ConstraintLayout containerFour,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull ImageView iconFour, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.containerFour = containerFour;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public IndicatorConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.indicator_item_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws even though the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static IndicatorItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and landing on the throw
    // below, with id still holding the failed lookup's id. For example, if container_one and
    // container_two are found but container_three is not, id is R.id.container_three at the break
    // and the later nine ids are never tried.
    missingId: {
      id = R.id.container_one;
      ConstraintLayout containerOne = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = R.id.container_two;
      ConstraintLayout containerTwo = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = R.id.container_three;
      ConstraintLayout containerThree = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = R.id.container_four;
      ConstraintLayout containerFour = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an IndicatorConstraintLayout, and it
      // runs only after all twelve children were found.
      return new IndicatorItemBinding2((IndicatorConstraintLayout) rootView, containerOne,
          containerTwo, containerThree, containerFour, iconOne, iconTwo, iconThree, iconFour,
          textOne, textTwo, textThree, textFour);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
