/*
 * Binds the selection panel layout, a ConstraintLayout root holding a confirm button, left and
 * right icons, seven label selection views, title and type texts, several container layouts and an
 * included button bar. The button bar is wrapped as a nested ImageButtonBarBinding. inflate builds
 * the tree and hands its root to bind, and bind can also be called on an existing tree. bind
 * checks sixteen IDs in a fixed order and constructs the binding only when every one resolves, so
 * no public field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;

public final class SelectionPanelBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns the same object that bind cast from
   * its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final CommonLabelSelectionView label1;

  @NonNull
  public final CommonLabelSelectionView label2;

  @NonNull
  public final CommonLabelSelectionView label3;

  @NonNull
  public final CommonLabelSelectionView label4;

  @NonNull
  public final CommonLabelSelectionView label5;

  @NonNull
  public final CommonLabelSelectionView label6;

  @NonNull
  public final CommonLabelSelectionView label7;

  @NonNull
  public final FrameLayout localSpaceLayout;

  @NonNull
  public final LinearLayoutCompat listLayout;

  /**
   * Unlike the root, this is a child ConstraintLayout found by the local_space ID, so it is a
   * different object from getRoot.
   */
  @NonNull
  public final ConstraintLayout localSpace;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView typeText;

  /**
   * A nested binding over the included button bar rather than the bar's view, so callers reach its
   * children through this object's own fields.
   */
  @NonNull
  public final ImageButtonBarBinding view;

  private SelectionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull CommonLabelSelectionView label1,
      @NonNull CommonLabelSelectionView label2, @NonNull CommonLabelSelectionView label3,
      @NonNull CommonLabelSelectionView label4, @NonNull CommonLabelSelectionView label5,
      @NonNull CommonLabelSelectionView label6, @NonNull CommonLabelSelectionView label7,
      @NonNull FrameLayout localSpaceLayout, @NonNull LinearLayoutCompat listLayout,
      @NonNull ConstraintLayout localSpace, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView typeText, @NonNull ImageButtonBarBinding view) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.localSpaceLayout = localSpaceLayout;
    this.listLayout = listLayout;
    this.localSpace = localSpace;
    this.titleText = titleText;
    this.typeText = typeText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot in a container
    // and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the panel's own root while still using
    // parent for layout params. When attachToParent is true, the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sta_info_window_selection_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break from any null check carries the failing ID
    // out of this block. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon_left;
      // Both icons are required; a panel layout without either one fails binding even if every
      // label is present.
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.label_1;
      // label_1 to label_7 are resolved in numeric order, so if label_2 and label_6 are both
      // absent the message names label_2.
      CommonLabelSelectionView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      CommonLabelSelectionView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      CommonLabelSelectionView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      CommonLabelSelectionView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      CommonLabelSelectionView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_6;
      CommonLabelSelectionView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label_7;
      CommonLabelSelectionView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.local_space_layout;
      // The three container lookups come after the labels, so a missing label is reported ahead of
      // any missing container.
      FrameLayout localSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (localSpaceLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayoutCompat listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.local_space;
      ConstraintLayout localSpace = ViewBindings.findChildViewById(rootView, id);
      if (localSpace == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type_text;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view;
      // Fetched as a plain View because only the nested binding below needs its children.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view found in this
      // panel.
      ImageButtonBarBinding viewBinding = ImageButtonBarBinding.bind(view);

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException even after all sixteen lookups succeeded.
      return new SelectionPanelBinding((ConstraintLayout) rootView, confirmButton, iconLeft,
          iconRight, label1, label2, label3, label4, label5, label6, label7, localSpaceLayout,
          listLayout, localSpace, titleText, typeText, viewBinding);
    }
    // Converts the failing ID into its resource name for the message, so a missing type_text
    // yields a message ending in id/type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
