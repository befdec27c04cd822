/*
 * Gives typed access to the views of the refresh_table layout, whose root is a LinearLayout. The
 * inflate overloads build the view tree and pass it to bind. bind looks up twenty-nine child IDs
 * one after another and hands the results to the private constructor, so an instance exists only
 * when every listed child was found. All view fields are final and set once; callers reach the
 * children through them and the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
/** Views of the refresh_table layout. */
public final class RefreshTableBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts
     * the root to that class before constructing.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is final and was checked non-null in bind before the constructor
     * ran, so callers can use them without null checks.
     */
    public final ImageView iconView;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final LinearLayout llCpu;
    public final LinearLayout llDetail;
    public final LinearLayout llInfo;
    public final LinearLayout llIp;
    public final LinearLayout llMac;
    public final LinearLayout llMode;
    public final LinearLayout llSn;
    public final LinearLayout llSpeed;
    public final LinearLayout llUptime;
    public final LinearLayout llVersion;
    /**
     * This is the only child whose type comes from the smart refresh library. It is looked up and
     * null-checked exactly like the platform widgets.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlTop;
    public final TableLayout table1;
    public final TableLayout tbRaw;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView13;

    /**
     * Private, so bind is the only way to get an instance. The argument order must match the new
     * call in bind: many parameters share a type, and swapping two of them, such as textView1 and
     * textView2, would compile but wire the wrong views.
     */
    private RefreshTableBinding(LinearLayout rootView, ImageView iconView, ImageView leftButton, ImageView rightButton, LinearLayout llCpu, LinearLayout llDetail, LinearLayout llInfo, LinearLayout llIp, LinearLayout llMac, LinearLayout llMode, LinearLayout llSn, LinearLayout llSpeed, LinearLayout llUptime, LinearLayout llVersion, SmartRefreshLayout refreshLayout, RelativeLayout rlTop, TableLayout table1, TableLayout tbRaw, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView13) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.llCpu = llCpu;
        this.llDetail = llDetail;
        this.llInfo = llInfo;
        this.llIp = llIp;
        this.llMac = llMac;
        this.llMode = llMode;
        this.llSn = llSn;
        this.llSpeed = llSpeed;
        this.llUptime = llUptime;
        this.llVersion = llVersion;
        this.refreshLayout = refreshLayout;
        this.rlTop = rlTop;
        this.table1 = table1;
        this.tbRaw = tbRaw;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView13 = textView13;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout reference that bind received, so changes made through it
        // affect the live tree.
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes from the layout file are not turned into
     * layout parameters. Whoever adds the view later must supply them.
     */
    public static RefreshTableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshTableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. The parent is used only to build the root's
        // layout parameters, and the call returns the inflated root itself rather than the parent,
        // which bind needs. Attaching is left to addView below.
        View root = inflater.inflate(R.layout.refresh_table, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has already been added to the parent. A missing child therefore
        // throws with the view still attached.
        return bind(root);
    }

    /**
     * Before each lookup, bind writes the resource ID into id. When a lookup returns null and
     * breaks out of the labeled block, id still names exactly that view. The return inside the
     * block is reached only when all twenty-nine lookups succeed.
     */
    public static RefreshTableBinding bind(View rootView) {
        int id;
        // Labeled block: each break missingId jumps straight past the return to the error path
        // below. Lookups stop at the first failure, so later IDs are never searched.
        missingId: {
            id = R.id.icon_view;
            // findChildViewById searches below rootView and returns null when no child has the ID.
            // If the found view is not the declared type, the assignment throws a
            // ClassCastException instead of breaking out.
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.left_button;
            ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.right_button;
            ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.ll_cpu;
            LinearLayout llCpu = ViewBindings.findChildViewById(rootView, id);
            if (llCpu == null) {
                break missingId;
            }
            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }
            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }
            id = R.id.ll_ip;
            LinearLayout llIp = ViewBindings.findChildViewById(rootView, id);
            if (llIp == null) {
                break missingId;
            }
            id = R.id.ll_mac;
            LinearLayout llMac = ViewBindings.findChildViewById(rootView, id);
            if (llMac == null) {
                break missingId;
            }
            id = R.id.ll_mode;
            LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
            if (llMode == null) {
                break missingId;
            }
            id = R.id.ll_sn;
            LinearLayout llSn = ViewBindings.findChildViewById(rootView, id);
            if (llSn == null) {
                break missingId;
            }
            id = R.id.ll_speed;
            LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSpeed == null) {
                break missingId;
            }
            id = R.id.ll_uptime;
            LinearLayout llUptime = ViewBindings.findChildViewById(rootView, id);
            if (llUptime == null) {
                break missingId;
            }
            id = R.id.ll_version;
            LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
            if (llVersion == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }
            id = R.id.table1;
            TableLayout table1 = ViewBindings.findChildViewById(rootView, id);
            if (table1 == null) {
                break missingId;
            }
            id = R.id.tb_raw;
            TableLayout tbRaw = ViewBindings.findChildViewById(rootView, id);
            if (tbRaw == null) {
                break missingId;
            }
            id = R.id.text_view1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.text_view3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.text_view5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.text_view6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.text_view7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }
            id = R.id.text_view8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }
            id = R.id.text_view9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }
            id = R.id.text_view10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }
            id = R.id.text_view11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }
            id = R.id.text_view13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }
            // Even when every child is found, this cast throws a ClassCastException if rootView is
            // not a LinearLayout, for example a view rooted in a FrameLayout that happens to
            // contain all these IDs.
            return new RefreshTableBinding((LinearLayout) rootView, iconView, leftButton, rightButton, llCpu, llDetail, llInfo, llIp, llMac, llMode, llSn, llSpeed, llUptime, llVersion, refreshLayout, rlTop, table1, tbRaw, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView13);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, so a missing tb_raw gives a message ending in ":id/tb_raw".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, not as a resource or layout
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
