/*
 * Binds the four text views of the info_activity layout to typed fields. inflate builds the tree
 * and hands its root to bind, which finds nameText, valueText, unitText and noteText in that
 * order. The binding is built only when all four exist; the first absent one ends the search with
 * a NullPointerException naming its id.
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

import com.renrorex.ims.R;

public final class InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView noteText;

  private InfoBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is handled below so the inflater always returns the layout root, not parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; any other type throws ClassCastException
      // here.
      return new InfoBinding((LinearLayout) rootView, nameText, valueText, unitText, noteText);
    }
    // id keeps the value from the failed step. If only unitText is missing, the message names
    // unitText, because the checks stop at the first absence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
