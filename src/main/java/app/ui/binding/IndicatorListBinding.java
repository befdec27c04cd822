/*
 * Wraps the layout_custom_expand_list layout, whose root is an IndicatorConstraintLayout, and
 * exposes its image view, RecyclerView and title text. inflate builds the tree and passes it to
 * bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class IndicatorListBinding implements ViewBinding {
  @NonNull
  private final IndicatorConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView titleText;

  private IndicatorListBinding(@NonNull IndicatorConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView listView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public IndicatorConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers must pass parent and attachToParent
   * explicitly; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static IndicatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_arrow is missing, rv_expand_list and tv_expand_title are never looked up, and
      // iv_arrow is the reported name.
      id = R.id.iv_arrow;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rv_expand_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_expand_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be an IndicatorConstraintLayout, or this cast throws a ClassCastException.
      return new IndicatorListBinding((IndicatorConstraintLayout) rootView, iconView, listView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
