/*
 * Binds the views of the layout_edit_form_3 layout to typed final fields, so callers can reach
 * each child without looking it up themselves. inflate builds the view tree and hands its root to
 * bind. bind searches for sixteen required children by resource id in a fixed order and throws,
 * naming the first one it cannot find. When all are found, it passes them to the private
 * constructor, and the resulting object only holds those references, with getRoot returning the
 * view the search started from.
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
 * Instances come only from bind because the constructor is private, and every field is set once
 * there and never reassigned.
 */
public final class EditFormBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * Parameter order differs from field order, and bind must pass arguments in exactly this order.
   * Several parameters share a type, such as the four ImageViews and six TextViews, so a swapped
   * pair still compiles and wires the wrong view to a field.
   */
  private EditFormBinding3(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel, @NonNull TextView fifthLabel,
      @NonNull TextView sixthLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent. A non-null parent still supplies LayoutParams built from the root's XML
    // layout attributes.
    View root = inflater.inflate(R.layout.layout_edit_form_3, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child before binding, so the views are already attached
      // when bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the constant that was being searched. The return inside is reached only when all sixteen
    // lookups succeed.
    missingId: {
      // Example: if R.id.firstButton is found but R.id.editSecondButton is not, id holds
      // editSecondButton at the break and the message names it. The fourteen children after it are
      // never searched.
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // Id names do not always match field names; this one fills secondButton. Renaming an id in
      // the layout means changing its constant here.
      id = R.id.editSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.editFirstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.editSecondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.firstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.editFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.editSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.editThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.editFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.editFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.editSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.editThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.editFourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.editFifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.editSixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new EditFormBinding3((ConstraintLayout) rootView, firstButton, secondButton,
          firstLayout, secondLayout, firstInput, secondInput, firstImage, secondImage, thirdImage,
          fourthImage, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a missing view must catch NullPointerException, since that
    // is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
