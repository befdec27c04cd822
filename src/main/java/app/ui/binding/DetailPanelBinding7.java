/*
 * Wraps the views of the detail_panel layout in one object so callers reach each child through a
 * typed final field instead of repeated lookups. The inflate methods build the view tree from
 * R.layout.detail_panel and hand its root to bind. bind looks up eleven child views by ID, turns
 * the included section into an ImageButtonBarBinding, and only then calls the private constructor.
 * Since nothing else constructs it, every instance holds a non-null reference in each field. A
 * layout lacking any expected ID fails in bind with a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class DetailPanelBinding7 implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; kept private and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Found under R.id.detailIndicatorLayout, an ID not spelled like the field, so a rename on
     * either side must keep the two in step.
     */
    @NonNull
    public final IndicatorConstraintLayout indicatorLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not a view but the binding of the included bar, built by bind from the view found under
     * R.id.includedInfo.
     */
    @NonNull
    public final ImageButtonBarBinding includedInfo;

    /**
     * The three labels map to R.id.detailFirstLabel, detailSecondLabel and detailThirdLabel
     * respectively.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    /**
     * Private so that bind is its only caller; it stores what bind passes and checks nothing
     * itself.
     */
    private DetailPanelBinding7(@NonNull ConstraintLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull IndicatorConstraintLayout indicatorLayout, @NonNull ImageView iconView, @NonNull RecyclerView recyclerView, @NonNull ImageButtonBarBinding includedInfo, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.indicatorLayout = indicatorLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.includedInfo = includedInfo;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding7 inflate(@NonNull LayoutInflater inflater) {
        // Detached shortcut: with a null parent the inflater has no ViewGroup to derive layout
        // params from and nothing is attached, so the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding7 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when the caller asked to attach, because LayoutInflater
        // returns the parent rather than the new root when it attaches, and bind needs the
        // layout's own root; parent still supplies layout params.
        View root = inflater.inflate(R.layout.detail_panel, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding7 bind(@NonNull View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be reported by name.
        int id;
        // Each null lookup breaks out of this labeled block, skipping the return and landing on
        // the throw below. Only the first missing ID in written order is reported: if secondButton
        // and iconView are both absent, the message names secondButton.
        missingId: {
            id = R.id.firstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.detailIndicatorLayout;
            IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.includedInfo;
            View includedInfo = ViewBindings.findChildViewById(rootView, id);
            if (includedInfo == null) {
                break missingId;
            }
            // The included root is found as a plain View and handed to ImageButtonBarBinding.bind
            // before the three labels are checked.
            ImageButtonBarBinding binding_includedInfo = ImageButtonBarBinding.bind(includedInfo);

            id = R.id.detailFirstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.detailSecondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.detailThirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast throws
            // ClassCastException for any root that is not a ConstraintLayout.
            return new DetailPanelBinding7((ConstraintLayout) rootView, firstButton, secondButton,
                    firstLayout, secondLayout, indicatorLayout, iconView, recyclerView,
                    binding_includedInfo, firstLabel, secondLabel, thirdLabel);
        }
        // getResourceName turns the numeric ID into package:type/entry form, so the message ends
        // in, for example, id/recyclerView rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
