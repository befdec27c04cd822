/*
 * Binds an inflated layout made of an icon, a RotateImageView and a label under a ConstraintLayout
 * root. inflate inflates and optionally attaches the root, then bind finds the three children in
 * order. It builds the binding only when all three exist, and otherwise throws naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.RotateImageView;

import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;

public final class RotateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RotateImageView rotateIcon;

  @NonNull
  public final AppCompatTextView labelText;

  private RotateItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconView, @NonNull RotateImageView rotateIcon,
      @NonNull AppCompatTextView labelText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.rotateIcon = rotateIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * This three-argument form is the only inflate here, so callers must always give a parent,
   * possibly null, and say whether to attach; passing true needs a non-null parent.
   */
  @NonNull
  public static RotateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id set to the failing identifier. If labelText is missing,
    // both icon views already found are discarded and the message names labelText.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rotateIcon;
      RotateImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new RotateItemBinding((ConstraintLayout) rootView, iconView, rotateIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
