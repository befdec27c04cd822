/*
 * Binds the label_selection_layout layout, whose root is a ConstraintLayout, to typed final
 * fields: a button, indicator layouts, icons, selection views, a frame, linear containers, text
 * views and an included sub-layout. Both inflate overloads inflate the layout and hand the root to
 * bind; bind can also be called on a root that is already inflated. bind looks up each required id
 * in a fixed order and wraps the included layout's view in its own ImageButtonBarBinding. It
 * constructs the instance only when every lookup succeeds, and throws NullPointerException naming
 * the first missing id otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

/**
 * View binding for the `label_selection_layout` XML, including the bound
 * included layout.
 */
public final class LabelSelectionLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is returned by getRoot with the narrower ConstraintLayout type
   * instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final IndicatorConstraintLayout indicatorFirst;

  @NonNull
  public final IndicatorConstraintLayout indicatorSecond;

  @NonNull
  public final IndicatorConstraintLayout indicatorThird;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final CommonLabelSelectionView selectionFirst;

  @NonNull
  public final CommonLabelSelectionView selectionSecond;

  @NonNull
  public final CommonLabelSelectionView selectionThird;

  @NonNull
  public final CommonLabelSelectionView selectionFourth;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayoutCompat containerFirst;

  @NonNull
  public final LinearLayoutCompat containerSecond;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  /**
   * Holds the binding object for the included sub-layout rather than its root View, so its
   * children are reached through this field's own fields. It is built by
   * ImageButtonBarBinding.bind on the view found under R.id.included.
   */
  @NonNull
  public final ImageButtonBarBinding included;

  /**
   * Private so that the only way to get an instance is through bind, after every view has been
   * resolved.
   */
  private LabelSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull IndicatorConstraintLayout indicatorFirst,
      @NonNull IndicatorConstraintLayout indicatorSecond,
      @NonNull IndicatorConstraintLayout indicatorThird, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull CommonLabelSelectionView selectionFirst,
      @NonNull CommonLabelSelectionView selectionSecond,
      @NonNull CommonLabelSelectionView selectionThird,
      @NonNull CommonLabelSelectionView selectionFourth, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat containerFirst, @NonNull LinearLayoutCompat containerSecond,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird, @NonNull ImageButtonBarBinding included) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.indicatorFirst = indicatorFirst;
    this.indicatorSecond = indicatorSecond;
    this.indicatorThird = indicatorThird;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.selectionFirst = selectionFirst;
    this.selectionSecond = selectionSecond;
    this.selectionThird = selectionThird;
    this.selectionFourth = selectionFourth;
    this.frameContainer = frameContainer;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.included = included;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and no attach. The root therefore gets no
    // parent-derived layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // that parent without adding it; the explicit add below does the attaching.
    View root = inflater.inflate(R.layout.label_selection_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must supply a
      // non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelSelectionLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a failed lookup it names the missing view for
    // the error below.
    int id;
    // Every null lookup breaks out of this block to the throw at its end, and success returns from
    // inside, so the statements after the block run only on failure.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.indicatorFirst;
      // The generic lookup is cast to IndicatorConstraintLayout at assignment, so an id reused on
      // a view of a different class fails with ClassCastException rather than a null.
      IndicatorConstraintLayout indicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFirst == null) {
        break missingId;
      }

      id = R.id.indicatorSecond;
      IndicatorConstraintLayout indicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSecond == null) {
        break missingId;
      }

      id = R.id.indicatorThird;
      IndicatorConstraintLayout indicatorThird = ViewBindings.findChildViewById(rootView, id);
      if (indicatorThird == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iconThird;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.selectionFirst;
      CommonLabelSelectionView selectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectionFirst == null) {
        break missingId;
      }

      id = R.id.selectionSecond;
      CommonLabelSelectionView selectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectionSecond == null) {
        break missingId;
      }

      id = R.id.selectionThird;
      CommonLabelSelectionView selectionThird = ViewBindings.findChildViewById(rootView, id);
      if (selectionThird == null) {
        break missingId;
      }

      id = R.id.selectionFourth;
      CommonLabelSelectionView selectionFourth = ViewBindings.findChildViewById(rootView, id);
      if (selectionFourth == null) {
        break missingId;
      }

      // The resource id is frame_container while the field is frameContainer. Renaming the id in
      // the layout means changing this reference too; the field name alone does not follow it.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.containerFirst;
      LinearLayoutCompat containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.containerSecond;
      LinearLayoutCompat containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.textFirst;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because only the presence of the include root is checked here.
      // Its typed children are resolved next by the included binding.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs only after the include root is found, so an absent include is reported as
      // R.id.included by the throw below. Any failure raised for views inside the include comes
      // from ImageButtonBarBinding.bind, not from this block.
      ImageButtonBarBinding binding_included = ImageButtonBarBinding.bind(included);

      // The cast assumes the layout root is a ConstraintLayout. The nested binding object, not the
      // raw included view, is what gets stored.
      return new LabelSelectionLayoutBinding((ConstraintLayout) rootView, actionButton,
          indicatorFirst, indicatorSecond, indicatorThird, iconFirst, iconSecond, iconThird,
          selectionFirst, selectionSecond, selectionThird, selectionFourth, frameContainer,
          containerFirst, containerSecond, textFirst, textSecond, textThird, binding_included);
    }
    // Example: if selectionThird is absent, the break leaves id at R.id.selectionThird and the
    // message carries its full resource name. frame_container and every later lookup are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
