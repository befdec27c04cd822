/*
 * Binds R.layout.activity_security_form under a LinearLayout root. bind looks up three
 * ToggleButtons, three PasswdEditText and ClearEditText pairs, six LinearLayout rows, four
 * TextView labels and an included title. It hands the title's view to TitleBarBinding.bind and
 * stops with a NullPointerException at the first absent id. On success the constructor stores all
 * twenty results. Two further getters look up layout_net_status and layout_network_config on each
 * call rather than at bind time, so bind does not require those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PasswdEditText;

public final class SecurityFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field suffixes do not follow the numbers in the ids: toggleFirst is btn_five, toggleSecond is
   * btn_three and toggleThird is btn_two.
   */
  @NonNull
  public final ToggleButton toggleFirst;

  @NonNull
  public final ToggleButton toggleSecond;

  @NonNull
  public final ToggleButton toggleThird;

  /**
   * passwordFirst with inputFirst and passwordSecond with inputSecond come from the _first and
   * _second id pairs; passwordThird and inputThird come from the et_guest_network_manage_wifi ids.
   */
  @NonNull
  public final PasswdEditText passwordFirst;

  @NonNull
  public final ClearEditText inputFirst;

  @NonNull
  public final PasswdEditText passwordSecond;

  @NonNull
  public final ClearEditText inputSecond;

  @NonNull
  public final PasswdEditText passwordThird;

  @NonNull
  public final ClearEditText inputThird;

  /**
   * Rows follow the lookup order, not the word in the id: rowFirst is first, rowSecond fourth,
   * rowThird second, rowFourth sixth, rowFifth third and rowSixth fifth.
   */
  @NonNull
  public final LinearLayout rowFirst;

  @NonNull
  public final LinearLayout rowSecond;

  @NonNull
  public final LinearLayout rowThird;

  @NonNull
  public final LinearLayout rowFourth;

  @NonNull
  public final LinearLayout rowFifth;

  @NonNull
  public final LinearLayout rowSixth;

  /**
   * labelFirst and labelSecond are bound to the passwd_first and ssid_first text views, and
   * labelThird and labelFourth to passwd_second and ssid_second; no label is bound for the guest
   * ids.
   */
  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  /**
   * A nested binding over the layout_title view rather than a View itself.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  /**
   * Arguments are positional and many share a type, so swapping two of the same type compiles
   * without complaint; keep this order in step with the call at the end of bind.
   */
  private SecurityFormBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton toggleFirst,
      @NonNull ToggleButton toggleSecond, @NonNull ToggleButton toggleThird,
      @NonNull PasswdEditText passwordFirst, @NonNull ClearEditText inputFirst,
      @NonNull PasswdEditText passwordSecond, @NonNull ClearEditText inputSecond,
      @NonNull PasswdEditText passwordThird, @NonNull ClearEditText inputThird,
      @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond, @NonNull LinearLayout rowThird,
      @NonNull LinearLayout rowFourth, @NonNull LinearLayout rowFifth, @NonNull LinearLayout rowSixth,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird,
      @NonNull TextView labelFourth, @NonNull TitleBarBinding includedTitle) {
    this.rootView = rootView;
    this.toggleFirst = toggleFirst;
    this.toggleSecond = toggleSecond;
    this.toggleThird = toggleThird;
    this.passwordFirst = passwordFirst;
    this.inputFirst = inputFirst;
    this.passwordSecond = passwordSecond;
    this.inputSecond = inputSecond;
    this.passwordThird = passwordThird;
    this.inputThird = inputThird;
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.rowFifth = rowFifth;
    this.rowSixth = rowSixth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.includedTitle = includedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not parent, reaches bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_security_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityFormBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_five;
      ToggleButton toggleFirst = ViewBindings.findChildViewById(rootView, id);
      if (toggleFirst == null) {
        break missingId;
      }

      id = R.id.btn_three;
      ToggleButton toggleSecond = ViewBindings.findChildViewById(rootView, id);
      if (toggleSecond == null) {
        break missingId;
      }

      id = R.id.btn_two;
      ToggleButton toggleThird = ViewBindings.findChildViewById(rootView, id);
      if (toggleThird == null) {
        break missingId;
      }

      // Each pair is looked up password first, then text input, so a layout missing both views of
      // a pair reports the password id.
      id = R.id.et_current_network_manage_wifi_passwd_first;
      PasswdEditText passwordFirst = ViewBindings.findChildViewById(rootView, id);
      if (passwordFirst == null) {
        break missingId;
      }

      id = R.id.et_current_network_manage_wifi_ssid_first;
      ClearEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.et_current_network_manage_wifi_passwd_second;
      PasswdEditText passwordSecond = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecond == null) {
        break missingId;
      }

      id = R.id.et_current_network_manage_wifi_ssid_second;
      ClearEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.et_guest_network_manage_wifi_passwd;
      PasswdEditText passwordThird = ViewBindings.findChildViewById(rootView, id);
      if (passwordThird == null) {
        break missingId;
      }

      id = R.id.et_guest_network_manage_wifi_ssid;
      ClearEditText inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      // The six rows are checked in the order first, fourth, second, sixth, third, fifth; this
      // fixes both the field each row lands in and which id is reported when several are absent.
      id = R.id.first;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.fourth;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = R.id.sixth;
      LinearLayout rowFourth = ViewBindings.findChildViewById(rootView, id);
      if (rowFourth == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout rowFifth = ViewBindings.findChildViewById(rootView, id);
      if (rowFifth == null) {
        break missingId;
      }

      id = R.id.fifth;
      LinearLayout rowSixth = ViewBindings.findChildViewById(rootView, id);
      if (rowSixth == null) {
        break missingId;
      }

      id = R.id.tv_current_network_manage_wifi_passwd_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.tv_current_network_manage_wifi_ssid_first;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.tv_current_network_manage_wifi_passwd_second;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.tv_current_network_manage_wifi_ssid_second;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Checked last, so the title is bound only after every other required view was found; the
      // nested bind receives the include root.
      View includedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleView == null) {
        break missingId;
      }
      TitleBarBinding includedTitle = TitleBarBinding.bind(includedTitleView);

      return new SecurityFormBinding((LinearLayout) rootView, toggleFirst, toggleSecond,
          toggleThird, passwordFirst, inputFirst, passwordSecond, inputSecond, passwordThird,
          inputThird, rowFirst, rowSecond, rowThird, rowFourth, rowFifth, rowSixth, labelFirst,
          labelSecond, labelThird, labelFourth, includedTitle);
    }
    // For example, with btn_three and first both missing, only btn_three is reported, because the
    // toggles are checked before the rows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // Views the callers use
    public LinearLayout getLayoutNetStatus() {
        // Not cached: each call walks the tree below rootView again, and since bind never checked
        // this id, the result is null when the view is absent.
        LinearLayout layoutNetStatus = ViewBindings.findChildViewById(rootView, R.id.layout_net_status);
        return layoutNetStatus;
    }
    public LinearLayout getLayoutNetworkConfig() {
        // Same per-call lookup, for layout_network_config.
        LinearLayout layoutNetworkConfig = ViewBindings.findChildViewById(rootView, R.id.layout_network_config);
        return layoutNetworkConfig;
    }
}
