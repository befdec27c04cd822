/*
 * Turns the dialog_video_calendar layout into a holder of seven views under a LinearLayout root.
 * Both inflate overloads build the view tree and end in bind. bind looks each view up by id in
 * field order and constructs the holder only when all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;
import com.haibin.calendarview.CalendarView;
import com.renrorex.ims.R;

/**
 * Binds the views of one inflated layout. Each public field is a non-null view found under the
 * root by id.
 */
public final class DialogVideoCalendarBinding implements ViewBinding {
  /**
   * Set from the view given to bind; the cast there makes any root other than a LinearLayout fail
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPreYear;

  @NonNull
  public final ImageView btnPreMonth;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnNextYear;

  private DialogVideoCalendarBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView, @NonNull TextView tvYearMonth, @NonNull ImageView btnClose, @NonNull ImageView btnPreYear, @NonNull ImageView btnPreMonth, @NonNull ImageView btnNextMonth, @NonNull ImageView btnNextYear) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvYearMonth = tvYearMonth;
    this.btnClose = btnClose;
    this.btnPreYear = btnPreYear;
    this.btnPreMonth = btnPreMonth;
    this.btnNextMonth = btnNextMonth;
    this.btnNextYear = btnNextYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than the parent;
    // addView does the attaching next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break jumps past the return with id naming the view
    // that came back null.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPreYear;
      ImageView btnPreYear = ViewBindings.findChildViewById(rootView, id);
      if (btnPreYear == null) {
        break missingId;
      }

      id = R.id.btnPreMonth;
      ImageView btnPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPreMonth == null) {
        break missingId;
      }

      id = R.id.btnNextMonth;
      ImageView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnNextYear;
      ImageView btnNextYear = ViewBindings.findChildViewById(rootView, id);
      if (btnNextYear == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; five arguments share the ImageView type, so
      // their order must match the constructor's or the wrong views get bound without any compile
      // error.
      return new DialogVideoCalendarBinding((LinearLayout) rootView, calendarView, tvYearMonth, btnClose, btnPreYear, btnPreMonth, btnNextMonth, btnNextYear);
    }
    // Example: if calendarView is found but tvYearMonth is not, id holds R.id.tvYearMonth and the
    // message ends with its resource name; getResourceName throws Resources.NotFoundException for
    // an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
