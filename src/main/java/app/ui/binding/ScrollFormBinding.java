/*
 * Binds a ConstraintLayout root to eighteen required children, among them buttons, edit fields,
 * five CommonLabelSelectionView instances and a NestedScrollView, and wraps one child in a nested
 * ImageButtonBarBinding. Both inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and then call bind. bind walks the children in field order, setting id
 * before each lookup, and throws with that id's resource name as soon as one comes back null; only
 * when all are found does it construct the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.RoundImageView;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * Holds the ConstraintLayout that bind cast rootView to; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class at its id.
     */
    @NonNull
    public final View bgBottom;

    @NonNull
    public final AppCompatButton btnRight;

    @NonNull
    public final AppCompatButton btnTop;

    /**
     * Typed as ClearEditText, so the view at this id must be that class or a subclass, or bind
     * throws when assigning it.
     */
    @NonNull
    public final ClearEditText etName;

    @NonNull
    public final AppCompatEditText etNote;

    @NonNull
    public final RoundImageView ivIcon;

    @NonNull
    public final CommonLabelSelectionView l1;

    @NonNull
    public final CommonLabelSelectionView l2;

    @NonNull
    public final CommonLabelSelectionView l3;

    @NonNull
    public final CommonLabelSelectionView l4;

    @NonNull
    public final CommonLabelSelectionView l5;

    @NonNull
    public final IndicatorConstraintLayout lcl;

    /**
     * Requires the AndroidX LinearLayoutCompat, not the platform LinearLayout.
     */
    @NonNull
    public final LinearLayoutCompat llAdd;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * tv2 accepts any TextView subclass, while tv3 requires AppCompatTextView, a narrower check at
     * bind time.
     */
    @NonNull
    public final TextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    /**
     * A binding object rather than a View: bind finds the child at its id and stores the
     * ImageButtonBarBinding built from it.
     */
    @NonNull
    public final ImageButtonBarBinding two;

    @NonNull
    public final View v1;

    /**
     * Private, with bind as its only caller; several slots share a type, so argument order in bind
     * must match this parameter order exactly.
     */
    private ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
                              @NonNull AppCompatButton btnRight, @NonNull AppCompatButton btnTop,
                              @NonNull ClearEditText etName, @NonNull AppCompatEditText etNote,
                              @NonNull RoundImageView ivIcon, @NonNull CommonLabelSelectionView l1,
                              @NonNull CommonLabelSelectionView l2, @NonNull CommonLabelSelectionView l3,
                              @NonNull CommonLabelSelectionView l4, @NonNull CommonLabelSelectionView l5,
                              @NonNull IndicatorConstraintLayout lcl, @NonNull LinearLayoutCompat llAdd,
                              @NonNull NestedScrollView nestedScrollView, @NonNull TextView tv2,
                              @NonNull AppCompatTextView tv3, @NonNull ImageButtonBarBinding two,
                              @NonNull View v1) {
        this.rootView = rootView;
        this.bgBottom = bgBottom;
        this.btnRight = btnRight;
        this.btnTop = btnTop;
        this.etName = etName;
        this.etNote = etNote;
        this.ivIcon = ivIcon;
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.l4 = l4;
        this.l5 = l5;
        this.lcl = lcl;
        this.llAdd = llAdd;
        this.nestedScrollView = nestedScrollView;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.two = two;
        this.v1 = v1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with a null parent and no attaching, so the null is never dereferenced.
     */
    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            parent, boolean attachToParent) {
        // false keeps the inflater's result the new root; when attaching is requested, addView
        // below needs a non-null parent.
        View root = inflater.inflate(2131493058, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still
        // holding the id just searched; e.g. if etName comes back null, the message is built from
        // 2131297075 and nothing after it is searched.
        missingId:
        {
            id = 2131296417;
            // Searches cover descendants of rootView but not rootView itself; because bgBottom is
            // a View, any view class found here passes.
            View bgBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgBottom != null) {
                id = 2131296492;
                // The assignment casts the found view, so a view that is not an AppCompatButton at
                // this id throws ClassCastException rather than taking the missing-view path.
                AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
                if (btnRight != null) {
                    id = 2131296573;
                    AppCompatButton btnTop = ViewBindings.findChildViewById(rootView, id);
                    if (btnTop != null) {
                        id = 2131297075;
                        ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
                        if (etName != null) {
                            id = 2131297078;
                            AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
                            if (etNote != null) {
                                id = 2131297473;
                                // Lookups stop at the first null, so if ivIcon is missing the five
                                // label views after it are never searched.
                                RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                                if (ivIcon != null) {
                                    id = 2131297829;
                                    // The five CommonLabelSelectionView lookups run in field order
                                    // from l1 to l5; the first null among them decides which id
                                    // the exception names.
                                    CommonLabelSelectionView l1 = ViewBindings.findChildViewById(rootView, id);
                                    if (l1 != null) {
                                        id = 2131297839;
                                        CommonLabelSelectionView l2 = ViewBindings.findChildViewById(rootView, id);
                                        if (l2 != null) {
                                            id = 2131297843;
                                            CommonLabelSelectionView l3 = ViewBindings.findChildViewById(rootView, id);
                                            if (l3 != null) {
                                                id = 2131297845;
                                                CommonLabelSelectionView l4 = ViewBindings.findChildViewById(rootView, id);
                                                if (l4 != null) {
                                                    id = 2131297867;
                                                    CommonLabelSelectionView l5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (l5 != null) {
                                                        id = 2131297897;
                                                        // lcl must be an IndicatorConstraintLayout; a
                                                        // different layout class at this id fails at the
                                                        // assignment.
                                                        IndicatorConstraintLayout lcl = ViewBindings.findChildViewById(rootView, id);
                                                        if (lcl != null) {
                                                            id = 2131297907;
                                                            LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
                                                            if (llAdd != null) {
                                                                id = 2131297994;
                                                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                if (nestedScrollView != null) {
                                                                    id = 2131299069;
                                                                    TextView tv2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tv2 != null) {
                                                                        id = 2131299138;
                                                                        AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tv3 != null) {
                                                                            // The same id is used for wifiCustom in
                                                                            // SettingsDetailBinding, which also wraps its child
                                                                            // in ImageButtonBarBinding.
                                                                            id = 2131299422;
                                                                            // Found as a plain View and null-checked before
                                                                            // being wrapped, so a missing child reports this id
                                                                            // rather than failing inside the nested bind.
                                                                            View two = ViewBindings.findChildViewById(rootView, id);
                                                                            if (two != null) {
                                                                                // Built before v1 is searched, so any exception from
                                                                                // ImageButtonBarBinding.bind surfaces ahead of a
                                                                                // missing v1.
                                                                                ImageButtonBarBinding viewTwo = ImageButtonBarBinding.bind(two);
                                                                                id = 2131300527;
                                                                                View v1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (v1 != null) {
                                                                                    // Passes viewTwo, the nested binding, in the slot
                                                                                    // for two; the root cast happens only after all
                                                                                    // eighteen children are found, so a root that is not
                                                                                    // a ConstraintLayout fails here.
                                                                                    return new ScrollFormBinding((ConstraintLayout) rootView, bgBottom, btnRight, btnTop, etName, etNote, ivIcon, l1, l2, l3, l4, l5, lcl, llAdd, nestedScrollView, tv2, tv3, viewTwo, v1);
                                                                                }
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only when a required child is missing; id holds its resource id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
