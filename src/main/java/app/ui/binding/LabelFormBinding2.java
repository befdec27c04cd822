/*
 * Collects the views of the layout_custom_value_form layout, which is rooted in a
 * ConstraintLayout, including a nested row that has its own ImageButtonBarBinding. bind looks up
 * each required id in turn, then passes the included row's view to ImageButtonBarBinding.bind. Any
 * exception from that call passes straight out of this bind, since it is not caught. The root
 * appears twice in the result, once as rootView and once as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

public final class LabelFormBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton confirmButton;

  public final LabelEditText nameInput;

  public final LabelEditText valueInput;

  public final FrameLayout frameContainer;

  /**
   * Holds the same object as rootView, taken from the cast in bind rather than from an id lookup.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatTextView descriptionText;

  /**
   * A nested binding rather than a view; the row's own views are reached through it, and its root
   * is the view found under radio_group.
   */
  public final ImageButtonBarBinding includedRow;

  private LabelFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull LabelEditText nameInput,
      @NonNull LabelEditText valueInput, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull ImageButtonBarBinding includedRow) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.includedRow = includedRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view passed to bind is the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.layout_custom_value_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelFormBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.lit_name;
      LabelEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.lit_vlaue;
      LabelEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.fl_img_layout;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // No lookup happens here: contentLayout is the root itself cast to ConstraintLayout, so it
      // cannot be missing and id is left unchanged.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // Found as a plain View and then handed to ImageButtonBarBinding.bind, which checks the
      // row's inner views.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      ImageButtonBarBinding includedRowBinding = ImageButtonBarBinding.bind(includedRow);

      return new LabelFormBinding2((ConstraintLayout) rootView, confirmButton, nameInput,
          valueInput, frameContainer, contentLayout, descriptionText, includedRowBinding);
    }
    // Only lookups made in this method reach here; a failure inside ImageButtonBarBinding.bind
    // throws from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
