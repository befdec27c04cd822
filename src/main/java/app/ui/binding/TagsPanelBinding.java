/*
 * Wraps a FrameLayout root and seven required descendants: two ConstraintLayout sections, two
 * RecyclerView lists, two AppCompatTextView labels and a TagsFlowLayout. Both inflate overloads
 * create the tree from one fixed layout resource and end in bind. bind finds each descendant by ID
 * and throws a NullPointerException naming the first that is absent. Otherwise it builds the
 * holder through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.TagsFlowLayout;

public final class TagsPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final TagsFlowLayout tagsFlow;

    /**
     * Three pairs of parameters share a type (layouts, lists, labels), so the order used in bind
     * matters, and a swap within a pair would compile silently.
     */
    private TagsPanelBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout topLayout, @NonNull RecyclerView primaryList,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
            @NonNull RecyclerView secondaryList, @NonNull TagsFlowLayout tagsFlow) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.primaryList = primaryList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.secondaryList = secondaryList;
        this.tagsFlow = tagsFlow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is not delegated to the inflater. The flag is applied by addView afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(2131493203, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagsPanelBinding bind(@NonNull View rootView) {
        // Set before every lookup so that the code after the block can name whichever ID came back
        // null.
        int id;
        missingId:
            {
                id = 2131297907;
                ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                if (bottomLayout == null) {
                    break missingId;
                }

                id = 2131297911;
                ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                if (topLayout == null) {
                    break missingId;
                }

                id = 2131298531;
                // primaryList and secondaryList are looked up back to back, so if both are absent
                // only primaryList is reported.
                RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
                if (primaryList == null) {
                    break missingId;
                }

                id = 2131298532;
                RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
                if (secondaryList == null) {
                    break missingId;
                }

                id = 2131298930;
                // TagsFlowLayout is checked only by the cast to the declared type, so another view
                // class under this ID throws ClassCastException.
                TagsFlowLayout tagsFlow = ViewBindings.findChildViewById(rootView, id);
                if (tagsFlow == null) {
                    break missingId;
                }

                id = 2131299318;
                AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
                if (labelOne == null) {
                    break missingId;
                }

                id = 2131299346;
                AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                if (labelTwo == null) {
                    break missingId;
                }

                // The root must be a FrameLayout, and this cast runs only after all seven lookups
                // have succeeded.
                return new TagsPanelBinding((FrameLayout) rootView, bottomLayout, topLayout,
                        primaryList, labelOne, labelTwo, secondaryList, tagsFlow);
            }
        // Reached only through a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
