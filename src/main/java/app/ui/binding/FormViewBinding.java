/*
 * Gives typed, non-null access to every named view of a large form layout rooted in a
 * LinearLayout. The form holds a header bar, label edit fields, selection views, image views, ten
 * section layouts, a RelativeLayout, three ToggleButtons, eight TextViews and a Button. inflate
 * creates the tree from one layout resource and passes its root to bind. bind walks a single chain
 * of 32 ID lookups in a fixed order, binding the header subtree through its own binding class as
 * it goes. Only when every lookup returns a view does it call the private constructor; the first
 * null stops the chain and raises an exception naming that ID. Callers then read the public final
 * fields instead of searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.LabelEditText;

/**
 * Instances come only from bind, which reaches the constructor after all 32 lookups succeed, so no
 * public field of a returned binding is null.
 */
public final class FormViewBinding implements BindingHelpers.ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the interface's return type to
     * LinearLayout so callers need no cast.
     */
    private final LinearLayout rootLayout;
    public final Button button;
    /**
     * A nested binding over the header subtree, made by ImageButtonBarBinding.bind; its children
     * are reached through that object, not through lookups in this class.
     */
    public final ImageButtonBarBinding headerBinding;
    /**
     * The field order follows the lookup order in bind: labelEdit1 and labelEdit2 come before the
     * two selection views, and labelEdit3 and labelEdit4 come after them.
     */
    public final LabelEditText labelEdit1;
    public final LabelEditText labelEdit2;
    public final CommonLabelSelectionView selectionView1;
    public final CommonLabelSelectionView selectionView2;
    public final LabelEditText labelEdit3;
    public final LabelEditText labelEdit4;
    public final ImageView imageView1;
    public final ImageView imageView2;
    /**
     * The ten section layouts share one type and are passed positionally, so swapping two of them
     * in the constructor call would still compile but bind each field to the wrong view.
     */
    public final LinearLayout sectionLayout1;
    public final LinearLayout sectionLayout2;
    public final LinearLayout sectionLayout3;
    public final LinearLayout sectionLayout4;
    public final LinearLayout sectionLayout5;
    public final LinearLayout sectionLayout6;
    public final LinearLayout sectionLayout7;
    public final LinearLayout sectionLayout8;
    public final LinearLayout sectionLayout9;
    public final LinearLayout sectionLayout10;
    public final RelativeLayout relativeLayout;
    /**
     * The three toggles are looked up consecutively in bind, and each must exist for the binding
     * to be built.
     */
    public final ToggleButton toggle1;
    public final ToggleButton toggle2;
    public final ToggleButton toggle3;
    /**
     * Eight TextViews of the same type follow each other in both the fields and the constructor
     * parameters, so their order in the bind call is the only thing tying each field to its ID.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    /**
     * Takes 33 positional arguments, the root plus one per public field. It only stores them, with
     * no checks, and relies on bind having verified each one and passing them in declaration
     * order.
     */
    private FormViewBinding(LinearLayout rootLayout, Button button, ImageButtonBarBinding headerBinding, LabelEditText labelEdit1, LabelEditText labelEdit2, CommonLabelSelectionView selectionView1, CommonLabelSelectionView selectionView2, LabelEditText labelEdit3, LabelEditText labelEdit4, ImageView imageView1, ImageView imageView2, LinearLayout sectionLayout1, LinearLayout sectionLayout2, LinearLayout sectionLayout3, LinearLayout sectionLayout4, LinearLayout sectionLayout5, LinearLayout sectionLayout6, LinearLayout sectionLayout7, LinearLayout sectionLayout8, LinearLayout sectionLayout9, LinearLayout sectionLayout10, RelativeLayout relativeLayout, ToggleButton toggle1, ToggleButton toggle2, ToggleButton toggle3, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.headerBinding = headerBinding;
        this.labelEdit1 = labelEdit1;
        this.labelEdit2 = labelEdit2;
        this.selectionView1 = selectionView1;
        this.selectionView2 = selectionView2;
        this.labelEdit3 = labelEdit3;
        this.labelEdit4 = labelEdit4;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.sectionLayout5 = sectionLayout5;
        this.sectionLayout6 = sectionLayout6;
        this.sectionLayout7 = sectionLayout7;
        this.sectionLayout8 = sectionLayout8;
        this.sectionLayout9 = sectionLayout9;
        this.sectionLayout10 = sectionLayout10;
        this.relativeLayout = relativeLayout;
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    /**
     * Returns the root passed to the constructor, which bind obtained by casting the inflated root
     * view, so it is the same object the inflater produced.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent the inflater has nothing to build LayoutParams from, so layout attributes on
     * the root element are not turned into parameters at this point; the returned root is also
     * left unattached.
     */
    public static FormViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * parent is still passed to the inflater with attach false so the root gets matching
     * LayoutParams before it is added.
     */
    public static FormViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131492906, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id, looks the view up and continues only on a non-null result, so the
     * nesting depth equals the number of required views. For example, if the imageView2 lookup
     * returns null, id is 2131297700 when control leaves the chain, so the exception names that
     * resource and skips the section layouts, toggles and text views.
     */
    public static FormViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The IDs in this chain are tried in ascending numeric order, so when several views
            // are absent the message names the lowest missing ID.
            id = 2131296573;
            Button button = (Button) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = 2131296914;
                // The header is fetched as a plain View, with no cast, because it is not stored
                // directly; only the binding built from it is kept.
                View headerView = BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    // The header's nested binding is built right away, before the remaining
                    // lookups, so a later missing view still leaves this object created but
                    // discarded.
                    ImageButtonBarBinding headerBinding = ImageButtonBarBinding.bind(headerView);
                    id = 2131297138;
                    // Each cast assumes the view under this ID has the named type; a view of
                    // another type causes a ClassCastException rather than the missing-view
                    // exception.
                    LabelEditText labelEdit1 = (LabelEditText) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                    if (labelEdit1 != null) {
                        id = 2131297139;
                        LabelEditText labelEdit2 = (LabelEditText) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                        if (labelEdit2 != null) {
                            id = 2131297155;
                            CommonLabelSelectionView selectionView1 = (CommonLabelSelectionView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                            if (selectionView1 != null) {
                                id = 2131297156;
                                CommonLabelSelectionView selectionView2 = (CommonLabelSelectionView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                if (selectionView2 != null) {
                                    id = 2131297166;
                                    LabelEditText labelEdit3 = (LabelEditText) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                    if (labelEdit3 != null) {
                                        id = 2131297167;
                                        LabelEditText labelEdit4 = (LabelEditText) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                        if (labelEdit4 != null) {
                                            id = 2131297699;
                                            ImageView imageView1 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                            if (imageView1 != null) {
                                                id = 2131297700;
                                                ImageView imageView2 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                if (imageView2 != null) {
                                                    id = 2131298066;
                                                    // The ten section layouts are looked up
                                                    // consecutively and all must be LinearLayouts; none
                                                    // is optional.
                                                    LinearLayout sectionLayout1 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                    if (sectionLayout1 != null) {
                                                        id = 2131298067;
                                                        LinearLayout sectionLayout2 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                        if (sectionLayout2 != null) {
                                                            id = 2131298071;
                                                            LinearLayout sectionLayout3 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                            if (sectionLayout3 != null) {
                                                                id = 2131298072;
                                                                LinearLayout sectionLayout4 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                if (sectionLayout4 != null) {
                                                                    id = 2131298116;
                                                                    LinearLayout sectionLayout5 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                    if (sectionLayout5 != null) {
                                                                        id = 2131298117;
                                                                        LinearLayout sectionLayout6 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                        if (sectionLayout6 != null) {
                                                                            id = 2131298158;
                                                                            LinearLayout sectionLayout7 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                            if (sectionLayout7 != null) {
                                                                                id = 2131298159;
                                                                                LinearLayout sectionLayout8 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                if (sectionLayout8 != null) {
                                                                                    id = 2131298194;
                                                                                    LinearLayout sectionLayout9 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sectionLayout9 != null) {
                                                                                        id = 2131298223;
                                                                                        LinearLayout sectionLayout10 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sectionLayout10 != null) {
                                                                                            id = 2131298594;
                                                                                            // The only RelativeLayout in the form, found between
                                                                                            // the section layouts and the toggles in the chain.
                                                                                            RelativeLayout relativeLayout = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (relativeLayout != null) {
                                                                                                id = 2131298934;
                                                                                                // The three toggle lookups use consecutive IDs, but
                                                                                                // each is still checked on its own, so any one
                                                                                                // missing stops the chain at that ID.
                                                                                                ToggleButton toggle1 = (ToggleButton) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toggle1 != null) {
                                                                                                    id = 2131298935;
                                                                                                    ToggleButton toggle2 = (ToggleButton) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toggle2 != null) {
                                                                                                        id = 2131298936;
                                                                                                        ToggleButton toggle3 = (ToggleButton) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (toggle3 != null) {
                                                                                                            id = 2131299691;
                                                                                                            // The last eight lookups are the TextViews;
                                                                                                            // textView8 is the final check before the binding
                                                                                                            // can be built.
                                                                                                            TextView textView1 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView1 != null) {
                                                                                                                id = 2131299705;
                                                                                                                TextView textView2 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textView2 != null) {
                                                                                                                    id = 2131299706;
                                                                                                                    TextView textView3 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textView3 != null) {
                                                                                                                        id = 2131299894;
                                                                                                                        TextView textView4 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textView4 != null) {
                                                                                                                            id = 2131299895;
                                                                                                                            TextView textView5 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textView5 != null) {
                                                                                                                                id = 2131300256;
                                                                                                                                TextView textView6 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    id = 2131300257;
                                                                                                                                    TextView textView7 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textView7 != null) {
                                                                                                                                        id = 2131300572;
                                                                                                                                        TextView textView8 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textView8 != null) {
                                                                                                                                            // Reached only when all 32 lookups succeeded. The
                                                                                                                                            // root is cast to LinearLayout here, so a layout
                                                                                                                                            // whose root has another type fails with a
                                                                                                                                            // ClassCastException at this point.
                                                                                                                                            return new FormViewBinding((LinearLayout) rootView, button, headerBinding, labelEdit1, labelEdit2, selectionView1, selectionView2, labelEdit3, labelEdit4, imageView1, imageView2, sectionLayout1, sectionLayout2, sectionLayout3, sectionLayout4, sectionLayout5, sectionLayout6, sectionLayout7, sectionLayout8, sectionLayout9, sectionLayout10, relativeLayout, toggle1, toggle2, toggle3, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
            // Reached only after some lookup returned null, because the success path returns from
            // inside the innermost if; leaving the labelled block carries the failing id to the
            // code below.
            break missingId;
        }
        // This runs only on failure, and id still holds the last ID assigned, which is the one
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a caller never receives a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
