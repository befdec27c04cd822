/*
 * Binds the layout_scroll_form_2 layout, whose root is a LinearLayout, to typed fields. These are
 * three buttons, five CommonLabelSelectionView selectors, an IndicatorConstraintLayout, top and
 * bottom LinearLayouts, a NestedScrollView, eleven labels and a nested ImageButtonBarBinding for
 * an included view. Either inflate overload builds the tree and hands the root to bind, which
 * looks up each child by id in a fixed order and throws, naming the first one missing. When all
 * are present, bind wraps the included child in its own binding and passes everything to the
 * private constructor, whose object only holds the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final CommonLabelSelectionView fifthSelector;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final ImageButtonBarBinding includedBinding;

  @NonNull
  public final IndicatorConstraintLayout indicatorLayout;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CommonLabelSelectionView firstSelector;

  @NonNull
  public final CommonLabelSelectionView secondSelector;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final CommonLabelSelectionView thirdSelector;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final CommonLabelSelectionView fourthSelector;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * bind must pass all twenty-five arguments in exactly this order. The three buttons, five
   * selectors and eleven labels each share a type, so swapped arguments still compile and wire the
   * wrong view to a field.
   */
  private ScrollFormBinding2(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull CommonLabelSelectionView firstSelector,
      @NonNull CommonLabelSelectionView secondSelector,
      @NonNull CommonLabelSelectionView thirdSelector,
      @NonNull CommonLabelSelectionView fourthSelector,
      @NonNull CommonLabelSelectionView fifthSelector,
      @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout bottomLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageButtonBarBinding includedBinding, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstSelector = firstSelector;
    this.secondSelector = secondSelector;
    this.thirdSelector = thirdSelector;
    this.fourthSelector = fourthSelector;
    this.fifthSelector = fifthSelector;
    this.indicatorLayout = indicatorLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.includedBinding = includedBinding;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's XML layout attributes. The
    // container the root is later added to has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent. Attaching,
    // when asked, happens through addView below.
    View root = inflater.inflate(R.layout.layout_scroll_form_2, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Twenty-four lookups run in order. A null from any of them breaks out of this block to the
    // throw, with id holding the constant that failed, and the return runs only when none did.
    missingId: {
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The field thirdButton reads from the plain R.id.button. A layout edit that renames that id
      // must change this constant, not one named after the field.
      id = R.id.button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.firstSelector;
      CommonLabelSelectionView firstSelector = ViewBindings.findChildViewById(rootView, id);
      if (firstSelector == null) {
        break missingId;
      }

      id = R.id.secondSelector;
      CommonLabelSelectionView secondSelector = ViewBindings.findChildViewById(rootView, id);
      if (secondSelector == null) {
        break missingId;
      }

      id = R.id.thirdSelector;
      CommonLabelSelectionView thirdSelector = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelector == null) {
        break missingId;
      }

      id = R.id.fourthSelector;
      CommonLabelSelectionView fourthSelector = ViewBindings.findChildViewById(rootView, id);
      if (fourthSelector == null) {
        break missingId;
      }

      id = R.id.fifthSelector;
      CommonLabelSelectionView fifthSelector = ViewBindings.findChildViewById(rootView, id);
      if (fifthSelector == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.includedBinding;
      // Looked up as a plain View because typed access to its children comes from the nested
      // binding built next.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs before the eleven label lookups. If one of them then fails, this nested binding is
      // built and dropped as the exception is thrown.
      ImageButtonBarBinding binding_includedBinding = ImageButtonBarBinding.bind(includedBinding);

      // Example: with all thirteen earlier children found and R.id.firstLabel missing, id holds
      // firstLabel at the break. The message then names it, and labels two through eleven are not
      // searched.
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventhLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighthLabel;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninthLabel;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.tenthLabel;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.eleventhLabel;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // twenty-four children were found.
      return new ScrollFormBinding2((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, firstSelector, secondSelector, thirdSelector, fourthSelector, fifthSelector,
          indicatorLayout, topLayout, bottomLayout, scrollView, binding_includedBinding, firstLabel,
          secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel,
          ninthLabel, tenthLabel, eleventhLabel);
    }
    // getResourceName gives the failing id's package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a missing view must catch NullPointerException, since that
    // is the type thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
