/*
 * Holds typed references to the views of the form_layout layout so callers reach them without
 * repeated lookups. A caller can call inflate, which inflates the layout, optionally adds it to a
 * parent and passes the root to bind. A caller can also call bind directly on a view already
 * inflated from that layout. bind resolves the fifteen required child ids in a fixed order and
 * builds an instance only once all of them are found; otherwise it throws, naming the first id it
 * could not find. All fields are final and are set once, in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * View binding for the `form_layout` XML.
 */
public final class FormLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is private and exposed through getRoot, whose return type narrows
   * ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  /**
   * Private so that instances come only from bind, which passes only views that were found and
   * typed, in the same order as the fields.
   */
  private FormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutBottom, @NonNull EditText inputName,
      @NonNull EditText inputPassword, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull ImageView iconThird, @NonNull ImageView iconFourth, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView labelThird, @NonNull TextView labelFourth,
      @NonNull TextView labelFifth) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater builds the root's layout
    // params from the parent without adding the root; adding is done separately below. With a null
    // parent the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case; a null
      // parent here throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned instance wraps the same root that now sits in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and the block is left, id
    // still names the missing view for the error message.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the throw below,
    // while full success returns from inside. The code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.confirmButton;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result reaches Button through a generic cast, so a view of another class carrying this id
      // throws ClassCastException here instead of returning null.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iconThird;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.iconFourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.labelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.labelFourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.labelFifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups succeeded. The cast assumes the layout's root
      // is a ConstraintLayout; binding a root of another class throws ClassCastException.
      return new FormLayoutBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
          layoutTop, layoutBottom, inputName, inputPassword, iconFirst, iconSecond, iconThird,
          iconFourth, labelFirst, labelSecond, labelThird, labelFourth, labelFifth);
    }
    // Example: if confirmButton is found but cancelButton is not, the break leaves id equal to
    // R.id.cancelButton. getResourceName turns it into a full package:id/cancelButton style name
    // for the message, and none of the later lookups are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
