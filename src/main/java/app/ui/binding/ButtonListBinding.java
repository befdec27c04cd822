/*
 * Binds the views of R.layout.activity_button_list to typed fields. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by id and then either builds an
 * instance holding all five or throws a NullPointerException naming the first id it could not
 * find. The instance keeps references to the live views, and its fields cannot be reassigned after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

public final class ButtonListBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the very view that was passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  private ButtonListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; the one-argument overload leaves the tree detached so the caller can add getRoot
   * itself.
   */
  @NonNull
  public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root; passing true would return parent instead, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.activity_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_reboot;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      AppCompatTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.tv_value_text;
      AppCompatTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and it runs only after all five children were found,
      // so a wrong root type shows up as a ClassCastException rather than the missing-id message.
      return new ButtonListBinding((FrameLayout) rootView, actionButton, contentLayout, listView,
          labelFirst, labelSecond);
    }
    // getResourceName turns the failing id into a package:type/entry string; for example, with
    // both list and tv_title_text absent the message names only list, because list is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
