/*
 * Binds the include_list_panel_info layout into typed fields. The inflate overloads build the
 * tree, and bind finds one button, four LinearLayout panels and four text views, then builds the
 * object through the private constructor. Several fields take their views from ids with other
 * names, so a field name is no guide to the id it reads in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindinghelpers.BindingViews;
import bindinghelpers.LayoutBinding;

import com.renrorex.ims.R;

public final class DetailPanelBinding2 implements LayoutBinding {
  private final LinearLayout rootView;

  /**
   * Filled from the confirmButton id, not from an id named actionButton; renaming either side
   * means keeping the lookup in bind in step.
   */
  public final Button actionButton;

  public final LinearLayout panelOne;

  public final LinearLayout panelTwo;

  public final LinearLayout panelThree;

  public final LinearLayout panelFour;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  private DetailPanelBinding2(LinearLayout rootView, Button actionButton, LinearLayout panelOne,
      LinearLayout panelTwo, LinearLayout panelThree, LinearLayout panelFour, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only lends layout parameters. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_list_panel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, breaking to the throw below. For
    // example, a layout missing both panelTwo and infoLabelOne reports only panelTwo.
    missingId: {
      id = R.id.confirmButton;
      Button actionButton = BindingViews.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.panelOne;
      LinearLayout panelOne = BindingViews.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panelTwo;
      LinearLayout panelTwo = BindingViews.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.panelThree;
      LinearLayout panelThree = BindingViews.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.panelFour;
      LinearLayout panelFour = BindingViews.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }

      // The four labels come from ids prefixed with infoLabel, while the fields drop that prefix.
      id = R.id.infoLabelOne;
      TextView labelOne = BindingViews.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.infoLabelTwo;
      TextView labelTwo = BindingViews.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.infoLabelThree;
      TextView labelThree = BindingViews.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.infoLabelFour;
      TextView labelFour = BindingViews.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DetailPanelBinding2((LinearLayout) rootView, actionButton, panelOne, panelTwo,
          panelThree, panelFour, labelOne, labelTwo, labelThree, labelFour);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
