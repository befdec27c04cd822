/*
 * Wraps the views of the slider_item layout: a LinearLayout root with a label, an icon, a
 * SliderSelectorView and two buttons. Both inflate overloads finish in bind. That method looks up
 * each child through the ViewBindings helper imported from BindingHelpers and throws with the
 * resource name of the first one that comes back null. Otherwise it calls the private constructor
 * with all five.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.SliderSelectorView;

/**
 * Binds the views of one inflated layout. Each public field is a non-null view found under the
 * root by id.
 */
public final class SliderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SliderSelectorView sliderSelector;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  /**
   * Only bind calls this, and only after all five lookups returned non-null.
   */
  private SliderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull ImageView iconImage, @NonNull SliderSelectorView sliderSelector, @NonNull Button leftButton, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.sliderSelector = sliderSelector;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps the returned view as the layout's
    // root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with id naming the view that was not found. For example, a
    // missing slider_selector stops after icon_image with id equal to R.id.slider_selector.
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.slider_selector;
      SliderSelectorView sliderSelector = ViewBindings.findChildViewById(rootView, id);
      if (sliderSelector == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type fails the cast with
      // ClassCastException.
      return new SliderItemBinding((LinearLayout) rootView, labelText, iconImage, sliderSelector, leftButton, rightButton);
    }
    // getResourceName expands the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
