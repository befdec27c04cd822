/*
 * Binds a search page whose root is a FrameLayout containing a ClearEditText, an image, a
 * ConstraintLayout, an inner FrameLayout, a RecyclerView and a text view. inflate defers to
 * inflateWithParent, which inflates the tree, optionally attaches it and then passes it to bind.
 * bind resolves the six children in a fixed order and calls the private constructor only when all
 * of them are present, so every public field is non-null after construction. The first child that
 * cannot be found stops binding with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.widget.ClearEditText;

import bindinghelpers.BindingViews;
import bindinghelpers.RootBinding;

public final class SearchPageBinding implements RootBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * This is a nested FrameLayout found by id, distinct from rootView.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClearEditText searchEditText;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * searchEditText comes right after rootView here. That matches the lookup order in bind, not the
   * field order.
   */
  private SearchPageBinding(@NonNull FrameLayout rootView, @NonNull ClearEditText searchEditText,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.imageView = imageView;
    this.layout = layout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean isRoot) {
    // At this point parent only provides layout params. The view is attached below when isRoot is
    // true, which needs a non-null parent.
    View root = inflater.inflate(2131493199, parent, false);
    if (isRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id pointing at the view
    // that was not found. If the RecyclerView is missing, the four views found before it are
    // discarded and its id is reported.
    missingId: {
      id = 2131297086;
      // The edit text is looked up first, so a missing search field is reported even when other
      // children are also missing.
      ClearEditText searchEditText = (ClearEditText) BindingViews.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = 2131297623;
      AppCompatImageView imageView = (AppCompatImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297907;
      ConstraintLayout layout = (ConstraintLayout) BindingViews.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297921;
      FrameLayout frameLayout = (FrameLayout) BindingViews.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131298539;
      RecyclerView recyclerView = (RecyclerView) BindingViews.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131300255;
      AppCompatTextView textView = (AppCompatTextView) BindingViews.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a FrameLayout.
      return new SearchPageBinding((FrameLayout) rootView, searchEditText, imageView, layout,
          frameLayout, recyclerView, textView);
    }
    // getResourceName converts the failing numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
