/*
 * Holds the views of layout_custom_recyclerview_list: a CustomLinearLayout root with a
 * VerticalRecyclerView and a title TextView. bind must find both ids before the private
 * constructor runs; otherwise it throws a NullPointerException naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CustomLinearLayout;
import com.renrorex.ims.widget.VerticalRecyclerView;

public final class VerticalListBinding implements ViewBinding {
  @NonNull
  private final CustomLinearLayout rootView;

  @NonNull
  public final VerticalRecyclerView listView;

  @NonNull
  public final TextView titleText;

  private VerticalListBinding(@NonNull CustomLinearLayout rootView,
      @NonNull VerticalRecyclerView listView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CustomLinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers always supply parent and the attach flag; a true
   * flag requires a non-null parent for addView.
   */
  @NonNull
  public static VerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_recyclerview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_view;
      VerticalRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view passed to bind must be a CustomLinearLayout, or this cast throws a
      // ClassCastException.
      return new VerticalListBinding((CustomLinearLayout) rootView, listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
