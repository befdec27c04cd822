/*
 * Draws a device topology as a tree of tappable nodes: a fixed top node, an optional router node
 * and switch node stacked under it, and a row of grouped nodes below, joined by lines colored by
 * online status. setData clears earlier state, builds the AP class mode lists, sorts each device
 * bean into a NodeGroup, then inflates one item view per group, keeping nodeGroups index-aligned
 * with the child views. onMeasure sizes the view, onLayout places the children and fills nodeViews
 * in the same order, and onDraw reads both lists to draw the links, so it depends on a prior
 * layout pass. Icon taps go to the ItemClickListener with the group's beans.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import log.Logger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.mesh.ApClassifyBean;
import com.renrorex.ims.network.bean.response.MaintainListResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * router拓扑图
 */

public class TopologyViewRouter extends ViewGroup {
    private final int routerIndex = 0;
    private final int switchIndex = 1;
    private final int apIndex = 2;
    private final int v7Index = 3;
    private final int cpeIndex = 4;
    private final int nvrIndex = 5;
    private final int wrouterIndex = 6;

    /**
     * Line colors: onlineColor when every bean in a group has status 1, offlineColor otherwise.
     */
    private int onlineColor = Color.parseColor("#2CD19A");
    private int offlineColor = Color.parseColor("#F03A3A");
    private NodeGroup routerGroup;
    private NodeGroup switchGroup;
    /**
     * Groups drawn in the bottom row, keyed by groupId: 1 to 3 for AP classes, 4 for routers with
     * node type 1, 5 for cpe, 6 for nvr. The router and switch groups are held apart in
     * routerGroup and switchGroup.
     */
    private HashMap<Integer, NodeGroup> groups = new HashMap<>();// key:groupId
    /**
     * Set in onMeasure; either the viewport width or, with more than four groups, one fifth of the
     * viewport per bottom slot, so it can exceed the screen and rely on a horizontal scroll
     * parent.
     */
    private int totalWidth;//view宽度
    private int itemSpacing;
    private Context context;
    private int itemLayoutId = R.layout.layout_router_topology_item;
    private ItemClickListener itemClickListener;
    /**
     * Child views in layout order, rebuilt on every onLayout; onDraw indexes it with the same
     * index as getChildAt and nodeGroups.
     */
    private List<View> nodeViews = new ArrayList<>();// 节点列表
    /**
     * Parallel to the child views: index 0 holds null for the top node, the rest hold the group
     * each view shows.
     */
    private List<NodeGroup> nodeGroups = new ArrayList<>();
    private final Paint linePaint;
    /**
     * Mode substrings that pick an AP's class in groupNodes and the list sent on a mixed AP
     * group's click; refilled by setAP on each setData.
     */
    private List<String> apModes = new ArrayList<>();
    private List<String> apClass2Modes = new ArrayList<>();
    private List<String> apClass3Modes = new ArrayList<>();
    /**
     * Screen width minus 24dp, set in onMeasure.
     */
    private int viewportWidth;//视口宽度

    /**
     * Set once scrollToCenter has scrolled the ancestor HorizontalScrollView, so later layout
     * passes do not scroll again; cleared by onLayout when the group count changes.
     */
    private boolean scrolled = false;
    private ViewParent scrollParent = null;
    private int lastGroupCount = 0;

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 24dp on a 480 dpi screen gives 24 * 3 =
     * 72 px.
     */
    private static float dpToPx(float dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public TopologyViewRouter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Needed because a ViewGroup skips onDraw by default, and onDraw draws the connecting
        // lines.
        setWillNotDraw(false);
        setPadding(0, 0, 0, 0);

        // 初始化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        // Width in pixels, not dp, so the lines look thinner on dense screens.
        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#2CD19A"));
        linePaint.setStyle(Paint.Style.STROKE); // 设置画笔样式为描边
    }

