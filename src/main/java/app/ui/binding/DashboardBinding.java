/*
 * Gives callers typed references to the views of a dashboard layout so they can reach them without
 * repeated lookups. inflate builds the tree from R.layout.dashboard and hands its root to bind; a
 * caller can also pass an existing root to bind directly. bind looks up one hundred child ids in a
 * fixed order. Only when every lookup yields a view does it pass them, with the root, to the
 * private constructor, which stores them in final fields. The first id whose lookup returns null
 * ends the chain and is named in a NullPointerException. A second group of getters searches the
 * stored root again on every call and may return null, because bind never checks those ids.
 */
package app.ui.binding;

import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.renrorex.ims.widget.EventConstraintLayout;
import com.renrorex.ims.widget.GradientPieChart;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.TopologyView;
import com.renrorex.ims.widget.VerticalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances can only be created through bind, because the constructor is private, and inflate also
 * ends in bind. Every public field is final and is set once, so a binding does not follow views
 * that are added, removed or replaced in the tree after bind ran. To pick up a changed tree, call
 * bind again and use the new instance. The class meets the BindingHelpers.ViewBinding contract
 * through getRoot, which returns the LinearLayoutCompat the binding was built from.
 */
public final class DashboardBinding implements BindingHelpers.ViewBinding {
    /**
     * Holds the same object that was passed to bind, cast to LinearLayoutCompat. The cast runs
     * only after all one hundred lookups have succeeded. So a root of another class still goes
     * through the whole search, then fails with ClassCastException rather than the missing-view
     * exception. Every getter further down searches beneath this view, not beneath any of the
     * child fields.
     */
    private final LinearLayoutCompat rootView;

    /**
     * Bound from R.id.cart, the first id bind tries. If the tree given to bind lacks it, bind
     * throws at once and names R.id.cart, without looking up any other id.
     */
    public final GradientPieChart pieChart1;
    /**
     * The four LineChart fields take R.id.chart_flow, R.id.chart_gateway_flow,
     * R.id.chart_gateway_rate and R.id.chart_rate, in that order; these are lookups two through
     * five in bind. They are separate from the charts that getChartWan, getChartUserWireless,
     * getChartUser and getChartOnline return. Those getters use other ids, and bind never requires
     * those ids.
     */
    public final LineChart lineChart1;
    public final LineChart lineChart2;
    public final LineChart lineChart3;
    public final LineChart lineChart4;
    /**
     * Bound from R.id.cl_container as a LinearLayout. The prefix of the id plays no part; only the
     * declared type of the matching local in bind does. So the layout must place a LinearLayout,
     * or a subclass of it, under that id, or the assignment in bind fails with ClassCastException.
     */
    public final LinearLayout linearLayout1;
    /**
     * Bound from R.id.cl_home_main, lookup seven. As with linearLayout1, the class comes from the
     * local declared in bind and not from the id text, so the view under this id has to be a
     * Button.
     */
    public final Button button1;
    /**
     * Bound from R.id.device, lookup eight, as a RelativeLayout. A tree that lacks this id makes
     * bind throw after seven successful searches.
     */
    public final RelativeLayout relativeLayout1;
    /**
     * Bound from R.id.device_state, lookup nine. It is one of four GradientPieChart fields; the
     * others are pieChart1 (R.id.cart), pieChart3 (R.id.gateway_device_state) and pieChart4
     * (R.id.gateway_rate_chart). The binding only stores these references and does not configure
     * the charts.
     */
    public final GradientPieChart pieChart2;
    /**
     * Bound from R.id.event_layout, lookup ten. Like every field here, it is stored as found; bind
     * calls no method on it, so any setup of this widget is up to the caller.
     */
    public final EventConstraintLayout eventLayout;
    /**
     * Bound from R.id.indicator_layout, lookup eleven, the last lookup before the run of image
     * views.
     */
    public final IndicatorConstraintLayout indicatorLayout;
    /**
     * The twelve ImageView fields follow lookup order, not layout order. imageView1 takes
     * R.id.iv_download, and the run continues through iv_emery_state, iv_mobile_phone, iv_name,
     * iv_name_icon, iv_network_quality, iv_network_state, iv_online_state, iv_performance_state,
     * iv_running_state and iv_temperature, up to imageView12 on R.id.iv_upload. These are lookups
     * 12 to 23.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    /**
     * linearLayout2 to linearLayout14 take, in order, R.id.ll_down, ll_network, ll_pressure,
     * ll_time, ll_title, ll_up, ll_user, ll_user_count, ll_user_device_count, ll_user_time,
     * ll_user_voltage, ll_voltage and ll_wan. These are lookups 24 to 36, so the number in a
     * field's name is one step behind its place in that run.
     */
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final LinearLayout linearLayout13;
    public final LinearLayout linearLayout14;
    /**
     * Bound from R.id.rl_device_area, lookup 37. It is a RelativeLayout, while the next field,
     * taken from R.id.rl_device_name, is a LinearLayout.
     */
    public final RelativeLayout relativeLayout2;
    /**
     * Bound from R.id.rl_device_name as a LinearLayout, even though the id starts with rl. The
     * layout has to hold a LinearLayout there, or the assignment in bind fails with a cast error.
     */
    public final LinearLayout linearLayout15;
    /**
     * Bound from R.id.srl_home, lookup 39, as the SmartRefreshLayout from the scwang refresh
     * library. bind attaches no refresh listener; wiring one is left to callers.
     */
    public final SmartRefreshLayout refreshLayout;
    /**
     * relativeLayout3 to relativeLayout8 take R.id.rl_accept, rl_send, rl_container, rl_gateway,
     * rl_card and rl_user_title, which are lookups 40 to 45.
     */
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    /**
     * recyclerView1 to recyclerView4 take R.id.rv_card, rv_flow, rv_user and rv_user_time, which
     * are lookups 46 to 49. They are found but not configured. A RecyclerView shows no items until
     * it has a layout manager and an adapter, so callers must set both.
     */
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final RecyclerView recyclerView4;
    /**
     * textView1 to textView7 take R.id.tv_offline_name, tv_active_cart_count, tv_card,
     * tv_cart_count, tv_cellular_status, tv_cs_signal_strength and tv_device_down_rate_value,
     * which are lookups 50 to 56. textView1 uses R.id.tv_offline_name, not R.id.tv_offline, which
     * is the id getTvOffline reads.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    /**
     * Bound from R.id.gateway_device_state, lookup 57. It sits between two runs of text lookups,
     * so a tree without it fails after fifty-six successes.
     */
    public final GradientPieChart pieChart3;
    /**
     * Bound from R.id.rl_map, lookup 58, the RelativeLayout searched just before the topology
     * view.
     */
    public final RelativeLayout relativeLayout9;
    /**
     * Bound from R.id.topology_view, lookup 59, as the project's TopologyView. The binding neither
     * feeds it data nor sets listeners on it.
     */
    public final TopologyView topologyView;
    /**
     * textView8 to textView35 are twenty-eight fields filled from lookups 60 to 87. The ids run
     * from R.id.tv_release_date through tv_device_name, tv_flash, the tv_flow_unit_name,
     * tv_gateway and tv_history ids, tv_dot_text, tv_lifetime, the tv_line ids and the tv_lte ids,
     * ending at R.id.tv_lte_current_send.
     */
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final TextView textView28;
    public final TextView textView29;
    public final TextView textView30;
    public final TextView textView31;
    public final TextView textView32;
    public final TextView textView33;
    public final TextView textView34;
    public final TextView textView35;
    /**
     * Bound from R.id.rl_dashborad, lookup 88. The constant has to match the resource name
     * exactly, spelling included.
     */
    public final RelativeLayout relativeLayout10;
    /**
     * Bound from R.id.gateway_rate_chart, lookup 89. It is the fourth GradientPieChart and the
     * last chart that bind requires.
     */
    public final GradientPieChart pieChart4;
    /**
     * linearLayout16 to linearLayout18 take R.id.ll_cart_type, ll_cart_image and ll_cart_not,
     * which are lookups 90 to 92.
     */
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout linearLayout18;
    /**
     * relativeLayout11 and relativeLayout12 take R.id.rl_cart_count and rl_cart_return_type, which
     * are lookups 93 and 94.
     */
    public final RelativeLayout relativeLayout11;
    public final RelativeLayout relativeLayout12;
    /**
     * Bound from R.id.ll_vertical, lookup 95.
     */
    public final LinearLayout linearLayout19;
    /**
     * Bound from R.id.divider as a plain View. Any view class satisfies that type, so this is the
     * one required lookup that can fail only by returning null, never by a cast.
     */
    public final View divider;
    /**
     * Bound from R.id.user_list, lookup 97, as a VerticalScrollView. The field name and the id
     * name differ, so search for R.id.user_list, not "scroll", when tracing it in the layout.
     */
    public final VerticalScrollView scrollView;
    /**
     * Bound from R.id.rl_band, lookup 98.
     */
    public final RelativeLayout relativeLayout13;
    /**
     * Bound from R.id.ll_band, lookup 99.
     */
    public final LinearLayout linearLayout20;
    /**
     * Bound from R.id.ll_band_chart_flow, the hundredth and last lookup. Its success is the only
     * path to the constructor.
     */
    public final LinearLayout linearLayout21;

