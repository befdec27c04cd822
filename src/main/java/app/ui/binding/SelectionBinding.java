/*
 * Binds selection_activity, a layout rooted in a LinearLayoutCompat, to 21 typed fields. These are
 * save and reset buttons, two icons, eight CommonLabelSelectionView options, three
 * IndicatorConstraintLayouts, two ConstraintLayout panels, a FrameLayout, two text views and a
 * plain View divider. Only the three-argument inflate exists, so callers always supply the parent
 * and attach arguments, though parent may be null. bind resolves every id in a fixed order that
 * interleaves the indicators with the options. It constructs the binding only when all 21 views
 * are found; the first missing id ends the lookup with a NullPointerException naming it.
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
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class SelectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * option1 through option8 are separate fields, not an array, so code that treats them as a group
   * has to list each one explicitly.
   */
  @NonNull
  public final CommonLabelSelectionView option1;

  @NonNull
  public final CommonLabelSelectionView option2;

  @NonNull
  public final CommonLabelSelectionView option3;

  @NonNull
  public final CommonLabelSelectionView option4;

  @NonNull
  public final CommonLabelSelectionView option5;

  @NonNull
  public final CommonLabelSelectionView option6;

  @NonNull
  public final CommonLabelSelectionView option7;

  /**
   * The lookup order in bind, not this field order, decides which missing id is reported;
   * indicator1 is checked between option7 and option8.
   */
  @NonNull
  public final IndicatorConstraintLayout indicator1;

  @NonNull
  public final CommonLabelSelectionView option8;

  @NonNull
  public final IndicatorConstraintLayout indicator2;

  @NonNull
  public final ConstraintLayout panel1;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final IndicatorConstraintLayout indicator3;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * footerDivider is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View footerDivider;

  /**
   * The constructor takes the root plus 21 views. Many parameters share a type, so swapping two
   * option or indicator arguments here or in bind would still compile but would bind the wrong
   * views.
   */
  private SelectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton saveButton,
      @NonNull AppCompatButton resetButton, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull CommonLabelSelectionView option1,
      @NonNull CommonLabelSelectionView option2, @NonNull CommonLabelSelectionView option3,
      @NonNull CommonLabelSelectionView option4, @NonNull CommonLabelSelectionView option5,
      @NonNull CommonLabelSelectionView option6, @NonNull CommonLabelSelectionView option7,
      @NonNull IndicatorConstraintLayout indicator1, @NonNull CommonLabelSelectionView option8,
      @NonNull IndicatorConstraintLayout indicator2, @NonNull ConstraintLayout panel1,
      @NonNull ConstraintLayout panel2, @NonNull FrameLayout contentFrame,
      @NonNull IndicatorConstraintLayout indicator3, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView summaryText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.resetButton = resetButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.indicator1 = indicator1;
    this.option8 = option8;
    this.indicator2 = indicator2;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.contentFrame = contentFrame;
    this.indicator3 = indicator3;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; pass null and false to get a detached root.
   */
  @NonNull
  public static SelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately so the inflater returns the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.selection_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.resetButton;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.option1;
      // All eight options share one type, so the compiler cannot catch an id swapped between two
      // of them; each lookup must pair the right id with the right local.
      CommonLabelSelectionView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      CommonLabelSelectionView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      CommonLabelSelectionView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      CommonLabelSelectionView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      CommonLabelSelectionView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option6;
      CommonLabelSelectionView option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option7;
      CommonLabelSelectionView option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      // If both indicator1 and option8 are missing, indicator1 is the one reported, because it is
      // checked first.
      id = R.id.indicator1;
      IndicatorConstraintLayout indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.option8;
      CommonLabelSelectionView option8 = ViewBindings.findChildViewById(rootView, id);
      if (option8 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      IndicatorConstraintLayout indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.panel1;
      ConstraintLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.panel2;
      ConstraintLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      // Only the frame itself is bound; nothing here places content inside it.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.indicator3;
      IndicatorConstraintLayout indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      // The field is titleText, but the id is selectionTitleText; search for that id when editing
      // the layout.
      id = R.id.selectionTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      // The divider is required as well, so a layout without it fails bind even though it carries
      // no content.
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor exactly, especially the runs of
      // same-typed options and indicators. The cast throws ClassCastException if the root is not a
      // LinearLayoutCompat.
      return new SelectionBinding((LinearLayoutCompat) rootView, saveButton, resetButton, iconLeft,
          iconRight, option1, option2, option3, option4, option5, option6, option7, indicator1,
          option8, indicator2, panel1, panel2, contentFrame, indicator3, titleText, summaryText,
          footerDivider);
    }
    // id is the last value assigned before the break. For example, a layout lacking only
    // summaryText passes the first nineteen lookups, and the message names summaryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