    /**
     * 重新创建所有节点视图
     */
    private void rebuildViews() {
        // Rebuilds children in a fixed order (top node, router, switch, then the bottom groups in
        // the map's key iteration order), and onLayout and onDraw rely on that order.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        removeAllViews();
        nodeGroups.clear();
        addNodeView(null, inflater);
        if (routerGroup != null) {
            addNodeView(routerGroup, inflater);
        }
        if (switchGroup != null) {
            addNodeView(switchGroup, inflater);
        }
        for (int i : groups.keySet()) {
            addNodeView(groups.get(i), inflater);
        }
    }


    /**
     * Inflates one item view and appends it with its group to nodeGroups, so child index and group
     * index stay matched. A null group is the top node: it shows only the abnormal image, gets no
     * click handler, and is inserted at index 0 of both lists.
     */
    private void addNodeView(NodeGroup group, LayoutInflater inflater) {
        View itemView = inflater.inflate(itemLayoutId, this, false);
        ImageView ivIcon = itemView.findViewById(R.id.iv_topology_item_logo);
        TextView tvTitle = itemView.findViewById(R.id.tv_topology_item_title);
        TextView tvOnlineCount = itemView.findViewById(R.id.tv_topology_item_count);
        TextView tvRemainingTitle = itemView.findViewById(R.id.tv_remaining_title);
        TextView tvRemainingCount = itemView.findViewById(R.id.tv_remaining_count);
        LinearLayout llNormal = itemView.findViewById(R.id.ll_normal);
        ImageView ivAbnormal = itemView.findViewById(R.id.iv_abnormal);
        if (group == null) {
            llNormal.setVisibility(GONE);
            ivAbnormal.setVisibility(VISIBLE);
            addView(itemView, 0);//默认添加在第一个位置
            nodeGroups.add(0, null);
        } else {
            llNormal.setVisibility(VISIBLE);
            ivAbnormal.setVisibility(GONE);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivIcon.setVisibility(VISIBLE);
            loadIcon(ivIcon, group);
            ivIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        List<String> modes = new ArrayList<>();
                        // Only mixed AP groups get a mode list: class 2 and 3 groups get their own
                        // lists, any other AP group gets apModes; all other groups pass an empty
                        // list.
                        if (group.devType.equals("ap") && group.mixedMode) {
                            if (group.groupId == 2) {
                                modes = apClass2Modes;
                            } else if (group.groupId == 3) {
                                modes = apClass3Modes;
                            } else {
                                modes = apModes;
                            }
                        }
                        // A mixed group has no single model, so an empty mode string is passed
                        // instead of group.mode.
                        itemClickListener.onItemClick(v, (String) tvTitle.getText(), group.devType, group.mixedMode ? "" : group.mode, modes, group.beans);
                    }
                }
            });
            if (tvTitle != null) {
                String title;
                // The title is the trimmed model when the group holds one model; mixed switch
                // groups and mixed groups of other types use a fixed string chosen by groupId,
                // with standardize_mixed for ids not listed.
                if (group.devType.equals("router")) {
                    title = group.mode;
                } else if (group.devType.equals("switch")) {
                    if (group.mixedMode) {
                        title = context.getString(R.string.sw_list_statistic);
                    } else {
                        title = group.mode;
                    }
                } else {
                    if (group.mixedMode) {
                        if (group.groupId == 1) {
                            title = context.getString(R.string.topology_ap_floor1);
                        } else if (group.groupId == 2) {
                            title = context.getString(R.string.topology_ap_floor2);
                        } else if (group.groupId == 3) {
                            title = context.getString(R.string.topology_ap_floor3);
                        } else if (group.groupId == 5) {
                            title = context.getString(R.string.iws_other);
                        } else if (group.groupId == 6) {
                            title = context.getString(R.string.iws_nvr);
                        } else {
                            title = context.getString(R.string.standardize_mixed);
                        }
                    } else {
                        title = group.mode;
                    }
                }
                tvTitle.setText(title);
            }
            // 设置在线数量等其他文本
            if (tvOnlineCount != null) {
                tvOnlineCount.setText(group.onlineCount + "");
            }
            //剩余设备
            if (tvRemainingCount != null) {
                // Non-online beans, e.g. 5 beans with 3 online give 2; when it is 0 both the count
                // and its label are hidden.
                int count = group.beans.size() - group.onlineCount;
                if (count == 0) {
                    tvRemainingCount.setVisibility(GONE);
                    tvRemainingTitle.setVisibility(GONE);
                } else {
                    tvRemainingCount.setVisibility(VISIBLE);
                    tvRemainingTitle.setVisibility(VISIBLE);
                    tvRemainingCount.setText((group.beans.size() - group.onlineCount) + "");
                }
            }

            addView(itemView);
            nodeGroups.add(group);
        }
    }

    /**
     * Sorts beans into groups by device type. Each group starts from its first bean's trimmed
     * model; later beans are appended, add to onlineCount when status is 1, clear allOnline
     * otherwise, and set mixedMode when their trimmed model differs from the group's. Device types
     * not listed are ignored.
     */
    private void groupNodes(List<MaintainListResp.MaintainBean> inputList) {
        Logger.log("router node list:" + Arrays.toString(inputList.toArray()));
        for (int i = 0; i < inputList.size(); i++) {
            MaintainListResp.MaintainBean bean = inputList.get(i);
            String mode = trimModeSuffix(bean.getMode());
            switch (bean.getDevType()) {
                case "router":
                case "v7":
                case "wrouter":
                    // Node type 1 routers go into bottom group 4, typed wrouter_child if the first
                    // such bean's subType is wrouter and v7_child otherwise; onDraw draws dashed
                    // links only for v7_child groups.
                    if (bean.getNodeType() == 1) {
                        if (!groups.containsKey(4)) {
                            List<MaintainListResp.MaintainBean> beans = new ArrayList<>();
                            beans.add(bean);
                            String type = bean.getSubType() != null && bean.getSubType().equals("wrouter") ? "wrouter_child" : "v7_child";
                            NodeGroup nodeGroup = new NodeGroup(mode, type, beans, bean.getStatus() == 1, bean.getStatus() == 1 ? 1 : 0, 4, false);
                            groups.put(4, nodeGroup);
                        } else {
                            NodeGroup nodeGroup = groups.get(4);
                            nodeGroup.beans.add(bean);
                            if (bean.getStatus() != 1) {
                                nodeGroup.allOnline = false;
                            } else {
                                nodeGroup.onlineCount++;
                            }
                            if (!mode.equals(nodeGroup.mode)) {
                                nodeGroup.mixedMode = true;
                            }
                            groups.put(4, nodeGroup);
                        }
                    } else {
                        // Every other router-like bean joins the single router group; its devType
                        // comes from the first bean, and it never sets mixedMode, so its title
                        // stays the first model.
                        if (routerGroup == null) {
                            List<MaintainListResp.MaintainBean> beans = new ArrayList<>();
                            beans.add(bean);
                            int groupId = 0;
                            if (bean.getSubType() != null && bean.getSubType().equals("v7")) {
                                groupId = 4;
                            }
                            routerGroup = new NodeGroup(mode, bean.getDevType(), beans, bean.getStatus() == 1, bean.getStatus() == 1 ? 1 : 0, groupId, false);
                        } else {
                            routerGroup.beans.add(bean);
                            if (bean.getStatus() != 1) {
                                routerGroup.allOnline = false;
                            } else {
                                routerGroup.onlineCount++;
                            }
                        }
                    }
                    break;
                case "switch":
                    if (switchGroup == null) {
                        List<MaintainListResp.MaintainBean> beans = new ArrayList<>();
                        beans.add(bean);
                        switchGroup = new NodeGroup(mode, bean.getDevType(), beans, bean.getStatus() == 1, bean.getStatus() == 1 ? 1 : 0, 0, false);
                    } else {
                        switchGroup.beans.add(bean);
                        if (bean.getStatus() != 1) {
                            switchGroup.allOnline = false;
                        } else {
                            switchGroup.onlineCount++;
                        }
                        if (!mode.equals(switchGroup.mode)) {
                            switchGroup.mixedMode = true;
                        }
                    }
                    break;
                case "ap":
                    // AP class defaults to 1. Matching is by substring of the trimmed model, and
                    // the class 3 list is checked after class 2, so a model matching both ends up
                    // in group 3.
                    int groupId = 1;
                    for (String apModel : apModes) {
                        if (mode.contains(apModel)) {
                            break;
                        }
                    }
                    for (String apModel : apClass2Modes) {
                        if (mode.contains(apModel)) {
                            groupId = 2;
                            break;
                        }
                    }
                    for (String apModel : apClass3Modes) {
                        if (mode.contains(apModel)) {
                            groupId = 3;
                            break;
                        }
                    }
                    if (!groups.containsKey(groupId)) {
                        List<MaintainListResp.MaintainBean> beans = new ArrayList<>();
                        beans.add(bean);
                        NodeGroup nodeGroup = new NodeGroup(mode, bean.getDevType(), beans, bean.getStatus() == 1, bean.getStatus() == 1 ? 1 : 0, groupId, false);
                        groups.put(groupId, nodeGroup);
                    } else {
                        NodeGroup nodeGroup = groups.get(groupId);
                        nodeGroup.beans.add((bean));
                        if (bean.getStatus() != 1) {
                            nodeGroup.allOnline = false;
                        } else {
                            nodeGroup.onlineCount++;
                        }
                        if (!mode.equals(nodeGroup.mode)) {
                            nodeGroup.mixedMode = true;
                        }
                        groups.put(groupId, nodeGroup);
                    }
                    break;
                case "cpe":
                    if (!groups.containsKey(5)) {
                        List<MaintainListResp.MaintainBean> beans = new ArrayList<>();
                        beans.add(bean);
                        NodeGroup nodeGroup = new NodeGroup(mode, bean.getDevType(), beans, bean.getStatus() == 1, bean.getStatus() == 1 ? 1 : 0, 5, false);
                        groups.put(5, nodeGroup);
                    } else {
                        NodeGroup nodeGroup = groups.get(5);
                        if (nodeGroup == null) {
                            return;
                        }
                        nodeGroup.beans.add(bean);
                        if (bean.getStatus() != 1) {
                            nodeGroup.allOnline = false;
                        } else {
                            nodeGroup.onlineCount++;
                        }
                        if (!mode.equals(nodeGroup.mode)) {
                            nodeGroup.mixedMode = true;
                        }
                        groups.put(5, nodeGroup);
                    }
                    break;
                case "nvr":
                    if (!groups.containsKey(6)) {
                        List<MaintainListResp.MaintainBean> beans = new ArrayList<>();
                        beans.add(bean);
                        NodeGroup nodeGroup = new NodeGroup(mode, bean.getDevType(), beans, bean.getStatus() == 1, bean.getStatus() == 1 ? 1 : 0, 6, false);
                        // The group's flag follows the latest nvr bean, so with several nvr beans
                        // the last one decides whether loadIcon uses the fixed nvr image.
                        nodeGroup.hasChildNodes = !ViewUtils.isEmpty(bean.getChild_nodes());
                        groups.put(6, nodeGroup);
                    } else {
                        NodeGroup nodeGroup = groups.get(6);
                        if (nodeGroup == null) {
                            return;
                        }
                        nodeGroup.hasChildNodes = !ViewUtils.isEmpty(bean.getChild_nodes());
                        nodeGroup.beans.add(bean);
                        if (bean.getStatus() != 1) {
                            nodeGroup.allOnline = false;
                        } else {
                            nodeGroup.onlineCount++;
                        }
                        if (!mode.equals(nodeGroup.mode)) {
                            nodeGroup.mixedMode = true;
                        }
                        groups.put(6, nodeGroup);
                    }
                    break;
            }
        }
        Object[] objects = groups.keySet().toArray();
        Arrays.sort(objects);
    }

    /**
     * 获取型号，去除版本号
     */
    private String trimModeSuffix(String mode) {
        // Cuts the model at its last 'v' in either case, e.g. "ABCv2" becomes "ABC". An index of
        // -1, 0 or 1 returns the model unchanged, so a model with no 'v' or a 'v' in its first two
        // characters is kept whole.
        int index = mode.toLowerCase().lastIndexOf("v");
        if (index <= 1) {
            return mode;
        } else {
            return mode.substring(0, index);
        }
    }

    /**
     * Places a bottom-row child with its center x at slot (index - bridgeCount), where bridgeCount
     * is the number of router and switch views above it, so the first group takes slot 1. Example:
     * totalWidth 1000, 3 groups, router and switch present: slot width 1000 / 4 = 250, child index
     * 3 gets center 250 * (3 - 2) = 250.
     */
    private void layoutChild(View child, int index, int childWidth, int childHeight, int childTop, int bridgeCount) {
        // With more than one group, the row is pushed down by one more spacing, leaving room for
        // the rounded corners onDraw draws between the rows.
        if (groups.size() > 1) {
            childTop += itemSpacing;
        }
        int itemCount = groups.size() + 1;
        int allWidth = totalWidth / itemCount;//每个节点所占的宽度
        int margin = allWidth;
        int childLeft = margin * (index - bridgeCount);
        // From four groups on, slots are one fifth of the viewport width, matching the widened
        // totalWidth from onMeasure.
        if (itemCount >= 5) {
            childLeft = viewportWidth / 5 * (index - bridgeCount);
        }
        // The bottom edge takes an extra itemSpacing beyond the child's height.
        child.layout(childLeft - childWidth / 2, childTop, childLeft + childWidth / 2, childTop + childHeight + itemSpacing);
        nodeViews.add(child);
    }

    /**
     * 图标居中
     */
    private void scrollToCenter() {
        // Climbs the ancestors until it finds a HorizontalScrollView, then scrolls by half the
        // overflow. Example: totalWidth 1400, viewport 1000 scrolls 200 px so the top node is
        // centered.
        if (scrolled) {
            return;
        }
        if (scrollParent == null) {
            scrollParent = getParent();
        }
        if (scrollParent instanceof HorizontalScrollView) {
            scrolled = true;
            ((HorizontalScrollView) scrollParent).scrollBy((totalWidth - viewportWidth) / 2, 0);
        } else {
            // At the root or the window decor view no scroll parent exists, so the search restarts
            // from the direct parent on the next call without scrolling.
            if (scrollParent.getParent() == null || scrollParent.getParent().getClass().getName().equals("com.android.internal.policy.DecorView")) {
                scrollParent = getParent();
            } else {
                scrollParent = scrollParent.getParent();
                scrollToCenter();
            }
        }
    }


    /**
     * Mixed groups get a fixed image for their type or AP class 1 to 3; other mixed types, and all
     * single-model groups except an nvr with child nodes, load a remote image for the model
     * through Glide, using the ViewUtils signature as placeholder and error image.
     */
    private void loadIcon(ImageView view, NodeGroup group) {
        if (group.mixedMode) {
            switch (group.devType) {
                case "ap":
                    if (group.groupId == 1) {
                        view.setImageResource(R.mipmap.pic_maintain_zero);
                    } else if (group.groupId == 2) {
                        view.setImageResource(R.mipmap.pic_maintain_first);
                    } else if (group.groupId == 3) {
                        view.setImageResource(R.mipmap.pic_maintain_ap_outdoor);
                    } else {
                        Glide.with(context)
                                .load(RenrorexApplication.getInstance().getImageUrl(group.mode))
                                .placeholder(ViewUtils.getSignature(group.mode, group.devType))
                                .error(ViewUtils.getSignature(group.mode, group.devType))
                                .into(view);
                    }
                    break;
                case "switch":
                    view.setImageResource(R.mipmap.sw_pro_s_maintain);
                    break;
                case "nvr":
                    view.setImageResource(R.mipmap.nvr_unselected);
                    break;
                case "cpe":
                    view.setImageResource(R.mipmap.sw_cpe);
                    break;
                case "wrouter_child":
                    view.setImageResource(R.mipmap.ic_router_signal);
                    break;
                default:
                    Glide.with(context)
                            .load(RenrorexApplication.getInstance().getImageUrl(group.beans.get(0).getMode()))
                            .placeholder(ViewUtils.getSignature(group.beans.get(0).getMode(), group.devType))
                            .error(ViewUtils.getSignature(group.beans.get(0).getMode(), group.devType))
                            .into(view);
                    break;
            }
        } else if ("nvr".equals(group.devType) && group.hasChildNodes) {
            view.setImageResource(R.mipmap.nvr_unselected);
        } else {
            Glide.with(context)
                    .load(RenrorexApplication.getInstance().getImageUrl(group.beans.get(0).getMode()))
                    .placeholder(ViewUtils.getSignature(group.beans.get(0).getMode(), group.devType))
                    .error(ViewUtils.getSignature(group.beans.get(0).getMode(), group.devType))
                    .into(view);
        }
    }

    /**
     * Fills the three AP class lists, from the built-in defaults when no classification or an
     * empty list is given, otherwise from each entry's class: 2 and 3 go to their lists and any
     * other class to apModes. The lists must be empty first, which setData ensures.
     */
    private void setAP(ApClassifyBean apClassifyBean) {
        if (apClassifyBean == null || apClassifyBean.getApList().isEmpty()) {
            apModes.add("W30AP");
            apModes.add("W33AP");
            apModes.add("W36AP");
            apModes.add("W37AP");
            apModes.add("W39AP-Pro");
            apModes.add("Pro-6-IW");

            apClass3Modes.add("W53AP");
            apClass3Modes.add("iUAP-AC-M");

            apClass2Modes.add("iUAP-AC-LR");
            apClass2Modes.add("W63AP");
            apClass2Modes.add("W64AP");
            apClass2Modes.add("W66AP");
            apClass2Modes.add("W82AP");
            apClass2Modes.add("W83AP");
            apClass2Modes.add("iUAP-AC-LITE");
            apClass2Modes.add("iUAP-AC-LR");
            apClass2Modes.add("Pro-6-LR");
        } else {
            for (ApClassifyBean.ApInfo info : apClassifyBean.getApList()) {
                switch (info.getApClass()) {
                    case 2:
                        apClass2Modes.add(info.getMode());
                        break;
                    case 3:
                        apClass3Modes.add(info.getMode());
                        break;
                    default:
                        apModes.add(info.getMode());
                        break;
                }
            }
        }
    }

    /**
     * Matches the more-than-four-groups case in which onMeasure makes the view wider than the
     * viewport.
     */
    public boolean isScrollable() {
        return groups.size() > 4;
    }

    /**
     * Entry point: clears all groups and mode lists so repeated calls do not pile up beans, then
     * groups the new data and recreates the child views; onLayout and onDraw then follow from the
     * view system.
     */
    public void setData(List<MaintainListResp.MaintainBean> deviceBeanList, ApClassifyBean apClassifyBean) {
        routerGroup = null;
        switchGroup = null;
        groups.clear();
        apModes.clear();
        apClass2Modes.clear();
        apClass3Modes.clear();
        setAP(apClassifyBean);
        groupNodes(deviceBeanList);
        rebuildViews();
        invalidate();
    }

    /**
     * Draws one link per child after the top node. Router and switch link to the view just above
     * them; all bottom groups share the view above the first bottom group, so their links fan out
     * from one parent. Each path goes down to the midpoint between the rows, across to the child's
     * center, then down to its top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Path> dashLines = new ArrayList<>();
        List<Path> dashOnlineLines = new ArrayList<>();
        List<Path> solidLines = new ArrayList<>();
        List<Path> solidOnlineLines = new ArrayList<>();
        // Dashed links use 10 px strokes with 3 px gaps.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 3}, 0); // 线，间隙的长度来设置样式
        DashPathEffect solidPathEffect = new DashPathEffect(new float[]{0, 0}, 0);
        linePaint.setAntiAlias(true);
        View preChild = null;
        boolean first = true;// 首个分开节点下来的线
        boolean firstChild = true;// 首个分支情况
        for (int i = 1; i < getChildCount(); i++) {
            // Never null here, because only index 0 holds null and the loop starts at 1.
            NodeGroup group = nodeGroups.get(i);
            Path path;
            if (group.devType.equals("v7_child") && !group.mixedMode) {//是v7的子分组(只有v7型号的子节点才画虚线)
                linePaint.setPathEffect(dashPathEffect);
                path = new Path();
            } else {
                linePaint.setPathEffect(solidPathEffect);
                path = new Path();
            }
            linePaint.setColor(group.allOnline ? onlineColor : offlineColor);// 设置画笔颜色
            if (group.devType.equals("router") || group.devType.equals("switch")) {
                preChild = nodeViews.get(i - 1);
            } else if (firstChild) {
                preChild = nodeViews.get(i - 1);
                firstChild = false;
            }
            View child = nodeViews.get(i);
            int y1 = preChild.getBottom();
            int x1 = (preChild.getLeft() + preChild.getRight()) / 2;
            int y2 = child.getTop();
            int x2 = (child.getLeft() + child.getRight()) / 2;//当前子视图中心点x坐标
            // Half the vertical gap, e.g. parent bottom 100 and child top 140 give c = 20 and the
            // horizontal run at y = 120.
            int c = (y2 - y1) / 2; // 垂直偏移量

            int a = y2 - c;
            path.moveTo(x1, y1); // 移动到上一个节点底部中点
            path.lineTo(x1, a);
            // The first bottom group of type ap, wrouter_child or v7_child gets a rounded corner:
            // the run stops 20 px right of the child, the quarter arc from 180 to 270 degrees in a
            // 40 px box bends down to (x2, a + 20), and the path resumes there.
            if (groups.size() > 1 && (group.devType.equals("ap") || group.devType.equals("wrouter_child") || group.devType.equals("v7_child")) && first) {//圆角用弧线画
                first = false;
                path.lineTo(x2 + 20, a);
                RectF rectF = new RectF();
                rectF.set(x2, a, x2 + 40, a + 40);
                // Arcs are drawn at once with the paint's current color and effect, unlike the
                // paths, which are drawn after the loop.
                canvas.drawArc(rectF, 180, 90, false, linePaint);
                path.moveTo(x2, y2 - c + 20);
            } else if (groups.size() > 1 && (group.devType.equals("ap") || group.devType.equals("v7_child") || group.devType.equals("wrouter_child") ||
                    group.devType.equals("nvr") || group.devType.equals("cpe")) && i == getChildCount() - 1) {
                path.lineTo(x2 - 20, a);
                RectF rectF = new RectF();
                rectF.set(x2 - 40, a, x2, a + 40);
                canvas.drawArc(rectF, -90, 90, false, linePaint);
                path.moveTo(x2, y2 - c + 20);
            } else {
                path.lineTo(x2, a);
            }
            path.lineTo(x2, y2);//连到当前子视图顶部中点
            // Paths are sorted into four lists and drawn in order (offline dashed, online dashed,
            // offline solid, online solid), so where they overlap the later kinds paint over the
            // earlier.
            if (group.devType.equals("v7_child") && !group.mixedMode && !group.allOnline) {//是v7的子分组
                dashLines.add(path);
            } else if (group.devType.equals("v7_child") && !group.mixedMode) {
                dashOnlineLines.add(path);
            } else if (group.allOnline) {// 在线
                solidOnlineLines.add(path);
            } else {
                solidLines.add(path);
            }
        }
        for (Path path : dashLines) {
            linePaint.setPathEffect(dashPathEffect);
            linePaint.setColor(offlineColor);
            canvas.drawPath(path, linePaint);
        }
        for (Path path : dashOnlineLines) {
            linePaint.setPathEffect(dashPathEffect);
            linePaint.setColor(onlineColor);
            canvas.drawPath(path, linePaint);
        }
        for (Path path : solidLines) {
            linePaint.setPathEffect(solidPathEffect);
            linePaint.setColor(offlineColor);
            canvas.drawPath(path, linePaint);
        }
        for (Path path : solidOnlineLines) {
            linePaint.setPathEffect(solidPathEffect);
            linePaint.setColor(onlineColor);
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * Positions the top node centered at the top, then each router or switch centered below the
     * last and counted in bridgeCount, and hands bottom groups to layoutChild; nodeViews is
     * rebuilt here in child order for onDraw.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count < 1) {
            return;
        }
        nodeViews.clear();
        int parentLeft = 0;
        int parentTop = 0;
        int childTop = 0;
        // UNSPECIFIED specs with size 0, so each child reports the size it wants.
        int childWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int bridgeCount = 0;
        for (int i = 0; i < count; i++) {
            NodeGroup group = nodeGroups.get(i);
            View child = getChildAt(i);
            child.measure(childWidth, childHeight);

            int width = child.getMeasuredWidth();// 子视图宽度
            int height = child.getMeasuredHeight();// 子视图高度

            if (i == 0) {//首个分开节点
                parentLeft = totalWidth / 2 - width / 2;
                parentTop = 0;
                child.layout(parentLeft, parentTop, totalWidth / 2 + width / 2, height);
                nodeViews.add(child);
                childTop = parentTop + height + itemSpacing;
            } else if (group.devType.equals("router")) {
                bridgeCount += 1;
                parentLeft = totalWidth / 2 - width / 2;
                child.layout(parentLeft, childTop, totalWidth / 2 + width / 2, childTop + height);
                nodeViews.add(child);
                childTop += (height + itemSpacing);
            } else if (group.devType.equals("switch")) {
                bridgeCount += 1;
                parentLeft = totalWidth / 2 - width / 2;
                child.layout(parentLeft, childTop, totalWidth / 2 + width / 2, childTop + height);
                nodeViews.add(child);
                childTop += (height + itemSpacing);
            } else {
                layoutChild(child, i, width, height, childTop, bridgeCount);
            }
        }
        // A change in group count changes the width, so the centering scroll is allowed to run
        // again.
        if (lastGroupCount != groups.size()) {
            scrolled = false;
        }
        lastGroupCount = groups.size();
        scrollToCenter();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取视口宽度设置视图宽度
        viewportWidth = getResources().getDisplayMetrics().widthPixels - (int) dpToPx(24, context);
        // Example: viewport 1000 px with 6 groups gives 1000 / 5 * 7 = 1400 px, one fifth of the
        // viewport per bottom slot plus one.
        if (this.groups.size() > 4) {
            totalWidth = viewportWidth / 5 * (this.groups.size() + 1);
        } else {
            totalWidth = viewportWidth;
        }
        itemSpacing = (int) dpToPx(10, context);//节点间隔

        // 计算该拓扑图的高度
        int totalHeight = (int) dpToPx(40, context);
        if (routerGroup != null) {
            totalHeight += (int) dpToPx(85, context);
        }
        if (switchGroup != null) {
            totalHeight += (int) dpToPx(85, context);
        }
        if (groups != null && !groups.isEmpty()) {
            totalHeight += (int) dpToPx(90, context);
        }
        // 设置测量尺寸
        setMeasuredDimension(totalWidth, totalHeight);

    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface ItemClickListener {
        /**
         * Called on an icon tap with the shown title, the group type, the single model (empty when
         * mixed), the AP class list for mixed AP groups, and the group's beans.
         */
        void onItemClick(View view, String title, String groupType, String mode, List<String> modes, List<MaintainListResp.MaintainBean> beans);
    }

    /**
     * One node's data: the trimmed model of its first bean, the device or group type, its beans,
     * whether all are online and how many are, and whether its beans span several models.
     */
    public static class NodeGroup {
        String mode;// 型号
        String devType;
        List<MaintainListResp.MaintainBean> beans;
        boolean allOnline;
        int onlineCount;
        /**
         * Only nvr groups set this; true makes a single-model nvr group use the fixed nvr image.
         */
        boolean hasChildNodes;
        /**
         * Key in the groups map for bottom groups; 0, or 4 for a v7 subType router, in the router
         * group and 0 in the switch group.
         */
        int groupId;
        boolean mixedMode;

        public NodeGroup(String mode, String devType, List<MaintainListResp.MaintainBean> beans, boolean allOnline, int onlineCount, int groupId, boolean mixedMode) {
            this.mode = mode;
            this.devType = devType;
            this.beans = beans;
            this.allOnline = allOnline;
            this.onlineCount = onlineCount;
            this.groupId = groupId;
            this.mixedMode = mixedMode;
        }

        @Override
        public String toString() {
            return "";
        }
    }

}
