/*
 * Binds the R.layout.layout_equipment_indicator view tree to typed fields: two buttons, three
 * IndicatorConstraintLayout children, an image, a RecyclerView, a title and a nested
 * ImageButtonBarBinding for an included layout. inflate turns the layout into views, optionally
 * adds them to a parent, and passes the root to bind. bind looks up each required child by id,
 * stops at the first one that is absent and throws with its resource name, or else constructs the
 * binding. The root is kept as a ConstraintLayout and returned by getRoot.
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

/**
 * Created only by bind through the private constructor; all fields are final, so a binding always
 * reflects the views found at bind time.
 */
public final class IndicatorPanelBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonFirst;

    @NonNull
    public final Button buttonSecond;

    @NonNull
    public final IndicatorConstraintLayout indicatorFirst;

    @NonNull
    public final IndicatorConstraintLayout indicatorSecond;

    @NonNull
    public final IndicatorConstraintLayout indicatorThird;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds a binding for the included layout rather than the included view itself; that layout's
     * own children are reached through it.
     */
    @NonNull
    public final ImageButtonBarBinding includedLayout;

    @NonNull
    public final TextView title;

    private IndicatorPanelBinding2(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonFirst, @NonNull Button buttonSecond,
            @NonNull IndicatorConstraintLayout indicatorFirst,
            @NonNull IndicatorConstraintLayout indicatorSecond,
            @NonNull IndicatorConstraintLayout indicatorThird, @NonNull ImageView image,
            @NonNull RecyclerView recyclerView, @NonNull ImageButtonBarBinding includedLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.indicatorFirst = indicatorFirst;
        this.indicatorSecond = indicatorSecond;
        this.indicatorThird = indicatorThird;
        this.image = image;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the call returns the layout's root instead of parent;
        // when attachToParent is set, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.layout_equipment_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPanelBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so breaking out of this block leaves id
        // pointing at the first view that was missing; the order of lookups therefore decides
        // which name the exception shows.
        missingId: {
            id = R.id.button_first;
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = R.id.button_second;
            Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = R.id.indicator_first;
            IndicatorConstraintLayout indicatorFirst = ViewBindings.findChildViewById(rootView, id);
            if (indicatorFirst == null) {
                break missingId;
            }

            id = R.id.indicator_second;
            IndicatorConstraintLayout indicatorSecond = ViewBindings.findChildViewById(rootView, id);
            if (indicatorSecond == null) {
                break missingId;
            }

            id = R.id.indicator_third;
            IndicatorConstraintLayout indicatorThird = ViewBindings.findChildViewById(rootView, id);
            if (indicatorThird == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.included_layout;
            // Found as a plain View because its type is not checked here; it is then bound on its
            // own by ImageButtonBarBinding.bind.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // The nested bind runs before title is looked up, so any exception it throws surfaces
            // before a missing title would be reported.
            ImageButtonBarBinding binding_includedLayout = ImageButtonBarBinding.bind(includedLayout);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast happens only after every lookup succeeded; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new IndicatorPanelBinding2((ConstraintLayout) rootView, buttonFirst, buttonSecond,
                    indicatorFirst, indicatorSecond, indicatorThird, image, recyclerView,
                    binding_includedLayout, title);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
