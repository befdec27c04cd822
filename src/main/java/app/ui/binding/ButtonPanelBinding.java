/*
 * Wraps one inflated layout as typed references to its children, so callers read fields instead of
 * repeating view lookups. inflate and inflateAttached build the view tree and both finish in bind,
 * which finds each required child by id in a fixed order and throws at the first one that is
 * absent. The private constructor sets every final field once, so a finished instance holds a full
 * set of non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

public final class ButtonPanelBinding implements BindingHelpers.ViewBinding {
    /**
     * Private and reached only through getRoot. bind fills it by casting the view it receives, so
     * the layout's root must be a ConstraintLayout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Holds a nested binding rather than a view. bind wraps the header child with
     * ImageButtonBarBinding.bind, so this binding's fields reach into that child's subtree.
     */
    public final app.ui.binding.ImageButtonBarBinding headerBinding;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so showing or
     * hiding this field changes those views too.
     */
    public final androidx.constraintlayout.widget.Group itemGroup;
    public final com.renrorex.ims.widget.IndicatorConstraintLayout statusIndicator;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final View dividerView;
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    public final androidx.appcompat.widget.AppCompatTextView noteText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * The arguments come in a different order from the field declarations, and six of them share
     * the AppCompatTextView type. A swapped argument in bind therefore still compiles and silently
     * ties a field to the wrong view, so keep the call in bind aligned with this order.
     */
    private ButtonPanelBinding(androidx.constraintlayout.widget.ConstraintLayout rootView2, androidx.appcompat.widget.AppCompatButton actionButton2, Group itemGroup2, androidx.appcompat.widget.AppCompatImageView appCompatImageView, com.renrorex.ims.widget.IndicatorConstraintLayout indicatorConstraintLayout, androidx.appcompat.widget.AppCompatTextView appCompatTextView, androidx.appcompat.widget.AppCompatTextView appCompatTextView2, androidx.appcompat.widget.AppCompatTextView appCompatTextView3, androidx.appcompat.widget.AppCompatTextView appCompatTextView4, androidx.appcompat.widget.AppCompatTextView appCompatTextView5, androidx.appcompat.widget.AppCompatTextView appCompatTextView6, app.ui.binding.ImageButtonBarBinding imageButtonBarBinding, View view) {
        this.rootView = rootView2;
        this.actionButton = actionButton2;
        this.itemGroup = itemGroup2;
        this.badgeImage = appCompatImageView;
        this.statusIndicator = indicatorConstraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.priceText = appCompatTextView3;
        this.countText = appCompatTextView4;
        this.dateText = appCompatTextView5;
        this.noteText = appCompatTextView6;
        this.headerBinding = imageButtonBarBinding;
        this.dividerView = view;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * XML layout params are dropped. Nothing is attached; the caller must add getRoot() itself.
     */
    public static ButtonPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * The parent is still passed to inflate so the root gets layout params that suit it.
     * attachToRoot stays false so inflate returns the new root rather than the parent. When z is
     * true the root is attached by hand afterwards, which needs a non-null parent.
     */
    public static ButtonPanelBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup parent, boolean z) {
        View inflat = layoutInflater.inflate(2131493100, parent, false);
        if (z) {
            parent.addView(inflat);
        }
        return bind(inflat);
    }

    /**
     * Each lookup is nested inside the success branch of the one before, and i is set to the next
     * id just before each search. The first null result therefore falls out of every enclosing if
     * to the throw, with i naming the child that was absent.
     */
    public static ButtonPanelBinding bind(View view) {
        // id of the child being looked up, reported if it is missing
        int i = 2131296480;
        androidx.appcompat.widget.AppCompatButton actionButton2 = (androidx.appcompat.widget.AppCompatButton) BindingHelpers.ViewBindings.findChildViewById(view, 2131296480);
        if (actionButton2 != null) {
            i = 2131297247;
            androidx.constraintlayout.widget.Group itemGroup2 = (androidx.constraintlayout.widget.Group) BindingHelpers.ViewBindings.findChildViewById(view, 2131297247);
            if (itemGroup2 != null) {
                i = 2131297431;
                androidx.appcompat.widget.AppCompatImageView badgeImage2 = (androidx.appcompat.widget.AppCompatImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297431);
                if (badgeImage2 != null) {
                    i = 2131297917;
                    com.renrorex.ims.widget.IndicatorConstraintLayout statusIndicator2 = (com.renrorex.ims.widget.IndicatorConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297917);
                    if (statusIndicator2 != null) {
                        i = 2131299074;
                        androidx.appcompat.widget.AppCompatTextView titleText2 = (androidx.appcompat.widget.AppCompatTextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299074);
                        if (titleText2 != null) {
                            i = 2131299075;
                            androidx.appcompat.widget.AppCompatTextView subtitleText2 = (androidx.appcompat.widget.AppCompatTextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299075);
                            if (subtitleText2 != null) {
                                i = 2131299099;
                                androidx.appcompat.widget.AppCompatTextView priceText2 = (androidx.appcompat.widget.AppCompatTextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299099);
                                if (priceText2 != null) {
                                    i = 2131299165;
                                    androidx.appcompat.widget.AppCompatTextView countText2 = (androidx.appcompat.widget.AppCompatTextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299165);
                                    if (countText2 != null) {
                                        i = 2131299259;
                                        androidx.appcompat.widget.AppCompatTextView dateText2 = (androidx.appcompat.widget.AppCompatTextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299259);
                                        if (dateText2 != null) {
                                            i = 2131299366;
                                            androidx.appcompat.widget.AppCompatTextView noteText2 = (androidx.appcompat.widget.AppCompatTextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299366);
                                            if (noteText2 != null) {
                                                i = 2131299422;
                                                // Found as a plain View because the whole subtree is
                                                // handed to ImageButtonBarBinding.bind. A null here
                                                // throws from this method, but a child missing
                                                // inside the header throws from the nested bind,
                                                // with that binding's message.
                                                View headerView = BindingHelpers.ViewBindings.findChildViewById(view, 2131299422);
                                                if (headerView != null) {
                                                    ImageButtonBarBinding headerBinding2 = ImageButtonBarBinding.bind(headerView);
                                                    i = 2131300518;
                                                    View dividerView2 = BindingHelpers.ViewBindings.findChildViewById(view, 2131300518);
                                                    if (dividerView2 != null) {
                                                        // The root cast happens only here, after all twelve
                                                        // lookups succeed. A root of another type that has
                                                        // every child therefore fails with
                                                        // ClassCastException, not the missing-view message.
                                                        return new ButtonPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) view, actionButton2, itemGroup2, badgeImage2, statusIndicator2, titleText2, subtitleText2, priceText2, countText2, dateText2, noteText2, headerBinding2, dividerView2);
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
        // Example: if every lookup up to the count text succeeds and the date text returns null, i
        // still holds 2131299259, so the message names that id's resource entry. getResourceName
        // throws Resources.NotFoundException instead if the id has no entry in view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
