/*
 * Binds the list-selection layout: seven label selection items, a confirm button, a recycler view,
 * a container frame and an included button bar. The button bar is wrapped in a nested
 * ImageButtonBarBinding. Both inflate overloads end in bind, which looks up the children in a
 * fixed order and builds the binding only when all are found. One field, localSpaceView, is not a
 * child at all but the root view itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;

public final class ListSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named button but filled from the confirm_button ID.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CommonLabelSelectionView item1;

  @NonNull
  public final CommonLabelSelectionView item2;

  @NonNull
  public final CommonLabelSelectionView item3;

  @NonNull
  public final CommonLabelSelectionView item4;

  @NonNull
  public final CommonLabelSelectionView item5;

  @NonNull
  public final CommonLabelSelectionView item6;

  @NonNull
  public final FrameLayout localSpaceLayout;

  @NonNull
  public final CommonLabelSelectionView item7;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same ConstraintLayout as rootView; changing it changes the whole layout's root,
   * not a nested child.
   */
  @NonNull
  public final ConstraintLayout localSpaceView;

  @NonNull
  public final ImageButtonBarBinding view;

  private ListSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull CommonLabelSelectionView item1, @NonNull CommonLabelSelectionView item2,
      @NonNull CommonLabelSelectionView item3, @NonNull CommonLabelSelectionView item4,
      @NonNull CommonLabelSelectionView item5, @NonNull CommonLabelSelectionView item6,
      @NonNull FrameLayout localSpaceLayout, @NonNull CommonLabelSelectionView item7,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout localSpaceView,
      @NonNull ImageButtonBarBinding view) {
    this.rootView = rootView;
    this.button = button;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.localSpaceLayout = localSpaceLayout;
    this.item7 = item7;
    this.recyclerView = recyclerView;
    this.localSpaceView = localSpaceView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params, and nothing is attached; the caller
    // adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root instead of the parent. The
    // explicit addView then attaches it when asked, and requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.local_space_list_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectionBinding bind(@NonNull View rootView) {
    int id;
    // On the first null result the break skips the return below, leaving id set to the missing
    // view's ID for the error message.
    missingId: {
      id = R.id.confirm_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.item_1;
      CommonLabelSelectionView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      CommonLabelSelectionView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      CommonLabelSelectionView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      CommonLabelSelectionView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_5;
      CommonLabelSelectionView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item_6;
      CommonLabelSelectionView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      // local_space_layout is checked between item_6 and item_7; this order decides which ID is
      // reported when several views are missing.
      id = R.id.local_space_layout;
      FrameLayout localSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (localSpaceLayout == null) {
        break missingId;
      }

      id = R.id.item_7;
      CommonLabelSelectionView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      // The recycler view uses the camel-case recyclerView ID, unlike the underscored item IDs.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is reused, so a root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before the view lookup below
      // runs.
      ConstraintLayout localSpaceView = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always receives a real view from
      // this layout.
      ImageButtonBarBinding viewBinding = ImageButtonBarBinding.bind(view);

      // rootView and localSpaceView receive the same object; the first cast here repeats the cast
      // already done for localSpaceView.
      return new ListSelectionBinding((ConstraintLayout) rootView, button, item1, item2, item3,
          item4, item5, item6, localSpaceLayout, item7, recyclerView, localSpaceView, viewBinding);
    }
    // getResourceName converts the failing ID into its full name, so a missing item_7 produces a
    // message ending in id/item_7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
