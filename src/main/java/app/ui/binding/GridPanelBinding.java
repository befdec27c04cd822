/*
 * Binds the 27 id-bearing views of the layout_grid_tables layout, whose root is a LinearLayout,
 * into public final fields. Inflation goes through inflate, which hands the new tree to bind. bind
 * resolves the ids one after another in a fixed order and passes the results to the private
 * constructor. A failed lookup ends the sequence at once and raises a NullPointerException
 * carrying the missing id's resource name, so every field of a returned binding is non-null.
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

public final class GridPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind obtains it by casting the view it was given.
   */
  private final LinearLayout rootView;

  public final Button leftButton;

  public final Button rightButton;

  /**
   * Held under the id frm_child. The field type fixes the class that view must have, because the
   * assignment in bind casts it.
   */
  public final GridView gridView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  /**
   * containerA to containerE map in order to ll_bottom, ll_left_parent, ll_parent, ll_right_parent
   * and ll_top. bind checks all ids in alphabetical order, and that order decides which missing id
   * is reported first.
   */
  public final LinearLayout containerA;

  public final LinearLayout containerB;

  public final LinearLayout containerC;

  public final LinearLayout containerD;

  public final LinearLayout containerE;

  /**
   * rowA to rowD map to rl_bottom, rl_left, rl_parent and rl_right in that order.
   */
  public final RelativeLayout rowA;

  public final RelativeLayout rowB;

  public final RelativeLayout rowC;

  public final RelativeLayout rowD;

  /**
   * label1 to label9 follow the ids tv_left_top, tv_left_top_two, tv_right_top, tv_wan_one,
   * tv_wan_one_a, tv_wan_three, tv_wan_three_a, tv_wan_two and tv_wan_two_a. Because the ids are
   * taken in name order, label6 is tv_wan_three and label8 is tv_wan_two.
   */
  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final TextView label8;

  public final TextView label9;

  /**
   * Bound to the id tv_wifi_a_l.
   */
  public final TextView footerText;

  /**
   * Declared as a plain View, so any view class under view1 is accepted without a cast failure.
   */
  public final View divider;

  /**
   * The 28 parameters must come in the same order bind lists them. Many share a type, so swapping
   * two of the same type would still compile but bind the wrong view.
   */
  private GridPanelBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull GridView gridView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull LinearLayout containerA, @NonNull LinearLayout containerB,
      @NonNull LinearLayout containerC, @NonNull LinearLayout containerD,
      @NonNull LinearLayout containerE, @NonNull RelativeLayout rowA, @NonNull RelativeLayout rowB,
      @NonNull RelativeLayout rowC, @NonNull RelativeLayout rowD, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull TextView label8, @NonNull TextView label9, @NonNull TextView footerText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.gridView = gridView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.containerA = containerA;
    this.containerB = containerB;
    this.containerC = containerC;
    this.containerD = containerD;
    this.containerE = containerE;
    this.rowA = rowA;
    this.rowB = rowB;
    this.rowC = rowC;
    this.rowD = rowD;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, which is the view bind
    // expects; attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_grid_tables, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPanelBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup jumps past the return to the error code after this block. Example: if
    // btn_left, btn_right and frm_child are present but iwv_img1 is absent, the sequence stops at
    // the fourth lookup and no later id is checked.
    missingId: {
      id = R.id.btn_left;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.frm_child;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iwv_img1;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.iwv_img2;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.iwv_img3;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.iwv_img4;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout containerA = ViewBindings.findChildViewById(rootView, id);
      if (containerA == null) {
        break missingId;
      }

      id = R.id.ll_left_parent;
      LinearLayout containerB = ViewBindings.findChildViewById(rootView, id);
      if (containerB == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout containerC = ViewBindings.findChildViewById(rootView, id);
      if (containerC == null) {
        break missingId;
      }

      id = R.id.ll_right_parent;
      LinearLayout containerD = ViewBindings.findChildViewById(rootView, id);
      if (containerD == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout containerE = ViewBindings.findChildViewById(rootView, id);
      if (containerE == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rowA = ViewBindings.findChildViewById(rootView, id);
      if (rowA == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rowB = ViewBindings.findChildViewById(rootView, id);
      if (rowB == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rowC = ViewBindings.findChildViewById(rootView, id);
      if (rowC == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rowD = ViewBindings.findChildViewById(rootView, id);
      if (rowD == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_left_top_two;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_wan_one;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_wan_one_a;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.tv_wan_three;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.tv_wan_three_a;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.tv_wan_two;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.tv_wan_two_a;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_a_l;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast requires the root passed to bind to be
      // a LinearLayout.
      return new GridPanelBinding((LinearLayout) rootView, leftButton, rightButton, gridView,
          imageOne, imageTwo, imageThree, imageFour, containerA, containerB, containerC, containerD,
          containerE, rowA, rowB, rowC, rowD, label1, label2, label3, label4, label5, label6, label7,
          label8, label9, footerText, divider);
    }
    // The resource name, rather than the raw int, goes into the exception message so the missing
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
