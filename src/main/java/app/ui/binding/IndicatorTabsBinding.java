/*
 * Binds R.layout.activity_indicator_tabs under a LinearLayout root: two IndicatorConstraintLayout
 * tabs, four TextViews and an included header. The header's view is handed to
 * ImageButtonBarBinding.bind, so its children are reached through includedHeader. Lookups run in a
 * fixed order and stop at the first absent id, which becomes the NullPointerException message.
 * When every lookup succeeds, the constructor stores the seven results.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorConstraintLayout indicatorFirst;

  @NonNull
  public final IndicatorConstraintLayout indicatorSecond;

  /**
   * Wraps the view found at layout_title; it is a nested binding, not a View, so code reaches the
   * header's inner views through that binding.
   */
  @NonNull
  public final ImageButtonBarBinding includedHeader;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  /**
   * Two IndicatorConstraintLayout and four TextView parameters are positional, so their order here
   * and in the call in bind must match or fields swap silently.
   */
  private IndicatorTabsBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorConstraintLayout indicatorFirst,
      @NonNull IndicatorConstraintLayout indicatorSecond,
      @NonNull ImageButtonBarBinding includedHeader, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView labelThird, @NonNull TextView labelFourth) {
    this.rootView = rootView;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
    this.includedHeader = includedHeader;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which is
    // what bind expects; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_indicator_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorTabsBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.layout_tab_add;
      IndicatorConstraintLayout indicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.layout_tab_more;
      IndicatorConstraintLayout indicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSecond == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because only the nested binding needs its concrete type; this null
      // check covers the include root itself, and the header's inner views are left to
      // ImageButtonBarBinding.bind.
      View includedHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderView == null) {
        break missingId;
      }
      // Runs before the four labels are checked, so the header is already bound when a later
      // missing label makes this method throw.
      ImageButtonBarBinding includedHeader = ImageButtonBarBinding.bind(includedHeaderView);

      id = R.id.tv_tab_airpods_add_title;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_airpods_add_value;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.tv_tab_more_title;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.tv_tab_more_value;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed.
      return new IndicatorTabsBinding((LinearLayout) rootView, indicatorFirst, indicatorSecond,
          includedHeader, labelFirst, labelSecond, labelThird, labelFourth);
    }
    // For example, with tv_tab_more_title absent, id holds that value here and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
