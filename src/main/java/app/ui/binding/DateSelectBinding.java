/*
 * Gives typed access to the views of the layout_select_date layout: two DateWheelView pickers, a
 * grid, a CommonLabelSelectionView, segment and title texts, and submit and cancel buttons.
 * inflate builds the layout and then calls bind. bind finds each child by id in a fixed order,
 * stops at the first one that is missing, and throws with that id's name. Otherwise it passes
 * every view to the private constructor, which fills the final fields once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.DateWheelView;

public final class DateSelectBinding implements ViewBinding {
  /**
   * The top view of the layout. The cast in bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as AppCompatButton, so the btn_submit view must be an AppCompatButton or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Looked up by the btn_right id. The field names do not always match their ids, so check bind
   * before renaming either one.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final CommonLabelSelectionView labelSelectionView;

  @NonNull
  public final DateWheelView numOneDatepicker;

  @NonNull
  public final DateWheelView numTwoDatepicker;

  @NonNull
  public final AppCompatTextView segmentTv1;

  @NonNull
  public final AppCompatTextView segmentTv2;

  @NonNull
  public final AppCompatTextView titleTv;

  private DateSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull Button cancelBtn, @NonNull GridView gridView,
      @NonNull CommonLabelSelectionView labelSelectionView, @NonNull DateWheelView numOneDatepicker,
      @NonNull DateWheelView numTwoDatepicker, @NonNull AppCompatTextView segmentTv1,
      @NonNull AppCompatTextView segmentTv2, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cancelBtn = cancelBtn;
    this.gridView = gridView;
    this.labelSelectionView = labelSelectionView;
    this.numOneDatepicker = numOneDatepicker;
    this.numTwoDatepicker = numTwoDatepicker;
    this.segmentTv1 = segmentTv1;
    this.segmentTv2 = segmentTv2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static DateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is kept to the next step so that
    // inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_select_date, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateSelectBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out of the block with id still holding its id. For example, if
    // segment_tv2 is absent, lookups stop there, title_tv is never searched, and the message names
    // segment_tv2.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.labelSelectionView;
      CommonLabelSelectionView labelSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectionView == null) {
        break missingId;
      }

      id = R.id.numOne_datepicker;
      DateWheelView numOneDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (numOneDatepicker == null) {
        break missingId;
      }

      id = R.id.numTwo_datepicker;
      DateWheelView numTwoDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (numTwoDatepicker == null) {
        break missingId;
      }

      id = R.id.segment_tv1;
      AppCompatTextView segmentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (segmentTv1 == null) {
        break missingId;
      }

      id = R.id.segment_tv2;
      AppCompatTextView segmentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (segmentTv2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A wrong root type therefore surfaces
      // only when all ids are present, and it then throws a ClassCastException.
      return new DateSelectBinding((LinearLayoutCompat) rootView, btnSubmit, cancelBtn, gridView,
          labelSelectionView, numOneDatepicker, numTwoDatepicker, segmentTv1, segmentTv2, titleTv);
    }
    // getResourceName converts the failing int id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
