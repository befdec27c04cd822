/*
 * Binds the dual_recycler_view layout. inflate builds the tree, and bind finds a button, two
 * RecyclerViews and two text views, failing on the first one that is absent. getRoot returns the
 * RelativeLayout root. The lists are only located here; no adapter or layout manager is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import bindinghelpers.BindingViews;
import bindinghelpers.LayoutBinding;

import com.renrorex.ims.R;

public final class DualListBinding implements LayoutBinding {
  private final RelativeLayout rootView;

  public final Button confirmButton;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final TextView titleText;

  public final TextView subtitleText;

  private DualListBinding(RelativeLayout rootView, Button confirmButton, RecyclerView firstList,
      RecyclerView secondList, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. addView below does it instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dual_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks out of the block to the throw. A layout lacking both lists reports
    // only firstList, because secondList is never looked up.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = BindingViews.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = BindingViews.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = BindingViews.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = BindingViews.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = BindingViews.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a RelativeLayout.
      return new DualListBinding((RelativeLayout) rootView, confirmButton, firstList, secondList,
          titleText, subtitleText);
    }
    // id here is the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
