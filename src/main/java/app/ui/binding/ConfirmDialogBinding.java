/*
 * Binds the ps_confirm_dialog layout into typed fields. inflate builds the tree, and bind finds
 * the two buttons, the content layout and the two text views before calling the private
 * constructor. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindinghelpers.BindingViews;
import bindinghelpers.LayoutBinding;

import com.renrorex.ims.R;

public final class ConfirmDialogBinding implements LayoutBinding {
  private final ConstraintLayout rootView;

  public final Button cancelButton;

  public final Button okButton;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView messageText;

  private ConfirmDialogBinding(ConstraintLayout rootView, Button cancelButton, Button okButton,
      ConstraintLayout contentLayout, TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout parameters. The addView below does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ps_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block. Only the first missing child in this
    // order is reported, since the lookups after it never run.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = BindingViews.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = BindingViews.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = BindingViews.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The titleText field is filled from the dialogTitleText id, so the field name and the id
      // differ here.
      id = R.id.dialogTitleText;
      TextView titleText = BindingViews.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = BindingViews.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          contentLayout, titleText, messageText);
    }
    // Reached only through a break, so id names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
