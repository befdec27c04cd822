/*
 * Binds a panel layout whose ConstraintLayout root holds a button, four IndicatorConstraintLayout
 * panels, three icons, a RecyclerView, an included bar and five text views, each exposed as a
 * public final field. bind runs fifteen child lookups in a fixed, nested order and constructs the
 * binding only when each succeeds; along the way the included bar is turned into its own nested
 * binding. The two inflate methods inflate the layout resource, optionally attach it, and finish
 * in bind, so every creation path applies the same checks and raises the same NullPointerException
 * naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

/**
 * Only bind constructs this class, through the private constructor, and no field can be reassigned
 * afterwards.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    public final IndicatorConstraintLayout thirdPanel;

    public final TextView textThree;

    public final TextView textTwo;

    public final TextView textFour;

    public final IndicatorConstraintLayout firstPanel;

    public final ImageView iconTwo;

    public final TextView textFive;

    public final IndicatorConstraintLayout fourthPanel;

    public final ImageView iconThree;

    public final RecyclerView listView;

    public final ImageView iconOne;

    public final IndicatorConstraintLayout secondPanel;

    /**
     * A nested binding over the included view, so its children are reached through this object
     * rather than as fields here.
     */
    public final ImageButtonBarBinding includedLayout;

    public final Button actionButton;

    public final TextView textOne;

    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private RecyclerPanelBinding(final ConstraintLayout rootView, final Button actionButton, final IndicatorConstraintLayout firstPanel, final IndicatorConstraintLayout secondPanel, final IndicatorConstraintLayout thirdPanel, final IndicatorConstraintLayout fourthPanel, final ImageView iconOne, final ImageView iconTwo, final ImageView iconThree, final RecyclerView listView, final ImageButtonBarBinding includedLayout, final TextView textOne, final TextView textTwo, final TextView textThree, final TextView textFour, final TextView textFive) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.listView = listView;
        this.includedLayout = includedLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * Every lookup searches beneath view and is cast at once to its field type; a view present
     * with another class ends bind with ClassCastException, while an absent one falls through to
     * the throw below.
     */
    public static RecyclerPanelBinding bind(final View view) {
        // id of the view currently looked up, reported if it is missing
        int id = 2131296573;
        final Button actionButton = (Button)ViewBindings.findChildViewById(view, 2131296573);
        if (actionButton != null) {
            id = 2131297338;
            final IndicatorConstraintLayout firstPanel = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297338);
            if (firstPanel != null) {
                id = 2131297339;
                final IndicatorConstraintLayout secondPanel = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297339);
                if (secondPanel != null) {
                    id = 2131297358;
                    final IndicatorConstraintLayout thirdPanel = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297358);
                    if (thirdPanel != null) {
                        id = 2131297375;
                        final IndicatorConstraintLayout fourthPanel = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297375);
                        if (fourthPanel != null) {
                            id = 2131297720;
                            final ImageView iconOne = (ImageView)ViewBindings.findChildViewById(view, 2131297720);
                            if (iconOne != null) {
                                id = 2131297721;
                                final ImageView iconTwo = (ImageView)ViewBindings.findChildViewById(view, 2131297721);
                                if (iconTwo != null) {
                                    id = 2131297779;
                                    final ImageView iconThree = (ImageView)ViewBindings.findChildViewById(view, 2131297779);
                                    if (iconThree != null) {
                                        id = 2131298728;
                                        final RecyclerView listView = (RecyclerView)ViewBindings.findChildViewById(view, 2131298728);
                                        if (listView != null) {
                                            id = 2131299422;
                                            // The include is found as a plain View and then handed
                                            // to ImageButtonBarBinding.bind, so that nested
                                            // binding exists before textOne is searched; if any
                                            // later text view is missing, it is discarded when
                                            // bind throws.
                                            final View includedView = ViewBindings.findChildViewById(view, 2131299422);
                                            if (includedView != null) {
                                                final ImageButtonBarBinding includedLayout = ImageButtonBarBinding.bind(includedView);
                                                id = 2131299584;
                                                final TextView textOne = (TextView)ViewBindings.findChildViewById(view, 2131299584);
                                                if (textOne != null) {
                                                    id = 2131300211;
                                                    final TextView textTwo = (TextView)ViewBindings.findChildViewById(view, 2131300211);
                                                    if (textTwo != null) {
                                                        id = 2131300212;
                                                        final TextView textThree = (TextView)ViewBindings.findChildViewById(view, 2131300212);
                                                        if (textThree != null) {
                                                            id = 2131300295;
                                                            final TextView textFour = (TextView)ViewBindings.findChildViewById(view, 2131300295);
                                                            if (textFour != null) {
                                                                id = 2131300315;
                                                                final TextView textFive = (TextView)ViewBindings.findChildViewById(view, 2131300315);
                                                                if (textFive != null) {
                                                                    // Arguments follow the constructor's parameter
                                                                    // order, which is not the field declaration order,
                                                                    // so adding a view means matching both by name.
                                                                    return new RecyclerPanelBinding((ConstraintLayout)view,actionButton,firstPanel,secondPanel,thirdPanel,fourthPanel,iconOne,iconTwo,iconThree,listView,includedLayout,textOne,textTwo,textThree,textFour,textFive);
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

        // id is the first id whose lookup returned null; if all four panels are found but iconOne
        // is missing, id is 2131297720 here and the message names that resource. An id with no
        // resource makes getResourceName throw Resources.NotFoundException.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RecyclerPanelBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached, with no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static RecyclerPanelBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // false makes inflate return the panel root, not parent, while parent still supplies
        // layout parameters; attachment is then done by addView, which needs parent to be non-null
        // when attachToParent is true.
        final View view = inflater.inflate(2131492965, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after any attachment, so a missing view throws with the root already inside
        // parent.
        return bind(view);
    }

    /**
     * Returns the root handed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
