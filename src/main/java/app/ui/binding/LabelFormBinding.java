/*
 * Binds the label form layout to typed public fields: a LinearLayout root holding one save button,
 * four LabelEditText inputs, three nested linear layouts, a toggle button and a text view. Either
 * inflate overload loads R.layout.label_form and ends in bind. bind resolves the ten children in
 * order and constructs the binding only if all are present. A missing child aborts binding with a
 * NullPointerException carrying the resource name of the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

public final class LabelFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * button maps to m_save_info_button.
   */
  @NonNull
  public final Button button;

  /**
   * Inputs map in lookup order to m_setting_community_name, m_setting_dns_servers,
   * m_setting_time_server and m_setting_community_desc, so fourthInput is the description field
   * even though it is resolved after the server fields.
   */
  @NonNull
  public final LabelEditText firstInput;

  @NonNull
  public final LabelEditText secondInput;

  @NonNull
  public final LabelEditText thirdInput;

  @NonNull
  public final LabelEditText fourthInput;

  /**
   * The layouts map to m_top_layout, m_community_level_layout and m_bottom_layout.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * toggleButton is bound to m_community_add_mode and textView to m_level_text.
   */
  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView textView;

  private LabelFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LabelEditText firstInput, @NonNull LabelEditText secondInput,
      @NonNull LabelEditText thirdInput, @NonNull LabelEditText fourthInput,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull ToggleButton toggleButton,
      @NonNull TextView textView) {
    this.root = rootView;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.toggleButton = toggleButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only; the addView below attaches, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.label_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelFormBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出代码块，按最后查找的 ID 抛出异常
    int id;
    missingId: {
      id = R.id.m_save_info_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.m_setting_community_name;
      // Each input is read as LabelEditText; a view of another class under these IDs raises
      // ClassCastException at assignment rather than taking the null branch.
      LabelEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.m_setting_dns_servers;
      LabelEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.m_setting_time_server;
      LabelEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.m_setting_community_desc;
      LabelEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.m_top_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.m_community_level_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.m_bottom_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.m_community_add_mode;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.m_level_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after all ten
      // children were found.
      return new LabelFormBinding((LinearLayout) rootView, button, firstInput, secondInput,
          thirdInput, fourthInput, firstLayout, secondLayout, thirdLayout, toggleButton, textView);
    }
    // The message uses the full package:type/entry resource name, so a layout lacking only
    // m_level_text reports a name ending in id/m_level_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
