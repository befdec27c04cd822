/*
 * Binds the mt_manage_label_layout layout: a title, an action button, three
 * CommonLabelSelectionView selectors and a top bar. inflate builds the tree and passes it to bind,
 * which resolves each child in order, wraps the top bar in an ImageButtonBarBinding and stores
 * everything through the private constructor. The first child not found stops the sequence and is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;

public final class LabelSelectionBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.captionText, not from an ID named after this field.
     */
    public final AppCompatTextView titleText;

    /**
     * Filled from R.id.submitButton and must be an AppCompatButton, not a plain Button.
     */
    public final AppCompatButton actionButton;

    /**
     * The three selectors share one type and map to R.id.first_selector, second_selector and
     * third_selector in that order.
     */
    public final CommonLabelSelectionView firstSelector;

    public final CommonLabelSelectionView secondSelector;

    public final CommonLabelSelectionView thirdSelector;

    /**
     * Wraps the included bar found at R.id.top_bar, not at R.id.status_bar.
     */
    public final ImageButtonBarBinding statusBar;

    private LabelSelectionBinding3(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatButton actionButton,
            @NonNull CommonLabelSelectionView firstSelector,
            @NonNull CommonLabelSelectionView secondSelector,
            @NonNull CommonLabelSelectionView thirdSelector,
            @NonNull ImageButtonBarBinding statusBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.firstSelector = firstSelector;
        this.secondSelector = secondSelector;
        this.thirdSelector = thirdSelector;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelSelectionBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelSelectionBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does. Passing attachToParent true with a null
        // parent throws NullPointerException at parent.addView.
        View root = inflater.inflate(R.layout.mt_manage_label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelSelectionBinding3 bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out with id still set to that lookup, so the message below
        // names it; all six must succeed before the constructor runs.
        missingId: {
            id = R.id.captionText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.submitButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.first_selector;
            CommonLabelSelectionView firstSelector = ViewBindings.findChildViewById(rootView, id);
            if (firstSelector == null) {
                break missingId;
            }

            id = R.id.second_selector;
            CommonLabelSelectionView secondSelector = ViewBindings.findChildViewById(rootView, id);
            if (secondSelector == null) {
                break missingId;
            }

            id = R.id.third_selector;
            CommonLabelSelectionView thirdSelector = ViewBindings.findChildViewById(rootView, id);
            if (thirdSelector == null) {
                break missingId;
            }

            // Example: if the layout had its bar at R.id.status_bar but not at R.id.top_bar, this
            // lookup returns null and the error names top_bar.
            id = R.id.top_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            // The nested bind runs only after the bar is found, so the wrapped view is never null.
            ImageButtonBarBinding binding_statusBar = ImageButtonBarBinding.bind(statusBar);

            return new LabelSelectionBinding3((ConstraintLayout) rootView, titleText, actionButton,
                    firstSelector, secondSelector, thirdSelector, binding_statusBar);
        }
        // Turns the failed ID into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
