/*
 * Gives typed access to the views of the item_common_indicator layout: an
 * IndicatorConstraintLayout and a TextView inside a ConstraintLayout root. bind treats the root as
 * the content layout and looks up the other two views by id. It throws with the first missing id's
 * name, or builds a binding with final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind uses the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IndicatorConstraintLayout indicatorLayout;

  @NonNull
  public final TextView tvIndicator;

  private IndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.indicatorLayout = indicatorLayout;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The next step does the attaching, so the returned
    // view is the item root.
    View root = inflater.inflate(R.layout.item_common_indicator, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A root that is not a ConstraintLayout throws a
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.indicatorLayout;
      IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentLayout.
      return new IndicatorBinding((ConstraintLayout) rootView, contentLayout, indicatorLayout,
          tvIndicator);
    }
    // At this point id is either indicatorLayout or tv_indicator, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
