/*
 * Binds the bridge_label_selection layout into typed fields: a confirm button, five
 * CommonLabelSelectionView children, an indicator layout with an icon, two panels, a scroll view,
 * a nested section and two text views. The inflate overloads build the tree and hand its root to
 * bind. bind finds each child in order, binds section through ImageButtonBarBinding, and calls the
 * private constructor only when none is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import bindinghelpers.BindingViews;
import bindinghelpers.LayoutBinding;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class LabelSelectionBinding implements LayoutBinding {
  private final LinearLayout rootView;

  public final Button confirmButton;

  public final CommonLabelSelectionView selectionOne;

  public final CommonLabelSelectionView selectionTwo;

  public final CommonLabelSelectionView selectionThree;

  public final CommonLabelSelectionView selectionFour;

  public final CommonLabelSelectionView selectionFive;

  /**
   * Found by id as a child here, unlike IndicatorItemBinding, where the same type is the root
   * itself.
   */
  public final IndicatorConstraintLayout indicatorLayout;

  public final ImageView iconView;

  public final LinearLayout panelOne;

  public final LinearLayout panelTwo;

  public final NestedScrollView scrollView;

  /**
   * A nested binding over the section child; its inner views are reached through this object.
   */
  public final ImageButtonBarBinding section;

  public final TextView titleText;

  /**
   * Filled from the subtitleText id, so the field name does not match the id it reads.
   */
  public final TextView descriptionText;

  private LabelSelectionBinding(LinearLayout rootView, Button confirmButton,
      CommonLabelSelectionView selectionOne, CommonLabelSelectionView selectionTwo,
      CommonLabelSelectionView selectionThree, CommonLabelSelectionView selectionFour,
      CommonLabelSelectionView selectionFive, IndicatorConstraintLayout indicatorLayout,
      ImageView iconView, LinearLayout panelOne, LinearLayout panelTwo, NestedScrollView scrollView,
      ImageButtonBarBinding section, TextView titleText, TextView descriptionText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.selectionOne = selectionOne;
    this.selectionTwo = selectionTwo;
    this.selectionThree = selectionThree;
    this.selectionFour = selectionFour;
    this.selectionFive = selectionFive;
    this.indicatorLayout = indicatorLayout;
    this.iconView = iconView;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.scrollView = scrollView;
    this.section = section;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters. addView
    // below attaches by hand and needs parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bridge_label_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after the block, so only the first missing child is named.
    // With selectionTwo and section both absent, the message names selectionTwo.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = BindingViews.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.selectionOne;
      CommonLabelSelectionView selectionOne = BindingViews.findChildViewById(rootView, id);
      if (selectionOne == null) {
        break missingId;
      }

      id = R.id.selectionTwo;
      CommonLabelSelectionView selectionTwo = BindingViews.findChildViewById(rootView, id);
      if (selectionTwo == null) {
        break missingId;
      }

      id = R.id.selectionThree;
      CommonLabelSelectionView selectionThree = BindingViews.findChildViewById(rootView, id);
      if (selectionThree == null) {
        break missingId;
      }

      id = R.id.selectionFour;
      CommonLabelSelectionView selectionFour = BindingViews.findChildViewById(rootView, id);
      if (selectionFour == null) {
        break missingId;
      }

      id = R.id.selectionFive;
      CommonLabelSelectionView selectionFive = BindingViews.findChildViewById(rootView, id);
      if (selectionFive == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      IndicatorConstraintLayout indicatorLayout = BindingViews.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // iconView, the two panels and titleText are read from ids prefixed with selection, which
      // the fields leave out.
      id = R.id.selectionIcon;
      ImageView iconView = BindingViews.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.selectionPanelOne;
      LinearLayout panelOne = BindingViews.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.selectionPanelTwo;
      LinearLayout panelTwo = BindingViews.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = BindingViews.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section;
      // Fetched as a plain View, since the types inside it are known only to
      // ImageButtonBarBinding.
      View section = BindingViews.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind never gets null.
      ImageButtonBarBinding binding_section = ImageButtonBarBinding.bind(section);

      id = R.id.selectionTitleText;
      TextView titleText = BindingViews.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView descriptionText = BindingViews.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LabelSelectionBinding((LinearLayout) rootView, confirmButton, selectionOne,
          selectionTwo, selectionThree, selectionFour, selectionFive, indicatorLayout, iconView,
          panelOne, panelTwo, scrollView, binding_section, titleText, descriptionText);
    }
    // id still holds the failing lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
