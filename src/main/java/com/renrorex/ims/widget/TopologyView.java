/*
 * Draws a mesh network as a small tree of child views joined by elbow lines. A virtual root with a
 * router image sits on top, the primary group below it, and a row of secondary groups below the
 * primary. setMeshNodeList groups the node list by mode and inflates one child per group, after
 * which onMeasure, onLayout and onDraw place the children and draw the lines. Child index i,
 * groupOrder index i and, after layout, layoutViews index i all refer to the same node, and onDraw
 * needs this alignment and a layout pass after each rebuild. Line style shows mesh link state and
 * line color shows online state.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.mesh.AssocInfo;
import com.renrorex.ims.network.bean.mesh.NodeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopologyView extends ViewGroup {

    private int itemLayoutId = R.layout.item_node_layout;
    /**
     * Children in layout order; onLayout fills this list and onDraw reads it to find the edges of
     * parent and child nodes.
     */
    private List<View> layoutViews = new ArrayList<>();
    /**
     * Groups keyed by "primary" for node type 0 and by the version-stripped mode otherwise; each
     * setMeshNodeList call empties and refills this map.
     */
    private HashMap<String, NodeGroup> nodeGroups = new HashMap<>();
    /**
     * Groups in child index order, with null at index 0 for the virtual root.
     */
    private List<NodeGroup> groupOrder = new ArrayList<>();
    private final Paint linePaint;
    private int onlineColor = Color.parseColor("#2CD19A");
    private int offlineColor = Color.parseColor("#F03A3A");
    private Context context;
    /**
     * Measured width saved by onMeasure and used by onLayout to center and spread the nodes.
     */
    private int viewWidth;
    private OnItemClickListener itemClickListener;

    public TopologyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, and clearing this flag is what lets the connecting
        // lines be drawn.
        setWillNotDraw(false);
        // Layout positions here ignore padding, so padding is zeroed.
        setPadding(0, 0, 0, 0);
        this.context = context;
        //线
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        // A 3 px stroke; onDraw sets the color and path effect again for each line.
        linePaint.setStrokeWidth(3);
        linePaint.setColor(0xFF2CD19A);
        linePaint.setStyle(Paint.Style.STROKE);
    }


    /**
     * Rebuilds the children from nodeGroups. The virtual root goes to index 0, the primary group
     * to index 1 and every other group is appended. HashMap iteration order is undefined, so
     * secondary groups can appear in any order.
     */
    private void rebuildChildViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        removeAllViews();
        groupOrder.clear();
        if(nodeGroups == null){
            return;
        }
        //添加顶部虚拟节点
        addGroupView(null, inflater);

        for (String key : nodeGroups.keySet()) {
            addGroupView(nodeGroups.get(key), inflater);
        }
    }


    private void addGroupView(NodeGroup group, LayoutInflater inflater) {
        // Inflates with this view as parent only for layout params; the view is attached by
        // addView below.
        View nodeView = inflater.inflate(itemLayoutId, this, false);
        ImageView modeIcon = nodeView.findViewById(R.id.modeIcon);
        TextView modeTV = nodeView.findViewById(R.id.modeTV);
        TextView numberOnline = nodeView.findViewById(R.id.numberOnline);
        TextView numberOffline = nodeView.findViewById(R.id.numberOffline);
        TextView offlineNoText = nodeView.findViewById(R.id.offlineNoText);
        LinearLayout onlineLayout = nodeView.findViewById(R.id.onlineLayout);
        ImageView imageRouter = nodeView.findViewById(R.id.imageRouter);

        if(group == null){  //虚拟节点
            onlineLayout.setVisibility(GONE);
            imageRouter.setVisibility(VISIBLE);
            // Inserting at index 0 in both the children and groupOrder keeps their indices
            // aligned.
            addView(nodeView, 0);
            groupOrder.add(0, null);
            return;
        }else{
            onlineLayout.setVisibility(VISIBLE);
            imageRouter.setVisibility(GONE);
        }

        if (modeIcon != null) {
            // The handler keeps this group and checks the listener only at click time, so a
            // listener set after the rebuild still receives clicks.
            modeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, group.mode, group.primary, group.nodes);
                }
            });
            modeIcon.setVisibility(VISIBLE);
            // The icon uses the first node's full mode, while modeTV shows the version-stripped
            // group mode.
            loadModeIcon(modeIcon, group.nodes.get(0).getMode());
        }
        if (modeTV != null) {
            modeTV.setText(group.mode);
        }
        if (numberOnline != null) {
            numberOnline.setText(group.onlineCount + "");
        }
        if (numberOffline != null) {
            // The offline count is the node count minus the online count. For example, 5 nodes
            // with 3 online show 2, and when none are offline both the number and its label are
            // hidden.
            if (group.nodes.size() - group.onlineCount == 0) {   //不显示
                numberOffline.setVisibility(GONE);
                offlineNoText.setVisibility(GONE);
            }else {
                numberOffline.setVisibility(VISIBLE);
                offlineNoText.setVisibility(VISIBLE);
                numberOffline.setText((group.nodes.size() - group.onlineCount) + "");
            }
        }
        // The virtual root is added before any group, so index 1 puts the primary group in the
        // second slot whatever the map order; other groups are appended.
        if (group.primary) {
            addView(nodeView,1);
            groupOrder.add(1, group);
        } else {
            addView(nodeView);
            groupOrder.add(group);
        }
    }



    private static float dpToPx(float dp, Context context) {
        // Scales by densityDpi over 160, so 54 dp at 480 dpi gives 162 px.
        return dp * ((float)context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }


    /**
     * Nodes that share a group key. hasMeshLink picks a solid or dashed line, allOnline picks the
     * line color, and onlineCount feeds the online and offline counters.
     */
    public static class NodeGroup {
        boolean primary;
        String mode;
        boolean hasMeshLink;
        List<NodeInfo> nodes;
        boolean allOnline;
        int onlineCount;

        public NodeGroup(boolean primary, String mode, boolean hasMeshLink, List<NodeInfo> nodes, boolean allOnline, int onlineCount) {
            this.primary = primary;
            this.mode = mode;
            this.hasMeshLink = hasMeshLink;
            this.nodes = nodes;
            this.allOnline = allOnline;
            this.onlineCount = onlineCount;
        }

        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * Adds each node to a group in nodeGroups and skips nodes whose mode is "--". All node type 0
     * nodes share the "primary" key. Other nodes are keyed by their mode without the version
     * suffix, so modes that differ only after the last 'v' share a group.
     */
    private void groupNodes(List<NodeInfo> nodeList) {
        for (int i = 0; i < nodeList.size(); i++) {
            NodeInfo nodeInfo = nodeList.get(i);
            if (nodeInfo.getMode().equals("--")) {
                continue;
            }
            String groupKey;
            if (nodeInfo.getNode_type() == 0) {
                groupKey = "primary";
            } else {
                groupKey = stripVersionSuffix(nodeInfo.getMode());
            }
            if (!nodeGroups.containsKey(groupKey)) {
                boolean hasMeshLink = false;
                // For a new group, hasMeshLink is true when any association has connect type 2. It
                // is then cleared if the node's status is not 1 and forced to true for a primary
                // node.
                for (AssocInfo assocInfo : nodeInfo.getAssoc_list()) {
                    if (assocInfo.getConnect_type() == 2) {
                        hasMeshLink = true;
                        break;
                    }
                }
                if (nodeInfo.getStatus() !=1) {
                    hasMeshLink = false;
                }
                if(nodeInfo.getNode_type() == 0)
                    hasMeshLink = true;
                List<NodeInfo> nodes = new ArrayList<>();
                nodes.add(nodeInfo);
                // The group's mode is stripped as well, so the label and key agree for secondary
                // groups. The primary group's label comes from the first primary node.
                NodeGroup nodeGroup = new NodeGroup(nodeInfo.getNode_type() == 0, stripVersionSuffix(nodeInfo.getMode()), hasMeshLink, nodes, nodeInfo.getStatus() == 1, nodeInfo.getStatus() == 1 ? 1 : 0);
                nodeGroups.put(groupKey, nodeGroup);
            } else {
                NodeGroup existingGroup = nodeGroups.get(groupKey);
                existingGroup.nodes.add(nodeInfo);
                // For a node joining an existing group, a connect type 2 association sets
                // hasMeshLink whatever that node's status is, and nothing here clears it.
                for (AssocInfo assocInfo : nodeInfo.getAssoc_list()) {
                    if (assocInfo.getConnect_type() == 2) {
                        existingGroup.hasMeshLink = true;
                        break;
                    }
                }
                // A single offline node keeps allOnline false for good, and each online node adds
                // one to onlineCount.
                if (nodeInfo.getStatus() != 1) {
                    existingGroup.allOnline = false;
                } else {
                    existingGroup.onlineCount++;
                }
                nodeGroups.put(groupKey, existingGroup);
            }
        }
    }

    /**
     * Cuts the mode at its last 'v' or 'V', so "M1v2" becomes "M1". Any 'v' counts, not just a
     * version marker, and a mode with no 'v' comes back unchanged.
     */
    private String stripVersionSuffix(String mode) {
        int index = mode.toLowerCase().lastIndexOf("v");
        if (index == -1) return mode;
        return mode.substring(0, index);
    }

    /**
     * Places a secondary group (child index 2 or more) in the lower row, with its top at
     * childHeight plus 54 dp. The width is divided by groupOrder.size() - 1 and child i is
     * centered at that share times (i - 1). For example, width 1080 with a root, a primary and two
     * secondaries gives 1080 / 3 = 360, so the centers fall at 360 and 720.
     */
    private void layoutNode(View child, int i, int childWidth, int childHeight) {
        int topMargin = (int) dpToPx(54, context);
        int size = groupOrder.size() - 1;
        int maxItemPerRow = size;
        int totalWidth = viewWidth;
        // The division runs before the multiplication, so leftover pixels of the width are
        // dropped.
        int xOffset = totalWidth / maxItemPerRow * (( i - 1));
        int left = xOffset - childWidth / 2;
        int top = childHeight + topMargin;
        int right = (xOffset + childWidth / 2);
        int bottom = top + childHeight;
        child.layout(left, top, right, bottom);
        // onLayout visits children in order, so appending here keeps layoutViews in child order.
        layoutViews.add(child);
    }


    private void loadModeIcon(ImageView imageView, String mode) {
        // Glide loads the icon from the application's mode icon source and shows the local device
        // icon as placeholder and on error.
        Glide.with(context)
                .load(RenrorexApplication.getInstance().getModeIcon(mode.toLowerCase())).placeholder(ViewUtils.getDeviceIcon(mode.toLowerCase(), "mesh"))
                .error(ViewUtils.getDeviceIcon(mode.toLowerCase(), "mesh"))
                .into(imageView);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paths go into four lists that are drawn after the loop in a fixed order: dashed offline,
        // dashed online, solid offline, solid online. Solid online lines therefore land on top
        // where lines overlap.
        List<Path> solidOffline = new ArrayList<>();
        List<Path> solidOnline = new ArrayList<>();
        List<Path> dashedOffline = new ArrayList<>();
        List<Path> dashedOnline = new ArrayList<>();

        DashPathEffect dashed = new DashPathEffect(new float[]{10, 3}, 0);
        DashPathEffect solid = new DashPathEffect(new float[]{0, 0}, 0);

        linePaint.setAntiAlias(true);


        // Child 1 is linked to the virtual root (layoutViews 0), and every later child to the node
        // in slot 1.
        for (int i = 1; i < getChildCount(); i++) {
            View parentView = null;
            if (i == 1) { // primary
                parentView = layoutViews.get(0);
            } else { // secondary
                parentView = layoutViews.get(1);
            }
            View childView = layoutViews.get(i);
            NodeGroup childGroup = groupOrder.get(i);

            // Path effect
            if (childGroup.hasMeshLink) {
                linePaint.setPathEffect(solid);
            } else {
                linePaint.setPathEffect(dashed);
            }

            // Color
            if (childGroup.allOnline) {
                linePaint.setColor(onlineColor);
            } else {
                linePaint.setColor(offlineColor);
            }

            // 绘制父子节点直接的路径
            int startX = parentView.getBottom();
            // startX holds the parent's bottom edge and startY its horizontal center, and endX and
            // endY hold the child's top and center in the same way, so the path calls take
            // (startY, startX) as (x, y). controlY is the vertical midpoint between the two; for
            // example, parent bottom 200 and child top 300 give 250.
            int startY = (parentView.getLeft() + parentView.getRight()) / 2;
            int endX = childView.getTop();
            int endY = (childView.getLeft() + childView.getRight()) / 2;
            int controlY = endX - (endX - startX) / 2;
            float radius = 20f;
            // 绘制圆角路径
            Path path = new Path();
            path.moveTo(startY, startX);
            path.lineTo(startY, controlY);
            RectF rectF;
            // With more than three children, the first and last secondary get a rounded corner.
            // The horizontal segment stops 20 px short of the child's center, a quarter arc of
            // radius 20 turns downward, and the path resumes at the arc's lower end. Other lines
            // end in square corners.
            if (getChildCount() > 3 && i == 2) { //第一个
                path.lineTo(endY + radius, controlY);
                rectF = new RectF();
                rectF.set(endY, controlY, endY + radius * 2, controlY + radius * 2);
                // Arcs are drawn at once with the paint set earlier in this pass, not later with
                // the path lists.
                canvas.drawArc(rectF, 180, 90, false, linePaint);
                path.moveTo(endY, controlY + radius);
            } else if (getChildCount() > 3 && i == getChildCount() - 1) { //最后一个
                path.lineTo(endY - radius, controlY);
                rectF = new RectF();
                rectF.set(endY - radius * 2, controlY, endY, controlY + radius * 2);
                canvas.drawArc(rectF, -90, 90, false, linePaint);
                path.moveTo(endY, controlY + radius);
            } else {
                path.lineTo(endY, controlY);
            }
            path.lineTo(endY, endX);

            // Each path goes to the list matching hasMeshLink (solid or dashed) and allOnline
            // (online or offline color). Groups with neither go to dashed offline.
            if (childGroup.hasMeshLink || childGroup.allOnline) {
                if (childGroup.hasMeshLink && childGroup.allOnline) { //样式1 & 用户在线
                    solidOnline.add(path);
                } else if (childGroup.hasMeshLink && !childGroup.allOnline) { // 样式1 & 用户不在线
                    solidOffline.add(path);
                } else if (!childGroup.hasMeshLink && childGroup.allOnline) { // 样式2 & 用户在线
                    dashedOnline.add(path);
                } else { // 样式2 & 用户不在线
                    dashedOffline.add(path);
                }
            } else {
                dashedOffline.add(path);
            }
        }

        //绘制
        for (Path path : dashedOffline) {
            linePaint.setPathEffect(dashed);
            linePaint.setColor(offlineColor);
            canvas.drawPath(path, linePaint);
        }
        for (Path path : dashedOnline) {
            linePaint.setPathEffect(dashed);
            linePaint.setColor(onlineColor);
            canvas.drawPath(path, linePaint);
        }
        for (Path path : solidOffline) {
            linePaint.setPathEffect(solid);
            linePaint.setColor(offlineColor);
            canvas.drawPath(path, linePaint);
        }
        for (Path path : solidOnline) {
            linePaint.setPathEffect(solid);
            linePaint.setColor(onlineColor);
            canvas.drawPath(path, linePaint);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Without children there is nothing to place, and layoutViews is left as it was.
        if (childCount < 1) return;
        // Cleared on each pass so that it matches the current children.
        layoutViews.clear();

        int paddingTop = 0;
        // 获取测量模式 使子view可以进行测量
        int widthMeasureSpce = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpce = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // 1.测量所有子View
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.measure(widthMeasureSpce, heightMeasureSpce);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // The virtual root is centered at top 0, child 1 is centered starting 34 dp down, and
            // layoutNode places the rest.
            if (i == 0) {
                int left = viewWidth / 2 - childWidth / 2;
                int top = paddingTop;
                int right = (viewWidth / 2 + childWidth / 2);
                int bottom = top + childHeight;
                childView.layout(left, top, right, bottom);
                //首次添加一个
                layoutViews.add(childView);
            } else if (i == 1) {
                int left = viewWidth / 2 - childWidth / 2;
                int top = (int) dpToPx(34, context);
                int right = (viewWidth / 2 + childWidth / 2);
                int bottom = childHeight + (int) dpToPx(34, context);
                childView.layout(left, top, right, bottom);
                //首次添加一个
                layoutViews.add(childView);
            } else {
                // 布局子view
                layoutNode(childView, i, childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent's spec through super. Height depends on the child count: 40
        // dp plus 93 dp for each further row, so three or more children give 226 dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        int viewHeight = (int)dpToPx(40, context);
        if (getChildCount() > 1)
            viewHeight = viewHeight + (int) dpToPx(93, context);
        if (getChildCount() > 2)
            viewHeight = viewHeight + (int) dpToPx(93, context);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Replaces all groups with ones built from the list and rebuilds the child views. Removing and
     * adding views requests a new layout, and that layout refills layoutViews before lines are
     * drawn.
     */
    public  void setMeshNodeList(List<NodeInfo> nodeInfoList) {
        nodeGroups.clear();
        groupNodes(nodeInfoList);
        rebuildChildViews();
        // 强制重新绘制
        invalidate();
    }

    /**
     * Read at click time, so it can be set before or after setMeshNodeList.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the clicked icon view, the group's stripped mode, its primary flag and its node
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String mode, Boolean primary, List<NodeInfo> nodes);
    }


}
