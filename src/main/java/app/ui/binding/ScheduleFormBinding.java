/*
 * Binds a large form layout that includes date wheels, grids, a label selector, a search input and
 * many text views. `inflate` creates the tree and passes it to `bind`. `bind` resolves each
 * required child by ID in declaration order, reuses the root itself as `fourthPanel` instead of
 * looking it up, and wraps the included bar in its own binding. It builds the instance only when
 * every lookup has succeeded; `getRoot` returns the root LinearLayout, which is the same object as
 * `fourthPanel`. The first absent ID ends binding with a NullPointerException naming that
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.DateWheelView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.MyGridView;

public final class ScheduleFormBinding implements BindingHelpers.ViewBinding {
  /**
   * Private root returned by getRoot; bind stores this same object in fourthPanel.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CommonLabelSelectionView labelSelector;

  @NonNull
  public final ClearEditText searchInput;

  /**
   * firstGrid and secondGrid are distinct MyGridView instances, found under first_grid and
   * second_grid respectively.
   */
  @NonNull
  public final MyGridView firstGrid;

  @NonNull
  public final MyGridView secondGrid;

  @NonNull
  public final IndicatorConstraintLayout indicatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayoutCompat compatPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  /**
   * Not a separate child. It references the root LinearLayout, so changes made through it, such as
   * visibility or padding, apply to the whole layout.
   */
  @NonNull
  public final LinearLayout fourthPanel;

  @NonNull
  public final RelativeLayout relativePanel;

  /**
   * The start and end wheels are two distinct views found under separate IDs. The binding only
   * holds them and places no constraint between their values.
   */
  @NonNull
  public final DateWheelView startDateWheel;

  @NonNull
  public final DateWheelView endDateWheel;

  /**
   * A platform ScrollView found under scroll_view; it must be that class, because the lookup
   * result is assigned to a ScrollView variable.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding of the included bar, created from the view found under included_bar.
   */
  @NonNull
  public final ImageButtonBarBinding includedBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView badgeView;

  /**
   * Private; every argument comes from bind after its null check, except rootView and fourthPanel,
   * which are the same object.
   */
  private ScheduleFormBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull CommonLabelSelectionView labelSelector, @NonNull ClearEditText searchInput,
      @NonNull MyGridView firstGrid, @NonNull MyGridView secondGrid,
      @NonNull IndicatorConstraintLayout indicatorLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayoutCompat compatPanel, @NonNull LinearLayout secondPanel,
      @NonNull LinearLayout thirdPanel, @NonNull LinearLayout fourthPanel,
      @NonNull RelativeLayout relativePanel, @NonNull DateWheelView startDateWheel,
      @NonNull DateWheelView endDateWheel, @NonNull ScrollView scrollView,
      @NonNull ImageButtonBarBinding includedBar, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView labelView,
      @NonNull TextView hintView, @NonNull TextView detailView, @NonNull TextView noteView,
      @NonNull TextView statusView, @NonNull TextView footerView, @NonNull TextView captionView,
      @NonNull TextView badgeView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelSelector = labelSelector;
    this.searchInput = searchInput;
    this.firstGrid = firstGrid;
    this.secondGrid = secondGrid;
    this.indicatorLayout = indicatorLayout;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstPanel = firstPanel;
    this.compatPanel = compatPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.relativePanel = relativePanel;
    this.startDateWheel = startDateWheel;
    this.endDateWheel = endDateWheel;
    this.scrollView = scrollView;
    this.includedBar = includedBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.hintView = hintView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.statusView = statusView;
    this.footerView = footerView;
    this.captionView = captionView;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is the explicit addView when
    // attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.device_capability_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFormBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted ID, so a break leaves the failing one for the
    // exception message.
    int id;
    // A successful binding returns from inside this block; any break skips to the error path after
    // it.
    missingId: {
      // The order of these lookups fixes which view is reported when several are missing. With
      // both search_input and scroll_view absent, the break happens at search_input and only that
      // name appears.
      id = R.id.action_button;
      Button actionButton = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_selector;
      CommonLabelSelectionView labelSelector = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (labelSelector == null) {
        break missingId;
      }

      id = R.id.search_input;
      ClearEditText searchInput = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.first_grid;
      MyGridView firstGrid = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (firstGrid == null) {
        break missingId;
      }

      id = R.id.second_grid;
      MyGridView secondGrid = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (secondGrid == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      IndicatorConstraintLayout indicatorLayout = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.first_panel;
      LinearLayout firstPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.compat_panel;
      LinearLayoutCompat compatPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (compatPanel == null) {
        break missingId;
      }

      id = R.id.second_panel;
      LinearLayout secondPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.third_panel;
      LinearLayout thirdPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      // The root view itself is also exposed as this panel.
      LinearLayout fourthPanel = (LinearLayout) rootView;

      // The root cast just above throws ClassCastException before this lookup runs if the root is
      // not a LinearLayout. That type check therefore happens midway through binding, after the
      // third panel was found.
      id = R.id.relative_panel;
      RelativeLayout relativePanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (relativePanel == null) {
        break missingId;
      }

      id = R.id.start_date_wheel;
      DateWheelView startDateWheel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (startDateWheel == null) {
        break missingId;
      }

      id = R.id.end_date_wheel;
      DateWheelView endDateWheel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (endDateWheel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.included_bar;
      View includedBar = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The bar's binding is built immediately, before the text-view lookups that follow, so
      // anything it throws takes precedence over a missing title or badge view.
      ImageButtonBarBinding binding_includedBar = ImageButtonBarBinding.bind(includedBar);

      // Each of the ten text views from here on is required in the same way as the views above; a
      // single absent ID fails the whole binding.
      id = R.id.title_view;
      TextView titleView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView detailView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.note_view;
      TextView noteView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.badge_view;
      TextView badgeView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast repeats the one already made for
      // fourthPanel, so it cannot fail at this point.
      return new ScheduleFormBinding((LinearLayout) rootView, actionButton, labelSelector,
          searchInput, firstGrid, secondGrid, indicatorLayout, contentLayout, firstIcon,
          secondIcon, thirdIcon, firstPanel, compatPanel, secondPanel, thirdPanel, fourthPanel,
          relativePanel, startDateWheel, endDateWheel, scrollView, binding_includedBar, titleView,
          subtitleView, valueView, labelView, hintView, detailView, noteView, statusView, footerView,
          captionView, badgeView);
    }
    // Only reached through a break; getResourceName maps the numeric ID back to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
