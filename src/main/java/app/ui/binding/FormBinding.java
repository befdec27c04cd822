/*
 * Holds typed references to the views of the form_activity layout, so callers can reach them
 * without repeated id lookups. inflate creates the view tree from that layout and passes its root
 * to bind. bind looks up each required child in a fixed order and wraps the sectionBinding child
 * in its own ImageButtonBarBinding. It calls the private constructor only when every lookup has
 * succeeded. Every field is final and assigned once, and getRoot returns the LinearLayout the
 * views were found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

public final class FormBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it already typed as
   * a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LabelEditText nameInput;

  @NonNull
  public final LabelEditText phoneInput;

  @NonNull
  public final LabelEditText addressInput;

  @NonNull
  public final LabelEditText remarkInput;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * This is a nested binding built from the child with id sectionBinding, not a single widget;
   * reach the views inside that block through its own fields.
   */
  @NonNull
  public final ImageButtonBarBinding sectionBinding;

  @NonNull
  public final TextView footerText;

  private FormBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull LabelEditText nameInput, @NonNull LabelEditText phoneInput,
      @NonNull LabelEditText addressInput, @NonNull LabelEditText remarkInput,
      @NonNull GridView gridView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull ImageButtonBarBinding sectionBinding,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.remarkInput = remarkInput;
    this.gridView = gridView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.sectionBinding = sectionBinding;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached, and its XML layout params are not
    // applied; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here and done separately below, so the inflater returns the
    // layout's own root rather than parent, and bind runs on that root.
    View root = inflater.inflate(R.layout.form_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.submitButton;
      // findChildViewById returns null when no view with this id is found; a view of another type
      // under this id throws ClassCastException at this assignment.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.nameInput;
      LabelEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      LabelEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      LabelEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      LabelEditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.sectionBinding;
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      // The view is wrapped only after the null check above, so ImageButtonBarBinding.bind never
      // receives null.
      ImageButtonBarBinding binding_sectionBinding = ImageButtonBarBinding.bind(sectionBinding);

      // The field is footerText, but the layout id is formFooterText; search for that id when
      // editing the layout.
      id = R.id.formFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of a different layout.
      return new FormBinding((LinearLayout) rootView, submitButton, nameInput, phoneInput,
          addressInput, remarkInput, gridView, leftLayout, rightLayout, binding_sectionBinding,
          footerText);
    }
    // This is reached only through break, and id still holds the id assigned just before the
    // failed lookup. For example, if phoneInput is absent, the address and later lookups never run
    // and the message gives phoneInput's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
