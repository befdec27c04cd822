/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of repeating lookups. `inflate` builds the view tree from the layout resource and hands
 * it to `bind`. `bind` finds each required child by ID in a fixed order, wraps the included bar in
 * its own binding, and only then constructs the instance; `getRoot` returns the outermost
 * RelativeLayout. The first ID that cannot be found ends binding with a NullPointerException
 * naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public final class CheckableListBinding implements BindingHelpers.ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is typed as
   * RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  @NonNull
  public final RecyclerView listView;

  /**
   * A binding for the included sub-layout rather than a raw view, so the bar's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final ImageButtonBarBinding includedBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  /**
   * Private, so instances come only from bind after every view has passed its null check; all
   * fields are final and set once here.
   */
  private CheckableListBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull CheckBox checkBox, @NonNull ClearEditText searchInput,
      @NonNull ImageView iconView, @NonNull LinearLayout firstPanel,
      @NonNull LinearLayout secondPanel, @NonNull LinearLayout thirdPanel,
      @NonNull LinearLayout fourthPanel, @NonNull RecyclerView listView,
      @NonNull ImageButtonBarBinding includedBar, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.listView = listView;
    this.includedBar = includedBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static CheckableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent, while attachment is left to the explicit addView below. A call with attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.device_capability_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the labeled block is left with
    // this still set, so the exception below names exactly that view.
    int id;
    // Every successful path returns from inside this block; control falls out of it only through a
    // break for an absent view.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.list_search_input;
      ClearEditText searchInput = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.content_panel;
      LinearLayout firstPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.list_second_panel;
      LinearLayout secondPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.list_third_panel;
      LinearLayout thirdPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = R.id.fourth_panel;
      LinearLayout fourthPanel = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.included_bar;
      View includedBar = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // The bar is bound as soon as its view is found, before the title, subtitle and value
      // lookups that follow, so anything that call throws comes first.
      ImageButtonBarBinding binding_includedBar = ImageButtonBarBinding.bind(includedBar);

      id = R.id.list_title_view;
      TextView titleView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.list_subtitle_view;
      TextView subtitleView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.list_value_view;
      TextView valueView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even after
      // every child was found.
      return new CheckableListBinding((RelativeLayout) rootView, confirmButton, cancelButton,
          checkBox, searchInput, iconView, firstPanel, secondPanel, thirdPanel, fourthPanel,
          listView, binding_includedBar, titleView, subtitleView, valueView);
    }
    // Lookup order decides what is reported. If both the check box and the list view were absent,
    // the break happens at check_box, so only that name appears. getResourceName turns the numeric
    // ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
