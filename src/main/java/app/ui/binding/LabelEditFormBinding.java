/*
 * Binds the form layout local_space_form, whose ConstraintLayout root holds four LabelEditText
 * inputs, a label selection view, a confirm button, two container layouts and an included button
 * bar. The button bar is exposed as its own nested ImageButtonBarBinding rather than as a raw
 * view. The one-argument inflate delegates to the three-argument one, which inflates and then
 * calls bind. bind looks up the nine children in order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.LabelEditText;

public final class LabelEditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LabelEditText input1;

  @NonNull
  public final LabelEditText input2;

  @NonNull
  public final LabelEditText input3;

  @NonNull
  public final LabelEditText input4;

  @NonNull
  public final CommonLabelSelectionView labelSelectionView;

  @NonNull
  public final FrameLayout localSpaceLayout;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Holds a nested binding rather than a view, so callers reach the button bar's children through
   * this object's own fields.
   */
  @NonNull
  public final ImageButtonBarBinding view;

  private LabelEditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull LabelEditText input1,
      @NonNull LabelEditText input2, @NonNull LabelEditText input3, @NonNull LabelEditText input4,
      @NonNull CommonLabelSelectionView labelSelectionView, @NonNull FrameLayout localSpaceLayout,
      @NonNull LinearLayoutCompat rootLayout, @NonNull ImageButtonBarBinding view) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.labelSelectionView = labelSelectionView;
    this.localSpaceLayout = localSpaceLayout;
    this.rootLayout = rootLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params and the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so this call returns the form's own root; attaching happens via
    // addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.local_space_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelEditFormBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null check breaks out, the code after this block
    // reports exactly the view that was missing.
    missingId: {
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_1;
      LabelEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input_2;
      LabelEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input_3;
      LabelEditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input_4;
      LabelEditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.label_selection_view;
      CommonLabelSelectionView labelSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectionView == null) {
        break missingId;
      }

      id = R.id.local_space_layout;
      FrameLayout localSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (localSpaceLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up as a plain View because it is only handed to ImageButtonBarBinding.bind, which
      // does its own lookups inside that included layout.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes, so anything it reports concerns the
      // included layout's children, not this form's.
      ImageButtonBarBinding viewBinding = ImageButtonBarBinding.bind(view);

      // The cast requires the form's root to be a ConstraintLayout; a different root type throws
      // ClassCastException even though every child was found.
      return new LabelEditFormBinding((ConstraintLayout) rootView, confirmButton, input1, input2,
          input3, input4, labelSelectionView, localSpaceLayout, rootLayout, viewBinding);
    }
    // Builds the message from the resource name of the ID that failed, for example one ending in
    // id/input_3 when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
