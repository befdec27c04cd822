/*
 * Binds a screen's view tree to typed fields so that callers reach each view without looking it up
 * or casting it again. inflate and inflateAndAttach inflate the layout and pass its root to bind.
 * bind finds each required child by ID and casts it to the field's type, in a fixed order, and
 * stops at the first ID it cannot find by throwing a NullPointerException that names that ID. Only
 * when every lookup succeeds does bind call the private constructor, which stores each reference
 * in a final field. One included layout is wrapped in its own ImageButtonBarBinding, and a few
 * getters expose chosen fields under other names.
 */
package app.ui.binding;

import com.renrorex.ims.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.NoSmothViewPager;

/**
 * Every view field is final and set once by the constructor, so a binding keeps pointing at the
 * tree it was bound to. If the layout is inflated again, a new binding must be created for the new
 * tree.
 */
public final class HomeScreenBinding implements ViewBinding {
    /**
     * The top of the bound tree, returned by getRoot. bind casts its argument to ConstraintLayout
     * only in its final step, so the layout's root must be a ConstraintLayout or a subclass of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so if this ID is absent from the tree it is the one named in the
     * exception, whatever else is missing.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * primaryButton and secondaryButton are typed AppCompatButton. A view under these IDs that is
     * not an AppCompatButton makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * firstInput and secondInput must be ClearEditText instances, or subclasses, for the casts in
     * bind to succeed.
     */
    @NonNull
    public final ClearEditText firstInput;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    /**
     * The cast in bind requires the view under this ID to be an IndicatorConstraintLayout.
     */
    @NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    /**
     * Holds a nested binding rather than a view. bind finds the included layout's root by its ID
     * and passes it to ImageButtonBarBinding.bind, then keeps only the returned binding. The views
     * inside the include are reached through this object's fields.
     */
    @NonNull
    public final ImageButtonBarBinding includedLayout;

    /**
     * The four item fields are declared in alphabetical order of their names. bind looks them up
     * in the order itemOne, itemTwo, itemThree, itemFour, and that lookup order decides which
     * missing ID is reported first.
     */
    @NonNull
    public final ConstraintLayout itemFour;

    @NonNull
    public final ConstraintLayout itemOne;

    @NonNull
    public final ConstraintLayout itemThree;

    @NonNull
    public final ConstraintLayout itemTwo;

    /**
     * The label fields are declared alphabetically as well. bind fetches them in the order First
     * through Sixth and casts each to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView labelFifth;

    @NonNull
    public final AppCompatTextView labelFirst;

    @NonNull
    public final AppCompatTextView labelFourth;

    @NonNull
    public final AppCompatTextView labelSecond;

    @NonNull
    public final AppCompatTextView labelSixth;

    @NonNull
    public final AppCompatTextView labelThird;

    /**
     * separator1 to separator3 and bottomDivider are typed as plain View. bind applies no cast to
     * them, so any view class is accepted under those IDs.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final ClearEditText secondInput;

    /**
     * sectionOne and sectionTwo are looked up one after the other in bind, between contentFrame
     * and buttonRow.
     */
    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionTwo;

    /**
     * Declared late here but bound fourth. Where a field appears in the class has no effect on
     * when bind looks it up.
     */
    @NonNull
    public final NoSmothViewPager viewPager;

    /**
     * buttonRow and tabBar share one declaration. tabBar is also returned by getLabelChoose, so
     * both names reach the same object.
     */
    @NonNull
    public final LinearLayoutCompat buttonRow, tabBar;

    /**
     * contentFrame and overlayLayout share a declaration but are found under separate IDs at
     * different points in bind.
     */
    @NonNull
    public final FrameLayout contentFrame, overlayLayout;

    @NonNull
    public final View bottomDivider;

    /**
     * The eight value views declared here are cast to TextView in bind. valueOne, valueTwo,
     * valueThree and valueFive are also returned by the getters at the end of the class.
     */
    @NonNull
    public final TextView valueFive, valueNine, valueOne, valueSeven, valueSix, valueTen, valueThree, valueTwo;

