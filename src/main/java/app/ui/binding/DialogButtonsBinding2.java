/*
 * Wraps the dialog-buttons layout so callers reach its two buttons and two text views through
 * typed fields instead of repeated lookups. inflate builds the layout and passes the new root to
 * bind. bind can also be called on a tree that already exists. bind either returns an instance
 * with every field filled or throws, so no field is null once the object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class DialogButtonsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private DialogButtonsBinding2(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull Button negativeButton, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.negativeButton = negativeButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. The addView below does the
    // attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.component_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.positive_button;
      // The field confirmButton is filled from the positive_button ID, so the field name and the
      // layout ID differ.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups succeeded.
      return new DialogButtonsBinding2((LinearLayout) rootView, confirmButton, negativeButton,
          textView, textView2);
    }
    // getResourceName turns the last ID tried into its full resource name, so a missing textView2
    // gives a message ending in id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