    /**
     * Takes the root plus the hundred found views, in the same order as the fields. bind is the
     * only caller and reaches it only after every lookup returned non-null, so every public field
     * is non-null on any instance. The parameters are positional and many share a class. If two
     * arguments of the same class are swapped in bind's call, the code still compiles but binds
     * views to the wrong fields. Keep that call's argument order matched to this list whenever one
     * changes.
     */
    private DashboardBinding(
            LinearLayoutCompat rootView,
            GradientPieChart pieChart1,
            LineChart lineChart1,
            LineChart lineChart2,
            LineChart lineChart3,
            LineChart lineChart4,
            LinearLayout linearLayout1,
            Button button1,
            RelativeLayout relativeLayout1,
            GradientPieChart pieChart2,
            EventConstraintLayout eventLayout,
            IndicatorConstraintLayout indicatorLayout,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageView imageView8,
            ImageView imageView9,
            ImageView imageView10,
            ImageView imageView11,
            ImageView imageView12,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            LinearLayout linearLayout7,
            LinearLayout linearLayout8,
            LinearLayout linearLayout9,
            LinearLayout linearLayout10,
            LinearLayout linearLayout11,
            LinearLayout linearLayout12,
            LinearLayout linearLayout13,
            LinearLayout linearLayout14,
            RelativeLayout relativeLayout2,
            LinearLayout linearLayout15,
            SmartRefreshLayout refreshLayout,
            RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4,
            RelativeLayout relativeLayout5,
            RelativeLayout relativeLayout6,
            RelativeLayout relativeLayout7,
            RelativeLayout relativeLayout8,
            RecyclerView recyclerView1,
            RecyclerView recyclerView2,
            RecyclerView recyclerView3,
            RecyclerView recyclerView4,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            GradientPieChart pieChart3,
            RelativeLayout relativeLayout9,
            TopologyView topologyView,
            TextView textView8,
            TextView textView9,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TextView textView16,
            TextView textView17,
            TextView textView18,
            TextView textView19,
            TextView textView20,
            TextView textView21,
            TextView textView22,
            TextView textView23,
            TextView textView24,
            TextView textView25,
            TextView textView26,
            TextView textView27,
            TextView textView28,
            TextView textView29,
            TextView textView30,
            TextView textView31,
            TextView textView32,
            TextView textView33,
            TextView textView34,
            TextView textView35,
            RelativeLayout relativeLayout10,
            GradientPieChart pieChart4,
            LinearLayout linearLayout16,
            LinearLayout linearLayout17,
            LinearLayout linearLayout18,
            RelativeLayout relativeLayout11,
            RelativeLayout relativeLayout12,
            LinearLayout linearLayout19,
            View divider,
            VerticalScrollView scrollView,
            RelativeLayout relativeLayout13,
            LinearLayout linearLayout20,
            LinearLayout linearLayout21) {
        // The root is stored as the same reference bind received, so getRoot and the getters work
        // on the caller's live tree, not on a copy.
        this.rootView = rootView;
        // Each assignment from here on copies one parameter into the field with the same name. The
        // fields are final, so this constructor is the only place they can be set, and the
        // references never change afterwards.
        this.pieChart1 = pieChart1;
        this.lineChart1 = lineChart1;
        this.lineChart2 = lineChart2;
        this.lineChart3 = lineChart3;
        this.lineChart4 = lineChart4;
        this.linearLayout1 = linearLayout1;
        this.button1 = button1;
        this.relativeLayout1 = relativeLayout1;
        this.pieChart2 = pieChart2;
        this.eventLayout = eventLayout;
        this.indicatorLayout = indicatorLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout15 = linearLayout15;
        // The refresh layout is stored like any other field, and nothing is registered on it here.
        // Pull-to-refresh handling must be added by whoever holds the binding.
        this.refreshLayout = refreshLayout;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.pieChart3 = pieChart3;
        this.relativeLayout9 = relativeLayout9;
        // The topology view is stored untouched. Any drawing state it has comes from the layout or
        // from later calls by the caller.
        this.topologyView = topologyView;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.relativeLayout10 = relativeLayout10;
        this.pieChart4 = pieChart4;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.linearLayout18 = linearLayout18;
        this.relativeLayout11 = relativeLayout11;
        this.relativeLayout12 = relativeLayout12;
        this.linearLayout19 = linearLayout19;
        this.divider = divider;
        this.scrollView = scrollView;
        this.relativeLayout13 = relativeLayout13;
        this.linearLayout20 = linearLayout20;
        // The last assignment finishes the object. Nothing else runs in the constructor: no
        // listeners, adapters or text are set, so every view stays as the layout configured it.
        this.linearLayout21 = linearLayout21;
    }

