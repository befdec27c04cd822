/*
 * Binds the layout_grid_form layout to typed fields: a button, five CommonLabelSelectionView
 * selectors, a GridView, an IndicatorConstraintLayout, top and bottom ConstraintLayouts, six
 * labels and a nested ImageButtonBarBinding for an included view. Either inflate overload builds
 * the tree and passes its root to bind. bind searches each required child by id in a fixed order
 * and throws, naming the first id it cannot find; otherwise it constructs the binding. The
 * included child is wrapped by ImageButtonBarBinding.bind during that same pass, so the nested
 * binding exists as soon as this one does.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class GridFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final CommonLabelSelectionView fifthSelector;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final IndicatorConstraintLayout indicatorLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final CommonLabelSelectionView firstSelector;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final CommonLabelSelectionView fourthSelector;

  @NonNull
  public final ImageButtonBarBinding includedBinding;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final CommonLabelSelectionView secondSelector;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final CommonLabelSelectionView thirdSelector;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * bind must pass arguments in exactly this order. The five selectors and six labels each share a
   * type, so transposing two of them compiles and silently swaps which view a field refers to.
   */
  private GridFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CommonLabelSelectionView firstSelector,
      @NonNull CommonLabelSelectionView secondSelector,
      @NonNull CommonLabelSelectionView thirdSelector,
      @NonNull CommonLabelSelectionView fourthSelector,
      @NonNull CommonLabelSelectionView fifthSelector, @NonNull GridView gridView,
      @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageButtonBarBinding includedBinding,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel) {
    this.rootView = rootView;
    this.button = button;
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.thirdSelector = thirdSelector;
    this.fourthSelector = fourthSelector;
    this.fifthSelector = fifthSelector;
    this.gridView = gridView;
    this.indicatorLayout = indicatorLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.includedBinding = includedBinding;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root given to bind, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static GridFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from. The root's XML layout
    // attributes are therefore dropped until whoever adds it to a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if asked, is done by the addView call below,
    // so bind still receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_grid_form, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A null from any lookup breaks to the throw with id left at the failing constant. Falling
    // through to the return happens only once all seventeen lookups succeed.
    missingId: {
      // This button uses the plain R.id.button, unlike the grid-prefixed ids below. Each search
      // covers only rootView's descendants, so the same id elsewhere on screen does not matter.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.gridFirstSelector;
      CommonLabelSelectionView firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = R.id.gridSecondSelector;
      CommonLabelSelectionView secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = R.id.gridThirdSelector;
      CommonLabelSelectionView thirdSelector = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelector == null) {
        break missingId;
      }

      id = R.id.gridFourthSelector;
      CommonLabelSelectionView fourthSelector = ViewBindings.findChildViewById(rootView, id);
      if (fourthSelector == null) {
        break missingId;
      }

      id = R.id.gridFifthSelector;
      CommonLabelSelectionView fifthSelector = ViewBindings.findChildViewById(rootView, id);
      if (fifthSelector == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gridIndicatorLayout;
      IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.gridTopLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.gridBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      // Looked up as a plain View because only the nested binding needs its children; typed access
      // comes from ImageButtonBarBinding below.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs before the label lookups. If a label is then missing, this nested binding is built
      // and discarded as the exception is thrown.
      ImageButtonBarBinding binding_includedBinding = ImageButtonBarBinding.bind(includedBinding);

      id = R.id.gridFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.gridSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.gridThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.gridFourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.gridFifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.gridSixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new GridFormBinding((ConstraintLayout) rootView, button, firstSelector, secondSelector,
          thirdSelector, fourthSelector, fifthSelector, gridView, indicatorLayout, topLayout,
          bottomLayout, binding_includedBinding, firstLabel, secondLabel, thirdLabel, fourthLabel,
          fifthLabel, sixthLabel);
    }
    // Example: a missing gridSixthLabel, after all sixteen earlier children were found, yields a
    // name ending in id/gridSixthLabel. getResourceName throws Resources.NotFoundException if the
    // id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
