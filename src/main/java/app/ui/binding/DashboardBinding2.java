/*
 * Holds typed references to the views of one inflated layout tree. inflate builds the tree from a
 * layout id and hands its root to bind. bind looks up each required child by a numeric id in a
 * fixed order, stops at the first one not found, and throws a NullPointerException naming it.
 * Otherwise bind passes every view to the private constructor, so the public final fields are set
 * once and never change. The name-based getters at the end instead search the root again on every
 * call through androidx ViewBindings and may return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.renrorex.ims.widget.EventConstraintLayout;
import com.renrorex.ims.widget.GradientPieChart;
import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.TopologyViewRouter;
import com.renrorex.ims.widget.VerticalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;
import androidx.viewbinding.ViewBindings;
import com.renrorex.ims.R;

/**
 * Instances come only from bind (inflate also ends in bind), because the constructor is private.
 * The fields point at the views of the tree given to bind and are never reassigned, so a newly
 * inflated layout needs a new instance from bind rather than reuse of an old one.
 */
public final class DashboardBinding2 implements BindingHelpers.ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout there, so bind throws
     * ClassCastException when given a root of another class. It is also where every name-based
     * getter starts its search. androidx findChildViewById looks only inside its children, so the
     * root itself never matches an id.
     */
    private final LinearLayout rootLayout;
    /**
     * pieChart1 is the first view bind looks up. If it is absent, the exception names the id that
     * id was initialised with, which is pieChart1's own id, so the error never blames a view
     * further down the chain.
     */
    public final GradientPieChart pieChart1;
    /**
     * lineChart1 through lineChart4 are looked up in that order right after pieChart1. Because
     * bind stops at the first null, a tree without lineChart3 still finds lineChart1 and
     * lineChart2 but never searches for lineChart4 or anything after it.
     */
    public final LineChart lineChart1;
    public final LineChart lineChart2;
    public final LineChart lineChart3;
    public final LineChart lineChart4;
    /**
     * The number suffixes on these fields follow bind's lookup order, and that order is ascending
     * by id value. Nothing in the code depends on it, except which missing view is reported first
     * when several are absent.
     */
    public final ImageView imageView1;
    /**
     * Declared as the androidx ConstraintLayout, so the cast in bind accepts that class or any
     * subclass under the id. Any other layout class there throws ClassCastException during bind.
     */
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final LinearLayout linearLayout1;
    public final ConstraintLayout constraintLayout3;
    /**
     * The only Button among the fields. Neither bind nor the constructor attaches a listener to
     * it, so any click handling has to be set by whoever holds the binding.
     */
    public final Button button1;
    public final RelativeLayout relativeLayout1;
    public final GradientPieChart pieChart2;
    /**
     * Typed as the custom EventConstraintLayout, not plain ConstraintLayout. bind's cast therefore
     * requires the inflated view to be that exact class or a subclass of it. A plain
     * ConstraintLayout under this id makes bind throw ClassCastException.
     */
    public final EventConstraintLayout eventLayout;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * Same rule as eventLayout: the cast in bind needs an IndicatorConstraintLayout or subclass
     * under this id, not merely a ConstraintLayout.
     */
    public final IndicatorConstraintLayout indicatorLayout;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView14;
    public final ImageView imageView15;
    public final ImageView imageView16;
    /**
     * Holds a CardItemBinding rather than a View. bind finds the included view as a plain View and
     * wraps it with CardItemBinding.bind, so callers reach that included part of the tree through
     * this binding object.
     */
    public final CardItemBinding includedItem;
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
    public final RelativeLayout relativeLayout2;
    public final LinearLayout linearLayout15;
    /**
     * Kept like any other view. No refresh or load listener and no header or footer is set here,
     * so the refresh behaviour depends entirely on the layout attributes and on later caller code.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    /**
     * bind only finds these four RecyclerViews. No adapter or layout manager is attached here, and
     * a RecyclerView shows no items until both are set.
     */
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final RecyclerView recyclerView4;
    /**
     * textView1 to textView6 are looked up before pieChart3, while textView7 to textView41 come
     * after topologyRouter. The suffix reflects id order only, so it says nothing about where a
     * text sits on screen.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final GradientPieChart pieChart3;
    public final RelativeLayout relativeLayout8;
    /**
     * This one is android's HorizontalScrollView, while verticalScrollView further down is the
     * custom VerticalScrollView type. Changing either view class in the layout requires changing
     * its field and its cast in bind together.
     */
    public final HorizontalScrollView scrollView;
    /**
     * Cast to the custom TopologyViewRouter in bind, so the view under its id must be that class
     * or a subclass.
     */
    public final TopologyViewRouter topologyRouter;
    public final TextView textView7;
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
    public final TextView textView36;
    public final TextView textView37;
    public final TextView textView38;
    public final TextView textView39;
    public final TextView textView40;
    public final TextView textView41;
    public final RelativeLayout relativeLayout9;
    public final GradientPieChart pieChart4;
    public final LinearLayout linearLayout16;
    public final LinearLayout linearLayout17;
    public final LinearLayout linearLayout18;
    public final RelativeLayout relativeLayout10;
    public final RelativeLayout relativeLayout11;
    public final LinearLayout linearLayout19;
    /**
     * Declared as plain View, so bind does no cast for it. Any view class under its id is accepted
     * and only its presence is checked.
     */
    public final View dividerView;
    public final VerticalScrollView verticalScrollView;
    public final RelativeLayout relativeLayout12;
    public final LinearLayout linearLayout20;
    /**
     * linearLayout21 is the last lookup in bind. Only after it is found does bind call the
     * constructor, so a missing view anywhere in the chain means no instance is created at all.
     */
    public final LinearLayout linearLayout21;

    /**
     * Arguments are positional and bind passes them in parameter order. Many neighbours share a
     * type (textView1 to textView41, imageView1 to imageView16), so swapping two same-typed
     * arguments still compiles yet stores the wrong views. Being private, its one caller is bind,
     * and every View argument has already passed bind's null check.
     */
    private DashboardBinding2(LinearLayout rootLayout, GradientPieChart pieChart1, LineChart lineChart1,
            LineChart lineChart2, LineChart lineChart3, LineChart lineChart4, ImageView imageView1,
            ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, LinearLayout linearLayout1,
            ConstraintLayout constraintLayout3, Button button1,
            RelativeLayout relativeLayout1, GradientPieChart pieChart2, EventConstraintLayout eventLayout,
            ImageView imageView2, ImageView imageView3,
            IndicatorConstraintLayout indicatorLayout, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14,
            ImageView imageView15, ImageView imageView16,
            CardItemBinding includedItem, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
            LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
            LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12,
            LinearLayout linearLayout13, LinearLayout linearLayout14, RelativeLayout relativeLayout2, LinearLayout linearLayout15,
            SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
            RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
            RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6, GradientPieChart pieChart3, RelativeLayout relativeLayout8, HorizontalScrollView scrollView,
            TopologyViewRouter topologyRouter, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14,
            TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19,
            TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24,
            TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29,
            TextView textView30, TextView textView31, TextView textView32, TextView textView33, TextView textView34,
            TextView textView35, TextView textView36, TextView textView37, TextView textView38, TextView textView39,
            TextView textView40, TextView textView41, RelativeLayout relativeLayout9, GradientPieChart pieChart4,
            LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18,
            RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, LinearLayout linearLayout19, View dividerView,
            VerticalScrollView verticalScrollView, RelativeLayout relativeLayout12, LinearLayout linearLayout20,
            LinearLayout linearLayout21) {
        // Plain assignments with no checks or configuration. The fields are final, so this is the
        // only place they get values, and an instance keeps exactly these views for its lifetime.
        this.rootLayout = rootLayout;
        this.pieChart1 = pieChart1;
        this.lineChart1 = lineChart1;
        this.lineChart2 = lineChart2;
        this.lineChart3 = lineChart3;
        this.lineChart4 = lineChart4;
        this.imageView1 = imageView1;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout1 = linearLayout1;
        this.constraintLayout3 = constraintLayout3;
        this.button1 = button1;
        this.relativeLayout1 = relativeLayout1;
        this.pieChart2 = pieChart2;
        this.eventLayout = eventLayout;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.indicatorLayout = indicatorLayout;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        // Stores the wrapping binding object built in bind; the raw included View is not kept in
        // any field of this class.
        this.includedItem = includedItem;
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
        this.refreshLayout = refreshLayout;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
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
        this.pieChart3 = pieChart3;
        this.relativeLayout8 = relativeLayout8;
        this.scrollView = scrollView;
        this.topologyRouter = topologyRouter;
        this.textView7 = textView7;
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
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.relativeLayout9 = relativeLayout9;
        this.pieChart4 = pieChart4;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.linearLayout18 = linearLayout18;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.linearLayout19 = linearLayout19;
        this.dividerView = dividerView;
        this.verticalScrollView = verticalScrollView;
        this.relativeLayout12 = relativeLayout12;
        this.linearLayout20 = linearLayout20;
        // The constructor ends with this assignment and does nothing beyond copying references.
        // The views keep whatever state inflation gave them until a caller changes it.
        this.linearLayout21 = linearLayout21;
    }

    /**
     * Each lookup goes through BindingHelpers.ViewBindings.findChildViewById and is cast to its
     * field type. Every lookup sits inside the null check of the one before, so the single return
     * is reached only when all results are non-null. The first null skips every later lookup and
     * falls through to the throw at the end. view must be a LinearLayout because the return casts
     * it to one for the root.
     */
    public static DashboardBinding2 bind(View view) {
        // id holds the child currently looked up, so a missing one can be named in the exception
        int id = 2131296398;
        // The cast runs before the null check. Casting null is legal in Java, so a missing view
        // reaches the check and later the NullPointerException. A present view of the wrong class
        // instead throws ClassCastException here, and then id is not used in any message.
        GradientPieChart pieChart1 = (GradientPieChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131296398);
        if (pieChart1 != null) {
        // id is updated before each lookup, not after, so when a lookup returns null the variable
        // already holds that lookup's id. Example: pieChart1 and lineChart1 are found but
        // lineChart2 is null. id was set to 2131296678 just before, control leaves the nest with
        // that value, and the message names that resource.
        id = 2131296677;
        LineChart lineChart1 = (LineChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131296677);
        if (lineChart1 != null) {
        id = 2131296678;
        LineChart lineChart2 = (LineChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131296678);
        if (lineChart2 != null) {
        id = 2131296679;
        LineChart lineChart3 = (LineChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131296679);
        if (lineChart3 != null) {
        id = 2131296680;
        LineChart lineChart4 = (LineChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131296680);
        if (lineChart4 != null) {
        id = 2131296698;
        ImageView imageView1 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131296698);
        if (imageView1 != null) {
        id = 2131296718;
        ConstraintLayout constraintLayout1 = (ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296718);
        if (constraintLayout1 != null) {
        id = 2131296754;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296754);
        if (constraintLayout2 != null) {
        id = 2131296763;
        LinearLayout linearLayout1 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296763);
        if (linearLayout1 != null) {
        id = 2131296767;
        ConstraintLayout constraintLayout3 = (ConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131296767);
        if (constraintLayout3 != null) {
        id = 2131296957;
        Button button1 = (Button) BindingHelpers.ViewBindings.findChildViewById(view, 2131296957);
        if (button1 != null) {
        id = 2131297022;
        RelativeLayout relativeLayout1 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297022);
        if (relativeLayout1 != null) {
        id = 2131297023;
        GradientPieChart pieChart2 = (GradientPieChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131297023);
        if (pieChart2 != null) {
        id = 2131297042;
        EventConstraintLayout eventLayout = (EventConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297042);
        if (eventLayout != null) {
        id = 2131297292;
        ImageView imageView2 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297292);
        if (imageView2 != null) {
        id = 2131297299;
        ImageView imageView3 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297299);
        if (imageView3 != null) {
        id = 2131297349;
        IndicatorConstraintLayout indicatorLayout = (IndicatorConstraintLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297349);
        if (indicatorLayout != null) {
        id = 2131297447;
        ImageView imageView4 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297447);
        if (imageView4 != null) {
        id = 2131297595;
        ImageView imageView5 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297595);
        if (imageView5 != null) {
        id = 2131297692;
        ImageView imageView6 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297692);
        if (imageView6 != null) {
        id = 2131297693;
        ImageView imageView7 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297693);
        if (imageView7 != null) {
        id = 2131297709;
        ImageView imageView8 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297709);
        if (imageView8 != null) {
        id = 2131297710;
        ImageView imageView9 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297710);
        if (imageView9 != null) {
        id = 2131297803;
        ImageView imageView10 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297803);
        if (imageView10 != null) {
        id = 2131297804;
        ImageView imageView11 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297804);
        if (imageView11 != null) {
        id = 2131297805;
        ImageView imageView12 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297805);
        if (imageView12 != null) {
        id = 2131297808;
        ImageView imageView13 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297808);
        if (imageView13 != null) {
        id = 2131297812;
        ImageView imageView14 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297812);
        if (imageView14 != null) {
        id = 2131297813;
        ImageView imageView15 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297813);
        if (imageView15 != null) {
        id = 2131297820;
        ImageView imageView16 = (ImageView) BindingHelpers.ViewBindings.findChildViewById(view, 2131297820);
        if (imageView16 != null) {
        id = 2131297923;
        // The included view is fetched as a plain View with no cast, because only
        // CardItemBinding.bind interprets what is inside it.
        View includedItemView = BindingHelpers.ViewBindings.findChildViewById(view, 2131297923);
        if (includedItemView != null) {
        // CardItemBinding.bind runs before the remaining lookups. If a later view is missing, the
        // binding built here is discarded along with everything else, and only the later id is
        // reported.
        CardItemBinding includedItem = CardItemBinding.bind(includedItemView);
        id = 2131297955;
        LinearLayout linearLayout2 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131297955);
        if (linearLayout2 != null) {
        id = 2131298031;
        LinearLayout linearLayout3 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298031);
        if (linearLayout3 != null) {
        id = 2131298165;
        LinearLayout linearLayout4 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298165);
        if (linearLayout4 != null) {
        id = 2131298183;
        LinearLayout linearLayout5 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298183);
        if (linearLayout5 != null) {
        id = 2131298218;
        LinearLayout linearLayout6 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298218);
        if (linearLayout6 != null) {
        id = 2131298220;
        LinearLayout linearLayout7 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298220);
        if (linearLayout7 != null) {
        id = 2131298221;
        LinearLayout linearLayout8 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298221);
        if (linearLayout8 != null) {
        id = 2131298226;
        LinearLayout linearLayout9 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298226);
        if (linearLayout9 != null) {
        id = 2131298242;
        LinearLayout linearLayout10 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298242);
        if (linearLayout10 != null) {
        id = 2131298245;
        LinearLayout linearLayout11 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298245);
        if (linearLayout11 != null) {
        id = 2131298249;
        LinearLayout linearLayout12 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298249);
        if (linearLayout12 != null) {
        id = 2131298295;
        LinearLayout linearLayout13 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298295);
        if (linearLayout13 != null) {
        id = 2131298393;
        LinearLayout linearLayout14 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298393);
        if (linearLayout14 != null) {
        id = 2131298396;
        RelativeLayout relativeLayout2 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298396);
        if (relativeLayout2 != null) {
        id = 2131298398;
        LinearLayout linearLayout15 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298398);
        if (linearLayout15 != null) {
        id = 2131298545;
        // Same pattern as the other lookups. The SmartRefreshLayout cast means a different refresh
        // container under this id fails with ClassCastException, not with the missing-view
        // exception.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298545);
        if (refreshLayout != null) {
        id = 2131298605;
        RelativeLayout relativeLayout3 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298605);
        if (relativeLayout3 != null) {
        id = 2131298648;
        RelativeLayout relativeLayout4 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298648);
        if (relativeLayout4 != null) {
        id = 2131298650;
        RelativeLayout relativeLayout5 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298650);
        if (relativeLayout5 != null) {
        id = 2131298663;
        RelativeLayout relativeLayout6 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298663);
        if (relativeLayout6 != null) {
        id = 2131298664;
        RelativeLayout relativeLayout7 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131298664);
        if (relativeLayout7 != null) {
        id = 2131298695;
        RecyclerView recyclerView1 = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(view, 2131298695);
        if (recyclerView1 != null) {
        id = 2131298705;
        RecyclerView recyclerView2 = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(view, 2131298705);
        if (recyclerView2 != null) {
        id = 2131298737;
        RecyclerView recyclerView3 = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(view, 2131298737);
        if (recyclerView3 != null) {
        id = 2131298741;
        RecyclerView recyclerView4 = (RecyclerView) BindingHelpers.ViewBindings.findChildViewById(view, 2131298741);
        if (recyclerView4 != null) {
        id = 2131299194;
        TextView textView1 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299194);
        if (textView1 != null) {
        id = 2131299289;
        TextView textView2 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299289);
        if (textView2 != null) {
        id = 2131299331;
        TextView textView3 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299331);
        if (textView3 != null) {
        id = 2131299374;
        TextView textView4 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299374);
        if (textView4 != null) {
        id = 2131299375;
        TextView textView5 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299375);
        if (textView5 != null) {
        id = 2131299394;
        TextView textView6 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299394);
        if (textView6 != null) {
        id = 2131299412;
        GradientPieChart pieChart3 = (GradientPieChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131299412);
        if (pieChart3 != null) {
        id = 2131299413;
        RelativeLayout relativeLayout8 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131299413);
        if (relativeLayout8 != null) {
        id = 2131299437;
        HorizontalScrollView scrollView = (HorizontalScrollView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299437);
        if (scrollView != null) {
        id = 2131299438;
        TopologyViewRouter topologyRouter = (TopologyViewRouter) BindingHelpers.ViewBindings.findChildViewById(view, 2131299438);
        if (topologyRouter != null) {
        id = 2131299478;
        TextView textView7 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299478);
        if (textView7 != null) {
        id = 2131299643;
        TextView textView8 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299643);
        if (textView8 != null) {
        id = 2131299659;
        TextView textView9 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299659);
        if (textView9 != null) {
        id = 2131299660;
        TextView textView10 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299660);
        if (textView10 != null) {
        id = 2131299681;
        TextView textView11 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299681);
        if (textView11 != null) {
        id = 2131299703;
        TextView textView12 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299703);
        if (textView12 != null) {
        id = 2131299744;
        TextView textView13 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299744);
        if (textView13 != null) {
        id = 2131299835;
        TextView textView14 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299835);
        if (textView14 != null) {
        id = 2131299836;
        TextView textView15 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299836);
        if (textView15 != null) {
        id = 2131299876;
        TextView textView16 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299876);
        if (textView16 != null) {
        id = 2131299921;
        TextView textView17 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299921);
        if (textView17 != null) {
        id = 2131299922;
        TextView textView18 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299922);
        if (textView18 != null) {
        id = 2131299930;
        TextView textView19 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299930);
        if (textView19 != null) {
        id = 2131299931;
        TextView textView20 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299931);
        if (textView20 != null) {
        id = 2131299932;
        TextView textView21 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299932);
        if (textView21 != null) {
        id = 2131299933;
        TextView textView22 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299933);
        if (textView22 != null) {
        id = 2131299938;
        TextView textView23 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299938);
        if (textView23 != null) {
        id = 2131299939;
        TextView textView24 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299939);
        if (textView24 != null) {
        id = 2131299940;
        TextView textView25 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299940);
        if (textView25 != null) {
        id = 2131299941;
        TextView textView26 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131299941);
        if (textView26 != null) {
        id = 2131300029;
        TextView textView27 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300029);
        if (textView27 != null) {
        id = 2131300030;
        TextView textView28 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300030);
        if (textView28 != null) {
        id = 2131300316;
        TextView textView29 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300316);
        if (textView29 != null) {
        id = 2131300344;
        TextView textView30 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300344);
        if (textView30 != null) {
        id = 2131300346;
        TextView textView31 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300346);
        if (textView31 != null) {
        id = 2131300348;
        TextView textView32 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300348);
        if (textView32 != null) {
        id = 2131300354;
        TextView textView33 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300354);
        if (textView33 != null) {
        id = 2131300379;
        TextView textView34 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300379);
        if (textView34 != null) {
        id = 2131300390;
        TextView textView35 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300390);
        if (textView35 != null) {
        id = 2131300394;
        TextView textView36 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300394);
        if (textView36 != null) {
        id = 2131300395;
        TextView textView37 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300395);
        if (textView37 != null) {
        id = 2131300396;
        TextView textView38 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300396);
        if (textView38 != null) {
        id = 2131300399;
        TextView textView39 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300399);
        if (textView39 != null) {
        id = 2131300408;
        TextView textView40 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300408);
        if (textView40 != null) {
        id = 2131300409;
        TextView textView41 = (TextView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300409);
        if (textView41 != null) {
        id = 2131300437;
        RelativeLayout relativeLayout9 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300437);
        if (relativeLayout9 != null) {
        id = 2131300438;
        GradientPieChart pieChart4 = (GradientPieChart) BindingHelpers.ViewBindings.findChildViewById(view, 2131300438);
        if (pieChart4 != null) {
        id = 2131300445;
        LinearLayout linearLayout16 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300445);
        if (linearLayout16 != null) {
        id = 2131300446;
        LinearLayout linearLayout17 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300446);
        if (linearLayout17 != null) {
        id = 2131300447;
        LinearLayout linearLayout18 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300447);
        if (linearLayout18 != null) {
        id = 2131300449;
        RelativeLayout relativeLayout10 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300449);
        if (relativeLayout10 != null) {
        id = 2131300452;
        RelativeLayout relativeLayout11 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300452);
        if (relativeLayout11 != null) {
        id = 2131300453;
        LinearLayout linearLayout19 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300453);
        if (linearLayout19 != null) {
        id = 2131300473;
        // No cast on this lookup, matching the plain View type of dividerView, so only a null
        // result can stop bind at this step.
        View dividerView = BindingHelpers.ViewBindings.findChildViewById(view, 2131300473);
        if (dividerView != null) {
        id = 2131300557;
        VerticalScrollView verticalScrollView = (VerticalScrollView) BindingHelpers.ViewBindings.findChildViewById(view, 2131300557);
        if (verticalScrollView != null) {
        id = 2131300558;
        RelativeLayout relativeLayout12 = (RelativeLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300558);
        if (relativeLayout12 != null) {
        id = 2131300559;
        LinearLayout linearLayout20 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300559);
        if (linearLayout20 != null) {
        id = 2131300561;
        LinearLayout linearLayout21 = (LinearLayout) BindingHelpers.ViewBindings.findChildViewById(view, 2131300561);
        // The innermost check: passing it is the only way out of the nest other than falling
        // through to the throw below.
        if (linearLayout21 != null) {
        // view itself becomes the root, so the binding refers to the same tree the caller passed
        // in. The argument list must mirror the constructor's parameter order exactly, because
        // same-typed neighbours would otherwise be stored in the wrong fields without any compile
        // error.
        return new DashboardBinding2((LinearLayout) view, pieChart1, lineChart1, lineChart2, lineChart3,
                lineChart4, imageView1, constraintLayout1, constraintLayout2, linearLayout1,
                constraintLayout3, button1, relativeLayout1,
                pieChart2, eventLayout, imageView2, imageView3, indicatorLayout, imageView4, imageView5,
                imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12,
                imageView13, imageView14, imageView15, imageView16, includedItem, linearLayout2,
                linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
                linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12,
                linearLayout13, linearLayout14, relativeLayout2, linearLayout15, refreshLayout,
                relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7,
                recyclerView1, recyclerView2, recyclerView3, recyclerView4, textView1, textView2,
                textView3, textView4, textView5, textView6, pieChart3, relativeLayout8, scrollView,
                topologyRouter, textView7, textView8, textView9, textView10, textView11, textView12,
                textView13, textView14, textView15, textView16, textView17, textView18, textView19,
                textView20, textView21, textView22, textView23, textView24, textView25, textView26,
                textView27, textView28, textView29, textView30, textView31, textView32, textView33,
                textView34, textView35, textView36, textView37, textView38, textView39, textView40,
                textView41, relativeLayout9, pieChart4, linearLayout16, linearLayout17, linearLayout18,
                relativeLayout10, relativeLayout11, linearLayout19, dividerView, verticalScrollView,
                relativeLayout12, linearLayout20, linearLayout21);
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
        // Reached only after a failed lookup, because the innermost branch returns.
        // getResourceName turns the stored id into its full package:type/entry name. If the id is
        // not known to view's Resources, getResourceName throws Resources.NotFoundException, and
        // that exception escapes instead of the one below.
        String resourceName = view.getResources().getResourceName(id);
        // A NullPointerException rather than a checked exception, so callers are not forced to
        // handle it. The message is the fixed prefix followed by the resource name from the line
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise. Passing parent to inflate with attachToRoot false lets LayoutInflater build
     * layout params from the parent without attaching. Inflating with attachToRoot true would
     * instead return parent, which bind would then treat as the root.
     */
    public static DashboardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout id decides which tree is built. Its root must be a LinearLayout and must
        // contain every id bind requires, or bind throws.
        View root = inflater.inflate(2131493345, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing view, the tree
            // has already been attached to parent and stays there.
            parent.addView(root);
        }
        // The returned binding refers to the freshly inflated root, whether or not it was attached
        // to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout bind received. Children a caller adds or removes through
        // it change the tree that the name-based getters below search, but not the fields.
        return this.rootLayout;
    }

    // The views ClientChartFragment reads by name
    public TextView getTvWifi1() {
        // Each getter here searches rootLayout again at call time with androidx
        // ViewBindings.findChildViewById, which returns the first descendant with the id or null.
        // Nothing is cached, so a missing id gives null rather than bind's exception. The generic
        // result is cast to the declared type on assignment, so a view of another class under
        // R.id.tv_wifi1 throws ClassCastException here.
        TextView tvWifi1 = ViewBindings.findChildViewById(rootLayout, R.id.tv_wifi1);
        return tvWifi1;
    }
    public TextView getTvWifi2() {
        TextView tvWifi2 = ViewBindings.findChildViewById(rootLayout, R.id.tv_wifi2);
        return tvWifi2;
    }
    public TextView getTvWanUp() {
        TextView tvWanUp = ViewBindings.findChildViewById(rootLayout, R.id.tv_wan_up);
        return tvWanUp;
    }
    public TextView getTvWanDown() {
        TextView tvWanDown = ViewBindings.findChildViewById(rootLayout, R.id.tv_wan_down);
        return tvWanDown;
    }
    public TextView getTvUserWireless() {
        // Every call repeats the walk over the children, so code that reads the same view many
        // times pays for the search each time unless it keeps the result.
        TextView tvUserWireless = ViewBindings.findChildViewById(rootLayout, R.id.tv_user_wireless);
        return tvUserWireless;
    }
    public TextView getTvUserAll() {
        TextView tvUserAll = ViewBindings.findChildViewById(rootLayout, R.id.tv_user_all);
        return tvUserAll;
    }
    public TextView getTvUser5() {
        TextView tvUser5 = ViewBindings.findChildViewById(rootLayout, R.id.tv_user5);
        return tvUser5;
    }
    public TextView getTvUser24() {
        TextView tvUser24 = ViewBindings.findChildViewById(rootLayout, R.id.tv_user24);
        return tvUser24;
    }
    public TextView getTextUserWirelessTime() {
        // Like the other getters, this can return null when the current tree has no such id.
        // Callers that set text directly on the result throw a NullPointerException in that case.
        TextView textUserWirelessTime = ViewBindings.findChildViewById(rootLayout, R.id.text_user_wireless_time);
        return textUserWirelessTime;
    }
    public TextView getTextUserTime() {
        TextView textUserTime = ViewBindings.findChildViewById(rootLayout, R.id.text_user_time);
        return textUserTime;
    }
    public TextView getTextThroughTime() {
        TextView textThroughTime = ViewBindings.findChildViewById(rootLayout, R.id.text_through_time);
        return textThroughTime;
    }
    public TextView getTextShowTime() {
        TextView textShowTime = ViewBindings.findChildViewById(rootLayout, R.id.text_show_time);
        return textShowTime;
    }
    public TextView getTextOnlineTime() {
        TextView textOnlineTime = ViewBindings.findChildViewById(rootLayout, R.id.text_online_time);
        return textOnlineTime;
    }
    public LinearLayout getWanUpLayout() {
        // These getters use R.id constants while bind uses raw numbers, and the two are handled
        // independently. A getter returning null has no effect on the fields, and a field stays
        // set even if its view is later removed from the tree.
        LinearLayout wanUpLayout = ViewBindings.findChildViewById(rootLayout, R.id.wan_up_layout);
        return wanUpLayout;
    }
    public LinearLayout getWanDownLayout() {
        LinearLayout wanDownLayout = ViewBindings.findChildViewById(rootLayout, R.id.wan_down_layout);
        return wanDownLayout;
    }
    public LinearLayout getUserWirelessLayout() {
        LinearLayout userWirelessLayout = ViewBindings.findChildViewById(rootLayout, R.id.user_wireless_layout);
        return userWirelessLayout;
    }
    public LinearLayout getUserAllLayout() {
        LinearLayout userAllLayout = ViewBindings.findChildViewById(rootLayout, R.id.user_all_layout);
        return userAllLayout;
    }
    public LinearLayout getUser5Layout() {
        LinearLayout user5Layout = ViewBindings.findChildViewById(rootLayout, R.id.user_5_layout);
        return user5Layout;
    }
    public LinearLayout getUser24Layout() {
        LinearLayout user24Layout = ViewBindings.findChildViewById(rootLayout, R.id.user_24_layout);
        return user24Layout;
    }
    public LinearLayout getOnlineMarkLayout() {
        LinearLayout onlineMarkLayout = ViewBindings.findChildViewById(rootLayout, R.id.online_mark_layout);
        return onlineMarkLayout;
    }
    public LinearLayout getOfflineMarkLayout() {
        LinearLayout offlineMarkLayout = ViewBindings.findChildViewById(rootLayout, R.id.offline_mark_layout);
        return offlineMarkLayout;
    }
    public LinearLayout getWanChartLayout() {
        // The result is a LinearLayout cast on assignment; a different layout class under
        // R.id.wan_chart_layout makes this getter throw instead of returning null.
        LinearLayout wanChartLayout = ViewBindings.findChildViewById(rootLayout, R.id.wan_chart_layout);
        return wanChartLayout;
    }
    public LinearLayout getUserWirelessChartLayout() {
        LinearLayout userWirelessChartLayout = ViewBindings.findChildViewById(rootLayout, R.id.user_wireless_chart_layout);
        return userWirelessChartLayout;
    }
    public LinearLayout getUserChartLayout() {
        LinearLayout userChartLayout = ViewBindings.findChildViewById(rootLayout, R.id.user_chart_layout);
        return userChartLayout;
    }
    public LinearLayout getUpChartLayout() {
        LinearLayout upChartLayout = ViewBindings.findChildViewById(rootLayout, R.id.up_chart_layout);
        return upChartLayout;
    }
    public LinearLayout getDownChartLayout() {
        LinearLayout downChartLayout = ViewBindings.findChildViewById(rootLayout, R.id.down_chart_layout);
        return downChartLayout;
    }
    public LinearLayout getThroughChartLayout() {
        LinearLayout throughChartLayout = ViewBindings.findChildViewById(rootLayout, R.id.through_chart_layout);
        return throughChartLayout;
    }
    public LinearLayout getOnlineChartLayout() {
        LinearLayout onlineChartLayout = ViewBindings.findChildViewById(rootLayout, R.id.online_chart_layout);
        return onlineChartLayout;
    }
    public LinearLayout getLoadBarLayout() {
        LinearLayout loadBarLayout = ViewBindings.findChildViewById(rootLayout, R.id.load_bar_layout);
        return loadBarLayout;
    }
    public LineChart getChartWan() {
        // Declared as the charting library's LineChart, so the lookup succeeds for any view
        // assignable to LineChart found under R.id.chart_wan.
        LineChart chartWan = ViewBindings.findChildViewById(rootLayout, R.id.chart_wan);
        return chartWan;
    }
    public LineChart getChartUserWireless() {
        LineChart chartUserWireless = ViewBindings.findChildViewById(rootLayout, R.id.chart_user_wireless);
        return chartUserWireless;
    }
    public LineChart getChartUser() {
        LineChart chartUser = ViewBindings.findChildViewById(rootLayout, R.id.chart_user);
        return chartUser;
    }
    public LineChart getChartOnline() {
        LineChart chartOnline = ViewBindings.findChildViewById(rootLayout, R.id.chart_online);
        return chartOnline;
    }
    public PieChart getThroughChart() {
        // The declared type is the charting library's PieChart, while the pie-chart fields use
        // GradientPieChart. This lookup succeeds only for a view assignable to PieChart.
        PieChart throughChart = ViewBindings.findChildViewById(rootLayout, R.id.through_chart);
        return throughChart;
    }
    public PieChart getUpFlowChart() {
        PieChart upFlowChart = ViewBindings.findChildViewById(rootLayout, R.id.up_flow_chart);
        return upFlowChart;
    }
    public PieChart getDownFlowChart() {
        PieChart downFlowChart = ViewBindings.findChildViewById(rootLayout, R.id.down_flow_chart);
        return downFlowChart;
    }
    public PieChart getBarLoad() {
        PieChart barLoad = ViewBindings.findChildViewById(rootLayout, R.id.bar_load);
        return barLoad;
    }
    public PieChart getUpLineChart() {
        // Searches R.id.up_flow_chart, the same id getUpFlowChart uses, so both return the same
        // view or both return null. The result is typed PieChart despite the method's name.
        PieChart upLineChart = ViewBindings.findChildViewById(rootLayout, R.id.up_flow_chart);
        return upLineChart;
    }
    public PieChart getDownLineChart() {
        // Uses R.id.down_flow_chart, the same id as getDownFlowChart, so the two getters always
        // agree on the result.
        PieChart downLineChart = ViewBindings.findChildViewById(rootLayout, R.id.down_flow_chart);
        return downLineChart;
    }
    public PieChart getChartLoad() {
        // Uses R.id.bar_load, the same id as getBarLoad, so both getters return the same PieChart
        // or both null.
        PieChart chartLoad = ViewBindings.findChildViewById(rootLayout, R.id.bar_load);
        return chartLoad;
    }
    public TextView getTvOnlineMark() {
        // Searches R.id.tv_online; the method name adds the word Mark, but the id does not contain
        // it.
        TextView tvOnlineMark = ViewBindings.findChildViewById(rootLayout, R.id.tv_online);
        return tvOnlineMark;
    }
    public TextView getTvOfflineMark() {
        // Searches R.id.tv_offline, mirroring getTvOnlineMark, and returns null when that id is
        // absent from the current tree.
        TextView tvOfflineMark = ViewBindings.findChildViewById(rootLayout, R.id.tv_offline);
        return tvOfflineMark;
    }
    public View getClConfig() {
        // View-typed getters do no narrowing cast, so they never throw ClassCastException. A
        // caller that needs a specific class must cast the result itself, and may still get null.
        View clConfig = ViewBindings.findChildViewById(rootLayout, R.id.cl_config);
        return clConfig;
    }
    public View getClNoDev() {
        View clNoDev = ViewBindings.findChildViewById(rootLayout, R.id.cl_no_dev);
        return clNoDev;
    }
    public TextView getDeviceCount() {
        TextView deviceCount = ViewBindings.findChildViewById(rootLayout, R.id.device_count);
        return deviceCount;
    }
    public ImageView getDeviceIcon() {
        // Cast to ImageView on assignment; a view of another class under R.id.device_icon throws
        // ClassCastException in this getter.
        ImageView deviceIcon = ViewBindings.findChildViewById(rootLayout, R.id.device_icon);
        return deviceIcon;
    }
    public View getDeviceInfoLayout() {
        View deviceInfoLayout = ViewBindings.findChildViewById(rootLayout, R.id.device_info_layout);
        return deviceInfoLayout;
    }
    public View getLlProjectStatus() {
        View llProjectStatus = ViewBindings.findChildViewById(rootLayout, R.id.ll_project_status);
        return llProjectStatus;
    }
    public View getLayoutWifiTerminal() {
        View layoutWifiTerminal = ViewBindings.findChildViewById(rootLayout, R.id.layout_wifi_terminal);
        return layoutWifiTerminal;
    }
    public View getOnlineLayout() {
        View onlineLayout = ViewBindings.findChildViewById(rootLayout, R.id.online_layout);
        return onlineLayout;
    }
    public View getOnlineTitle() {
        View onlineTitle = ViewBindings.findChildViewById(rootLayout, R.id.online_title);
        return onlineTitle;
    }
    public View getVLine1() {
        // The last name-based getter, with the same per-call search: it returns the current view
        // under R.id.v_line1 as a plain View, or null.
        View vLine1 = ViewBindings.findChildViewById(rootLayout, R.id.v_line1);
        return vLine1;
    }
}