    /**
     * Resolves each required child id against view, with one nested if per lookup so the first
     * null ends the chain. When any check fails, control falls out of all the enclosing ifs to the
     * throw at the end. Example: a tree that has every id except R.id.ll_title runs twenty-eight
     * lookups, the last of which returns null, skips the remaining seventy-two, and throws naming
     * ll_title. Nothing in the tree is changed during the walk, so a failed bind leaves the views
     * as they were.
     */
    public static DashboardBinding bind(View view) {
        // id is declared outside the chain and overwritten before each lookup. When control
        // reaches the throw, it holds the id whose lookup just returned null. It is assigned
        // before any branch, so the throw never reads an unset value.
        int id;
        // R.id.cart comes first, and the lookup order decides which id a failure reports when
        // several are absent. With both R.id.cart and R.id.divider absent, only cart is named,
        // because the chain stops at the first null.
        id = R.id.cart;
        // The helper's result is assigned straight to a GradientPieChart local, so the helper's
        // return type is generic and Java inserts a cast at this assignment. If some other view
        // class sits under the id, the result is a ClassCastException thrown from here, which
        // escapes bind uncaught, instead of the null path.
        GradientPieChart pieChart1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
        // A null here skips every remaining lookup, so for a tree that lacks R.id.cart, bind
        // performs exactly one search before throwing.
        if (pieChart1 != null) {
            // The four line charts are looked up one after another. Each success only moves on to
            // the next id; the views found are kept in locals and are not touched until the
            // constructor stores them.
            id = R.id.chart_flow;
            LineChart lineChart1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
            if (lineChart1 != null) {
                id = R.id.chart_gateway_flow;
                LineChart lineChart2 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                if (lineChart2 != null) {
                    id = R.id.chart_gateway_rate;
                    LineChart lineChart3 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                    if (lineChart3 != null) {
                        id = R.id.chart_rate;
                        LineChart lineChart4 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                        if (lineChart4 != null) {
                            // R.id.cl_container must resolve to a LinearLayout. The id text has no
                            // effect on the class that is required.
                            id = R.id.cl_container;
                            LinearLayout linearLayout1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                            if (linearLayout1 != null) {
                                // R.id.cl_home_main is required to be a Button. If the layout puts
                                // another view class there, the cast Java inserts for the generic
                                // result throws on this assignment, and bind never reaches its own
                                // message.
                                id = R.id.cl_home_main;
                                Button button1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                if (button1 != null) {
                                    // The device group starts here. A tree that lacks R.id.device
                                    // fails on lookup eight, with id set to that constant when the
                                    // throw runs.
                                    id = R.id.device;
                                    RelativeLayout relativeLayout1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                    if (relativeLayout1 != null) {
                                        id = R.id.device_state;
                                        GradientPieChart pieChart2 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                        if (pieChart2 != null) {
                                            // The two project widgets come next, lookups ten and
                                            // eleven. bind requires only that each is present and
                                            // of the declared class.
                                            id = R.id.event_layout;
                                            EventConstraintLayout eventLayout = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                            if (eventLayout != null) {
                                                id = R.id.indicator_layout;
                                                IndicatorConstraintLayout indicatorLayout = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                if (indicatorLayout != null) {
                                                    // Twelve image lookups follow, starting at
                                                    // R.id.iv_download and ending at R.id.iv_upload
                                                    // (lookups 12 to 23). If the first one fails, the
                                                    // message names iv_download after eleven successful
                                                    // searches.
                                                    id = R.id.iv_download;
                                                    ImageView imageView1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                    if (imageView1 != null) {
                                                        id = R.id.iv_emery_state;
                                                        ImageView imageView2 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                        if (imageView2 != null) {
                                                            id = R.id.iv_mobile_phone;
                                                            ImageView imageView3 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                            if (imageView3 != null) {
                                                                id = R.id.iv_name;
                                                                ImageView imageView4 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                if (imageView4 != null) {
                                                                    id = R.id.iv_name_icon;
                                                                    ImageView imageView5 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                    if (imageView5 != null) {
                                                                        id = R.id.iv_network_quality;
                                                                        ImageView imageView6 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                        if (imageView6 != null) {
                                                                            id = R.id.iv_network_state;
                                                                            ImageView imageView7 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                            if (imageView7 != null) {
                                                                                id = R.id.iv_online_state;
                                                                                ImageView imageView8 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                if (imageView8 != null) {
                                                                                    id = R.id.iv_performance_state;
                                                                                    ImageView imageView9 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                    if (imageView9 != null) {
                                                                                        id = R.id.iv_running_state;
                                                                                        ImageView imageView10 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                        if (imageView10 != null) {
                                                                                            id = R.id.iv_temperature;
                                                                                            ImageView imageView11 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                            if (imageView11 != null) {
                                                                                                // The last image lookup. If it returns null, id
                                                                                                // holds R.id.iv_upload, and twenty-two views have
                                                                                                // already been found and are then discarded.
                                                                                                id = R.id.iv_upload;
                                                                                                ImageView imageView12 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                if (imageView12 != null) {
                                                                                                    // The ll run goes from R.id.ll_down to R.id.ll_wan:
                                                                                                    // thirteen LinearLayout lookups, positions 24 to 36.
                                                                                                    id = R.id.ll_down;
                                                                                                    LinearLayout linearLayout2 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                    if (linearLayout2 != null) {
                                                                                                        id = R.id.ll_network;
                                                                                                        LinearLayout linearLayout3 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                        if (linearLayout3 != null) {
                                                                                                            id = R.id.ll_pressure;
                                                                                                            LinearLayout linearLayout4 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                            if (linearLayout4 != null) {
                                                                                                                id = R.id.ll_time;
                                                                                                                LinearLayout linearLayout5 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                if (linearLayout5 != null) {
                                                                                                                    // R.id.ll_title is lookup 28. In a tree that lacks
                                                                                                                    // only this id, the throw message ends with
                                                                                                                    // id/ll_title, and the views found for lookups 1 to
                                                                                                                    // 27 are dropped with the locals.
                                                                                                                    id = R.id.ll_title;
                                                                                                                    LinearLayout linearLayout6 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                    if (linearLayout6 != null) {
                                                                                                                        id = R.id.ll_up;
                                                                                                                        LinearLayout linearLayout7 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                        if (linearLayout7 != null) {
                                                                                                                            id = R.id.ll_user;
                                                                                                                            LinearLayout linearLayout8 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                            if (linearLayout8 != null) {
                                                                                                                                id = R.id.ll_user_count;
                                                                                                                                LinearLayout linearLayout9 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                if (linearLayout9 != null) {
                                                                                                                                    id = R.id.ll_user_device_count;
                                                                                                                                    LinearLayout linearLayout10 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (linearLayout10 != null) {
                                                                                                                                        id = R.id.ll_user_time;
                                                                                                                                        LinearLayout linearLayout11 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (linearLayout11 != null) {
                                                                                                                                            id = R.id.ll_user_voltage;
                                                                                                                                            LinearLayout linearLayout12 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (linearLayout12 != null) {
                                                                                                                                                id = R.id.ll_voltage;
                                                                                                                                                LinearLayout linearLayout13 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (linearLayout13 != null) {
                                                                                                                                                    id = R.id.ll_wan;
                                                                                                                                                    LinearLayout linearLayout14 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (linearLayout14 != null) {
                                                                                                                                                        // R.id.rl_device_area is bound as a RelativeLayout,
                                                                                                                                                        // but the next id, R.id.rl_device_name, is bound as
                                                                                                                                                        // a LinearLayout. Only the local types matter.
                                                                                                                                                        // Changing a view's class in the layout means
                                                                                                                                                        // changing the local type here, the field and the
                                                                                                                                                        // constructor parameter together, or the cast fails
                                                                                                                                                        // at runtime.
                                                                                                                                                        id = R.id.rl_device_area;
                                                                                                                                                        RelativeLayout relativeLayout2 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (relativeLayout2 != null) {
                                                                                                                                                            id = R.id.rl_device_name;
                                                                                                                                                            LinearLayout linearLayout15 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (linearLayout15 != null) {
                                                                                                                                                                // R.id.srl_home resolves to the SmartRefreshLayout.
                                                                                                                                                                // Like every lookup in this chain, it only fetches
                                                                                                                                                                // the reference and leaves configuration to callers.
                                                                                                                                                                id = R.id.srl_home;
                                                                                                                                                                SmartRefreshLayout refreshLayout = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (refreshLayout != null) {
                                                                                                                                                                    // Six RelativeLayout lookups follow, R.id.rl_accept
                                                                                                                                                                    // to R.id.rl_user_title, at positions 40 to 45.
                                                                                                                                                                    id = R.id.rl_accept;
                                                                                                                                                                    RelativeLayout relativeLayout3 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                                                                        id = R.id.rl_send;
                                                                                                                                                                        RelativeLayout relativeLayout4 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (relativeLayout4 != null) {
                                                                                                                                                                            id = R.id.rl_container;
                                                                                                                                                                            RelativeLayout relativeLayout5 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (relativeLayout5 != null) {
                                                                                                                                                                                id = R.id.rl_gateway;
                                                                                                                                                                                RelativeLayout relativeLayout6 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (relativeLayout6 != null) {
                                                                                                                                                                                    id = R.id.rl_card;
                                                                                                                                                                                    RelativeLayout relativeLayout7 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (relativeLayout7 != null) {
                                                                                                                                                                                        id = R.id.rl_user_title;
                                                                                                                                                                                        RelativeLayout relativeLayout8 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (relativeLayout8 != null) {
                                                                                                                                                                                            // Four RecyclerView lookups, R.id.rv_card to
                                                                                                                                                                                            // R.id.rv_user_time. The lists are found but not set
                                                                                                                                                                                            // up; adapters and layout managers are the caller's
                                                                                                                                                                                            // job.
                                                                                                                                                                                            id = R.id.rv_card;
                                                                                                                                                                                            RecyclerView recyclerView1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (recyclerView1 != null) {
                                                                                                                                                                                                id = R.id.rv_flow;
                                                                                                                                                                                                RecyclerView recyclerView2 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                                                                                    id = R.id.rv_user;
                                                                                                                                                                                                    RecyclerView recyclerView3 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (recyclerView3 != null) {
                                                                                                                                                                                                        id = R.id.rv_user_time;
                                                                                                                                                                                                        RecyclerView recyclerView4 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (recyclerView4 != null) {
                                                                                                                                                                                                            // textView1 takes R.id.tv_offline_name, which is a
                                                                                                                                                                                                            // different id from R.id.tv_offline, the one
                                                                                                                                                                                                            // getTvOffline searches for. Mixing the two up reads
                                                                                                                                                                                                            // a different view.
                                                                                                                                                                                                            id = R.id.tv_offline_name;
                                                                                                                                                                                                            TextView textView1 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (textView1 != null) {
                                                                                                                                                                                                                id = R.id.tv_active_cart_count;
                                                                                                                                                                                                                TextView textView2 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                                                    id = R.id.tv_card;
                                                                                                                                                                                                                    TextView textView3 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                                                                                        id = R.id.tv_cart_count;
                                                                                                                                                                                                                        TextView textView4 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                                                            // R.id.tv_cellular_status is lookup 54. Every text
                                                                                                                                                                                                                            // lookup from here to the end is checked the same
                                                                                                                                                                                                                            // way: null stops the chain, and a non-TextView
                                                                                                                                                                                                                            // throws a cast error.
                                                                                                                                                                                                                            id = R.id.tv_cellular_status;
                                                                                                                                                                                                                            TextView textView5 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                                                                id = R.id.tv_cs_signal_strength;
                                                                                                                                                                                                                                TextView textView6 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                                                                    id = R.id.tv_device_down_rate_value;
                                                                                                                                                                                                                                    TextView textView7 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                                                                        // The third GradientPieChart comes in at position
                                                                                                                                                                                                                                        // 57, between the text lookups. A layout that lacks
                                                                                                                                                                                                                                        // R.id.gateway_device_state fails after fifty-six
                                                                                                                                                                                                                                        // successes.
                                                                                                                                                                                                                                        id = R.id.gateway_device_state;
                                                                                                                                                                                                                                        GradientPieChart pieChart3 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (pieChart3 != null) {
                                                                                                                                                                                                                                            // R.id.rl_map and then R.id.topology_view are
                                                                                                                                                                                                                                            // lookups 58 and 59, the last ones before the long
                                                                                                                                                                                                                                            // run of twenty-eight text views.
                                                                                                                                                                                                                                            id = R.id.rl_map;
                                                                                                                                                                                                                                            RelativeLayout relativeLayout9 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (relativeLayout9 != null) {
                                                                                                                                                                                                                                                id = R.id.topology_view;
                                                                                                                                                                                                                                                TopologyView topologyView = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (topologyView != null) {
                                                                                                                                                                                                                                                    // From R.id.tv_release_date to
                                                                                                                                                                                                                                                    // R.id.tv_lte_current_send, twenty-eight TextView
                                                                                                                                                                                                                                                    // lookups (positions 60 to 87) fill textView8
                                                                                                                                                                                                                                                    // through textView35 in order.
                                                                                                                                                                                                                                                    id = R.id.tv_release_date;
                                                                                                                                                                                                                                                    TextView textView8 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                                                                                                                        id = R.id.tv_device_name;
                                                                                                                                                                                                                                                        TextView textView9 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                                                                                                                            id = R.id.tv_flash;
                                                                                                                                                                                                                                                            TextView textView10 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                                                                                                                id = R.id.tv_flow_unit_name_current;
                                                                                                                                                                                                                                                                TextView textView11 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                                                                                                                    id = R.id.tv_flow_unit_name_history;
                                                                                                                                                                                                                                                                    TextView textView12 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                                                                                                                        id = R.id.tv_gateway;
                                                                                                                                                                                                                                                                        TextView textView13 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                                                                                                                                            id = R.id.tv_gateway_name;
                                                                                                                                                                                                                                                                            TextView textView14 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                                                                                                                                id = R.id.tv_gateway_name_value;
                                                                                                                                                                                                                                                                                TextView textView15 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                                                                                                                                    // This text view is looked up like the others; bind
                                                                                                                                                                                                                                                                                    // reads no text from it, so whatever it shows is set
                                                                                                                                                                                                                                                                                    // only by callers.
                                                                                                                                                                                                                                                                                    id = R.id.tv_gateway_public_network_ipv6_value;
                                                                                                                                                                                                                                                                                    TextView textView16 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                                                                                                                                        id = R.id.tv_gateway_std_dot;
                                                                                                                                                                                                                                                                                        TextView textView17 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.tv_gateway_std_dot_value;
                                                                                                                                                                                                                                                                                            TextView textView18 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (textView18 != null) {
                                                                                                                                                                                                                                                                                                id = R.id.tv_history_down_flow;
                                                                                                                                                                                                                                                                                                TextView textView19 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (textView19 != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.tv_history_ip_flow;
                                                                                                                                                                                                                                                                                                    TextView textView20 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (textView20 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.tv_history_title;
                                                                                                                                                                                                                                                                                                        TextView textView21 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                        if (textView21 != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.tv_history_up_flow;
                                                                                                                                                                                                                                                                                                            TextView textView22 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.tv_dot_text;
                                                                                                                                                                                                                                                                                                                TextView textView23 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                if (textView23 != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.tv_lifetime;
                                                                                                                                                                                                                                                                                                                    TextView textView24 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                    if (textView24 != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.tv_line_lan_rate;
                                                                                                                                                                                                                                                                                                                        TextView textView25 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                        if (textView25 != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.tv_line_lan_rx;
                                                                                                                                                                                                                                                                                                                            TextView textView26 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                            if (textView26 != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.tv_line_number;
                                                                                                                                                                                                                                                                                                                                TextView textView27 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                if (textView27 != null) {
                                                                                                                                                                                                                                                                                                                                    // The tv_lte ids fill textView28 to textView35. If
                                                                                                                                                                                                                                                                                                                                    // one in the middle is absent, for example
                                                                                                                                                                                                                                                                                                                                    // R.id.tv_lte_imsi at position 84, the throw names
                                                                                                                                                                                                                                                                                                                                    // it and the three lookups after it never run.
                                                                                                                                                                                                                                                                                                                                    id = R.id.tv_lte_cell_id;
                                                                                                                                                                                                                                                                                                                                    TextView textView28 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                    if (textView28 != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.tv_lte_connect_loss;
                                                                                                                                                                                                                                                                                                                                        TextView textView29 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                        if (textView29 != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.tv_lte_earfcn;
                                                                                                                                                                                                                                                                                                                                            TextView textView30 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                            if (textView30 != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.tv_lte_imsi;
                                                                                                                                                                                                                                                                                                                                                TextView textView31 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                if (textView31 != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.tv_lte_iccid;
                                                                                                                                                                                                                                                                                                                                                    TextView textView32 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                    if (textView32 != null) {
                                                                                                                                                                                                                                                                                                                                                        id = R.id.tv_lte_iccid_status;
                                                                                                                                                                                                                                                                                                                                                        TextView textView33 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                        if (textView33 != null) {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.tv_lte_current_read;
                                                                                                                                                                                                                                                                                                                                                            TextView textView34 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                            if (textView34 != null) {
                                                                                                                                                                                                                                                                                                                                                                id = R.id.tv_lte_current_send;
                                                                                                                                                                                                                                                                                                                                                                TextView textView35 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                if (textView35 != null) {
                                                                                                                                                                                                                                                                                                                                                                    // R.id.rl_dashborad must match the resource name
                                                                                                                                                                                                                                                                                                                                                                    // exactly. Renaming it in the layout removes this R
                                                                                                                                                                                                                                                                                                                                                                    // constant, and the class then fails to compile
                                                                                                                                                                                                                                                                                                                                                                    // until this reference is updated.
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.rl_dashborad;
                                                                                                                                                                                                                                                                                                                                                                    RelativeLayout relativeLayout10 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                    if (relativeLayout10 != null) {
                                                                                                                                                                                                                                                                                                                                                                        // The fourth GradientPieChart,
                                                                                                                                                                                                                                                                                                                                                                        // R.id.gateway_rate_chart, is lookup 89.
                                                                                                                                                                                                                                                                                                                                                                        id = R.id.gateway_rate_chart;
                                                                                                                                                                                                                                                                                                                                                                        GradientPieChart pieChart4 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                        if (pieChart4 != null) {
                                                                                                                                                                                                                                                                                                                                                                            // Three LinearLayout lookups, R.id.ll_cart_type,
                                                                                                                                                                                                                                                                                                                                                                            // ll_cart_image and ll_cart_not, followed by two
                                                                                                                                                                                                                                                                                                                                                                            // RelativeLayout lookups for R.id.rl_cart_count and
                                                                                                                                                                                                                                                                                                                                                                            // rl_cart_return_type, cover positions 90 to 94.
                                                                                                                                                                                                                                                                                                                                                                            id = R.id.ll_cart_type;
                                                                                                                                                                                                                                                                                                                                                                            LinearLayout linearLayout16 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                            if (linearLayout16 != null) {
                                                                                                                                                                                                                                                                                                                                                                                id = R.id.ll_cart_image;
                                                                                                                                                                                                                                                                                                                                                                                LinearLayout linearLayout17 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                if (linearLayout17 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.ll_cart_not;
                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout linearLayout18 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                    if (linearLayout18 != null) {
                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.rl_cart_count;
                                                                                                                                                                                                                                                                                                                                                                                        RelativeLayout relativeLayout11 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                        if (relativeLayout11 != null) {
                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.rl_cart_return_type;
                                                                                                                                                                                                                                                                                                                                                                                            RelativeLayout relativeLayout12 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                            if (relativeLayout12 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                // R.id.ll_vertical is lookup 95. After it come the
                                                                                                                                                                                                                                                                                                                                                                                                // divider, the scroll view and the three band ids.
                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.ll_vertical;
                                                                                                                                                                                                                                                                                                                                                                                                LinearLayout linearLayout19 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                if (linearLayout19 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                    // R.id.divider is requested as a plain View, so any
                                                                                                                                                                                                                                                                                                                                                                                                    // view class satisfies it; only its absence can make
                                                                                                                                                                                                                                                                                                                                                                                                    // this step fail.
                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.divider;
                                                                                                                                                                                                                                                                                                                                                                                                    View divider = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                    if (divider != null) {
                                                                                                                                                                                                                                                                                                                                                                                                        // R.id.user_list is bound as a VerticalScrollView
                                                                                                                                                                                                                                                                                                                                                                                                        // and stored in the field named scrollView.
                                                                                                                                                                                                                                                                                                                                                                                                        id = R.id.user_list;
                                                                                                                                                                                                                                                                                                                                                                                                        VerticalScrollView scrollView = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                        if (scrollView != null) {
                                                                                                                                                                                                                                                                                                                                                                                                            // R.id.rl_band and R.id.ll_band are lookups 98 and
                                                                                                                                                                                                                                                                                                                                                                                                            // 99.
                                                                                                                                                                                                                                                                                                                                                                                                            id = R.id.rl_band;
                                                                                                                                                                                                                                                                                                                                                                                                            RelativeLayout relativeLayout13 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                            if (relativeLayout13 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                id = R.id.ll_band;
                                                                                                                                                                                                                                                                                                                                                                                                                LinearLayout linearLayout20 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                if (linearLayout20 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                    // The last lookup. Only when it returns non-null
                                                                                                                                                                                                                                                                                                                                                                                                                    // does control reach the constructor call, so every
                                                                                                                                                                                                                                                                                                                                                                                                                    // value bind returns is a fully populated binding.
                                                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.ll_band_chart_flow;
                                                                                                                                                                                                                                                                                                                                                                                                                    LinearLayout linearLayout21 = BindingHelpers.ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                                                                    if (linearLayout21 != null) {
                                                                                                                                                                                                                                                                                                                                                                                                                        // The cast of the root to LinearLayoutCompat comes
                                                                                                                                                                                                                                                                                                                                                                                                                        // after all hundred lookups. A tree whose root is
                                                                                                                                                                                                                                                                                                                                                                                                                        // another class therefore pays for the whole search
                                                                                                                                                                                                                                                                                                                                                                                                                        // and then fails with ClassCastException, not with
                                                                                                                                                                                                                                                                                                                                                                                                                        // the missing-view message. The argument order below
                                                                                                                                                                                                                                                                                                                                                                                                                        // matches the constructor's parameter list position
                                                                                                                                                                                                                                                                                                                                                                                                                        // by position.
                                                                                                                                                                                                                                                                                                                                                                                                                        return new DashboardBinding((LinearLayoutCompat) view,
                                                                                                                                                                                                                                                                                                                                                                                                                                pieChart1, lineChart1, lineChart2, lineChart3, lineChart4,
                                                                                                                                                                                                                                                                                                                                                                                                                                linearLayout1, button1, relativeLayout1, pieChart2, eventLayout, indicatorLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
                                                                                                                                                                                                                                                                                                                                                                                                                                imageView7, imageView8, imageView9, imageView10, imageView11, imageView12,
                                                                                                                                                                                                                                                                                                                                                                                                                                linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
                                                                                                                                                                                                                                                                                                                                                                                                                                linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11,
                                                                                                                                                                                                                                                                                                                                                                                                                                linearLayout12, linearLayout13, linearLayout14,
                                                                                                                                                                                                                                                                                                                                                                                                                                relativeLayout2, linearLayout15, refreshLayout,
                                                                                                                                                                                                                                                                                                                                                                                                                                relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8,
                                                                                                                                                                                                                                                                                                                                                                                                                                recyclerView1, recyclerView2, recyclerView3, recyclerView4,
                                                                                                                                                                                                                                                                                                                                                                                                                                textView1, textView2, textView3, textView4, textView5, textView6, textView7,
                                                                                                                                                                                                                                                                                                                                                                                                                                pieChart3, relativeLayout9, topologyView,
                                                                                                                                                                                                                                                                                                                                                                                                                                textView8, textView9, textView10, textView11, textView12, textView13, textView14,
                                                                                                                                                                                                                                                                                                                                                                                                                                textView15, textView16, textView17, textView18, textView19, textView20, textView21,
                                                                                                                                                                                                                                                                                                                                                                                                                                textView22, textView23, textView24, textView25, textView26, textView27, textView28,
                                                                                                                                                                                                                                                                                                                                                                                                                                textView29, textView30, textView31, textView32, textView33, textView34, textView35,
                                                                                                                                                                                                                                                                                                                                                                                                                                relativeLayout10, pieChart4, linearLayout16, linearLayout17, linearLayout18,
                                                                                                                                                                                                                                                                                                                                                                                                                                relativeLayout11, relativeLayout12, linearLayout19, divider, scrollView,
                                                                                                                                                                                                                                                                                                                                                                                                                                relativeLayout13,
                                                                                                                                                                                                                                                                                                                                                                                                                                linearLayout20,
                                                                                                                                                                                                                                                                                                                                                                                                                                linearLayout21);
                                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // the resource's full name in package:type/entry form, so the message reads, for example,
        // "Missing required view with ID: " followed by the package, ":id/", and ll_title. If the
        // id has no entry in view's resources, getResourceName itself throws
        // Resources.NotFoundException, and that exception replaces this one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds a fresh tree from R.layout.dashboard and binds it. The inflater is told not to
     * attach, so parent only supplies layout parameters for the root; when attachment is
     * requested, addView does it before binding. If attachToParent is true, parent must be
     * non-null, because addView is called on it directly. If the inflated tree lacks a required
     * id, bind throws, possibly after the root has already been added to parent.
     */
    public static DashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false makes LayoutInflater build layout params
        // suited to parent's type while still returning the layout's own root. bind needs that
        // root, not parent, to cast to LinearLayoutCompat.
        android.view.View root = inflater.inflate(R.layout.dashboard, parent, false);
        // addView runs before bind. A bind failure therefore leaves the new root attached to
        // parent, and callers that catch the exception would need to remove it themselves.
        if (attachToParent) {
            // The root is added with the layout params the inflater gave it, so it lays out the
            // same as an inflate that attached directly.
            parent.addView(root);
        }
        // bind receives the layout root, so getRoot later returns this same view whether it was
        // attached or not.
        return bind(root);
    }

    /**
     * This override satisfies BindingHelpers.ViewBinding and narrows the return type to
     * LinearLayoutCompat.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        // Returns the stored root without any lookup. It is the same object bind was given, and
        // the object the getters below search under.
        return rootView;
    }

    // Views the callers use
    public TextView getTvWifi1() {
        // Unlike the final fields, this getter searches on every call, using androidx
        // ViewBindings.findChildViewById under rootView. That helper looks through rootView's
        // descendants and returns null when none carries the id. bind never checks R.id.tv_wifi1,
        // so a layout without it still binds, and this call then yields null. Callers must
        // null-check, and calling it in a loop repeats the tree walk each time.
        TextView tvWifi1 = ViewBindings.findChildViewById(rootView, R.id.tv_wifi1);
        // Returns whatever the search produced, which can be null. No field caches it, so two
        // calls return the same view only while the tree still holds that view under this id.
        return tvWifi1;
    }
    public TextView getTvWifi2() {
        // Same on-demand search as getTvWifi1, but for R.id.tv_wifi2. The assignment to a TextView
        // local is where a cast error would surface if the layout held some other class under this
        // id.
        TextView tvWifi2 = ViewBindings.findChildViewById(rootView, R.id.tv_wifi2);
        return tvWifi2;
    }
    public TextView getTvWanUp() {
        // Looks up R.id.tv_wan_up afresh on each call. A caller that updates this view repeatedly
        // can keep the returned reference instead of searching the tree again.
        TextView tvWanUp = ViewBindings.findChildViewById(rootView, R.id.tv_wan_up);
        return tvWanUp;
    }
    public TextView getTvWanDown() {
        // Searches for R.id.tv_wan_down. If the view is removed from the tree after bind, later
        // calls return null, because the search runs against the live hierarchy.
        TextView tvWanDown = ViewBindings.findChildViewById(rootView, R.id.tv_wan_down);
        return tvWanDown;
    }
    public TextView getTvUserWireless() {
        // Searches for R.id.tv_user_wireless. The search excludes rootView itself, so only the
        // root's descendants can match.
        TextView tvUserWireless = ViewBindings.findChildViewById(rootView, R.id.tv_user_wireless);
        return tvUserWireless;
    }
    public TextView getTvUserAll() {
        // Searches for R.id.tv_user_all. If more than one descendant carries this id, the helper
        // returns whichever match it reaches first; it does not report the others.
        TextView tvUserAll = ViewBindings.findChildViewById(rootView, R.id.tv_user_all);
        return tvUserAll;
    }
    public TextView getTvUser5() {
        // Searches for R.id.tv_user5. Nothing checks the view here, so the null case goes straight
        // to the caller.
        TextView tvUser5 = ViewBindings.findChildViewById(rootView, R.id.tv_user5);
        return tvUser5;
    }
    public TextView getTvUser24() {
        // Searches for R.id.tv_user24, in the same way as the other on-demand getters; the result
        // is not stored anywhere in the binding.
        TextView tvUser24 = ViewBindings.findChildViewById(rootView, R.id.tv_user24);
        return tvUser24;
    }
    public TextView getTvOnline() {
        // Searches for R.id.tv_online. Its partner getTvOffline reads R.id.tv_offline, which is a
        // different id from R.id.tv_offline_name, the id bound to textView1.
        TextView tvOnline = ViewBindings.findChildViewById(rootView, R.id.tv_online);
        return tvOnline;
    }
    public TextView getTvOffline() {
        // Searches for R.id.tv_offline. Reading textView1 instead would give the view under
        // R.id.tv_offline_name, not this one.
        TextView tvOffline = ViewBindings.findChildViewById(rootView, R.id.tv_offline);
        return tvOffline;
    }
    public TextView getTvAddable() {
        // Searches for R.id.tv_addable. A layout that lacks it still binds, and only this getter
        // returns null.
        TextView tvAddable = ViewBindings.findChildViewById(rootView, R.id.tv_addable);
        return tvAddable;
    }
    public TextView getTextUserWirelessTime() {
        // Searches for R.id.text_user_wireless_time. The text_ getters follow the same rules as
        // the tv_ ones: an on-demand search, a result that may be null, and a cast error if the
        // class differs.
        TextView textUserWirelessTime = ViewBindings.findChildViewById(rootView, R.id.text_user_wireless_time);
        return textUserWirelessTime;
    }
    public TextView getTextUserTime() {
        // Searches for R.id.text_user_time each time it is called.
        TextView textUserTime = ViewBindings.findChildViewById(rootView, R.id.text_user_time);
        return textUserTime;
    }
    public TextView getTextThroughTime() {
        // Searches for R.id.text_through_time each time it is called.
        TextView textThroughTime = ViewBindings.findChildViewById(rootView, R.id.text_through_time);
        return textThroughTime;
    }
    public TextView getTextShowTime() {
        // Searches for R.id.text_show_time. The result depends on the tree at call time, not at
        // bind time.
        TextView textShowTime = ViewBindings.findChildViewById(rootView, R.id.text_show_time);
        return textShowTime;
    }
    public TextView getTextOnlineTime() {
        // Searches for R.id.text_online_time each time it is called.
        TextView textOnlineTime = ViewBindings.findChildViewById(rootView, R.id.text_online_time);
        return textOnlineTime;
    }
    public ImageView getIvWanUp() {
        // The ImageView getters start here. R.id.iv_wan_up is not among the twelve image ids bind
        // requires, so it has no matching field and has to be fetched this way.
        ImageView ivWanUp = ViewBindings.findChildViewById(rootView, R.id.iv_wan_up);
        return ivWanUp;
    }
    public ImageView getIvWanDown() {
        // Searches for R.id.iv_wan_down. A view of another class under this id throws
        // ClassCastException at this assignment, inside the getter.
        ImageView ivWanDown = ViewBindings.findChildViewById(rootView, R.id.iv_wan_down);
        return ivWanDown;
    }
    public ImageView getIvUserWireless() {
        // Searches for R.id.iv_user_wireless each time it is called; the result may be null.
        ImageView ivUserWireless = ViewBindings.findChildViewById(rootView, R.id.iv_user_wireless);
        return ivUserWireless;
    }
    public ImageView getIvUserAll() {
        // Searches for R.id.iv_user_all each time it is called; the result may be null.
        ImageView ivUserAll = ViewBindings.findChildViewById(rootView, R.id.iv_user_all);
        return ivUserAll;
    }
    public ImageView getIvUser5() {
        // Searches for R.id.iv_user5 each time it is called; the result may be null.
        ImageView ivUser5 = ViewBindings.findChildViewById(rootView, R.id.iv_user5);
        return ivUser5;
    }
    public ImageView getIvUser24() {
        // Searches for R.id.iv_user24 each time it is called; the result may be null.
        ImageView ivUser24 = ViewBindings.findChildViewById(rootView, R.id.iv_user24);
        return ivUser24;
    }
    public ImageView getIvOnline() {
        // Searches for R.id.iv_online. This is a different id from R.id.iv_online_state, which
        // bind requires and stores in imageView8.
        ImageView ivOnline = ViewBindings.findChildViewById(rootView, R.id.iv_online);
        return ivOnline;
    }
    public ImageView getIvOffline() {
        // Searches for R.id.iv_offline each time it is called; the result may be null.
        ImageView ivOffline = ViewBindings.findChildViewById(rootView, R.id.iv_offline);
        return ivOffline;
    }
    public ImageView getIvAnalyze() {
        // Searches for R.id.iv_analyze each time it is called; the result may be null.
        ImageView ivAnalyze = ViewBindings.findChildViewById(rootView, R.id.iv_analyze);
        return ivAnalyze;
    }
    public ImageView getIvWifiArrow() {
        // Searches for R.id.iv_wifi_arrow each time it is called; the result may be null.
        ImageView ivWifiArrow = ViewBindings.findChildViewById(rootView, R.id.iv_wifi_arrow);
        return ivWifiArrow;
    }
    public LinearLayout getWanUpLayout() {
        // The LinearLayout getters start here with R.id.wan_up_layout. None of these ids is
        // checked by bind, so each may be absent from a tree that bound successfully.
        LinearLayout wanUpLayout = ViewBindings.findChildViewById(rootView, R.id.wan_up_layout);
        return wanUpLayout;
    }
    public LinearLayout getWanDownLayout() {
        // Searches for R.id.wan_down_layout each time it is called.
        LinearLayout wanDownLayout = ViewBindings.findChildViewById(rootView, R.id.wan_down_layout);
        return wanDownLayout;
    }
    public LinearLayout getUserWirelessLayout() {
        // Searches for R.id.user_wireless_layout each time it is called.
        LinearLayout userWirelessLayout = ViewBindings.findChildViewById(rootView, R.id.user_wireless_layout);
        return userWirelessLayout;
    }
    public LinearLayout getUserAllLayout() {
        // Searches for R.id.user_all_layout each time it is called.
        LinearLayout userAllLayout = ViewBindings.findChildViewById(rootView, R.id.user_all_layout);
        return userAllLayout;
    }
    public LinearLayout getUser5Layout() {
        // Searches for R.id.user5_layout each time it is called.
        LinearLayout user5Layout = ViewBindings.findChildViewById(rootView, R.id.user5_layout);
        return user5Layout;
    }
    public LinearLayout getUser24Layout() {
        // Searches for R.id.user24_layout each time it is called.
        LinearLayout user24Layout = ViewBindings.findChildViewById(rootView, R.id.user24_layout);
        return user24Layout;
    }
    public LinearLayout getOnlineMarkLayout() {
        // Searches for R.id.online_mark_layout each time it is called.
        LinearLayout onlineMarkLayout = ViewBindings.findChildViewById(rootView, R.id.online_mark_layout);
        return onlineMarkLayout;
    }
    public LinearLayout getOfflineMarkLayout() {
        // Searches for R.id.offline_mark_layout each time it is called.
        LinearLayout offlineMarkLayout = ViewBindings.findChildViewById(rootView, R.id.offline_mark_layout);
        return offlineMarkLayout;
    }
    public LinearLayout getLlWifi() {
        // Searches for R.id.ll_wifi. This id is not in bind's ll series (ll_down to ll_wan,
        // ll_cart ids, ll_vertical, ll_band ids), so no field holds it.
        LinearLayout llWifi = ViewBindings.findChildViewById(rootView, R.id.ll_wifi);
        return llWifi;
    }
    public LinearLayout getLlTerminal() {
        // Searches for R.id.ll_terminal, an id that bind does not require either.
        LinearLayout llTerminal = ViewBindings.findChildViewById(rootView, R.id.ll_terminal);
        return llTerminal;
    }
    public RelativeLayout getRlMessage() {
        // Searches for R.id.rl_message and returns it as a RelativeLayout; the result may be null.
        RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, R.id.rl_message);
        return rlMessage;
    }
    public View getIclAddable() {
        // Searches for R.id.icl_addable as a plain View. No cast can fail here, so the only
        // unusual result is null.
        View iclAddable = ViewBindings.findChildViewById(rootView, R.id.icl_addable);
        return iclAddable;
    }
    public View getPanelView() {
        // Searches for R.id.panel_view as a plain View; as with getIclAddable, the only failure
        // case is null.
        View panelView = ViewBindings.findChildViewById(rootView, R.id.panel_view);
        return panelView;
    }
    public LinearLayout getWanChartLayout() {
        // The chart-container getters start with R.id.wan_chart_layout, each searched on demand.
        LinearLayout wanChartLayout = ViewBindings.findChildViewById(rootView, R.id.wan_chart_layout);
        return wanChartLayout;
    }
    public LinearLayout getUserWirelessChartLayout() {
        // Searches for R.id.user_wireless_chart_layout each time it is called.
        LinearLayout userWirelessChartLayout = ViewBindings.findChildViewById(rootView, R.id.user_wireless_chart_layout);
        return userWirelessChartLayout;
    }
    public LinearLayout getUserChartLayout() {
        // Searches for R.id.user_chart_layout each time it is called.
        LinearLayout userChartLayout = ViewBindings.findChildViewById(rootView, R.id.user_chart_layout);
        return userChartLayout;
    }
    public LinearLayout getUpChartLayout() {
        // Searches for R.id.up_chart_layout each time it is called.
        LinearLayout upChartLayout = ViewBindings.findChildViewById(rootView, R.id.up_chart_layout);
        return upChartLayout;
    }
    public LinearLayout getDownChartLayout() {
        // Searches for R.id.down_chart_layout each time it is called.
        LinearLayout downChartLayout = ViewBindings.findChildViewById(rootView, R.id.down_chart_layout);
        return downChartLayout;
    }
    public LinearLayout getThroughChartLayout() {
        // Searches for R.id.through_chart_layout each time it is called.
        LinearLayout throughChartLayout = ViewBindings.findChildViewById(rootView, R.id.through_chart_layout);
        return throughChartLayout;
    }
    public LinearLayout getOnlineChartLayout() {
        // Searches for R.id.online_chart_layout each time it is called.
        LinearLayout onlineChartLayout = ViewBindings.findChildViewById(rootView, R.id.online_chart_layout);
        return onlineChartLayout;
    }
    public LinearLayout getLoadBarLayout() {
        // Searches for R.id.load_bar_layout each time it is called.
        LinearLayout loadBarLayout = ViewBindings.findChildViewById(rootView, R.id.load_bar_layout);
        return loadBarLayout;
    }
    public LineChart getChartWan() {
        // Searches for R.id.chart_wan. It is separate from the four required LineChart fields; a
        // tree without it binds fine and this returns null.
        LineChart chartWan = ViewBindings.findChildViewById(rootView, R.id.chart_wan);
        return chartWan;
    }
    public LineChart getChartUserWireless() {
        // Searches for R.id.chart_user_wireless each time it is called; the result may be null.
        LineChart chartUserWireless = ViewBindings.findChildViewById(rootView, R.id.chart_user_wireless);
        return chartUserWireless;
    }
    public LineChart getChartUser() {
        // Searches for R.id.chart_user each time it is called; the result may be null.
        LineChart chartUser = ViewBindings.findChildViewById(rootView, R.id.chart_user);
        return chartUser;
    }
    public LineChart getChartOnline() {
        // Searches for R.id.chart_online each time it is called; the result may be null.
        LineChart chartOnline = ViewBindings.findChildViewById(rootView, R.id.chart_online);
        return chartOnline;
    }
    public PieChart getThroughChart() {
        // Searches for R.id.through_chart, typed as the charting library's PieChart rather than
        // GradientPieChart. Whatever sits under this id must be assignable to PieChart.
        PieChart throughChart = ViewBindings.findChildViewById(rootView, R.id.through_chart);
        return throughChart;
    }
    public PieChart getUpFlowChart() {
        // Searches for R.id.up_flow_chart. getUpLineChart searches the same id, so both getters
        // return the same view on any given tree.
        PieChart upFlowChart = ViewBindings.findChildViewById(rootView, R.id.up_flow_chart);
        return upFlowChart;
    }
    public PieChart getDownFlowChart() {
        // Searches for R.id.down_flow_chart. getDownLineChart uses the same id and returns the
        // same view.
        PieChart downFlowChart = ViewBindings.findChildViewById(rootView, R.id.down_flow_chart);
        return downFlowChart;
    }
    public PieChart getBarLoad() {
        // Searches for R.id.bar_load. getChartLoad uses the same id, so the two are
        // interchangeable.
        PieChart barLoad = ViewBindings.findChildViewById(rootView, R.id.bar_load);
        return barLoad;
    }
    public PieChart getUpLineChart() {
        // Uses R.id.up_flow_chart, the same id as getUpFlowChart, so it returns that same PieChart
        // despite the LineChart-like name.
        PieChart upLineChart = ViewBindings.findChildViewById(rootView, R.id.up_flow_chart);
        return upLineChart;
    }
    public PieChart getDownLineChart() {
        // Uses R.id.down_flow_chart, the same id as getDownFlowChart; both getters reach one view.
        PieChart downLineChart = ViewBindings.findChildViewById(rootView, R.id.down_flow_chart);
        return downLineChart;
    }
    public PieChart getChartLoad() {
        // Uses R.id.bar_load, the same id as getBarLoad. Changing the id in one of these getters
        // without the other would make them return different views.
        PieChart chartLoad = ViewBindings.findChildViewById(rootView, R.id.bar_load);
        return chartLoad;
    }
}
