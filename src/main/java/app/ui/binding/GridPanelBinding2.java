/*
 * Holds direct references to the views of the popup_grid_2 layout so callers can reach each widget
 * through a field instead of repeated ID lookups. Instances come only from bind, which walks a
 * fixed list of 26 child IDs under a root view and hands every found view to the private
 * constructor. The two inflate methods build the view tree from R.layout.popup_grid_2 and then
 * call bind on its root. All fields are final and set once, so a binding stays tied to the one
 * tree it was built from and a fresh inflate needs a fresh binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Binding class for layout/popup_grid_2.xml.
 */
public final class GridPanelBinding2 implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; it is the very view passed
     * to bind, cast to LinearLayout there, so a layout whose root is another type fails with
     * ClassCastException inside bind.
     */
    private final LinearLayout rootView;
    /**
     * Both buttons are only located by ID in bind; this class attaches no listeners, so click
     * handling has to be set by the caller on these fields.
     */
    public final Button confirmButton;
    public final Button cancelButton;
    /**
     * The GridView is stored exactly as found; its adapter and items are not set here.
     */
    public final GridView gridView;
    /**
     * Four ImageViews, five LinearLayouts and four RelativeLayouts follow, in the same order as
     * the constructor parameters and the lookups in bind. Keeping those three orders aligned
     * matters because the constructor call is positional and same-typed neighbours could be
     * swapped without any compile error.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final LinearLayout linearOne;
    public final LinearLayout linearTwo;
    public final LinearLayout linearThree;
    public final LinearLayout linearFour;
    public final LinearLayout linearFive;
    public final RelativeLayout relativeOne;
    public final RelativeLayout relativeTwo;
    public final RelativeLayout relativeThree;
    public final RelativeLayout relativeFour;
    /**
     * labelOne to labelEight are looked up under the gridLabelOne to gridLabelEight IDs, while
     * labelNine and labelTen use the labelNine and labelTen IDs, so renaming an ID in the layout
     * means editing the matching line in bind, not just this field.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;

    /**
     * Private so that bind is the only way to get an instance, which means every public field is
     * non-null; the 27 parameters are the root plus the 26 looked-up views.
     */
    private GridPanelBinding2(
        LinearLayout rootView,
        Button confirmButton,
        Button cancelButton,
        GridView gridView,
        ImageView imageOne,
        ImageView imageTwo,
        ImageView imageThree,
        ImageView imageFour,
        LinearLayout linearOne,
        LinearLayout linearTwo,
        LinearLayout linearThree,
        LinearLayout linearFour,
        LinearLayout linearFive,
        RelativeLayout relativeOne,
        RelativeLayout relativeTwo,
        RelativeLayout relativeThree,
        RelativeLayout relativeFour,
        TextView labelOne,
        TextView labelTwo,
        TextView labelThree,
        TextView labelFour,
        TextView labelFive,
        TextView labelSix,
        TextView labelSeven,
        TextView labelEight,
        TextView labelNine,
        TextView labelTen
    ) {
        // Plain reference assignments into final fields; no validation happens here because bind
        // has already rejected every null.
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.gridView = gridView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.linearFour = linearFour;
        this.linearFive = linearFive;
        this.relativeOne = relativeOne;
        this.relativeTwo = relativeTwo;
        this.relativeThree = relativeThree;
        this.relativeFour = relativeFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
    }

    /**
     * Binds an existing layout hierarchy to this binding.
     *
     * @param view 已施加的布局视图
     * @return 对应的绑定实例
     */
    @NonNull
    public static GridPanelBinding2 bind(@NonNull View view) {
        // i holds the ID currently being searched for and is reassigned before each lookup, so
        // when a lookup returns null and control falls out of the nested ifs, i still names the
        // view that was absent. For example, if confirmButton and cancelButton are found but
        // gridView is not, i equals R.id.gridView at the throw and the message names that
        // resource.
        int i = R.id.confirmButton;
        // Each lookup searches beneath view for the ID and yields null on no match; the cast then
        // throws ClassCastException if a view with that ID exists but is not of the expected
        // widget type, a different failure from the exception built at the end.
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, i);
        // The checks are nested rather than sequential, so the first absent view stops the search:
        // later IDs are never looked up, and the return is reached only when all 26 views exist.
        if (confirmButton != null) {
            i = R.id.cancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, i);
            if (cancelButton != null) {
                i = R.id.gridView;
                GridView gridView = (GridView) ViewBindings.findChildViewById(view, i);
                if (gridView != null) {
                    i = R.id.imageOne;
                    ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageOne != null) {
                        i = R.id.imageTwo;
                        ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageTwo != null) {
                            i = R.id.imageThree;
                            ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageThree != null) {
                                i = R.id.imageFour;
                                ImageView imageFour = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageFour != null) {
                                    // From here the lookups move to container layouts; they are
                                    // required just like the leaf widgets, so deleting a wrapper
                                    // layout from popup_grid_2 breaks bind even if no caller uses
                                    // that field.
                                    i = R.id.linearOne;
                                    LinearLayout linearOne = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearOne != null) {
                                        i = R.id.linearTwo;
                                        LinearLayout linearTwo = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearTwo != null) {
                                            i = R.id.linearThree;
                                            LinearLayout linearThree = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearThree != null) {
                                                i = R.id.linearFour;
                                                LinearLayout linearFour = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearFour != null) {
                                                    i = R.id.linearFive;
                                                    LinearLayout linearFive = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearFive != null) {
                                                        i = R.id.relativeOne;
                                                        RelativeLayout relativeOne = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                        if (relativeOne != null) {
                                                            i = R.id.relativeTwo;
                                                            RelativeLayout relativeTwo = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                            if (relativeTwo != null) {
                                                                i = R.id.relativeThree;
                                                                RelativeLayout relativeThree = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                if (relativeThree != null) {
                                                                    i = R.id.relativeFour;
                                                                    RelativeLayout relativeFour = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (relativeFour != null) {
                                                                        // The label fields switch to the gridLabel ID prefix
                                                                        // here and keep it through labelEight.
                                                                        i = R.id.gridLabelOne;
                                                                        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (labelOne != null) {
                                                                            i = R.id.gridLabelTwo;
                                                                            TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (labelTwo != null) {
                                                                                i = R.id.gridLabelThree;
                                                                                TextView labelThree = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (labelThree != null) {
                                                                                    i = R.id.gridLabelFour;
                                                                                    TextView labelFour = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (labelFour != null) {
                                                                                        i = R.id.gridLabelFive;
                                                                                        TextView labelFive = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (labelFive != null) {
                                                                                            i = R.id.gridLabelSix;
                                                                                            TextView labelSix = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (labelSix != null) {
                                                                                                i = R.id.gridLabelSeven;
                                                                                                TextView labelSeven = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (labelSeven != null) {
                                                                                                    i = R.id.gridLabelEight;
                                                                                                    TextView labelEight = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (labelEight != null) {
                                                                                                        // labelNine and labelTen drop the gridLabel prefix;
                                                                                                        // any new label must use whichever ID name the
                                                                                                        // layout defines, since bind refers to R.id fields
                                                                                                        // directly and a name that does not exist there will
                                                                                                        // not compile.
                                                                                                        i = R.id.labelNine;
                                                                                                        TextView labelNine = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (labelNine != null) {
                                                                                                            i = R.id.labelTen;
                                                                                                            TextView labelTen = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (labelTen != null) {
                                                                                                                // Reached only when every lookup succeeded; the root
                                                                                                                // is cast to LinearLayout here and the arguments go
                                                                                                                // in exact constructor order.
                                                                                                                return new GridPanelBinding2(
                                                                                                                    (LinearLayout) view,
                                                                                                                    confirmButton,
                                                                                                                    cancelButton,
                                                                                                                    gridView,
                                                                                                                    imageOne,
                                                                                                                    imageTwo,
                                                                                                                    imageThree,
                                                                                                                    imageFour,
                                                                                                                    linearOne,
                                                                                                                    linearTwo,
                                                                                                                    linearThree,
                                                                                                                    linearFour,
                                                                                                                    linearFive,
                                                                                                                    relativeOne,
                                                                                                                    relativeTwo,
                                                                                                                    relativeThree,
                                                                                                                    relativeFour,
                                                                                                                    labelOne,
                                                                                                                    labelTwo,
                                                                                                                    labelThree,
                                                                                                                    labelFour,
                                                                                                                    labelFive,
                                                                                                                    labelSix,
                                                                                                                    labelSeven,
                                                                                                                    labelEight,
                                                                                                                    labelNine,
                                                                                                                    labelTen
                                                                                                                );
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
        // Reached whenever any lookup returned null. getResourceName turns the numeric ID still
        // held in i into its full package:type/entry resource name, so the message identifies the
        // view by name rather than by an integer.
        String missingId = view.getResources().getResourceName(i);
        // Throwing instead of returning null means callers never receive a half-filled binding;
        // bind has no recoverable failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it to a new binding instance.
     *
     * @param inflater 系统服务（布局装载器）
     * @return 对应的绑定实例
     */
    @NonNull
    public static GridPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; with no parent, the inflated root gets no
        // layout params from a container, so the caller supplies them when adding the root
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to the parent, and returns the binding.
     *
     * @param inflater 系统服务（布局装载器）
     * @param parent 父容器，用于生成布局参数
     * @param attachToParent 是否立即将布局附着到父容器
     * @return 对应的绑定实例
     */
    @NonNull
    public static GridPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater even when attachToParent is true, so inflate returns the
        // new popup root rather than parent; bind needs that root because it casts it to
        // LinearLayout and searches beneath it. parent, when given, still supplies layout params
        // for the root.
        View inflatedView = inflater.inflate(R.layout.popup_grid_2, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation; with attachToParent true, a null parent
            // throws NullPointerException at this call, so that case requires a parent.
            parent.addView(inflatedView);
        }
        // Binding runs after the optional attach, so the root is already inside parent if bind
        // then throws for an absent child.
        return bind(inflatedView);
    }

    /**
     * Returns the root view of this binding.
     *
     * @return 当前布局的根视图
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, ready to be placed in a dialog or
        // container.
        return rootView;
    }
}
