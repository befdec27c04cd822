/*
 * Wraps the calendar layout so callers reach its button, calendar view, four icons and text view
 * through typed public fields instead of repeated ID lookups. inflate loads R.layout.calendar and
 * hands the root to bind. bind resolves each child by ID in a fixed order and calls the private
 * constructor only when every lookup succeeds. The binding is immutable once built, and getRoot
 * returns the layout root that the caller places on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.renrorex.ims.R;

public final class CalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CalendarView calendarView;

  /**
   * The four icons map, in order, to m_calendar_back_button_image, m_calendar_head_button_image,
   * m_last_button_image and m_next_button_image; the ordinal names follow lookup order only.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatTextView textView;

  private CalendarBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton button,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatTextView textView) {
    this.root = rootView;
    this.button = button;
    this.calendarView = calendarView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while leaving
    // attachment to the explicit addView below; attachToParent true with a null parent makes that
    // addView throw.
    View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出代码块，按最后查找的 ID 抛出异常
    int id;
    missingId: {
      id = R.id.m_calendar_back_button;
      // The first null decides the reported ID: if the button exists but the calendar view does
      // not, id still holds R.id.m_calendar_view when the block exits.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.m_calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.m_calendar_back_button_image;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.m_calendar_head_button_image;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.m_last_button_image;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.m_next_button_image;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.m_calendar_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even after every child was found.
      return new CalendarBinding((LinearLayoutCompat) rootView, button, calendarView, firstIcon,
          secondIcon, thirdIcon, fourthIcon, textView);
    }
    // getResourceName yields the full name in package:type/entry form, so for the example above
    // the message ends in id/m_calendar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