    /**
     * Alone among the value views, valueFour is typed AppCompatTextView. The view under its ID
     * must be one, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView valueFour;

    /**
     * Declared apart from the other TextView values but bound the same way, between valueSeven and
     * valueNine.
     */
    @NonNull
    public final TextView valueEight;

    /**
     * Private, so instances come only from bind, which passes only references it has already
     * checked for null. The parameter order differs from the order the fields are declared in.
     * When adding a view, keep this list and the call in bind in step: many neighbouring
     * parameters share a type, so swapped arguments still compile.
     */
    private HomeScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton,
            @NonNull NoSmothViewPager viewPager,
            @NonNull ConstraintLayout headerLayout,
            @NonNull View separator1,
            @NonNull View separator2,
            @NonNull View separator3,
            @NonNull ClearEditText firstInput,
            @NonNull ClearEditText secondInput,
            @NonNull FrameLayout overlayLayout,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird,
            @NonNull LinearLayoutCompat tabBar,
            @NonNull IndicatorConstraintLayout indicatorLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull ConstraintLayout sectionOne,
            @NonNull ConstraintLayout sectionTwo,
            @NonNull LinearLayoutCompat buttonRow,
            @NonNull ConstraintLayout itemOne,
            @NonNull ConstraintLayout itemTwo,
            @NonNull ConstraintLayout itemThree,
            @NonNull ConstraintLayout itemFour,
            @NonNull AppCompatTextView labelFirst,
            @NonNull AppCompatTextView labelSecond,
            @NonNull AppCompatTextView labelThird,
            @NonNull AppCompatTextView labelFourth,
            @NonNull AppCompatTextView labelFifth,
            @NonNull AppCompatTextView labelSixth,
            @NonNull ImageButtonBarBinding includedLayout,
            @NonNull TextView valueOne,
            @NonNull TextView valueTwo,
            @NonNull TextView valueThree,
            @NonNull AppCompatTextView valueFour,
            @NonNull TextView valueFive,
            @NonNull TextView valueSix,
            @NonNull TextView valueSeven,
            @NonNull TextView valueEight,
            @NonNull TextView valueNine,
            @NonNull TextView valueTen,
            @NonNull View bottomDivider) {
        // Stored exactly as bind passed it, after the cast, so getRoot returns the object bind
        // received.
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.viewPager = viewPager;
        this.headerLayout = headerLayout;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.overlayLayout = overlayLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.tabBar = tabBar;
        this.indicatorLayout = indicatorLayout;
        this.contentFrame = contentFrame;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.buttonRow = buttonRow;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        // The nested binding is stored like a view, but it already owns its own references.
        this.includedLayout = includedLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.bottomDivider = bottomDivider;
    }

    /**
     * bind expects rootView to already contain the full layout. Each lookup sits inside the
     * previous null check, so the first missing ID ends the chain and control falls out of every
     * block to the throw at the end.
     */
    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // i is declared outside the nesting and overwritten just before each lookup. When control
        // reaches the error path, it therefore still holds the ID whose lookup returned null.
        int i = 2131296413;
        // ViewBindings.findChildViewById searches rootView's descendants for the ID and returns
        // null when none matches. Casting null succeeds in Java, so a missing view reaches the
        // null check on the next line instead of failing here.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (frameLayout != null) {
            i = 2131296458;
            AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
            if (primaryButton != null) {
                i = 2131296573;
                AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
                if (secondaryButton != null) {
                    i = 2131296686;
                    NoSmothViewPager viewPager = (NoSmothViewPager) ViewBindings.findChildViewById(rootView, i);
                    if (viewPager != null) {
                        i = 2131296768;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (headerLayout != null) {
                            i = 2131297002;
                            // No cast is needed because the separators are stored as plain View.
                            View separator1 = ViewBindings.findChildViewById(rootView, i);
                            if (separator1 != null) {
                                i = 2131297003;
                                View separator2 = ViewBindings.findChildViewById(rootView, i);
                                if (separator2 != null) {
                                    i = 2131297004;
                                    View separator3 = ViewBindings.findChildViewById(rootView, i);
                                    if (separator3 != null) {
                                        i = 2131297079;
                                        ClearEditText firstInput = (ClearEditText) ViewBindings.findChildViewById(rootView, i);
                                        if (firstInput != null) {
                                            i = 2131297086;
                                            ClearEditText secondInput = (ClearEditText) ViewBindings.findChildViewById(rootView, i);
                                            if (secondInput != null) {
                                                i = 2131297218;
                                                FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (overlayLayout != null) {
                                                    i = 2131297673;
                                                    ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                    if (imageFirst != null) {
                                                        i = 2131297674;
                                                        ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (imageSecond != null) {
                                                            i = 2131297726;
                                                            ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                            if (imageThird != null) {
                                                                i = 2131297830;
                                                                LinearLayoutCompat tabBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                                                                if (tabBar != null) {
                                                                    i = 2131297894;
                                                                    IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (indicatorLayout != null) {
                                                                        i = 2131297897;
                                                                        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                        if (contentFrame != null) {
                                                                            i = 2131297901;
                                                                            ConstraintLayout sectionOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                            if (sectionOne != null) {
                                                                                i = 2131297909;
                                                                                ConstraintLayout sectionTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                if (sectionTwo != null) {
                                                                                    i = 2131297910;
                                                                                    LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (buttonRow != null) {
                                                                                        i = 2131298490;
                                                                                        ConstraintLayout itemOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (itemOne != null) {
                                                                                            i = 2131298491;
                                                                                            ConstraintLayout itemTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (itemTwo != null) {
                                                                                                i = 2131298493;
                                                                                                ConstraintLayout itemThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (itemThree != null) {
                                                                                                    i = 2131298496;
                                                                                                    ConstraintLayout itemFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (itemFour != null) {
                                                                                                        i = 2131299011;
                                                                                                        AppCompatTextView labelFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (labelFirst != null) {
                                                                                                            i = 2131299033;
                                                                                                            AppCompatTextView labelSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (labelSecond != null) {
                                                                                                                i = 2131299091;
                                                                                                                AppCompatTextView labelThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (labelThird != null) {
                                                                                                                    i = 2131299120;
                                                                                                                    AppCompatTextView labelFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (labelFourth != null) {
                                                                                                                        i = 2131299122;
                                                                                                                        AppCompatTextView labelFifth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (labelFifth != null) {
                                                                                                                            i = 2131299146;
                                                                                                                            AppCompatTextView labelSixth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (labelSixth != null) {
                                                                                                                                i = 2131299420;
                                                                                                                                // The included layout's root is found like any other
                                                                                                                                // view, but only the binding built from it is kept.
                                                                                                                                View includedLayoutView = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (includedLayoutView != null) {
                                                                                                                                    // This call happens in the middle of the chain,
                                                                                                                                    // before valueOne and the later views are looked up.
                                                                                                                                    // It therefore runs even if a later lookup fails,
                                                                                                                                    // and in that case the binding it returned is
                                                                                                                                    // dropped.
                                                                                                                                    ImageButtonBarBinding includedLayout = ImageButtonBarBinding.bind(includedLayoutView);
                                                                                                                                    // i is reset only after the nested bind returns. Any
                                                                                                                                    // exception thrown inside ImageButtonBarBinding.bind
                                                                                                                                    // propagates as is and does not pass through the
                                                                                                                                    // message built at the end of this method.
                                                                                                                                    i = 2131299599;
                                                                                                                                    TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                    if (valueOne != null) {
                                                                                                                                        i = 2131299788;
                                                                                                                                        TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                        if (valueTwo != null) {
                                                                                                                                            i = 2131299829;
                                                                                                                                            TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                            if (valueThree != null) {
                                                                                                                                                i = 2131299918;
                                                                                                                                                AppCompatTextView valueFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                if (valueFour != null) {
                                                                                                                                                    i = 2131300033;
                                                                                                                                                    TextView valueFive = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                    if (valueFive != null) {
                                                                                                                                                        i = 2131300062;
                                                                                                                                                        TextView valueSix = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                        if (valueSix != null) {
                                                                                                                                                            i = 2131300067;
                                                                                                                                                            TextView valueSeven = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                            if (valueSeven != null) {
                                                                                                                                                                i = 2131300134;
                                                                                                                                                                TextView valueEight = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                if (valueEight != null) {
                                                                                                                                                                    i = 2131300241;
                                                                                                                                                                    TextView valueNine = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                    if (valueNine != null) {
                                                                                                                                                                        i = 2131300242;
                                                                                                                                                                        TextView valueTen = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                        if (valueTen != null) {
                                                                                                                                                                            i = 2131300522;
                                                                                                                                                                            // The last lookup. Only after it succeeds is the
                                                                                                                                                                            // constructor reached.
                                                                                                                                                                            View bottomDivider = ViewBindings.findChildViewById(rootView, i);
                                                                                                                                                                            if (bottomDivider != null) {
                                                                                                                                                                                // Reached only when every lookup returned non-null.
                                                                                                                                                                                // rootView is cast to ConstraintLayout here, at the
                                                                                                                                                                                // very end, so a root of another type throws
                                                                                                                                                                                // ClassCastException and not the missing-view
                                                                                                                                                                                // exception. The arguments follow the constructor's
                                                                                                                                                                                // parameter order.
                                                                                                                                                                                return new HomeScreenBinding((ConstraintLayout) rootView, frameLayout, primaryButton, secondaryButton, viewPager, headerLayout, separator1, separator2, separator3, firstInput, secondInput, overlayLayout, imageFirst, imageSecond, imageThird, tabBar, indicatorLayout, contentFrame, sectionOne, sectionTwo, buttonRow, itemOne, itemTwo, itemThree, itemFour, labelFirst, labelSecond, labelThird, labelFourth, labelFifth, labelSixth, includedLayout, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven, valueEight, valueNine, valueTen, bottomDivider);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any null check fails. For example, if the first two lookups succeed and the
        // third returns null, i was last set to 2131296573, so that ID is converted.
        // getResourceName gives the ID's package, type and entry name, which turns the failure
        // into a readable identifier.
        String resourceName = rootView.getResources().getResourceName(i);
        // The resource name is appended to a fixed prefix. The failure thus points at the view to
        // add or correct in the layout, rather than showing up later as a null dereference on a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent. The root's layout parameters are then not built from a container,
     * so use inflateAndAttach with a parent when the root's width and height attributes must
     * apply.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static HomeScreenBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout resource ID is inflated with attachToParent false. A non-null parent only
        // supplies layout parameters for the root, and any attaching is done explicitly below.
        View root = inflater.inflate(2131492898, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the root has already been added
        // to parent by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Implements ViewBinding by returning the ConstraintLayout that bind received and stored.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Views the callers use
    @NonNull
    public FrameLayout getFragmentView() {
        // Unlike the other getters, this does a fresh search on every call, using
        // R.id.fram_edit_layout_detail instead of a stored field. Its result reflects the views
        // present in rootView's tree at the moment of the call.
        FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, R.id.fram_edit_layout_detail);
        return fragmentView;
    }
    /**
     * Returns the tabBar field under another name, with no lookup.
     */
    @NonNull
    public LinearLayoutCompat getLabelChoose() {
        return tabBar;
    }
    /**
     * This getter and the three below each return a field set in the constructor: valueOne,
     * valueTwo, valueThree and valueFive. Repeated calls return the same object without searching
     * the tree.
     */
    @NonNull
    public TextView getTextProjectLocation() {
        return valueOne;
    }
    @NonNull
    public TextView getTextProjectScene() {
        return valueTwo;
    }
    @NonNull
    public TextView getTextProjectTimezone() {
        return valueThree;
    }
    @NonNull
    public TextView getTextLocation() {
        return valueFive;
    }
}
