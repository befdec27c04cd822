/*
 * Binds the dialog_nvr_schedule layout: a label selection view, hour and minute wheels separated
 * by a colon text, a week grid, a device time text, and cancel and confirm texts. It implements
 * the ViewBinding and uses the ViewBindings type from BindingHelpers rather than the androidx
 * classes. The flow is still the same: inflate builds the tree, and bind fills eight fields or
 * throws for the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.DateWheelView;

/**
 * Binds the views of one inflated layout. Each public field is a non-null view found under the
 * root by id.
 */
public final class DialogNvrScheduleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level element must be one. The
   * NonNull marks hold because bind never stores a null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonLabelSelectionView labelSwitch;

  @NonNull
  public final DateWheelView wheelHour;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final DateWheelView wheelMinute;

  @NonNull
  public final GridView gridWeek;

  @NonNull
  public final TextView tvDevTime;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private DialogNvrScheduleBinding(@NonNull LinearLayout rootView, @NonNull CommonLabelSelectionView labelSwitch, @NonNull DateWheelView wheelHour, @NonNull TextView tvColon, @NonNull DateWheelView wheelMinute, @NonNull GridView gridWeek, @NonNull TextView tvDevTime, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.labelSwitch = labelSwitch;
    this.wheelHour = wheelHour;
    this.tvColon = tvColon;
    this.wheelMinute = wheelMinute;
    this.gridWeek = gridWeek;
    this.tvDevTime = tvDevTime;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNvrScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNvrScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, is returned and bound. A
    // true attachToParent requires parent to be non-null despite its Nullable mark.
    View root = inflater.inflate(R.layout.dialog_nvr_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNvrScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A null result from findChildViewById is treated as a missing view: the break skips the
    // constructor and leaves id at that view's id. For example, if gridWeek is missing,
    // labelSwitch through wheelMinute are found and then discarded, and the message names
    // gridWeek.
    missingId: {
      id = R.id.labelSwitch;
      CommonLabelSelectionView labelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (labelSwitch == null) {
        break missingId;
      }

      // The hour and minute wheels share the DateWheelView type but are bound separately, hour
      // first, so a missing hour wheel is reported before the minute one.
      id = R.id.wheelHour;
      DateWheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.tvColon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.wheelMinute;
      DateWheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = R.id.gridWeek;
      GridView gridWeek = ViewBindings.findChildViewById(rootView, id);
      if (gridWeek == null) {
        break missingId;
      }

      id = R.id.tvDevTime;
      TextView tvDevTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDevTime == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogNvrScheduleBinding((LinearLayout) rootView, labelSwitch, wheelHour, tvColon, wheelMinute, gridWeek, tvDevTime, btnCancel, btnConfirm);
    }
    // Converts the failing id to its resource name, so the message shows a readable name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
