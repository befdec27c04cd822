/*
 * Gives typed access to the views of the layout_select_date_grid layout, including its grid, its
 * buttons and titles, and four DateWheelView pickers. inflate creates the layout, optionally
 * attached to a parent, and then delegates to bind. bind resolves every child by id in a fixed
 * order and throws for the first id it cannot find. All references are final and set once through
 * the private constructor, so a binding always holds a complete set of views.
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
import com.renrorex.ims.widget.DateWheelView;

public final class DateGridBinding implements ViewBinding {
  /**
   * Holds the same object as linearViewTwo, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the btn_submit id. The field names in this class do not always match their ids,
   * so check bind before renaming either one.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final DateWheelView daySelect;

  @NonNull
  public final DateWheelView endTime;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final LinearLayout linearViewTwo;

  /**
   * Looked up by the numOne_datepicker id. startTime below comes from numTwo_datepicker.
   */
  @NonNull
  public final DateWheelView monthSelect;

  @NonNull
  public final DateWheelView startTime;

  /**
   * Looked up by the title_tv id. tvRightTitle comes from tv_subtitle.
   */
  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final View viewOne;

  private DateGridBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull DateWheelView daySelect, @NonNull DateWheelView endTime,
      @NonNull GridView gridView, @NonNull LinearLayout linearView,
      @NonNull LinearLayout linearViewTwo, @NonNull DateWheelView monthSelect,
      @NonNull DateWheelView startTime, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvRightTitle, @NonNull View viewOne) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.daySelect = daySelect;
    this.endTime = endTime;
    this.gridView = gridView;
    this.linearView = linearView;
    this.linearViewTwo = linearViewTwo;
    this.monthSelect = monthSelect;
    this.startTime = startTime;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * from any parent until a caller adds it somewhere.
   */
  @NonNull
  public static DateGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens in the next step, so the
    // returned view is the new root and not the parent.
    View root = inflater.inflate(R.layout.layout_select_date_grid, parent, false);
    // When this is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateGridBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id left at the failed lookup. For example, a
    // layout without end_time stops after day_select succeeds, and the exception names end_time.
    // Lookups after the failing one never run.
    missingId: {
      id = R.id.btn_submit;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.day_select;
      DateWheelView daySelect = ViewBindings.findChildViewById(rootView, id);
      if (daySelect == null) {
        break missingId;
      }

      id = R.id.end_time;
      DateWheelView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.linear_select;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      // No lookup is made here. The root itself becomes linearViewTwo, and id stays at
      // linear_select. A root that is not a LinearLayout fails with a ClassCastException instead
      // of the missing-view error.
      LinearLayout linearViewTwo = (LinearLayout) rootView;
      id = R.id.numOne_datepicker;
      DateWheelView monthSelect = ViewBindings.findChildViewById(rootView, id);
      if (monthSelect == null) {
        break missingId;
      }

      id = R.id.numTwo_datepicker;
      DateWheelView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The root is passed twice, first as the binding's root and again as linearViewTwo.
      return new DateGridBinding(linearViewTwo, btnLeft, btnRight, daySelect, endTime, gridView,
          linearView, linearViewTwo, monthSelect, startTime, tvLeftTitle, tvRightTitle, viewOne);
    }
    // getResourceName maps the int id back to its full resource name so that the error identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
