/*
 * Gives typed access to the views of item_list_layout: an action button, a select-all check box,
 * the emptyLayout and contentLayout containers, a RecyclerView and two text views. inflate creates
 * the tree and passes its root to bind. bind resolves the seven ids in order and only then calls
 * the private constructor, so a binding exists only when every view was found. Fields are final
 * and public, and getRoot exposes the root as a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * Both containers are held side by side, and nothing in this class changes which one is visible,
   * so callers own that choice.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  private ItemListBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull CheckBox selectAllCheckBox, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView itemList,
      @NonNull TextView countText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.countText = countText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done separately below so the returned view is the layout root, which bind
    // expects.
    View root = inflater.inflate(R.layout.item_list_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      // The RecyclerView is only located here; nothing sets its adapter or layout manager, so
      // callers must do that before it can show items.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemListBinding((LinearLayout) rootView, actionButton, selectAllCheckBox,
          emptyLayout, contentLayout, itemList, countText, statusText);
    }
    // Only the first missing id is reported. If countText and statusText are both absent, the
    // message names countText, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
