/*
 * Wraps one inflated dialog layout whose root is a ConstraintLayout, and holds typed references to
 * its title, subtitle, action button and a nested title bar binding. Both inflate overloads lead
 * into bind. bind resolves each child by resource ID in a fixed order, then either builds the
 * instance or throws for the first view that is absent. Every field is final and set once, so a
 * binding reflects the view tree as it was at bind time.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConfirmDialogBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final AppCompatButton actionButton;
    /**
     * This is the same object as the root: bind casts the root itself rather than searching for a
     * child.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Nested binding built from the title bar child view through ImageButtonBarBinding.bind.
     */
    public final ImageButtonBarBinding titleBar;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    private ConfirmDialogBinding2(ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatButton actionButton, ConstraintLayout contentLayout, AppCompatTextView subtitleView, ImageButtonBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ConfirmDialogBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConfirmDialogBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attach false lets the inflater build layout params for
        // the root from the parent's type. Attaching happens afterwards through addView. When
        // attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        View view = inflater.inflate(2131493139, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // Looks up every required child view; throws naming the first one that is missing.
    public static ConfirmDialogBinding2 bind(View root) {
        // Each failing branch below overwrites this before the throw, so the exception always
        // names a real ID. The success path returns before this value is read.
        int missingId = View.NO_ID;

        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131296468);
        if (titleView == null) {
            missingId = 2131296468;
        } else {
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296527);
            if (actionButton == null) {
                missingId = 2131296527;
            } else {
                // Requires the root to be a ConstraintLayout; any other root type throws
                // ClassCastException here, before the subtitle lookup.
                ConstraintLayout contentLayout = (ConstraintLayout) root;

                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131299341);
                if (subtitleView == null) {
                    missingId = 2131299341;
                } else {
                    View titleBarView = ViewBindings.findChildViewById(root, 2131299422);
                    if (titleBarView == null) {
                        missingId = 2131299422;
                    } else {
                        ImageButtonBarBinding titleBarBinding = ImageButtonBarBinding.bind(titleBarView);
                        return new ConfirmDialogBinding2((ConstraintLayout) root, titleView, actionButton, contentLayout, subtitleView, titleBarBinding);
                    }
                }
            }
        }

        String missingIdName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
