/*
 * Binds a panel whose LinearLayout root holds a button, an image, a RecyclerView and two text
 * views. Either inflate method creates the tree and passes it to bind. bind looks up the five
 * children in order and builds the binding only if all of them exist. Otherwise it throws
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import bindinghelpers.BindingViews;
import bindinghelpers.RootBinding;

public final class ListPanelBinding implements RootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The constructor's parameter order matches both the field order and the argument order used in
   * bind.
   */
  private ListPanelBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean isRoot) {
    // Inflating against parent without attaching lets the parent supply layout params. The view is
    // attached next only when isRoot is true, which needs a non-null parent.
    View root = inflater.inflate(2131493303, parent, false);
    if (isRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // On the first null lookup the block exits with id still holding that view's id, and the code
    // after the block reports it.
    missingId: {
      id = 2131296481;
      Button button = (Button) BindingViews.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297623;
      ImageView imageView = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298720;
      // bind only finds the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView recyclerView = (RecyclerView) BindingViews.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131300247;
      TextView textView1 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131300255;
      TextView textView2 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListPanelBinding((LinearLayout) rootView, button, imageView, recyclerView,
          textView1, textView2);
    }
    // Reached only after a failed lookup, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
