/*
 * Holds direct references to the views of one inflated panel layout whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or from bind on a view they already have. bind looks up every required child,
 * throws if any is absent, and passes them all to the private constructor, so each public field is
 * set once and is non-null on any returned instance. The getters at the end work differently: bind
 * never checks their views, and they search the root again on every call.
 */
package app.ui.binding;

import com.renrorex.ims.R;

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

/**
 * Implements ViewBinding so generic code can reach the panel through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class DetailPanelBinding5 implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that type. It is private, so
     * callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout rowLayout1;
    @NonNull
    public final LinearLayout rowLayout2;
    @NonNull
    public final LinearLayout rowLayout3;
    @NonNull
    public final LinearLayout rowLayout4;
    @NonNull
    public final LinearLayout rowLayout5;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final TextView macText;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView uptimeText;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView loadText;
    @NonNull
    public final TextView portText;
    @NonNull
    public final TextView typeText;

    private DetailPanelBinding5(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull ImageView iconImage, @NonNull LinearLayout rowLayout1, @NonNull LinearLayout rowLayout2,
            @NonNull LinearLayout rowLayout3, @NonNull LinearLayout rowLayout4, @NonNull LinearLayout rowLayout5,
            @NonNull TextView nameText, @NonNull TextView ipText, @NonNull TextView macText,
            @NonNull TextView modelText, @NonNull TextView versionText, @NonNull TextView statusText,
            @NonNull TextView uptimeText, @NonNull TextView speedText, @NonNull TextView rateText,
            @NonNull TextView loadText, @NonNull TextView portText, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.nameText = nameText;
        this.ipText = ipText;
        this.macText = macText;
        this.modelText = modelText;
        this.versionText = versionText;
        this.statusText = statusText;
        this.uptimeText = uptimeText;
        this.speedText = speedText;
        this.rateText = rateText;
        this.loadText = loadText;
        this.portText = portText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attaching, so parent only supplies layout
     * parameters and LayoutInflater returns the new root rather than parent. The view is then
     * added by hand, so the binding wraps the inflated root. Passing attachToParent as true
     * requires a non-null parent.
     */
    @NonNull
    public static DetailPanelBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493322, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the view is already inside parent by the time bind checks
        // it, so an exception from bind leaves it attached.
        return bind(root);
    }

    /**
     * Stops at the first absent child: each lookup is guarded, and no later lookup runs after one
     * fails. A root that is not a ConstraintLayout fails with ClassCastException instead, because
     * the cast happens only after every lookup succeeds.
     */
    @NonNull
    public static DetailPanelBinding5 bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets every failed check jump to the same error code. id is reassigned
        // before each lookup, so after a break it holds the id that was just tried. For example,
        // if actionButton is found but iconImage is not, id is left at the iconImage id, and the
        // message names that resource.
        missingId: {
            id = 2131296957;
            // A null result means no view with this id was found under rootView. A view with the
            // id but of another type fails at this assignment with ClassCastException instead.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131297447;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298149;
            LinearLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout1 == null) {
                break missingId;
            }

            id = 2131298157;
            LinearLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout2 == null) {
                break missingId;
            }

            id = 2131298163;
            LinearLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout3 == null) {
                break missingId;
            }

            id = 2131298182;
            LinearLayout rowLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout4 == null) {
                break missingId;
            }

            id = 2131298248;
            LinearLayout rowLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout5 == null) {
                break missingId;
            }

            id = 2131299465;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131299703;
            TextView ipText = ViewBindings.findChildViewById(rootView, id);
            if (ipText == null) {
                break missingId;
            }

            id = 2131299759;
            TextView macText = ViewBindings.findChildViewById(rootView, id);
            if (macText == null) {
                break missingId;
            }

            id = 2131299832;
            TextView modelText = ViewBindings.findChildViewById(rootView, id);
            if (modelText == null) {
                break missingId;
            }

            id = 2131299891;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = 2131299905;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131299948;
            TextView uptimeText = ViewBindings.findChildViewById(rootView, id);
            if (uptimeText == null) {
                break missingId;
            }

            id = 2131300089;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = 2131300118;
            TextView rateText = ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            id = 2131300326;
            TextView loadText = ViewBindings.findChildViewById(rootView, id);
            if (loadText == null) {
                break missingId;
            }

            id = 2131300411;
            TextView portText = ViewBindings.findChildViewById(rootView, id);
            if (portText == null) {
                break missingId;
            }

            id = 2131300426;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Reached only when all the lookups succeed. This cast is the only check on the root's
            // own type.
            return new DetailPanelBinding5((ConstraintLayout) rootView, actionButton, iconImage, rowLayout1,
                    rowLayout2, rowLayout3, rowLayout4, rowLayout5, nameText, ipText, macText, modelText, versionText,
                    statusText, uptimeText, speedText, rateText, loadText, portText, typeText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message shows a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown explicitly here, not from dereferencing null, and
        // carries the missing view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Views the callers use
    public TextView getTvWifiManage() {
        // bind never checks these ids, so each getter searches the tree again on every call. It
        // returns null when the layout has no view with that id, so callers must handle null.
        TextView tvWifiManage = ViewBindings.findChildViewById(rootView, R.id.tv_wifi_manage);
        return tvWifiManage;
    }
    /**
     * Same pattern as the getter above: a fresh search on each call, and null when the view is
     * absent.
     */
    public TextView getTvGuestManage() {
        TextView tvGuestManage = ViewBindings.findChildViewById(rootView, R.id.tv_guest_manage);
        return tvGuestManage;
    }
    public TextView getTvOptimize() {
        TextView tvOptimize = ViewBindings.findChildViewById(rootView, R.id.tv_optimize);
        return tvOptimize;
    }
    public TextView getTvRoamingOptimize() {
        TextView tvRoamingOptimize = ViewBindings.findChildViewById(rootView, R.id.tv_roaming_optimize);
        return tvRoamingOptimize;
    }
    public TextView getTvUpgrade() {
        TextView tvUpgrade = ViewBindings.findChildViewById(rootView, R.id.tv_upgrade);
        return tvUpgrade;
    }
    public TextView getTvReboot() {
        TextView tvReboot = ViewBindings.findChildViewById(rootView, R.id.tv_reboot);
        return tvReboot;
    }
    public TextView getTvAddDevice() {
        TextView tvAddDevice = ViewBindings.findChildViewById(rootView, R.id.tv_add_device);
        return tvAddDevice;
    }
    public TextView getTvLogCenter() {
        TextView tvLogCenter = ViewBindings.findChildViewById(rootView, R.id.tv_log_center);
        return tvLogCenter;
    }
    public TextView getTvModifyName() {
        TextView tvModifyName = ViewBindings.findChildViewById(rootView, R.id.tv_modify_name);
        return tvModifyName;
    }
    public TextView getTvNetConfig() {
        TextView tvNetConfig = ViewBindings.findChildViewById(rootView, R.id.tv_net_config);
        return tvNetConfig;
    }
    public TextView getTvWorkMode() {
        TextView tvWorkMode = ViewBindings.findChildViewById(rootView, R.id.tv_work_mode);
        return tvWorkMode;
    }
    /**
     * Typed as View rather than TextView, so callers need a cast for text methods. Like the other
     * getters, it may return null.
     */
    public View getDevListAdd() {
        View devListAdd = ViewBindings.findChildViewById(rootView, R.id.dev_list_add);
        return devListAdd;
    }
}
