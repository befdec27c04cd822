/*
 * Turns one inflated layout, whose root must be a LinearLayout, into an object whose public final
 * fields each point at one named child view, so callers never look views up themselves. Control
 * usually enters through one of the inflate overloads: the layout resource 2131492925 is inflated
 * and the new root is handed to bind. bind looks up 84 child IDs in a fixed order, casts each
 * result to its field's type, and stops at the first ID it cannot find by throwing a
 * NullPointerException that names that ID. Only when every lookup succeeds does the private
 * constructor store the references, so no field of a built binding is ever null.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.DashedLineView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements the androidx ViewBinding interface, whose one method, getRoot, is overridden below
 * with a narrower LinearLayout return type. Instances have no mutable state: every field is final
 * and is set once in the private constructor, so a binding is a fixed snapshot of the view tree it
 * was built from. If a caller later removes or replaces a child view in that tree, the matching
 * field still points at the old object.
 */
public final class ActivityBridgeDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. It is the same object that was passed to
     * bind, cast to LinearLayout there. It is never looked up by ID, so it is not one of the 84
     * checked lookups.
     */
    private final LinearLayout rootView;
    /**
     * This starts the public child references, which continue after the methods near the end of
     * the class. Each holds the exact object that findChildViewById returned for its ID, cast to
     * the declared type, so code that sets text, listeners or visibility on a field changes the
     * live view in the tree.
     */
    public final RelativeLayout bridgeBandwidthLayout;
    /**
     * The three ImageButton fields each come from their own lookup and cast. The binding attaches
     * no click listeners; the code that owns the binding must do that.
     */
    public final ImageButton btnHubConfig;
    public final ImageButton btnHubManage;
    public final ImageButton btnHubReboot;
    /**
     * ConstraintLayout comes from the androidx constraintlayout library, so that library must be
     * on the classpath for this class to load, even if a caller never touches this field.
     */
    public final ConstraintLayout clTitle;
    /**
     * The three CommonLabelSelectionView fields use a widget class from the app's own widget
     * package. Their casts in bind fail with ClassCastException, not the usual missing-view error,
     * if the layout places a different class at these IDs.
     */
    public final CommonLabelSelectionView clsvDeviceNum;
    public final CommonLabelSelectionView clsvHubShow;
    public final CommonLabelSelectionView clsvSignalShow;
    /**
     * The six ImageView fields are cast as ImageView, so a subclass such as ImageButton at one of
     * these IDs would still pass the cast.
     */
    public final ImageView ivBridge4gSignal;
    public final ImageView ivDownloadBandwidth;
    public final ImageView ivHasInternetBridgeNet;
    public final ImageView ivInputVoltage;
    public final ImageView ivSimTip;
    public final ImageView ivSimTip2;
    /**
     * The five LinearLayout fields are separate from rootView, which is also a LinearLayout but is
     * never found by ID.
     */
    public final LinearLayout linLay4GStatus;
    public final LinearLayout llDownBandwidth;
    public final LinearLayout llNetworkStatus;
    public final LinearLayout llSimStatus;
    public final LinearLayout llUpBandwidth;
    /**
     * Declared as plain View, so bind needs no cast for it and accepts any view class at this ID,
     * but callers get only the View API without casting it themselves.
     */
    public final View mapLine;
    /**
     * The binding only holds the RecyclerView; it sets no adapter and no layout manager, so the
     * caller must supply both before the list shows items.
     */
    public final RecyclerView rvMultipleLineList;
    /**
     * SmartRefreshLayout comes from a third-party library imported above; its cast in bind ties
     * this class to that library being present at runtime.
     */
    public final SmartRefreshLayout srlRefresh;
    /**
     * The four RelativeLayout status fields and the one at bridgeBandwidthLayout are each looked
     * up on their own; bind does not check how these containers nest inside each other.
     */
    public final RelativeLayout statusLayout;
    public final RelativeLayout statusLayout4g;
    public final RelativeLayout statusLayoutOther;
    public final RelativeLayout statusLayoutSim;
    public final LinearLayout statusParentLayout;
    public final RelativeLayout tabItemNormalMode;
    /**
     * tabLayout is cast as TableLayout and tabLayout4g as TableRow. bind checks only that each ID
     * exists with the right class, not that the row sits inside that table.
     */
    public final TableLayout tabLayout;
    public final TableRow tabLayout4g;
    /**
     * tv1 and tabTv2 to tabTv4 are four independent lookups. Their IDs are not in a simple
     * sequence: tv1 is found before tabTv2, which is found before tv2.
     */
    public final TextView tv1;
    public final TextView tabTv2;
    public final TextView tabTv3;
    public final TextView tabTv4;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    /**
     * Most of the TextView fields from here on come in pairs, where the second name adds Value.
     * The binding treats each as an independent view and sets no text on any of them.
     */
    public final TextView tvApn;
    public final TextView tvApnValue;
    public final TextView tvArea;
    public final TextView tvBridgeStatus;
    public final TextView tvCpuUsage;
    public final TextView tvCpuUsageValue;
    public final TextView tvHubDownloadBandwidth;
    public final TextView tvHubDownloadBandwidthDetails;
    public final TextView tvHubDownloadBandwidthValue;
    public final TextView tvHubUpBandwidth;
    public final TextView tvHubUpBandwidthDetails;
    public final TextView tvHubUpBandwidthValue;
    public final TextView tvInputVoltageInfo;
    public final TextView tvInputVoltageValue;

    /**
     * Private, so bind is the only way to build a binding, and every argument it receives has
     * already been checked for null. The order of its 85 parameters must match the argument list
     * in bind exactly. Most of them share the type TextView, so swapping two arguments would still
     * compile and would silently put a view in the wrong field. When you add or remove a view,
     * change the field, this parameter list, the assignment, and the call in bind together.
     */
    private ActivityBridgeDetailBinding(LinearLayout rootView, RelativeLayout bridgeBandwidthLayout, ImageButton btnHubConfig, ImageButton btnHubManage, ImageButton btnHubReboot, ConstraintLayout clTitle, CommonLabelSelectionView clsvDeviceNum, CommonLabelSelectionView clsvHubShow, CommonLabelSelectionView clsvSignalShow, ImageView ivBridge4gSignal, ImageView ivDownloadBandwidth, ImageView ivHasInternetBridgeNet, ImageView ivInputVoltage, ImageView ivSimTip, ImageView ivSimTip2, LinearLayout linLay4GStatus, LinearLayout llDownBandwidth, LinearLayout llNetworkStatus, LinearLayout llSimStatus, LinearLayout llUpBandwidth, View mapLine, RecyclerView rvMultipleLineList, SmartRefreshLayout srlRefresh, RelativeLayout statusLayout, RelativeLayout statusLayout4g, RelativeLayout statusLayoutOther, RelativeLayout statusLayoutSim, LinearLayout statusParentLayout, RelativeLayout tabItemNormalMode, TableLayout tabLayout, TableRow tabLayout4g, TextView tv1, TextView tabTv2, TextView tabTv3, TextView tabTv4, TextView tv2, TextView tv3, TextView tv4, TextView tvApn, TextView tvApnValue, TextView tvArea, TextView tvBridgeStatus, TextView tvCpuUsage, TextView tvCpuUsageValue, TextView tvHubDownloadBandwidth, TextView tvHubDownloadBandwidthDetails, TextView tvHubDownloadBandwidthValue, TextView tvHubUpBandwidth, TextView tvHubUpBandwidthDetails, TextView tvHubUpBandwidthValue, TextView tvInputVoltageInfo, TextView tvInputVoltageValue, TextView tvMemUsage, TextView tvMemUsageValue, TextView tvPdn, TextView tvPdnValue, TextView tvPsc, TextView tvPscValue, TextView tvRsrp, TextView tvRsrpValue, TextView tvRsrq, TextView tvRsrqValue, TextView tvSimInfo, TextView tvSimNetworkStatus, TextView tvSimNetworkStatusValue, TextView tvSpeed, TextView tvSpeedValue, TextView tvStatus4g, TextView tvStatus4gValue, TextView tvStatusNetwork, TextView tvStatusNetworkValue, TextView tvStatusSim, TextView tvStatusSimValue, TextView tvSysuptime, TextView tvSysuptimeValue, TextView tvvAccess, TextView tvvAccessValue, TextView tvvConnectedTime, TextView tvvConnectedTimeValue, TextView tvvCurrentPdn, TextView tvvCurrentPdnValue, View view1, View view2, View view3, DashedLineView view4g) {
        // Each assignment copies a parameter into the field of the same name. No field is read
        // before the constructor finishes, so the order of these lines does not matter.
        this.rootView = rootView;
        this.bridgeBandwidthLayout = bridgeBandwidthLayout;
        this.btnHubConfig = btnHubConfig;
        this.btnHubManage = btnHubManage;
        this.btnHubReboot = btnHubReboot;
        this.clTitle = clTitle;
        this.clsvDeviceNum = clsvDeviceNum;
        this.clsvHubShow = clsvHubShow;
        this.clsvSignalShow = clsvSignalShow;
        this.ivBridge4gSignal = ivBridge4gSignal;
        this.ivDownloadBandwidth = ivDownloadBandwidth;
        this.ivHasInternetBridgeNet = ivHasInternetBridgeNet;
        this.ivInputVoltage = ivInputVoltage;
        this.ivSimTip = ivSimTip;
        this.ivSimTip2 = ivSimTip2;
        this.linLay4GStatus = linLay4GStatus;
        this.llDownBandwidth = llDownBandwidth;
        this.llNetworkStatus = llNetworkStatus;
        this.llSimStatus = llSimStatus;
        this.llUpBandwidth = llUpBandwidth;
        this.mapLine = mapLine;
        this.rvMultipleLineList = rvMultipleLineList;
        this.srlRefresh = srlRefresh;
        this.statusLayout = statusLayout;
        this.statusLayout4g = statusLayout4g;
        this.statusLayoutOther = statusLayoutOther;
        this.statusLayoutSim = statusLayoutSim;
        this.statusParentLayout = statusParentLayout;
        this.tabItemNormalMode = tabItemNormalMode;
        this.tabLayout = tabLayout;
        this.tabLayout4g = tabLayout4g;
        this.tv1 = tv1;
        this.tabTv2 = tabTv2;
        this.tabTv3 = tabTv3;
        this.tabTv4 = tabTv4;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvApn = tvApn;
        this.tvApnValue = tvApnValue;
        this.tvArea = tvArea;
        this.tvBridgeStatus = tvBridgeStatus;
        this.tvCpuUsage = tvCpuUsage;
        this.tvCpuUsageValue = tvCpuUsageValue;
        this.tvHubDownloadBandwidth = tvHubDownloadBandwidth;
        this.tvHubDownloadBandwidthDetails = tvHubDownloadBandwidthDetails;
        this.tvHubDownloadBandwidthValue = tvHubDownloadBandwidthValue;
        this.tvHubUpBandwidth = tvHubUpBandwidth;
        this.tvHubUpBandwidthDetails = tvHubUpBandwidthDetails;
        this.tvHubUpBandwidthValue = tvHubUpBandwidthValue;
        this.tvInputVoltageInfo = tvInputVoltageInfo;
        this.tvInputVoltageValue = tvInputVoltageValue;
        this.tvMemUsage = tvMemUsage;
        this.tvMemUsageValue = tvMemUsageValue;
        this.tvPdn = tvPdn;
        this.tvPdnValue = tvPdnValue;
        this.tvPsc = tvPsc;
        this.tvPscValue = tvPscValue;
        this.tvRsrp = tvRsrp;
        this.tvRsrpValue = tvRsrpValue;
        this.tvRsrq = tvRsrq;
        this.tvRsrqValue = tvRsrqValue;
        this.tvSimInfo = tvSimInfo;
        this.tvSimNetworkStatus = tvSimNetworkStatus;
        this.tvSimNetworkStatusValue = tvSimNetworkStatusValue;
        this.tvSpeed = tvSpeed;
        this.tvSpeedValue = tvSpeedValue;
        this.tvStatus4g = tvStatus4g;
        this.tvStatus4gValue = tvStatus4gValue;
        this.tvStatusNetwork = tvStatusNetwork;
        this.tvStatusNetworkValue = tvStatusNetworkValue;
        this.tvStatusSim = tvStatusSim;
        this.tvStatusSimValue = tvStatusSimValue;
        this.tvSysuptime = tvSysuptime;
        this.tvSysuptimeValue = tvSysuptimeValue;
        this.tvvAccess = tvvAccess;
        this.tvvAccessValue = tvvAccessValue;
        this.tvvConnectedTime = tvvConnectedTime;
        this.tvvConnectedTimeValue = tvvConnectedTimeValue;
        this.tvvCurrentPdn = tvvCurrentPdn;
        this.tvvCurrentPdnValue = tvvCurrentPdnValue;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4g = view4g;
    }

    /**
     * Resolves every required child of view in one fixed order and returns a binding only when all
     * 84 are found. The nesting works like a chain of guards: each found view opens the block for
     * the next lookup. A null result skips every later block and falls through to the throw at the
     * end. A view of the wrong class fails earlier, at its cast, with ClassCastException. The
     * result is a new binding object each time; calling bind twice on the same tree returns two
     * objects holding the same view references.
     */
    public static ActivityBridgeDetailBinding bind(View view) {
        // id always holds the ID of the lookup in progress, because each step writes it just
        // before calling findChildViewById. So when a null check fails, id names the missing view
        // and the throw can report it. Starting with the first lookup's ID means that if the very
        // first lookup fails, the message names bridgeBandwidthLayout's ID.
        int id = 2131296434;
        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself, and returns null when view is not a ViewGroup. For a non-ViewGroup, this
        // first lookup returns null, no other lookup runs, and the throw names 2131296434. The
        // cast comes before the null check, and casting null always succeeds, so only a present
        // view of another class can fail here.
        RelativeLayout bridgeBandwidthLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296434);
        // A failed check here skips all 83 later lookups and lands on the throw, with id still
        // 2131296434.
        if (bridgeBandwidthLayout != null) {
            id = 2131296463;
            // For example, if bridgeBandwidthLayout is found but nothing has ID 2131296463, this
            // returns null. The check below fails, id is still 2131296463, and the exception names
            // the btnHubConfig resource.
            ImageButton btnHubConfig = (ImageButton) ViewBindings.findChildViewById(view, 2131296463);
            if (btnHubConfig != null) {
                id = 2131296503;
                // The three ImageButton lookups run back to back. If a layout change swapped one
                // of them to an ImageView, the cast would throw ClassCastException here before any
                // null check.
                ImageButton btnHubManage = (ImageButton) ViewBindings.findChildViewById(view, 2131296503);
                if (btnHubManage != null) {
                    id = 2131296565;
                    ImageButton btnHubReboot = (ImageButton) ViewBindings.findChildViewById(view, 2131296565);
                    if (btnHubReboot != null) {
                        id = 2131296777;
                        // The cast to ConstraintLayout is checked against the runtime class. A
                        // subclass of ConstraintLayout at this ID passes; a plain FrameLayout
                        // fails.
                        ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296777);
                        if (clTitle != null) {
                            id = 2131296870;
                            // The first of three CommonLabelSelectionView lookups. Their IDs are
                            // 2131296870, 2131296872 and 2131296913. If the middle one is missing,
                            // the first is already found but then dropped, because nothing is
                            // stored until every lookup succeeds.
                            CommonLabelSelectionView clsvDeviceNum = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, 2131296870);
                            if (clsvDeviceNum != null) {
                                id = 2131296872;
                                CommonLabelSelectionView clsvHubShow = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, 2131296872);
                                if (clsvHubShow != null) {
                                    id = 2131296913;
                                    CommonLabelSelectionView clsvSignalShow = (CommonLabelSelectionView) ViewBindings.findChildViewById(view, 2131296913);
                                    if (clsvSignalShow != null) {
                                        id = 2131297462;
                                        // The ImageView run starts here and ends with ivSimTip2.
                                        // ivSimTip and ivSimTip2 use neighboring IDs, 2131297789
                                        // and 2131297790, but each is still checked separately.
                                        ImageView ivBridge4gSignal = (ImageView) ViewBindings.findChildViewById(view, 2131297462);
                                        if (ivBridge4gSignal != null) {
                                            id = 2131297627;
                                            ImageView ivDownloadBandwidth = (ImageView) ViewBindings.findChildViewById(view, 2131297627);
                                            if (ivDownloadBandwidth != null) {
                                                id = 2131297628;
                                                // If this lookup fails, the exception reports
                                                // 2131297628 even though the views before it were
                                                // found. Nothing from the partial run is kept; the
                                                // caller gets no binding at all.
                                                ImageView ivHasInternetBridgeNet = (ImageView) ViewBindings.findChildViewById(view, 2131297628);
                                                if (ivHasInternetBridgeNet != null) {
                                                    id = 2131297698;
                                                    ImageView ivInputVoltage = (ImageView) ViewBindings.findChildViewById(view, 2131297698);
                                                    if (ivInputVoltage != null) {
                                                        id = 2131297789;
                                                        ImageView ivSimTip = (ImageView) ViewBindings.findChildViewById(view, 2131297789);
                                                        if (ivSimTip != null) {
                                                            id = 2131297790;
                                                            ImageView ivSimTip2 = (ImageView) ViewBindings.findChildViewById(view, 2131297790);
                                                            if (ivSimTip2 != null) {
                                                                id = 2131298082;
                                                                // Begins five LinearLayout lookups. None of them can
                                                                // match the root LinearLayout, because
                                                                // findChildViewById searches only below the view it
                                                                // is given.
                                                                LinearLayout linLay4GStatus = (LinearLayout) ViewBindings.findChildViewById(view, 2131298082);
                                                                if (linLay4GStatus != null) {
                                                                    id = 2131298151;
                                                                    LinearLayout llDownBandwidth = (LinearLayout) ViewBindings.findChildViewById(view, 2131298151);
                                                                    if (llDownBandwidth != null) {
                                                                        id = 2131298157;
                                                                        LinearLayout llNetworkStatus = (LinearLayout) ViewBindings.findChildViewById(view, 2131298157);
                                                                        if (llNetworkStatus != null) {
                                                                            id = 2131298223;
                                                                            LinearLayout llSimStatus = (LinearLayout) ViewBindings.findChildViewById(view, 2131298223);
                                                                            if (llSimStatus != null) {
                                                                                id = 2131298237;
                                                                                LinearLayout llUpBandwidth = (LinearLayout) ViewBindings.findChildViewById(view, 2131298237);
                                                                                if (llUpBandwidth != null) {
                                                                                    id = 2131298265;
                                                                                    // No cast follows this lookup, so any class at ID
                                                                                    // 2131298265 is accepted. The null check is the only
                                                                                    // thing that can fail for mapLine.
                                                                                    View mapLine = ViewBindings.findChildViewById(view, 2131298265);
                                                                                    if (mapLine != null) {
                                                                                        id = 2131298462;
                                                                                        // The cast ties this field to androidx RecyclerView.
                                                                                        // A layout that uses a RecyclerView subclass still
                                                                                        // passes, because the cast accepts subclasses.
                                                                                        RecyclerView rvMultipleLineList = (RecyclerView) ViewBindings.findChildViewById(view, 2131298462);
                                                                                        if (rvMultipleLineList != null) {
                                                                                            id = 2131298545;
                                                                                            // Failing here means every lookup up to
                                                                                            // rvMultipleLineList succeeded. The message then
                                                                                            // names 2131298545, and the 62 lookups after it
                                                                                            // never run.
                                                                                            SmartRefreshLayout srlRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131298545);
                                                                                            if (srlRefresh != null) {
                                                                                                id = 2131298573;
                                                                                                // The four RelativeLayout status lookups are spread
                                                                                                // over IDs 2131298573 to 2131298586. Only their
                                                                                                // presence and class are checked, not their order in
                                                                                                // the tree.
                                                                                                RelativeLayout statusLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298573);
                                                                                                if (statusLayout != null) {
                                                                                                    id = 2131298576;
                                                                                                    RelativeLayout statusLayout4g = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298576);
                                                                                                    if (statusLayout4g != null) {
                                                                                                        id = 2131298579;
                                                                                                        RelativeLayout statusLayoutOther = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298579);
                                                                                                        if (statusLayoutOther != null) {
                                                                                                            id = 2131298586;
                                                                                                            RelativeLayout statusLayoutSim = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298586);
                                                                                                            if (statusLayoutSim != null) {
                                                                                                                id = 2131298619;
                                                                                                                // statusParentLayout is found after the status
                                                                                                                // RelativeLayouts, but the lookup order is fixed in
                                                                                                                // code and says nothing about the order of these
                                                                                                                // views in the tree.
                                                                                                                LinearLayout statusParentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298619);
                                                                                                                if (statusParentLayout != null) {
                                                                                                                    id = 2131298661;
                                                                                                                    RelativeLayout tabItemNormalMode = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298661);
                                                                                                                    if (tabItemNormalMode != null) {
                                                                                                                        id = 2131298914;
                                                                                                                        // TableLayout is a subclass of LinearLayout in the
                                                                                                                        // Android framework. The cast still requires a
                                                                                                                        // TableLayout or a subclass of it, so a plain
                                                                                                                        // LinearLayout at this ID throws ClassCastException.
                                                                                                                        TableLayout tabLayout = (TableLayout) ViewBindings.findChildViewById(view, 2131298914);
                                                                                                                        if (tabLayout != null) {
                                                                                                                            id = 2131298939;
                                                                                                                            // A TableRow is required here. If the layout makes
                                                                                                                            // this ID a LinearLayout, the cast fails even though
                                                                                                                            // TableRow itself extends LinearLayout.
                                                                                                                            TableRow tabLayout4g = (TableRow) ViewBindings.findChildViewById(view, 2131298939);
                                                                                                                            if (tabLayout4g != null) {
                                                                                                                                id = 2131299346;
                                                                                                                                // From here until tvvCurrentPdnValue, every lookup
                                                                                                                                // is cast to TextView, so Button or EditText at
                                                                                                                                // these IDs would also pass, because both extend
                                                                                                                                // TextView.
                                                                                                                                TextView tv1 = (TextView) ViewBindings.findChildViewById(view, 2131299346);
                                                                                                                                if (tv1 != null) {
                                                                                                                                    id = 2131299491;
                                                                                                                                    TextView tabTv2 = (TextView) ViewBindings.findChildViewById(view, 2131299491);
                                                                                                                                    if (tabTv2 != null) {
                                                                                                                                        id = 2131299500;
                                                                                                                                        TextView tabTv3 = (TextView) ViewBindings.findChildViewById(view, 2131299500);
                                                                                                                                        if (tabTv3 != null) {
                                                                                                                                            id = 2131299521;
                                                                                                                                            TextView tabTv4 = (TextView) ViewBindings.findChildViewById(view, 2131299521);
                                                                                                                                            if (tabTv4 != null) {
                                                                                                                                                id = 2131299522;
                                                                                                                                                // tv2 is found after tabTv4 because its ID,
                                                                                                                                                // 2131299522, comes after tabTv4's 2131299521. The
                                                                                                                                                // lookups follow ascending ID order, not the order
                                                                                                                                                // of the fields' names.
                                                                                                                                                TextView tv2 = (TextView) ViewBindings.findChildViewById(view, 2131299522);
                                                                                                                                                if (tv2 != null) {
                                                                                                                                                    id = 2131299535;
                                                                                                                                                    TextView tv3 = (TextView) ViewBindings.findChildViewById(view, 2131299535);
                                                                                                                                                    if (tv3 != null) {
                                                                                                                                                        id = 2131299540;
                                                                                                                                                        TextView tv4 = (TextView) ViewBindings.findChildViewById(view, 2131299540);
                                                                                                                                                        if (tv4 != null) {
                                                                                                                                                            id = 2131299585;
                                                                                                                                                            // If the tvApn lookup returns null, id is
                                                                                                                                                            // 2131299585. getResourceName turns that into the
                                                                                                                                                            // full resource name, so the message shows a
                                                                                                                                                            // readable name, not the raw number.
                                                                                                                                                            TextView tvApn = (TextView) ViewBindings.findChildViewById(view, 2131299585);
                                                                                                                                                            if (tvApn != null) {
                                                                                                                                                                id = 2131299605;
                                                                                                                                                                TextView tvApnValue = (TextView) ViewBindings.findChildViewById(view, 2131299605);
                                                                                                                                                                if (tvApnValue != null) {
                                                                                                                                                                    id = 2131299608;
                                                                                                                                                                    TextView tvArea = (TextView) ViewBindings.findChildViewById(view, 2131299608);
                                                                                                                                                                    if (tvArea != null) {
                                                                                                                                                                        id = 2131299667;
                                                                                                                                                                        // tvBridgeStatus is one of the few TextView fields
                                                                                                                                                                        // here without a matching Value partner. Like the
                                                                                                                                                                        // others, it is only required to exist and to be a
                                                                                                                                                                        // TextView.
                                                                                                                                                                        TextView tvBridgeStatus = (TextView) ViewBindings.findChildViewById(view, 2131299667);
                                                                                                                                                                        if (tvBridgeStatus != null) {
                                                                                                                                                                            id = 2131299733;
                                                                                                                                                                            TextView tvCpuUsage = (TextView) ViewBindings.findChildViewById(view, 2131299733);
                                                                                                                                                                            if (tvCpuUsage != null) {
                                                                                                                                                                                id = 2131299734;
                                                                                                                                                                                TextView tvCpuUsageValue = (TextView) ViewBindings.findChildViewById(view, 2131299734);
                                                                                                                                                                                if (tvCpuUsageValue != null) {
                                                                                                                                                                                    id = 2131299790;
                                                                                                                                                                                    // The hub download and upload groups are looked up
                                                                                                                                                                                    // as three separate TextViews each. A layout that
                                                                                                                                                                                    // drops one of the Details views fails at that exact
                                                                                                                                                                                    // ID, for example 2131299802 for
                                                                                                                                                                                    // tvHubDownloadBandwidthDetails.
                                                                                                                                                                                    TextView tvHubDownloadBandwidth = (TextView) ViewBindings.findChildViewById(view, 2131299790);
                                                                                                                                                                                    if (tvHubDownloadBandwidth != null) {
                                                                                                                                                                                        id = 2131299802;
                                                                                                                                                                                        TextView tvHubDownloadBandwidthDetails = (TextView) ViewBindings.findChildViewById(view, 2131299802);
                                                                                                                                                                                        if (tvHubDownloadBandwidthDetails != null) {
                                                                                                                                                                                            id = 2131299841;
                                                                                                                                                                                            TextView tvHubDownloadBandwidthValue = (TextView) ViewBindings.findChildViewById(view, 2131299841);
                                                                                                                                                                                            if (tvHubDownloadBandwidthValue != null) {
                                                                                                                                                                                                id = 2131299848;
                                                                                                                                                                                                TextView tvHubUpBandwidth = (TextView) ViewBindings.findChildViewById(view, 2131299848);
                                                                                                                                                                                                if (tvHubUpBandwidth != null) {
                                                                                                                                                                                                    id = 2131299851;
                                                                                                                                                                                                    TextView tvHubUpBandwidthDetails = (TextView) ViewBindings.findChildViewById(view, 2131299851);
                                                                                                                                                                                                    if (tvHubUpBandwidthDetails != null) {
                                                                                                                                                                                                        id = 2131299852;
                                                                                                                                                                                                        TextView tvHubUpBandwidthValue = (TextView) ViewBindings.findChildViewById(view, 2131299852);
                                                                                                                                                                                                        if (tvHubUpBandwidthValue != null) {
                                                                                                                                                                                                            id = 2131299881;
                                                                                                                                                                                                            // The voltage pair are text views, separate from the
                                                                                                                                                                                                            // ivInputVoltage ImageView found earlier. Removing
                                                                                                                                                                                                            // either text view from the layout stops bind at its
                                                                                                                                                                                                            // ID.
                                                                                                                                                                                                            TextView tvInputVoltageInfo = (TextView) ViewBindings.findChildViewById(view, 2131299881);
                                                                                                                                                                                                            if (tvInputVoltageInfo != null) {
                                                                                                                                                                                                                id = 2131299893;
                                                                                                                                                                                                                TextView tvInputVoltageValue = (TextView) ViewBindings.findChildViewById(view, 2131299893);
                                                                                                                                                                                                                if (tvInputVoltageValue != null) {
                                                                                                                                                                                                                    id = 2131299937;
                                                                                                                                                                                                                    // The 33 fields declared after getRoot start with
                                                                                                                                                                                                                    // tvMemUsage. Where a field is declared in the class
                                                                                                                                                                                                                    // has no effect here, because bind fills them all
                                                                                                                                                                                                                    // through the constructor just like the earlier
                                                                                                                                                                                                                    // ones.
                                                                                                                                                                                                                    TextView tvMemUsage = (TextView) ViewBindings.findChildViewById(view, 2131299937);
                                                                                                                                                                                                                    if (tvMemUsage != null) {
                                                                                                                                                                                                                        id = 2131299940;
                                                                                                                                                                                                                        TextView tvMemUsageValue = (TextView) ViewBindings.findChildViewById(view, 2131299940);
                                                                                                                                                                                                                        if (tvMemUsageValue != null) {
                                                                                                                                                                                                                            id = 2131299944;
                                                                                                                                                                                                                            TextView tvPdn = (TextView) ViewBindings.findChildViewById(view, 2131299944);
                                                                                                                                                                                                                            if (tvPdn != null) {
                                                                                                                                                                                                                                id = 2131299993;
                                                                                                                                                                                                                                TextView tvPdnValue = (TextView) ViewBindings.findChildViewById(view, 2131299993);
                                                                                                                                                                                                                                if (tvPdnValue != null) {
                                                                                                                                                                                                                                    id = 2131300003;
                                                                                                                                                                                                                                    // For example, with tvPsc missing, id is 2131300003
                                                                                                                                                                                                                                    // at the throw. Lookups from tvPscValue onward never
                                                                                                                                                                                                                                    // run, so a second missing view later in the chain
                                                                                                                                                                                                                                    // goes unreported until the first is fixed.
                                                                                                                                                                                                                                    TextView tvPsc = (TextView) ViewBindings.findChildViewById(view, 2131300003);
                                                                                                                                                                                                                                    if (tvPsc != null) {
                                                                                                                                                                                                                                        id = 2131300006;
                                                                                                                                                                                                                                        TextView tvPscValue = (TextView) ViewBindings.findChildViewById(view, 2131300006);
                                                                                                                                                                                                                                        if (tvPscValue != null) {
                                                                                                                                                                                                                                            id = 2131300007;
                                                                                                                                                                                                                                            // The two pairs, tvRsrp with tvRsrpValue and tvRsrq
                                                                                                                                                                                                                                            // with tvRsrqValue, are four independent lookups;
                                                                                                                                                                                                                                            // the binding does not tie a label view to its value
                                                                                                                                                                                                                                            // view.
                                                                                                                                                                                                                                            TextView tvRsrp = (TextView) ViewBindings.findChildViewById(view, 2131300007);
                                                                                                                                                                                                                                            if (tvRsrp != null) {
                                                                                                                                                                                                                                                id = 2131300013;
                                                                                                                                                                                                                                                TextView tvRsrpValue = (TextView) ViewBindings.findChildViewById(view, 2131300013);
                                                                                                                                                                                                                                                if (tvRsrpValue != null) {
                                                                                                                                                                                                                                                    id = 2131300018;
                                                                                                                                                                                                                                                    TextView tvRsrq = (TextView) ViewBindings.findChildViewById(view, 2131300018);
                                                                                                                                                                                                                                                    if (tvRsrq != null) {
                                                                                                                                                                                                                                                        id = 2131300075;
                                                                                                                                                                                                                                                        TextView tvRsrqValue = (TextView) ViewBindings.findChildViewById(view, 2131300075);
                                                                                                                                                                                                                                                        if (tvRsrqValue != null) {
                                                                                                                                                                                                                                                            id = 2131300079;
                                                                                                                                                                                                                                                            // tvSimInfo stands alone before the SIM network
                                                                                                                                                                                                                                                            // status pair. Its ID 2131300079 is checked only for
                                                                                                                                                                                                                                                            // presence and TextView type.
                                                                                                                                                                                                                                                            TextView tvSimInfo = (TextView) ViewBindings.findChildViewById(view, 2131300079);
                                                                                                                                                                                                                                                            if (tvSimInfo != null) {
                                                                                                                                                                                                                                                                id = 2131300090;
                                                                                                                                                                                                                                                                TextView tvSimNetworkStatus = (TextView) ViewBindings.findChildViewById(view, 2131300090);
                                                                                                                                                                                                                                                                if (tvSimNetworkStatus != null) {
                                                                                                                                                                                                                                                                    id = 2131300109;
                                                                                                                                                                                                                                                                    TextView tvSimNetworkStatusValue = (TextView) ViewBindings.findChildViewById(view, 2131300109);
                                                                                                                                                                                                                                                                    if (tvSimNetworkStatusValue != null) {
                                                                                                                                                                                                                                                                        id = 2131300172;
                                                                                                                                                                                                                                                                        TextView tvSpeed = (TextView) ViewBindings.findChildViewById(view, 2131300172);
                                                                                                                                                                                                                                                                        if (tvSpeed != null) {
                                                                                                                                                                                                                                                                            id = 2131300175;
                                                                                                                                                                                                                                                                            TextView tvSpeedValue = (TextView) ViewBindings.findChildViewById(view, 2131300175);
                                                                                                                                                                                                                                                                            if (tvSpeedValue != null) {
                                                                                                                                                                                                                                                                                id = 2131300246;
                                                                                                                                                                                                                                                                                // The status pairs for 4G, network and SIM take six
                                                                                                                                                                                                                                                                                // lookups in a row. A layout variant without, for
                                                                                                                                                                                                                                                                                // example, the SIM row would stop bind at
                                                                                                                                                                                                                                                                                // tvStatusSim's ID, 2131300286.
                                                                                                                                                                                                                                                                                TextView tvStatus4g = (TextView) ViewBindings.findChildViewById(view, 2131300246);
                                                                                                                                                                                                                                                                                if (tvStatus4g != null) {
                                                                                                                                                                                                                                                                                    id = 2131300278;
                                                                                                                                                                                                                                                                                    TextView tvStatus4gValue = (TextView) ViewBindings.findChildViewById(view, 2131300278);
                                                                                                                                                                                                                                                                                    if (tvStatus4gValue != null) {
                                                                                                                                                                                                                                                                                        id = 2131300280;
                                                                                                                                                                                                                                                                                        TextView tvStatusNetwork = (TextView) ViewBindings.findChildViewById(view, 2131300280);
                                                                                                                                                                                                                                                                                        if (tvStatusNetwork != null) {
                                                                                                                                                                                                                                                                                            id = 2131300282;
                                                                                                                                                                                                                                                                                            TextView tvStatusNetworkValue = (TextView) ViewBindings.findChildViewById(view, 2131300282);
                                                                                                                                                                                                                                                                                            if (tvStatusNetworkValue != null) {
                                                                                                                                                                                                                                                                                                id = 2131300286;
                                                                                                                                                                                                                                                                                                TextView tvStatusSim = (TextView) ViewBindings.findChildViewById(view, 2131300286);
                                                                                                                                                                                                                                                                                                if (tvStatusSim != null) {
                                                                                                                                                                                                                                                                                                    id = 2131300287;
                                                                                                                                                                                                                                                                                                    TextView tvStatusSimValue = (TextView) ViewBindings.findChildViewById(view, 2131300287);
                                                                                                                                                                                                                                                                                                    if (tvStatusSimValue != null) {
                                                                                                                                                                                                                                                                                                        id = 2131300288;
                                                                                                                                                                                                                                                                                                        // tvSysuptime and the views after it use consecutive
                                                                                                                                                                                                                                                                                                        // IDs from 2131300288 to 2131300290. Each is still
                                                                                                                                                                                                                                                                                                        // looked up, cast and null-checked on its own, so
                                                                                                                                                                                                                                                                                                        // consecutive numbering saves no steps.
                                                                                                                                                                                                                                                                                                        TextView tvSysuptime = (TextView) ViewBindings.findChildViewById(view, 2131300288);
                                                                                                                                                                                                                                                                                                        if (tvSysuptime != null) {
                                                                                                                                                                                                                                                                                                            id = 2131300289;
                                                                                                                                                                                                                                                                                                            TextView tvSysuptimeValue = (TextView) ViewBindings.findChildViewById(view, 2131300289);
                                                                                                                                                                                                                                                                                                            if (tvSysuptimeValue != null) {
                                                                                                                                                                                                                                                                                                                id = 2131300290;
                                                                                                                                                                                                                                                                                                                // The tvv-prefixed names are used exactly as
                                                                                                                                                                                                                                                                                                                // declared; there are six such lookups, three label
                                                                                                                                                                                                                                                                                                                // and value pairs, ending at tvvCurrentPdnValue.
                                                                                                                                                                                                                                                                                                                TextView tvvAccess = (TextView) ViewBindings.findChildViewById(view, 2131300290);
                                                                                                                                                                                                                                                                                                                if (tvvAccess != null) {
                                                                                                                                                                                                                                                                                                                    id = 2131300294;
                                                                                                                                                                                                                                                                                                                    TextView tvvAccessValue = (TextView) ViewBindings.findChildViewById(view, 2131300294);
                                                                                                                                                                                                                                                                                                                    if (tvvAccessValue != null) {
                                                                                                                                                                                                                                                                                                                        id = 2131300326;
                                                                                                                                                                                                                                                                                                                        TextView tvvConnectedTime = (TextView) ViewBindings.findChildViewById(view, 2131300326);
                                                                                                                                                                                                                                                                                                                        if (tvvConnectedTime != null) {
                                                                                                                                                                                                                                                                                                                            id = 2131300331;
                                                                                                                                                                                                                                                                                                                            TextView tvvConnectedTimeValue = (TextView) ViewBindings.findChildViewById(view, 2131300331);
                                                                                                                                                                                                                                                                                                                            if (tvvConnectedTimeValue != null) {
                                                                                                                                                                                                                                                                                                                                id = 2131300363;
                                                                                                                                                                                                                                                                                                                                TextView tvvCurrentPdn = (TextView) ViewBindings.findChildViewById(view, 2131300363);
                                                                                                                                                                                                                                                                                                                                if (tvvCurrentPdn != null) {
                                                                                                                                                                                                                                                                                                                                    id = 2131300374;
                                                                                                                                                                                                                                                                                                                                    TextView tvvCurrentPdnValue = (TextView) ViewBindings.findChildViewById(view, 2131300374);
                                                                                                                                                                                                                                                                                                                                    if (tvvCurrentPdnValue != null) {
                                                                                                                                                                                                                                                                                                                                        id = 2131300454;
                                                                                                                                                                                                                                                                                                                                        // view1 to view3 are taken as plain View with no
                                                                                                                                                                                                                                                                                                                                        // cast, so, as with mapLine, only a missing ID can
                                                                                                                                                                                                                                                                                                                                        // fail here.
                                                                                                                                                                                                                                                                                                                                        View view1 = ViewBindings.findChildViewById(view, 2131300454);
                                                                                                                                                                                                                                                                                                                                        if (view1 != null) {
                                                                                                                                                                                                                                                                                                                                            id = 2131300455;
                                                                                                                                                                                                                                                                                                                                            View view2 = ViewBindings.findChildViewById(view, 2131300455);
                                                                                                                                                                                                                                                                                                                                            if (view2 != null) {
                                                                                                                                                                                                                                                                                                                                                id = 2131300467;
                                                                                                                                                                                                                                                                                                                                                View view3 = ViewBindings.findChildViewById(view, 2131300467);
                                                                                                                                                                                                                                                                                                                                                if (view3 != null) {
                                                                                                                                                                                                                                                                                                                                                    id = 2131300494;
                                                                                                                                                                                                                                                                                                                                                    // The last of the 84 lookups. DashedLineView comes
                                                                                                                                                                                                                                                                                                                                                    // from the app's widget package, and a different
                                                                                                                                                                                                                                                                                                                                                    // class at this ID throws ClassCastException before
                                                                                                                                                                                                                                                                                                                                                    // the binding is built.
                                                                                                                                                                                                                                                                                                                                                    DashedLineView view4g = (DashedLineView) ViewBindings.findChildViewById(view, 2131300494);
                                                                                                                                                                                                                                                                                                                                                    if (view4g != null) {
                                                                                                                                                                                                                                                                                                                                                        // Reached only when all 84 lookups returned non-null
                                                                                                                                                                                                                                                                                                                                                        // views of the right classes. The root is cast to
                                                                                                                                                                                                                                                                                                                                                        // LinearLayout only at this point, so a root of
                                                                                                                                                                                                                                                                                                                                                        // another type fails with ClassCastException after
                                                                                                                                                                                                                                                                                                                                                        // all the child lookups have already succeeded. The
                                                                                                                                                                                                                                                                                                                                                        // argument order here must mirror the constructor's
                                                                                                                                                                                                                                                                                                                                                        // parameter list one for one.
                                                                                                                                                                                                                                                                                                                                                        return new ActivityBridgeDetailBinding((LinearLayout) view, bridgeBandwidthLayout, btnHubConfig, btnHubManage, btnHubReboot, clTitle, clsvDeviceNum, clsvHubShow, clsvSignalShow, ivBridge4gSignal, ivDownloadBandwidth, ivHasInternetBridgeNet, ivInputVoltage, ivSimTip, ivSimTip2, linLay4GStatus, llDownBandwidth, llNetworkStatus, llSimStatus, llUpBandwidth, mapLine, rvMultipleLineList, srlRefresh, statusLayout, statusLayout4g, statusLayoutOther, statusLayoutSim, statusParentLayout, tabItemNormalMode, tabLayout, tabLayout4g, tv1, tabTv2, tabTv3, tabTv4, tv2, tv3, tv4, tvApn, tvApnValue, tvArea, tvBridgeStatus, tvCpuUsage, tvCpuUsageValue, tvHubDownloadBandwidth, tvHubDownloadBandwidthDetails, tvHubDownloadBandwidthValue, tvHubUpBandwidth, tvHubUpBandwidthDetails, tvHubUpBandwidthValue, tvInputVoltageInfo, tvInputVoltageValue, tvMemUsage, tvMemUsageValue, tvPdn, tvPdnValue, tvPsc, tvPscValue, tvRsrp, tvRsrpValue, tvRsrq, tvRsrqValue, tvSimInfo, tvSimNetworkStatus, tvSimNetworkStatusValue, tvSpeed, tvSpeedValue, tvStatus4g, tvStatus4gValue, tvStatusNetwork, tvStatusNetworkValue, tvStatusSim, tvStatusSimValue, tvSysuptime, tvSysuptimeValue, tvvAccess, tvvAccessValue, tvvConnectedTime, tvvConnectedTimeValue, tvvCurrentPdn, tvvCurrentPdnValue, view1, view2, view3, view4g);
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
        // Reached only by falling out of the nest after a failed null check, so id always names
        // the first missing view. getResourceName gives the full name in package:type/entry form,
        // which makes the message readable without looking up numbers. A failed cast never gets
        // here; it throws ClassCastException at the lookup itself.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attaching, so the new root gets no LayoutParams taken from a
     * parent. The caller must add the root to a window or parent itself, for example by passing
     * getRoot to the code that displays it.
     */
    public static ActivityBridgeDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With a non-null viewGroup, the parent is used to build the root's LayoutParams from the
     * layout's own attributes, whether or not the root is attached. Any NullPointerException or
     * ClassCastException from bind passes straight up to the caller.
     */
    public static ActivityBridgeDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. With true,
        // LayoutInflater.inflate would return the parent instead of the new root, and bind would
        // then search the parent and cast it to LinearLayout. Passing false keeps inflate pointing
        // at the new layout root.
        View inflate = layoutInflater.inflate(2131492925, viewGroup, false);
        // Attaching happens before bind runs. If bind then throws for a missing view, the inflated
        // root is already in viewGroup and stays there, because nothing here removes it.
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true; with a null parent this call
            // throws NullPointerException. With attachToParent false, a null viewGroup is allowed
            // and matches the one-argument inflate.
            viewGroup.addView(inflate);
        }
        // The view passed to bind is always the fresh root returned by this inflate, never the
        // parent, so the lookups search only the new layout.
        return bind(inflate);
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout
     * methods without a cast. The returned object is the one passed to bind, so for a binding made
     * by inflate with attachToParent true, it is the child that was added to viewGroup.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * These fields are declared after the methods, which Java allows. Each is still final and
     * assigned in the constructor, and is non-null for the same reason as the fields above: bind
     * checks each one before construction.
     */
    public final TextView tvMemUsage;
    public final TextView tvMemUsageValue;
    public final TextView tvPdn;
    public final TextView tvPdnValue;
    public final TextView tvPsc;
    public final TextView tvPscValue;
    public final TextView tvRsrp;
    public final TextView tvRsrpValue;
    public final TextView tvRsrq;
    public final TextView tvRsrqValue;
    public final TextView tvSimInfo;
    public final TextView tvSimNetworkStatus;
    public final TextView tvSimNetworkStatusValue;
    public final TextView tvSpeed;
    public final TextView tvSpeedValue;
    public final TextView tvStatus4g;
    public final TextView tvStatus4gValue;
    public final TextView tvStatusNetwork;
    public final TextView tvStatusNetworkValue;
    public final TextView tvStatusSim;
    public final TextView tvStatusSimValue;
    public final TextView tvSysuptime;
    public final TextView tvSysuptimeValue;
    public final TextView tvvAccess;
    public final TextView tvvAccessValue;
    public final TextView tvvConnectedTime;
    public final TextView tvvConnectedTimeValue;
    public final TextView tvvCurrentPdn;
    public final TextView tvvCurrentPdnValue;
    /**
     * view1 to view3 are typed as plain View, matching their uncast lookups in bind. Code that
     * needs a subclass API from them has to cast, and that cast can fail at runtime if the layout
     * changes.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    /**
     * The only field whose type is DashedLineView. Its class must load for bind's cast to run, so
     * this file depends on that widget class just as it does on CommonLabelSelectionView.
     */
    public final DashedLineView view4g;
}
