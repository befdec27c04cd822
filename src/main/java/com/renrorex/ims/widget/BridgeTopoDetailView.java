/*
 * Renders a bridge topology card: a root device row at the top, its child nodes stacked below with
 * an indent, and dashed connector lines whose color and motion follow each node's status and
 * signal strength. setData stores the root bean, derives the expand and online-count flags,
 * inflates one item per shown node through rebuildViews and addNodeView, and restarts the
 * animation. onMeasure sizes the view from contentHeight, onLayout places the items and records
 * them in childViews, and onDraw reads those positions to draw one path per child. A Handler loop
 * shifts dashPhase every 20 ms and invalidates, so the animated dashes appear to move. onDraw and
 * the click handlers read rootBean, which only setData assigns.
 */
package com.renrorex.ims.widget;

import util.CommonUtilsKt;
import app.util.FormatUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.response.MaintainListResp;

import java.util.ArrayList;
import java.util.List;

public class BridgeTopoDetailView extends ViewGroup {
    private final int colorGreen = Color.parseColor("#36C998");
    //black 9598A3  y F0BB19 r F03A3A
    private final int colorGray = Color.parseColor("#9598A3");
    private final int colorYellow = Color.parseColor("#F0BB19");
    private final int colorRed = Color.parseColor("#F03A3A");
    private final Context context;
    /**
     * singleChild is true when the root has exactly one child node, and expandable only when the
     * caller allows it and there are two or more children. expanded picks between the collapsed
     * group row and the full list. All three steer addNodeView, onLayout and onDraw.
     */
    private boolean singleChild = true, apMode = true, expandable = true, expanded = false;
    // 布局宽度

    private final int contentWidth;
    // 列表
    private List<View> childViews;
    /**
     * MAC whose row shows the tv_is_click marker, matched case-insensitively; an empty or null
     * value marks no row.
     */
    private String selectedMac = "";
    /**
     * Measured in dp, not pixels: rebuildViews sums it and onMeasure converts it with dpToPx.
     */
    private int contentHeight = 0;
    /**
     * Root node of the tree; the child view at index i shows its child node i - 1.
     */
    private MaintainListResp.MaintainBean rootBean;
    /**
     * Shared by every connector path; onDraw sets its color and path effect before each drawPath.
     */
    private final Paint paint;

    /**
     * Number of child nodes with status 1, recounted by setData and shown as online/total on the
     * collapsed group row.
     */
    private int onlineCount = 0;
    /**
     * Toggles the new-version badge and picks the a or b background variant of the signal label.
     */
    private boolean showNewVer = true;

    /**
     * The width is fixed here from the display and is final, so later size changes do not alter
     * it. setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
     * connectors are drawn there.
     */
    public BridgeTopoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        childViews = new ArrayList<>();
        contentWidth = getResources().getDisplayMetrics().widthPixels - (int) dpToPx(48f, context);
        setWillNotDraw(false);

