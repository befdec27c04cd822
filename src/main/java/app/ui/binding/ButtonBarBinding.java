/*
 * Holds typed references to the children of a constraint-layout view tree: two buttons, an inner
 * constraint panel and four text views. A caller can use an inflate overload, which inflates the
 * layout and then calls bind, or pass an already-inflated root straight to bind. bind looks up
 * each child by id in a fixed order and builds an instance only when every lookup returns
 * non-null. The first absent child ends bind with a NullPointerException. The constructor is
 * private, so bind is the only way to get an instance.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingsupport.ChildViewLookup;
import bindingsupport.LayoutBinding;

import com.renrorex.ims.R;

public final class ButtonBarBinding implements LayoutBinding {
    /**
     * Returned by getRoot. The cast to ConstraintLayout happens in the last step of bind, so a
     * root of any other type throws ClassCastException only after all seven children were found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the child with id R.id.confirmButton. negativeButton is bound from
     * R.id.cancelButton.
     */
    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final ConstraintLayout actionPanel;

    /**
     * labelOne, labelTwo and labelFour are bound from R.id.label1, R.id.label2 and R.id.label4.
     * labelThree is bound from R.id.messageText.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    private ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button positiveButton,
            @NonNull Button negativeButton, @NonNull ConstraintLayout actionPanel, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.actionPanel = actionPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the inflated root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false, so the inflater uses parent only to build layout
     * parameters; the root is added by hand afterwards. When attachToParent is true, parent must
     * be non-null, because addView is called on it directly. bind runs on the root in both cases.
     */
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493225, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves this block, skips the constructor and falls through to the throw, with id
        // still holding the lookup that failed. For example, if R.id.confirmButton is found but
        // R.id.cancelButton is not, id equals R.id.cancelButton and the message names that id.
        missingId: {
            id = R.id.confirmButton;
            // The cast expects a Button. A view of another type under this id throws
            // ClassCastException instead of reaching the missing-view message.
            Button positiveButton = (Button) ChildViewLookup.find(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button negativeButton = (Button) ChildViewLookup.find(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.buttonActionPanel;
            ConstraintLayout actionPanel = (ConstraintLayout) ChildViewLookup.find(rootView, id);
            if (actionPanel == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView labelOne = (TextView) ChildViewLookup.find(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView labelTwo = (TextView) ChildViewLookup.find(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView labelThree = (TextView) ChildViewLookup.find(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView labelFour = (TextView) ChildViewLookup.find(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null.
            return new ButtonBarBinding((ConstraintLayout) rootView, positiveButton, negativeButton, actionPanel,
                    labelOne, labelTwo, labelThree, labelFour);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
