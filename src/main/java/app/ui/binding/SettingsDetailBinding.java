/*
 * Binds a ConstraintLayout root to twenty-two required children and wraps three of them in nested
 * bindings, two IndicatorItemBinding instances and one ImageButtonBarBinding. inflate creates the
 * layout without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * checks each child in field order, builds a nested binding as soon as its child view is found and
 * before later siblings are searched, and throws naming the first child it cannot find. The fields
 * are final, so the binding keeps the view references found when bind ran, even if the hierarchy
 * changes later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.IndicatorConstraintLayout;

public final class SettingsDetailBinding implements ViewBinding {
    /**
     * The root after bind's cast; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as platform Button, so any Button subclass, AppCompatButton included, passes the cast
     * at its lookup.
     */
    @NonNull
    public final Button appCompatButton13;

    @NonNull
    public final Button appCompatButton16;

    @NonNull
    public final ConstraintLayout cls;

    /**
     * The three divider fields and view4 are plain Views, so bind checks only that something
     * exists at each id, not its class.
     */
    @NonNull
    public final View divideLine1;

    @NonNull
    public final View divideLine2;

    @NonNull
    public final View divideLine3;

    /**
     * ClearEditText is required by type; a view of another class at this id throws at its
     * assignment in bind.
     */
    @NonNull
    public final ClearEditText etWifiPwd;

    /**
     * Same type as rcl but a separate id; both must be present, and lcl is searched first.
     */
    @NonNull
    public final IndicatorConstraintLayout lcl;

    @NonNull
    public final IndicatorConstraintLayout rcl;

    @NonNull
    public final ImageView settingWifiIv;

    @NonNull
    public final ImageView settingWifiLogoIv;

    /**
     * Required like every other child; if it is absent, bind stops before any nested binding is
     * built.
     */
    @NonNull
    public final LinearLayout twoButton;

    /**
     * Holds the IndicatorItemBinding built from the child at its id, not the child view itself.
     */
    @NonNull
    public final IndicatorItemBinding wifiTelecommuting;

    /**
     * A second IndicatorItemBinding, built from a different id, separately and after the first.
     */
    @NonNull
    public final IndicatorItemBinding wifiVisitor;

    @NonNull
    public final View view4;

    /**
     * Built by ImageButtonBarBinding.bind from the child at its id, between the view4 lookup and
     * the TextView lookups.
     */
    @NonNull
    public final ImageButtonBarBinding wifiCustom;

    @NonNull
    public final TextView wifiNameEtTv;

    @NonNull
    public final TextView wifiNameTv;

    @NonNull
    public final TextView wifiNameTvTv;

    @NonNull
    public final TextView wifiPwdTv;

    @NonNull
    public final TextView wifiPwdTvTv;

    @NonNull
    public final TextView wifiTipTv;

    /**
     * Several parameters share a type, such as the four View slots and the six TextView slots, so
     * only position links bind's arguments to the right fields; a swapped pair would still
     * compile.
     */
    private SettingsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button appCompatButton13,
                                  @NonNull Button appCompatButton16, @NonNull ConstraintLayout cls,
                                  @NonNull View divideLine1, @NonNull View divideLine2,
                                  @NonNull View divideLine3, @NonNull ClearEditText etWifiPwd,
                                  @NonNull IndicatorConstraintLayout lcl, @NonNull IndicatorConstraintLayout rcl,
                                  @NonNull ImageView settingWifiIv, @NonNull ImageView settingWifiLogoIv,
                                  @NonNull LinearLayout twoButton,
                                  @NonNull IndicatorItemBinding wifiTelecommuting,
                                  @NonNull IndicatorItemBinding wifiVisitor, @NonNull View view4,
                                  @NonNull ImageButtonBarBinding wifiCustom,
                                  @NonNull TextView wifiNameEtTv, @NonNull TextView wifiNameTv,
                                  @NonNull TextView wifiNameTvTv, @NonNull TextView wifiPwdTv,
                                  @NonNull TextView wifiPwdTvTv, @NonNull TextView wifiTipTv) {
        this.rootView = rootView;
        this.appCompatButton13 = appCompatButton13;
        this.appCompatButton16 = appCompatButton16;
        this.cls = cls;
        this.divideLine1 = divideLine1;
        this.divideLine2 = divideLine2;
        this.divideLine3 = divideLine3;
        this.etWifiPwd = etWifiPwd;
        this.lcl = lcl;
        this.rcl = rcl;
        this.settingWifiIv = settingWifiIv;
        this.settingWifiLogoIv = settingWifiLogoIv;
        this.twoButton = twoButton;
        this.wifiTelecommuting = wifiTelecommuting;
        this.wifiVisitor = wifiVisitor;
        this.view4 = view4;
        this.wifiCustom = wifiCustom;
        this.wifiNameEtTv = wifiNameEtTv;
        this.wifiNameTv = wifiNameTv;
        this.wifiNameTvTv = wifiNameTvTv;
        this.wifiPwdTv = wifiPwdTv;
        this.wifiPwdTvTv = wifiPwdTvTv;
        this.wifiTipTv = wifiTipTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received.
        return rootView;
    }

    @NonNull
    public static SettingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with a null parent and no attaching, so the null is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater's result the new root; parent, when given, only supplies layout
        // params here.
        View root = inflater.inflate(2131492963, parent, false);
        // Attaching dereferences parent, so a true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every search, so breaking out keeps the failing id; e.g. if wifiVisitor
        // is absent after wifiTelecommuting was found and bound, id holds 2131298432 when the
        // block is left.
        missingId:
        {
            id = 2131296515;
            // Searches cover descendants of rootView, not rootView itself; the assignment casts
            // the result to Button, so a non-button at this id throws ClassCastException rather
            // than taking the missing-view path.
            Button appCompatButton13 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton13 != null) {
                id = 2131296564;
                Button appCompatButton16 = ViewBindings.findChildViewById(rootView, id);
                if (appCompatButton16 != null) {
                    id = 2131296766;
                    // cls is searched beneath rootView, so the root itself can never satisfy this
                    // lookup even though it is also a ConstraintLayout.
                    ConstraintLayout cls = ViewBindings.findChildViewById(rootView, id);
                    if (cls != null) {
                        id = 2131297006;
                        // View-typed lookups carry no class check; only a null result stops bind
                        // here.
                        View divideLine1 = ViewBindings.findChildViewById(rootView, id);
                        if (divideLine1 != null) {
                            id = 2131297007;
                            View divideLine2 = ViewBindings.findChildViewById(rootView, id);
                            if (divideLine2 != null) {
                                id = 2131297008;
                                View divideLine3 = ViewBindings.findChildViewById(rootView, id);
                                if (divideLine3 != null) {
                                    id = 2131297160;
                                    ClearEditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
                                    if (etWifiPwd != null) {
                                        id = 2131297314;
                                        IndicatorConstraintLayout lcl = ViewBindings.findChildViewById(rootView, id);
                                        if (lcl != null) {
                                            id = 2131297369;
                                            IndicatorConstraintLayout rcl = ViewBindings.findChildViewById(rootView, id);
                                            if (rcl != null) {
                                                id = 2131297732;
                                                // If settingWifiIv is missing, the twelve children
                                                // after it are never searched.
                                                ImageView settingWifiIv = ViewBindings.findChildViewById(rootView, id);
                                                if (settingWifiIv != null) {
                                                    id = 2131297763;
                                                    ImageView settingWifiLogoIv = ViewBindings.findChildViewById(rootView, id);
                                                    if (settingWifiLogoIv != null) {
                                                        id = 2131298230;
                                                        LinearLayout twoButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (twoButton != null) {
                                                            id = 2131298431;
                                                            // Found as a plain View and null-checked before
                                                            // wrapping, so a missing child reports 2131298431
                                                            // instead of failing inside the nested bind.
                                                            View wifiTelecommuting = ViewBindings.findChildViewById(rootView, id);
                                                            if (wifiTelecommuting != null) {
                                                                // Built at once, so IndicatorItemBinding.bind runs
                                                                // before wifiVisitor is searched, and any exception
                                                                // it throws ends bind here.
                                                                IndicatorItemBinding viewWifiTelecommuting = IndicatorItemBinding.bind(wifiTelecommuting);
                                                                id = 2131298432;
                                                                View wifiVisitor = ViewBindings.findChildViewById(rootView, id);
                                                                if (wifiVisitor != null) {
                                                                    // Wrapped the same way as wifiTelecommuting, only
                                                                    // after that nested binding has been built.
                                                                    IndicatorItemBinding viewWifiVisitor = IndicatorItemBinding.bind(wifiVisitor);
                                                                    id = 2131298838;
                                                                    View view4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (view4 != null) {
                                                                        // Same id as the child wrapped for two in
                                                                        // ScrollFormBinding, and wrapped in
                                                                        // ImageButtonBarBinding the same way.
                                                                        id = 2131299422;
                                                                        View wifiCustom = ViewBindings.findChildViewById(rootView, id);
                                                                        if (wifiCustom != null) {
                                                                            // Runs before the six TextView lookups, so an
                                                                            // exception from this nested bind surfaces ahead of
                                                                            // any missing text view.
                                                                            ImageButtonBarBinding viewWifiCustom = ImageButtonBarBinding.bind(wifiCustom);
                                                                            id = 2131299964;
                                                                            // The six TextView lookups accept any TextView
                                                                            // subclass and run in field order, ending with
                                                                            // wifiTipTv.
                                                                            TextView wifiNameEtTv = ViewBindings.findChildViewById(rootView, id);
                                                                            if (wifiNameEtTv != null) {
                                                                                id = 2131299966;
                                                                                TextView wifiNameTv = ViewBindings.findChildViewById(rootView, id);
                                                                                if (wifiNameTv != null) {
                                                                                    id = 2131300100;
                                                                                    TextView wifiNameTvTv = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (wifiNameTvTv != null) {
                                                                                        id = 2131300163;
                                                                                        TextView wifiPwdTv = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (wifiPwdTv != null) {
                                                                                            id = 2131300356;
                                                                                            TextView wifiPwdTvTv = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (wifiPwdTvTv != null) {
                                                                                                id = 2131300357;
                                                                                                // Last lookup: if only wifiTipTv is missing, every
                                                                                                // other child has been searched and bound, and id
                                                                                                // holds 2131300357.
                                                                                                TextView wifiTipTv = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (wifiTipTv != null) {
                                                                                                    // Receives the three nested bindings in place of
                                                                                                    // their raw views; the cast requires rootView to be
                                                                                                    // a ConstraintLayout and runs only after all
                                                                                                    // twenty-two children are found.
                                                                                                    return new SettingsDetailBinding((ConstraintLayout) rootView, appCompatButton13, appCompatButton16, cls, divideLine1, divideLine2, divideLine3, etWifiPwd, lcl, rcl, settingWifiIv, settingWifiLogoIv, twoButton, viewWifiTelecommuting, viewWifiVisitor, view4, viewWifiCustom, wifiNameEtTv, wifiNameTv, wifiNameTvTv, wifiPwdTv, wifiPwdTvTv, wifiTipTv);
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