        setPadding(0, 0, 0, 0);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3f);   // 设置线段宽度为3个像素
        paint.setColor(0xff2cd19a);    // 设置线段颜色
        // Stroke style makes drawPath trace the line; the initial color is replaced in onDraw
        // before every path.
        paint.setStyle(Paint.Style.STROKE);
    }

    // 虚线相位，用于让虚线滚动
    int dashPhase = 15;
    /**
     * Created without a Looper argument, so it runs on the thread that built the view. Each
     * message moves dashPhase one step and redraws. In AP mode it counts down and wraps from -1
     * back to 15, cycling 14 to -1; otherwise it counts up and wraps from 16 to 0, cycling 1 to
     * 16. The dashes therefore travel in opposite directions in the two modes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (apMode) {
                if (dashPhase < 0) {
                    dashPhase = 15;
                }
                dashPhase--;
            } else {
                if (dashPhase > 15) {
                    dashPhase = 0;
                }
                dashPhase++;
            }
            invalidate();
        }
    };
    // 每20ms刷新一次虚线相位
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // This posts again every 20ms until the view detaches from the window, and starts
            // again when it is attached.
            handler.sendEmptyMessage(0);
            // Callers run removeCallbacks(refreshRunnable) before run(), so only one chain posts;
            // a second chain would double the tick rate.
            handler.postDelayed(this, 20);
        }
    };

    /**
     * Replaces all children with fresh items and recomputes contentHeight in dp. A collapsed group
     * shows the root plus only the first child, at 192dp. Otherwise each child adds 192dp, or
     * 172dp for an online node with empty sn, and the last row of an expanded group gets 20dp
     * more. Example: three children expanded, with the middle one online and with empty sn, gives
     * 192 + 172 + 212 = 576dp.
     */
    private void rebuildViews(MaintainListResp.MaintainBean bean) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        //移除之前的View
        removeAllViews();

        // Reset so the expanded loop sums from zero; the collapsed branch assigns its value
        // outright.
        contentHeight = 0;


        // The root is always added first, so it is child 0, which onLayout and onDraw rely on.
        addNodeView(bean, true, -1, layoutInflater);
        if (rootBean.getChild_nodes() != null) {
            // 多个子节点且收起时只显示第一个
            if (expandable && !expanded) {
                contentHeight = 192;
                addNodeView(bean.getChild_nodes().get(0), false, 0, layoutInflater);
            } else {
                for (int i = 0; i < bean.getChild_nodes().size(); i++) {
                    addNodeView(bean.getChild_nodes().get(i), false, i, layoutInflater);
                    int h = TextUtils.isEmpty(bean.getChild_nodes().get(i).getSn()) && bean.getChild_nodes().get(i).getStatus() == 1 ? 172 : 192;
                    if (i == bean.getChild_nodes().size() - 1 && expandable && expanded)
                        h += 20;
                    contentHeight += h;
                }
            }
        }
        // The 192dp floor covers a root with no child nodes, which would otherwise measure at zero
        // height.
        if (contentHeight < 192)
            contentHeight = 192;
    }


    /**
     * 添加出来的是Item里面的控件
     *
     * @param index 注意根节点为-1
     */
    private void addNodeView(MaintainListResp.MaintainBean bean, boolean root, int index, LayoutInflater layoutInflater) {
        // Inflated with attachToRoot false, so the layout params are built for this ViewGroup, and
        // the view is added only at the end with addView.
        View childView = layoutInflater.inflate(R.layout.item_bridge_topo_new, this, false);
        LinearLayout llInfo = (LinearLayout) childView.findViewById(R.id.ll_dev_info);
        TextView tvExpand = (TextView) childView.findViewById(R.id.tv_expand);
        TextView tvCollapse = (TextView) childView.findViewById(R.id.tv_collapse);
        ImageView ivDev = (ImageView) childView.findViewById(R.id.iv_node_dev);
        TextView tvStatus = (TextView) childView.findViewById(R.id.tv_status);
        ImageView ivNewVer = (ImageView) childView.findViewById(R.id.iv_new_ver);
        ivNewVer.setVisibility(bean.getNewVer() == 1 && showNewVer ? VISIBLE : GONE);
        tvStatus.setText(root ? R.string.topo1 : R.string.bridge_neighbor);
        tvStatus.setVisibility(!TextUtils.isEmpty(bean.getSn()) ? VISIBLE : INVISIBLE);
        tvStatus.setBackgroundResource(bean.getStatus() == 1 ? R.drawable.ic_dle_port_state_green_bg : R.drawable.ic_dle_port_state_gray_bg);
        // 判断如果是多个节点，则隐藏必要的信息
        if (expandable && !singleChild && !root) {
            // Group mode: only non-root rows of an expandable tree reach here. Expanded rows show
            // full info; when collapsed, a single group row stands in for all children.
            if (expanded) {
                llInfo.setVisibility(VISIBLE);
                tvExpand.setVisibility(GONE);
                // The collapse button sits on the last row only, matching the extra 20dp
                // rebuildViews gives that row.
                tvCollapse.setVisibility(index == rootBean.getChild_nodes().size() - 1 ? VISIBLE : GONE);
                // Empty sn is shown as un-adopted, so a fixed offline image is used instead of the
                // model image.
                if (TextUtils.isEmpty(bean.getSn())) {
                    ivDev.setImageResource(R.drawable.d_device_offline_a);
                } else {
                    // Loads the model image by mode, with the local device icon as both
                    // placeholder and error image.
                    Glide.with(context).load(RenrorexApplication.getInstance().getModelImageUrl(bean.getMode()))
                            .placeholder(ViewUtils.getDeviceIcon(bean.getMode(), "cpe"))
                            .error(ViewUtils.getDeviceIcon(bean.getMode(), "cpe"))
                            .into(ivDev);
                }
                ((RelativeLayout) childView.findViewById(R.id.rl_node_dev)).setOnClickListener(v -> onChildClick(bean, v));
            } else {
                // Collapsed group row: hides per-device info and the badge, and shows
                // online/total, yellow when any child is offline. For example, 2 of 3 online gives
                // 2/3 on yellow. No tap listener is set on the device area here.
                ivNewVer.setVisibility(GONE);
                llInfo.setVisibility(GONE);
                // Only index 0 is built while collapsed, so the expand button appears once.
                tvExpand.setVisibility(index == 0 ? VISIBLE : GONE);
                tvCollapse.setVisibility(GONE);
                tvStatus.setVisibility(VISIBLE);
                tvStatus.setText(onlineCount + "/" + rootBean.getChild_nodes().size());
                tvStatus.setBackgroundResource(onlineCount < rootBean.getChild_nodes().size() ? R.drawable.ic_dle_port_state_yellow_bg : R.drawable.ic_dle_port_state_green_bg);
                ivDev.setImageResource(R.drawable.d_group_a);
            }
            // Expand and collapse listeners are only set in group mode; elsewhere both buttons
            // stay hidden.
            tvExpand.setOnClickListener(this::onExpandClick);
            tvCollapse.setOnClickListener(this::onCollapseClick);
        } else {
            // Root rows and rows of a single-child or non-expandable tree show full info, and taps
            // go to onNodeClick.
            llInfo.setVisibility(VISIBLE);
            tvExpand.setVisibility(GONE);
            tvCollapse.setVisibility(GONE);
            if (TextUtils.isEmpty(bean.getSn())) {
                ivDev.setImageResource(R.drawable.d_device_offline_a);
            } else {
                Glide.with(context).load(RenrorexApplication.getInstance().getModelImageUrl(bean.getMode()))
                        .placeholder(ViewUtils.getDeviceIcon(bean.getMode(), "cpe"))
                        .error(ViewUtils.getDeviceIcon(bean.getMode(), "cpe"))
                        .into(ivDev);
            }
            ((RelativeLayout) childView.findViewById(R.id.rl_node_dev)).setOnClickListener(v -> onNodeClick(bean, v));
        }

        RelativeLayout rlDesc = (RelativeLayout) childView.findViewById(R.id.rl_desc);
        TextView tvSignal = (TextView) childView.findViewById(R.id.tv_signal);
        ImageView ivSignal = (ImageView) childView.findViewById(R.id.iv_signal);
        ImageView ivSignalH = (ImageView) childView.findViewById(R.id.iv_signal_h);
        // The signal cases are checked in order and must stay in step with the connector colors in
        // onDraw. This first case shows the empty-signal icon when the root is offline, when a
        // shown node is offline, or when a collapsed group has no node online.
        if (rootBean.getStatus() != 1 || (!expandable && bean.getStatus() != 1) || (expandable && !expanded && onlineCount == 0) || (expandable && expanded && bean.getStatus() != 1)) {
            ivSignal.setVisibility(GONE);
            tvSignal.setVisibility(GONE);
            ivSignalH.setVisibility(VISIBLE);
            ivSignalH.setImageResource(R.drawable.ic_signal_empty);
        } else if ((expandable && !expanded) || bean.getBridge_detail() == null) {
            ivSignal.setVisibility(GONE);
            tvSignal.setVisibility(GONE);
            ivSignalH.setVisibility(VISIBLE);
            ivSignalH.setImageResource(R.drawable.ic_signal_none);
        } else if ((!apMode && TextUtils.isEmpty(bean.getSn())) || (TextUtils.isEmpty(rootBean.getSn()) && apMode)) {
            ivSignal.setVisibility(GONE);
            tvSignal.setVisibility(GONE);
            ivSignalH.setVisibility(VISIBLE);
            ivSignalH.setImageResource(R.drawable.ic_signal_none);
        } else {
            // Thresholds in dBm: -65 and up is good, from -75 up to below -65 is middle, and below
            // -75 is bad. For example, -70 gets the yellow middle style.
            ivSignal.setVisibility(VISIBLE);
            tvSignal.setVisibility(VISIBLE);
            ivSignalH.setVisibility(GONE);
            if (bean.getBridge_detail().getSignal() >= -65) {
                ivSignal.setImageResource(R.drawable.ic_signal_well);
                tvSignal.setTextColor(colorGreen);
                tvSignal.setBackgroundResource(showNewVer ? R.drawable.signal_back_well_a : R.drawable.signal_back_well_b);
                tvSignal.setText(context.getString(R.string.apselector_signal_good) + "(" + bean.getBridge_detail().getSignal() + "dBm)");
            } else if (bean.getBridge_detail().getSignal() >= -75) {
                ivSignal.setImageResource(R.drawable.ic_signal_mid);
                tvSignal.setTextColor(colorYellow);
                tvSignal.setBackgroundResource(showNewVer ? R.drawable.signal_back_mid_a : R.drawable.signal_back_mid_b);
                tvSignal.setText(context.getString(R.string.apselector_signal_middle) + "(" + bean.getBridge_detail().getSignal() + "dBm)");
            } else {
                ivSignal.setImageResource(R.drawable.ic_signal_bad);
                tvSignal.setTextColor(colorRed);
                tvSignal.setBackgroundResource(showNewVer ? R.drawable.signal_back_bad_a : R.drawable.signal_back_bad_b);
                tvSignal.setText(context.getString(R.string.apselector_signal_bad) + "(" + bean.getBridge_detail().getSignal() + "dBm)");
            }
        }
        // Both signal listeners are set on every row, but the handlers ignore taps while a group
        // is collapsed.
        tvSignal.setOnClickListener(v -> onSignalTextClick(bean, v));
        ivSignalH.setOnClickListener(v -> onSignalIconClick(bean, v));


        // The root has no description block. Other rows size it to contentWidth minus 180dp or
        // 205dp; the 25dp difference matches the deeper 115dp indent onLayout uses outside the
        // single-child and collapsed cases.
        if (root) {
            rlDesc.setVisibility(GONE);
        } else {
            rlDesc.setVisibility(VISIBLE);

            ViewGroup.LayoutParams params = rlDesc.getLayoutParams();
            params.width = contentWidth - (int) dpToPx((singleChild || (expandable && !expanded)) ? 180f : 205f, context);
            rlDesc.setLayoutParams(params);
        }


        // The name falls back to -- when devName is empty, and is replaced by the un-adopted
        // string whenever sn is empty.
        String str = TextUtils.isEmpty(bean.getDevName()) ? "--" : bean.getDevName();
        ((TextView) childView.findViewById(R.id.tv_name)).setText(TextUtils.isEmpty(bean.getSn()) ? context.getString(R.string.common_un_adopt) : str);
        ((TextView) childView.findViewById(R.id.tv_ip)).setText(TextUtils.isEmpty(bean.getManageIp()) ? "--" : bean.getManageIp());
        ((TextView) childView.findViewById(R.id.tv_mac)).setText(TextUtils.isEmpty(bean.getMac()) ? "--" : bean.getMac().toUpperCase());
        childView.findViewById(R.id.tv_is_click).setVisibility(!TextUtils.isEmpty(selectedMac) && selectedMac.equalsIgnoreCase(bean.getMac()) ? VISIBLE : GONE);
        TextView tvRuntime = (TextView) childView.findViewById(R.id.tv_runtime);
        // Runtime is hidden only for online nodes with empty sn, the same case that gets the
        // shorter 172dp row in rebuildViews.
        tvRuntime.setVisibility(!TextUtils.isEmpty(bean.getSn()) || bean.getStatus() != 1 ? VISIBLE : GONE);
        if (bean.getStatus() == 1) {
            // A run time read as 0 shows --, values under 60 show the less-than-one-minute string,
            // and larger values such as 3600 go through formatDurationShort.
            long time = CommonUtilsKt.parseLongOrDefault(bean.getRunTime(), 0L, null);
            tvRuntime.setText(time == 0 ? "--" : time < 60 ? context.getString(R.string.topo_less_than_one_minute) : FormatUtils.formatDurationShort(time));
            tvRuntime.setTextColor(ContextCompat.getColor(context, R.color.color_4DFFFFFF));
        } else {
            tvRuntime.setText(R.string.common_offline);
            tvRuntime.setTextColor(ContextCompat.getColor(context, R.color.appBgA9));
        }
        //将Item加入container中
        addView(childView);
    }

    /**
     * Scales by densityDpi / 160, so at 480 dpi 48dp becomes 144px; callers truncate the float
     * with an int cast.
     */
    private static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }


    /**
     * Removing first keeps a single refresh chain. The loop only starts once setData has supplied
     * a root, since there is nothing to animate before that.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(refreshRunnable);
        if (rootBean != null) {
            refreshRunnable.run();
        }
    }

    /**
     * Passing null clears both the posted runnable and any queued phase messages, which stops the
     * animation loop.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Draws one connector per child item from the positions onLayout stored in childViews, so it
     * depends on a layout pass having run since the last rebuild.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!childViews.isEmpty()) {
            // Animated dashes are 10px on and 3px off, offset by the current dashPhase; the fixed
            // pattern keeps a constant phase and stays still.
            DashPathEffect dynamicDash = new DashPathEffect(new float[]{10f, 3f}, dashPhase);
            DashPathEffect fixedDash = new DashPathEffect(new float[]{10f, 3f}, 15);

            paint.setAntiAlias(true);

            // 获取父分支的顶部位置和右侧位置

            int topChild = childViews.get(0).getTop();
            // Connectors start at x = 90dp and sit 52dp below the top of each row, the vertical
            // anchor used for every segment.
            int rightChild = (int) dpToPx(90f, context);

            for (int i = 1; i < getChildCount(); i++) {
                View childView = childViews.get(i);

                // 获取childView的位置和尺寸
                int childChildTop = childView.getTop();
                int childLeft = childView.getRight();

                // 根据需要绘制选择自定义线条样式或默认样式
                Path path = new Path();
                // 设置起始位置(父分支的底部位置)
                path.moveTo(rightChild, topChild + (int) dpToPx(52f, context));


                // onLayout gives the first child the root's top, so a single horizontal line at
                // the root's 52dp level reaches it, ending 90dp short of the child's right edge.
                if (i == 1) {
                    // 直接绘制线
                    // 设置终点位置 （添加margin 子分支宽度右移）
                    path.lineTo(childLeft - (int) dpToPx(90f, context), topChild + (int) dpToPx(52f, context));
                } else {
                    // 绘制线 先向下，再向右，绘制两次线
                    // 设置终点位置 （添加margin 子分支宽度右移）
                    // 添加lineTo 形成链接线连接到当前view处
                    // 绘制水平线+转向竖直线
                    path.moveTo((int) dpToPx(25f, context) + rightChild, childViews.get(i - 1).getTop() + (int) dpToPx(52f, context));
                    // The moveTo above replaces the start at the root, so each later path runs
                    // down at 115dp from the previous row's anchor to this row's anchor, then
                    // across at this row's level.
                    path.lineTo((int) dpToPx(25f, context) + rightChild, childChildTop + (int) dpToPx(52f, context));
                    // 水平线2
                    path.moveTo((int) dpToPx(25f, context) + rightChild, childChildTop + (int) dpToPx(52f, context));
                    path.lineTo(childLeft - (int) dpToPx(90f, context), childChildTop + (int) dpToPx(52f, context));
                }

                // Child view i shows node i - 1, because index 0 is the root.
                MaintainListResp.MaintainBean bean = rootBean.getChild_nodes().get(i - 1);
                // 不是多个子节点，或者是单个或多个子节点且是拓扑情况，或者是单个子节点且上级在线(上级离线或不是拓扑情况下下级无数据直接显示灰色虚线)
                if (rootBean.getStatus() != 1 || (!expandable && bean.getStatus() != 1) || (expandable && (!expanded && onlineCount == 0)) || (expandable && expanded && bean.getStatus() != 1)) {
                    // Gray static dashes for the same cases that show the empty-signal icon in
                    // addNodeView.
                    paint.setPathEffect(fixedDash);
                    paint.setColor(colorGray);
                    canvas.drawPath(path, paint);
                } else {// 只有在单子节点或展开子节点的情况下才显示拓扑风格
                    if ((TextUtils.isEmpty(rootBean.getSn()) && apMode) || (expandable && !expanded) || bean.getBridge_detail() == null || (!apMode && TextUtils.isEmpty(bean.getSn()))) {
                        // Gray moving dashes for the cases that show the none icon: an empty sn
                        // the mode needs, a collapsed group, or no bridge detail.
                        paint.setPathEffect(dynamicDash);
                        paint.setColor(colorGray);
                        canvas.drawPath(path, paint);
                    } else {
                        // Same -65 and -75 dBm thresholds as the signal label, so the line and
                        // label colors agree.
                        if (bean.getBridge_detail().getSignal() >= -65) {
                            paint.setPathEffect(dynamicDash);
                            paint.setColor(colorGreen);
                            canvas.drawPath(path, paint);
                        } else if (bean.getBridge_detail().getSignal() >= -75) {
                            paint.setPathEffect(dynamicDash);
                            paint.setColor(colorYellow);
                            canvas.drawPath(path, paint);
                        } else {
                            paint.setPathEffect(dynamicDash);
                            paint.setColor(colorRed);
                            canvas.drawPath(path, paint);
                        }
                    }
                }
            }
        }
    }

    /**
     * Measures every child unconstrained, places the root at (0, 0), and stacks the others between
     * the indent and contentWidth. childTop grows only with non-root heights, so the first child
     * shares the root's top. childViews is rebuilt here in child order for onDraw.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        //当没有childView的时候，不需要进行摆放
        if (count < 1) {
            return;
        }


        int childTop = 0;    // 设置一个列表，用于存储所有的childView（根据需要）
        childViews.clear();
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        for (int i = 0; i < count; i++) {
            final View childView = getChildAt(i);
            childView.measure(widthSpec, heightSpec);
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();

            // 根据需要根据上一个childView的位置来布局当前childView
            if (i == 0) {
                childView.layout(0, 0, childViewWidth, childViewHeight);
                childViews.add(childView); // 将当前childView添加到列表中（根据需要）
            } else {
                int leftChild;
                // The indent is 90dp for a single child or a collapsed group and 115dp otherwise;
                // in the 115dp case the vertical connector runs along that left edge.
                if (singleChild || (expandable && !expanded)) {
                    leftChild = (int) dpToPx(90, context);
                } else {
                    leftChild = (int) dpToPx(115, context);
                }
                childView.layout(leftChild, childTop, contentWidth, (childTop + childViewHeight));
                childViews.add(childView); // 将当前childView添加到列表中（根据需要）
                childTop += childViewHeight; // 更新childTop的位置
            }
        }

    }

    /**
     * Ignores the parent's constraints: the width is always contentWidth, and the height is
     * contentHeight converted from dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 宽度为内容宽度，高度为按dp换算的内容高度
        setMeasuredDimension(
                contentWidth, (int) dpToPx(contentHeight, context)
        );
    }

    /**
     * Taps on rows with empty sn are ignored, so un-adopted nodes never reach the listener.
     */
    private void onChildClick(MaintainListResp.MaintainBean bean, View view) {
        if (devClickListener != null && !TextUtils.isEmpty(bean.getSn()))
            devClickListener.onDevClick(bean);
    }

    /**
     * Rebuilds through setData with expandable true; setData still clears that flag unless there
     * are two or more child nodes. The listener hears the new state after the rebuild.
     */
    private void onExpandClick(View view) {
        expanded = true;
        setData(rootBean, true, expanded, selectedMac, showNewVer);
        if (expandClickListener != null)
            expandClickListener.onExpandChanged(expanded);
    }

    /**
     * Mirror of onExpandClick; the rebuild restores the single group row and its 192dp height.
     */
    private void onCollapseClick(View view) {
        expanded = false;
        setData(rootBean, true, expanded, selectedMac, showNewVer);
        if (expandClickListener != null)
            expandClickListener.onExpandChanged(expanded);
    }

    /**
     * Same rule as onChildClick, applied to the root and to rows outside group mode.
     */
    private void onNodeClick(MaintainListResp.MaintainBean bean, View view) {
        if (devClickListener != null && !TextUtils.isEmpty(bean.getSn()))
            devClickListener.onDevClick(bean);
    }

    /**
     * Ignored while a group is collapsed, since that row stands for several nodes but carries only
     * the first node's bean.
     */
    private void onSignalTextClick(MaintainListResp.MaintainBean bean, View view) {
        if (signalClickListener != null && (!expandable || expanded))//单个节点 或者扩展过
            signalClickListener.onSignalClick(bean);
    }

    /**
     * Same rule as onSignalTextClick, for the empty or none signal icon.
     */
    private void onSignalIconClick(MaintainListResp.MaintainBean bean, View view) {
        if (signalClickListener != null && (!expandable || expanded))//单个节点 或者扩展过
            signalClickListener.onSignalClick(bean);
    }

    // 设置源数据
    public void setData(MaintainListResp.MaintainBean bean, boolean expandable, boolean expand, String selectedMac, boolean showNewVer) {
        // The fields are set before rebuildViews because addNodeView reads them all. Example:
        // three children with expandable true and expand false give expandable true, singleChild
        // false and a collapsed group row.
        this.showNewVer = showNewVer;
        this.selectedMac = selectedMac;
        this.expanded = expand;
        rootBean = bean;
        // Requires more than one child, so a single child always renders in full.
        this.expandable = expandable && rootBean.getChild_nodes() != null && rootBean.getChild_nodes().size() > 1;
        int count = 0;
        onlineCount = 0;
        // With null child nodes, onlineCount stays 0 and singleChild keeps its previous value.
        if (rootBean.getChild_nodes() != null) {
            for (int i = 0; i < rootBean.getChild_nodes().size(); i++) {
                if (rootBean.getChild_nodes().get(i).getStatus() == 1)
                    onlineCount++;
            }
            count = rootBean.getChild_nodes().size();
            singleChild = count == 1;
        }

        // 重新构建View
        rebuildViews(bean);
        // 重启虚线动画
        handler.removeCallbacks(refreshRunnable);
        // Starts the tick at once, so the first phase step and redraw are queued by this call.
        refreshRunnable.run();
    }


    /**
     * Only stores the flag. The lines and dash direction follow it on the next tick; the labels
     * and icons follow it on the next setData.
     */
    public void setApMode(boolean apMode) {
        this.apMode = apMode;
    }

    private OnDevClickListener devClickListener;

    public void setOnDevClickListener(OnDevClickListener devClickListener) {
        this.devClickListener = devClickListener;
    }

    /**
     * Receives the tapped node's bean, whether it is the root or a child.
     */
    public interface OnDevClickListener {
        void onDevClick(MaintainListResp.MaintainBean bean);
    }

    private OnExpandClickListener expandClickListener;

    public void setOnExpandClickListener(OnExpandClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

    /**
     * Receives the state after the rebuild: true after expand, false after collapse.
     */
    public interface OnExpandClickListener {
        void onExpandChanged(boolean expand);
    }

    private OnSignalClickListener signalClickListener;

    public void setOnSignalClickListener(OnSignalClickListener signalClickListener) {
        this.signalClickListener = signalClickListener;
    }

    /**
     * Fires only when the tree is not expandable or the group is expanded.
     */
    public interface OnSignalClickListener {
        void onSignalClick(MaintainListResp.MaintainBean bean);
    }

}
