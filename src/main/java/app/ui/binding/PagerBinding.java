/*
 * Binds the layout_pager layout to typed fields: four ConstraintLayouts, five image and label
 * pairs, a divider and a ViewPager2. inflate builds the tree and hands its root to bind. bind
 * searches each required child by id in a fixed order and throws, naming the first one absent;
 * otherwise it passes every reference to the private constructor. Nothing here configures the
 * pager or reacts to input; the object only carries references for callers to work with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final TextView fifthLabel;

  /**
   * Typed as a plain View, so any kind of view carrying R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Arguments arrive in bind's lookup order, which interleaves types: two layouts, five images,
   * then two more layouts. bind must keep matching this order, because same-typed neighbours can
   * be swapped without a compile error.
   */
  private PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull View divider,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root given to bind, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes produce no LayoutParams. Whoever
    // later adds the root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root itself. A non-null parent
    // still shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_pager, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw, with id holding the
    // constant being searched. The return runs only after all seventeen lookups succeed.
    missingId: {
      // Most ids carry a pager prefix, except divider and pager below. Renaming an id in the
      // layout means changing its constant here.
      id = R.id.pagerFirstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.pagerSecondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.pagerFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.pagerSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.pagerThirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.pagerFourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.pagerFifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // Example: when both earlier layouts and all five images are present but
      // R.id.pagerThirdLayout is not, lookup stops at this eighth step and the exception names
      // pagerThirdLayout. The labels, divider and pager are then not searched.
      id = R.id.pagerThirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.pagerFourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.pagerFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.pagerSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.pagerThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.pagerFourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.pagerFifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // children were found.
      return new PagerBinding((ConstraintLayout) rootView, firstLayout, secondLayout, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, thirdLayout, fourthLayout, firstLabel,
          secondLabel, thirdLabel, fourthLabel, fifthLabel, divider, pager);
    }
    // getResourceName converts the failing numeric id into its package:type/entry form. It throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException carrying that name, which callers must
    // catch to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
