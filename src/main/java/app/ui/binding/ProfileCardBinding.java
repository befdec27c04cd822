/*
 * Binds a constraint-layout card tree: two inner constraint layouts, four image views, a toolbar
 * wrapped in an ImageButtonBarBinding, and title and subtitle text views. inflate inflates the
 * layout, optionally attaches it, and then calls bind. bind looks up each child in order and wraps
 * the toolbar view as soon as it is found. The first absent child ends bind with a
 * NullPointerException naming that id. The instance is built only after all nine lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingsupport.ChildViewLookup;
import bindingsupport.LayoutBinding;

import com.renrorex.ims.R;

public final class ProfileCardBinding implements LayoutBinding {
    /**
     * bind casts the root to ConstraintLayout, so the top element of the inflated tree must be of
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * The wrapper binding around the toolbar child, not the raw view. The card's code reaches the
     * toolbar's own views through it.
     */
    @NonNull
    public final ImageButtonBarBinding toolbar;

    /**
     * Bound from R.id.cardTitleText. subtitleText is bound from R.id.cardSubtitleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Private and called only from bind, so each field comes from a non-null lookup or, for
     * toolbar, from the nested bind.
     */
    private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout, @NonNull ImageView topIcon, @NonNull ImageView bottomIcon,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull ImageButtonBarBinding toolbar,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters, because inflation always uses attach false. When
     * attachToParent is true, addView is called on parent, so it must be non-null.
     */
    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493002, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // For example, if all four image views are found but R.id.toolbar is not, the block exits
        // with id equal to R.id.toolbar, and neither text view is searched.
        missingId: {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ChildViewLookup.find(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = (ConstraintLayout) ChildViewLookup.find(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.topIcon;
            ImageView topIcon = (ImageView) ChildViewLookup.find(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.bottomIcon;
            ImageView bottomIcon = (ImageView) ChildViewLookup.find(rootView, id);
            if (bottomIcon == null) {
                break missingId;
            }

            id = R.id.leftImage;
            ImageView leftImage = (ImageView) ChildViewLookup.find(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = (ImageView) ChildViewLookup.find(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View with no cast, because its only use is as the argument to
            // ImageButtonBarBinding.bind.
            View toolbar = ChildViewLookup.find(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs between the image lookups and the text lookups. The toolbar wrapper therefore
            // already exists when a later text view turns out to be absent. It is then left
            // unreferenced when the exception is thrown.
            ImageButtonBarBinding binding_toolbar = ImageButtonBarBinding.bind(toolbar);

            id = R.id.cardTitleText;
            TextView titleText = (TextView) ChildViewLookup.find(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardSubtitleText;
            TextView subtitleText = (TextView) ChildViewLookup.find(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Receives the wrapper, not the raw toolbar view, along with the eight directly found
            // views.
            return new ProfileCardBinding((ConstraintLayout) rootView, headerLayout, bodyLayout, topIcon,
                    bottomIcon, leftImage, rightImage, binding_toolbar, titleText, subtitleText);
        }
        // Resolves the failing numeric id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
