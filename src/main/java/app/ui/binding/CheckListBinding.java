/*
 * Wraps the views of one checklist layout in a single object: bind looks up a checkbox, an
 * indicator panel, two RecyclerViews, two text views, an included header and a footer view beneath
 * a ConstraintLayout root, and exposes each as a public final field. Both inflate overloads
 * inflate the layout resource, optionally attach it, and pass the root to bind, so every path runs
 * the same checks. The first lookup that finds nothing stops the chain and raises a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;

/**
 * Only bind can create an instance, since the constructor is private, so every field is set once
 * from one view tree.
 */
public final class CheckListBinding implements ViewBinding {
    public final IndicatorConstraintLayout panelLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView firstList;

    public final AppCompatTextView subtitleText;

    public final RecyclerView secondList;

    public final View footerView;

    public final AppCompatCheckBox checkBox;

    public final ImageButtonPairBinding headerInclude;

    private final ConstraintLayout rootView;

    private CheckListBinding(final ConstraintLayout rootView, final AppCompatCheckBox checkBox, final IndicatorConstraintLayout panelLayout, final RecyclerView firstList, final RecyclerView secondList, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final ImageButtonPairBinding headerInclude, final View footerView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.panelLayout = panelLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerInclude = headerInclude;
        this.footerView = footerView;
    }

    /**
     * Each lookup searches beneath view and casts the hit to the field's type, so a child of
     * another class fails with ClassCastException rather than with the missing-view error.
     */
    public static CheckListBinding bind(final View view) {
        // id of the view currently looked up, reported if it is missing
        int id = 2131296430;
        final AppCompatCheckBox checkBox = (AppCompatCheckBox)ViewBindings.findChildViewById(view, 2131296430);
        if (checkBox != null) {
            id = 2131297897;
            final IndicatorConstraintLayout panelLayout = (IndicatorConstraintLayout)ViewBindings.findChildViewById(view, 2131297897);
            if (panelLayout != null) {
                id = 2131298529;
                final RecyclerView firstList = (RecyclerView)ViewBindings.findChildViewById(view, 2131298529);
                if (firstList != null) {
                    id = 2131298540;
                    final RecyclerView secondList = (RecyclerView)ViewBindings.findChildViewById(view, 2131298540);
                    if (secondList != null) {
                        id = 2131299025;
                        final AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131299025);
                        if (titleText != null) {
                            id = 2131299286;
                            final AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131299286);
                            if (subtitleText != null) {
                                id = 2131299422;
                                final View includedView = ViewBindings.findChildViewById(view, 2131299422);
                                if (includedView != null) {
                                    // The header binding is built before the footer lookup, so a
                                    // missing footer discards it and the call still throws.
                                    final ImageButtonPairBinding headerInclude = ImageButtonPairBinding.bind(includedView);
                                    id = 2131300488;
                                    final View footerView = ViewBindings.findChildViewById(view, 2131300488);
                                    if (footerView != null) {
                                        return new CheckListBinding((ConstraintLayout)view,checkBox,panelLayout,firstList,secondList,titleText,subtitleText,headerInclude,footerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id names the lookup that returned null; if everything through subtitleText is found but
        // the include is absent, id is 2131299422 and the message names that resource.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CheckListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckListBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, while parent still
        // supplies layout parameters; attaching is done by hand below, so parent must be non-null
        // when attachToParent is true.
        final View view = inflater.inflate(2131493060, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
