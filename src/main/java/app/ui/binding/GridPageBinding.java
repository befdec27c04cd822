/*
 * Binds the grid page layout to typed public fields: two buttons, a GridView, two icons, three
 * linear layouts, two relative layouts and six text views. inflate loads R.layout.grid_page,
 * optionally attaches it to a parent, and passes the root to bind. bind resolves sixteen child IDs
 * one after another and builds the immutable binding only when all of them resolve; the first gap
 * ends the lookup with a NullPointerException naming that ID. Callers reach the hierarchy itself
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class GridPageBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * firstButton is bound to m_grid_back_button and secondButton to m_head_button.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * Despite its name, gridView is looked up under R.id.m_center_layout, so the layout must declare
   * that ID on a GridView.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * firstLayout, secondLayout and thirdLayout map to m_back_button_layout, m_head_button_layout
   * and m_grid_bottom_layout.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * The relative layouts map to grid_item_relative_layout and relative_layout_one.
   */
  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  /**
   * The six texts map in order to back_text_one, back_text_two, back_text_three, head_text_one,
   * head_text_two and text_time.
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

  private GridPageBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull GridView gridView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.gridView = gridView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPageBinding bind(@NonNull View rootView) {
    // 任一视图缺失时跳出代码块，按最后查找的 ID 抛出异常
    int id;
    missingId: {
      id = R.id.m_grid_back_button;
      // findChildViewById returns the view typed to the local variable, so a view with this ID but
      // another class fails with ClassCastException at assignment rather than reaching the null
      // check.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.m_head_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.m_center_layout;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.m_back_button_image;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.m_head_button_image;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.m_back_button_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.m_head_button_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.m_grid_bottom_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // Order matters for the message: a layout lacking both grid_item_relative_layout and
      // text_time reports grid_item_relative_layout, since it is checked first.
      id = R.id.grid_item_relative_layout;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_one;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.back_text_one;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.back_text_two;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.back_text_three;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.head_text_one;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.head_text_two;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after all
      // sixteen children were found.
      return new GridPageBinding((LinearLayout) rootView, firstButton, secondButton, gridView,
          firstIcon, secondIcon, firstLayout, secondLayout, thirdLayout, firstRelativeLayout,
          secondRelativeLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    }
    // The message carries the full package:type/entry name of the first absent ID, not the numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
