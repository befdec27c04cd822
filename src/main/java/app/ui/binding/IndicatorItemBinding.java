/*
 * Wraps an already inflated view whose root is an IndicatorConstraintLayout and finds its icon and
 * caption children. There are no inflate methods, so the caller builds the tree and passes its
 * root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindinghelpers.BindingViews;
import bindinghelpers.LayoutBinding;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorItemBinding implements LayoutBinding {
  private final IndicatorConstraintLayout rootView;

  /**
   * The same object as the root, set from the cast in bind rather than from a lookup.
   */
  public final IndicatorConstraintLayout indicatorLayout;

  public final ImageView iconView;

  public final TextView captionText;

  private IndicatorItemBinding(IndicatorConstraintLayout rootView,
      IndicatorConstraintLayout indicatorLayout, ImageView iconView, TextView captionText) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.iconView = iconView;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public IndicatorConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) rootView;

      id = R.id.iconView;
      ImageView iconView = BindingViews.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = BindingViews.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new IndicatorItemBinding((IndicatorConstraintLayout) rootView, indicatorLayout,
          iconView, captionText);
    }
    // Reached only by a break, with id naming iconView or captionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
