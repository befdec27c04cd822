/*
 * Binds the indicator form layout to typed fields covering two buttons, two plain
 * ConstraintLayouts, two input fields, three IndicatorConstraintLayout containers, four icons and
 * six text views. The single inflate variant takes the parent and attach flag explicitly and
 * forwards the inflated root to bind. bind resolves nineteen child IDs in a fixed order, building
 * the binding only when each one is present, and otherwise throws naming the first absent ID. The
 * root is a ConstraintLayout kept private behind getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorFormBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind and the covariant return of getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * firstButton maps to m_back_button and secondButton to m_submit_button.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * firstLayout and secondLayout map to m_desensitize_layout and m_fine_layout.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * firstInput holds m_input_community_name and secondInput holds m_input_community_desc.
   */
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  /**
   * The indicators map to m_input_layout, m_create_community_layout and m_operate_menu_layout;
   * each lookup is cast to IndicatorConstraintLayout, so a view of another class under these IDs
   * fails with ClassCastException.
   */
  @NonNull
  public final IndicatorConstraintLayout firstIndicator;

  @NonNull
  public final IndicatorConstraintLayout secondIndicator;

  @NonNull
  public final IndicatorConstraintLayout thirdIndicator;

  /**
   * Icons map in order to m_input_community_name_image, m_input_community_desc_image,
   * m_community_name_image and m_community_desc_image.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * firstText to thirdText map to m_community_name_text, m_community_desc_text and
   * m_operate_menu_text; fourthText to sixthText map to m_community_name_toast_text,
   * m_community_desc_toast_text and m_operate_menu_toast_text.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  private IndicatorFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull IndicatorConstraintLayout firstIndicator,
      @NonNull IndicatorConstraintLayout secondIndicator,
      @NonNull IndicatorConstraintLayout thirdIndicator, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.thirdIndicator = thirdIndicator;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no single-argument overload in this class, callers always pass a parent, which may be
   * null, and the attach flag.
   */
  @NonNull
  public static IndicatorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the addView below attaches, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.indicator_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorFormBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出代码块，按最后查找的 ID 抛出异常
    int id;
    missingId: {
      // Buttons are resolved before layouts, inputs, indicators, icons and texts, so if both
      // m_submit_button and m_operate_menu_toast_text are absent the exception names
      // m_submit_button.
      id = R.id.m_back_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.m_submit_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.m_desensitize_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.m_fine_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.m_input_community_name;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.m_input_community_desc;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.m_input_layout;
      IndicatorConstraintLayout firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.m_create_community_layout;
      IndicatorConstraintLayout secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.m_operate_menu_layout;
      IndicatorConstraintLayout thirdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdIndicator == null) {
        break missingId;
      }

      id = R.id.m_input_community_name_image;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.m_input_community_desc_image;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.m_community_name_image;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.m_community_desc_image;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.m_community_name_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.m_community_desc_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.m_operate_menu_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.m_community_name_toast_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.m_community_desc_toast_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.m_operate_menu_toast_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException after
      // all nineteen children were found.
      return new IndicatorFormBinding((ConstraintLayout) rootView, firstButton, secondButton,
          firstLayout, secondLayout, firstInput, secondInput, firstIndicator, secondIndicator,
          thirdIndicator, firstIcon, secondIcon, thirdIcon, fourthIcon, firstText, secondText,
          thirdText, fourthText, fifthText, sixthText);
    }
    // The message uses the full package:type/entry resource name of the first absent ID, for
    // example ending in id/m_submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
