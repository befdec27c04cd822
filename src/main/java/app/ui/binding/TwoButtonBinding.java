/*
 * Binds a ConstraintLayout-rooted layout holding two Buttons, an inner ConstraintLayout and four
 * TextViews. inflate creates the tree from a layout resource and passes the root to bind. bind
 * checks the seven children by ID in a fixed order and returns a binding only when every one is
 * found. Otherwise it throws with the resource name of the first ID that returned null.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The constructor is private, so instances come only from bind, after every child lookup has
 * returned a view.
 */
public final class TwoButtonBinding implements BindingHelpers.ViewBinding {
    private final ConstraintLayout rootLayout;
    public final Button button1;
    public final Button button2;
    /**
     * Found by its own ID, so it is a separate ConstraintLayout from the private root returned by
     * getRoot.
     */
    public final ConstraintLayout contentLayout;
    /**
     * The four TextViews are assigned in the same order as their lookups in bind, which is the
     * only link between each field and its ID.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    private TwoButtonBinding(ConstraintLayout rootLayout, Button button1, Button button2, ConstraintLayout contentLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = rootLayout;
        this.button1 = button1;
        this.button2 = button2;
        this.contentLayout = contentLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The parent is null and attach is false, so the returned root is not added anywhere and gets
     * no LayoutParams from a parent.
     */
    public static TwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null because addView is called on it after
     * inflating.
     */
    public static TwoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, which bind needs
        // to cast to ConstraintLayout.
        View root = inflater.inflate(2131493221, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id and then looks the view up; the first null ends the chain. For example,
     * a missing textView2 leaves id at 2131299588, so the message names that resource and the last
     * two text views are never looked up.
     */
    public static TwoButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = 2131296468;
            // Each cast assumes the view under the ID has the named type; a different type raises
            // ClassCastException instead of the missing-view error.
            Button button1 = (Button) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
            if (button1 != null) {
                id = 2131296481;
                Button button2 = (Button) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                if (button2 != null) {
                    id = 2131296709;
                    ConstraintLayout contentLayout = (ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = 2131299341;
                        TextView textView1 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                        if (textView1 != null) {
                            id = 2131299588;
                            TextView textView2 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = 2131300255;
                                TextView textView3 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = 2131300365;
                                    TextView textView4 = (TextView) BindingHelpers.ViewBindings.findChildViewById(rootView, id);
                                    if (textView4 != null) {
                                        // Reached only when all seven lookups returned views, so
                                        // the new binding has no null fields.
                                        return new TwoButtonBinding((ConstraintLayout) rootView, button1, button2, contentLayout, textView1, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Success returns earlier, so this break runs only after a failed check and carries
            // the failing id out of the block.
            break missingId;
        }
        // getResourceName converts the failing numeric ID into its resource name, which is
        // appended to the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }






}
