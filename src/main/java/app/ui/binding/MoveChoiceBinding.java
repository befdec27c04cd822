/*
 * Gives typed access to the views of the choice_move_layout layout, including a
 * MoveChoiceRecyclerView and two included sub-layouts. Each sub-layout is wrapped in its own
 * binding class. bind looks up each id in a fixed order and throws for the first one that is
 * missing. For the two included views, it first checks that the view exists and then hands it to
 * that class's bind before continuing. The resulting binding holds final references.
 * getFragmentView adds one more lookup that bind does not perform.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public final class MoveChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding for the header include, created from the view found under the headerView id,
   * not the raw view.
   */
  @NonNull
  public final ItemIconTextBinding headerView;

  @NonNull
  public final FrameLayout headerViewParent;

  @NonNull
  public final AppCompatImageView imgHeadIcon;

  @NonNull
  public final MoveChoiceRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  private MoveChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button back,
      @NonNull TextView headTitle, @NonNull ConstraintLayout constraintLayout,
      @NonNull ItemIconTextBinding headerView, @NonNull FrameLayout headerViewParent,
      @NonNull AppCompatImageView imgHeadIcon, @NonNull MoveChoiceRecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull AppCompatTextView subTitle, @NonNull ImageButtonBarBinding relativeOne) {
    this.rootView = rootView;
    this.back = back;
    this.headTitle = headTitle;
    this.constraintLayout = constraintLayout;
    this.headerView = headerView;
    this.headerViewParent = headerViewParent;
    this.imgHeadIcon = imgHeadIcon;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.subTitle = subTitle;
    this.relativeOne = relativeOne;
  }

  /**
   * Declared after the constructor but assigned there like the other fields. It is a nested
   * binding for the relative_one include.
   */
  @NonNull
  public final ImageButtonBarBinding relativeOne;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static MoveChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done next so that inflate returns the
    // new root and not the parent.
    View root = inflater.inflate(R.layout.choice_move_layout, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveChoiceBinding bind(@NonNull View rootView) {
    // The id is kept current so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id at that view. For example, a missing
    // sub_title is reported by name even though every earlier view was found. Any ids after it are
    // never searched.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      // Found as a plain View because only its existence is checked here. Its typed children are
      // resolved by the nested binding below.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemIconTextBinding.bind always receives a found view.
      ItemIconTextBinding binding_headerView = ItemIconTextBinding.bind(headerView);

      id = R.id.headerViewParent;
      FrameLayout headerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (headerViewParent == null) {
        break missingId;
      }

      id = R.id.img_head_icon;
      AppCompatImageView imgHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MoveChoiceRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.relative_one;
      View relativeOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeOne == null) {
        break missingId;
      }
      // Created in the same way as the header binding, and only after the null check on
      // relative_one.
      ImageButtonBarBinding binding_relativeOne = ImageButtonBarBinding.bind(relativeOne);

      // The root is cast only after every lookup succeeds. A wrong root type then throws a
      // ClassCastException instead of the missing-view error.
      return new MoveChoiceBinding((ConstraintLayout) rootView, back, headTitle, constraintLayout,
          binding_headerView, headerViewParent, imgHeadIcon, recyclerView, relativeLayout,
          subTitle, binding_relativeOne);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * bind never resolves frame_layout, so its absence does not make bind throw. The view is
     * searched for again under the root on every call instead of being stored in a field.
     */
    @NonNull
    public FrameLayout getFragmentView() {
        FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
        return fragmentView;
    }
}
