/*
 * Wraps one inflated card layout so callers can reach its root ConstraintLayout and five child
 * views through final fields instead of repeated lookups. Both inflate paths lead to bind. bind
 * resolves every child by id in a fixed order and runs the private constructor only after that, so
 * an instance never holds a partial set of views. A missing child stops binding with a
 * NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindinghelpers.BindingViews;
import bindinghelpers.RootBinding;

public final class ItemCardBinding implements RootBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * The parameter order puts imageView before button, which differs from the field order. bind
   * passes its arguments in this order, so the two must change together or the views end up in the
   * wrong fields.
   */
  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatButton button, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root gets no layout params from a container
    // and stays detached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean isRoot) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. When isRoot is true the view is added just below, so parent
    // must be non-null in that case.
    View root = inflater.inflate(2131493302, parent, false);
    if (isRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id holds the exact id that failed. For
    // example, if the button lookup returns null, id is the second id and the image view already
    // found is discarded.
    missingId: {
      id = 2131296479;
      AppCompatImageView imageView = (AppCompatImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296524;
      AppCompatButton button = (AppCompatButton) BindingViews.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131296983;
      AppCompatTextView textView1 = (AppCompatTextView) BindingViews.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131299023;
      AppCompatTextView textView2 = (AppCompatTextView) BindingViews.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299318;
      AppCompatTextView textView3 = (AppCompatTextView) BindingViews.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a ConstraintLayout; if it is not, the
      // call throws ClassCastException instead of the missing-view error.
      return new ItemCardBinding((ConstraintLayout) rootView, imageView, button, textView1,
          textView2, textView3);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
