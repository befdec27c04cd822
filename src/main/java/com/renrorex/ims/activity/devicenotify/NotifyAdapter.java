/*
 * Lists discovered devices with checkboxes and decides which of them may be selected together. A
 * selection has a mode: router (0) covers non-mesh devices and mesh (1) covers mesh devices,
 * chosen by the first tapped item, by alternating select-all presses, or set from outside through
 * setFilterMode or setManualMode. canCheck applies the per-item rules, toggleItem and toggleAll
 * change checkedStates and the router and mesh flags, and updateAllChecked recomputes the
 * select-all state and may clear the mode. setData must run before rows are drawn, since convert
 * and canCheck read checkedStates, which setData creates.
 */
package com.renrorex.ims.activity.devicenotify;

import app.util.ViewUtils;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.AddDevToProjectBody;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NotifyAdapter extends BaseQuickAdapter<DeviceNotifyBean.Info, BaseViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged(boolean allSelected, boolean emptySelection);
    }

    /**
     * Same list passed to setData; its indexes are the keys of checkedStates and the positions
     * used by toggleItem.
     */
    private List<DeviceNotifyBean.Info> data;
    /**
     * Position to checked flag, where a missing key reads as false. Created once by the first
     * setData and kept across later calls.
     */
    private SparseBooleanArray checkedStates = null;
    private boolean allChecked = false;
    private int count;
    /**
     * When true, router and v7 items can no longer be newly checked in router mode; set from
     * outside.
     */
    private boolean routerSelectable;
    /**
     * True after a router or v7 item has been checked, which blocks checking a second one;
     * unchecking that item or deselecting all clears it.
     */
    private boolean routerChecked;
    /**
     * When true, no mesh item can be newly checked in mesh mode.
     */
    private boolean meshSelectable;
    /**
     * True after a mesh item has been checked, which limits mesh mode to one mesh device.
     */
    private boolean meshChecked;
    /**
     * hasVDevice and v20Count are recomputed only by getSelectedSnModels.
     */
    private boolean hasVDevice;
    private int v20Count;
    private SelectionListener selectionListener;

    /**
     * While true, only setManualMode changes mode; the toggles, updateAllChecked and setFilterMode
     * leave it alone.
     */
    private boolean manualMode;
    private final int modeRouter = 0;
    private final int modeMesh = 1;
    /**
     * -1 means no mode chosen, otherwise modeRouter or modeMesh.
     */
    private int mode = -1;
    /**
     * -1 means no filter; otherwise it holds a mode value and toggleAll then works only on that
     * kind of device.
     */
    private int filterMode = -1;
    /**
     * Counts select-all presses that had to choose a mode, so successive ones alternate router,
     * mesh, router.
     */
    private int cycleCounter;
    private int lastMode = -1;

    public NotifyAdapter(List<DeviceNotifyBean.Info> data) {
        super(R.layout.layout_dev_noti_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceNotifyBean.Info item) {
        CheckBox cb = helper.getView(R.id.cb);
        // The box stays enabled for a checked, supported item so it can be unchecked; for an
        // unchecked one canCheck is asked with position -1, which only tests the rules and never
        // shows a toast.
        boolean isChecked = this.checkedStates.get(helper.getAdapterPosition());
        cb.setEnabled(item.isSupport() && (isChecked || this.canCheck(item, -1, false)));
        helper
                .setText(R.id.tvDevName, item.getDevType())
                .setText(R.id.tvDevIP, item.getIp())
                .setText(R.id.tvDevMode, this.mContext.getString(TextUtils.equals(item.getModel(), "mesh") ? R.string.ip_ndev_mesh : R.string.ip_ndev_router))
                .setText(R.id.tvDevMac, item.getMac())
                .setChecked(R.id.cb, this.checkedStates.get(helper.getAdapterPosition()));
        // Loads the image for the device type, falling back to the model's local icon while
        // loading or on error.
        Glide.with(this.mContext)
                .load(RenrorexApplication.getInstance().getDeviceImage(item.getDevType()))
                .placeholder(ViewUtils.getDeviceIcon(item.getModel(), item.getDevType()))
                .error(ViewUtils.getDeviceIcon(item.getModel(), item.getDevType()))
                .into((ImageView) helper.getView(R.id.iv));
    }

    /**
     * Returns whether item may be toggled under the current mode. position -1 means a silent
     * probe; a real position with showToast true also explains a refusal and lets an already
     * checked item through so it can be unchecked. Offline items (status 0) are never allowed.
     */
    private boolean canCheck(DeviceNotifyBean.Info item, int position, boolean showToast) {
        boolean routerCheckedByUser;
        boolean meshCheckedByUser;

        if (mode == modeRouter) {
            // With neither router flag set, every online non-mesh item is allowed, e.g. the first
            // router tapped in router mode passes here; once routerChecked is true a second router
            // falls through to the final return, which excludes router and v7.
            if (!(this.routerSelectable || this.routerChecked)) {
                if (showToast && position != -1 && TextUtils.equals(item.getModel(), "mesh")) {
                    ToastUtils.showToast(R.string.ip_ndev_err1);
                }
                return !TextUtils.equals(item.getModel(), "mesh") && item.getStatus() != 0;
            }

            routerCheckedByUser = this.checkedStates.get(position);
            if (showToast && position != -1 && (TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7"))) {
                if (routerCheckedByUser) {
                    return item.getStatus() != 0;
                }
                // The message differs by which flag blocked the router.
                if (this.routerSelectable) {
                    ToastUtils.showToast(R.string.ip_ndev_err0);
                } else {
                    ToastUtils.showToast(R.string.ip_ndev_err2);
                }
            } else if (showToast && position != -1 && TextUtils.equals(item.getModel(), "mesh")) {
                ToastUtils.showToast(R.string.ip_ndev_err1);
            }

            return !TextUtils.equals(item.getModel(), "mesh") && !TextUtils.equals(item.getModel(), "router") && !item.getModel().equals("v7") && item.getStatus() != 0;
        }


        if (mode == modeMesh) {
            if (showToast && position != -1) {
                meshCheckedByUser = this.checkedStates.get(position);
                if (meshCheckedByUser) {
                    return item.getStatus() != 0;
                }

                if (!TextUtils.equals(item.getModel(), "mesh")) {
                    ToastUtils.showToast(R.string.ip_ndev_err1);
                } else if (this.meshSelectable || (this.meshChecked && TextUtils.equals(item.getModel(), "mesh"))) {
                    ToastUtils.showToast(R.string.ip_ndev_meshselect);
                }
            }
            // Only an online mesh item while neither mesh flag is set, so mesh mode holds a single
            // mesh device.
            return !this.meshSelectable && !this.meshChecked && TextUtils.equals(item.getModel(), "mesh") && item.getStatus() != 0;
        }

        // With no mode chosen any online item is allowed; toggleItem then picks the mode from it.
        return item.getStatus() != 0;
    }

    /**
     * allChecked ends true when every online item of the current kind is checked, counting as done
     * any item that cannot be checked anyway (a router or v7 while a router flag is set, a mesh
     * item while a mesh flag is set); allUncheck stays true when none of them is checked. With an
     * empty list both stay true. When filterMode is set it picks the kind instead of mode.
     */
    private void updateAllChecked() {
        this.allChecked = true;
        boolean allUncheck = true;
        for (int i = 0; i < this.count; i++) {
            DeviceNotifyBean.Info item = this.data.get(i);
            // Offline items are ignored, except that a list holding a single offline item counts
            // as not all checked.
            if (item.getStatus() == 0) {
                if (this.count == 1) {
                    this.allChecked = false;
                }
            } else if (filterMode == -1) {
                if (mode == modeRouter) {
                    if (!TextUtils.equals(item.getModel(), "mesh")) {
                        if (!this.checkedStates.get(i)) {
                            if (!(this.routerSelectable || this.routerChecked) || !(TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7"))) {
                                this.allChecked = false;
                            }
                        } else {
                            allUncheck = false;
                        }
                    }
                } else if (mode == modeMesh) {
                    if (TextUtils.equals(item.getModel(), "mesh")) {
                        if (!this.checkedStates.get(i)) {
                            if (!this.meshSelectable && !this.meshChecked) {
                                this.allChecked = false;
                            }
                        } else {
                            allUncheck = false;
                        }
                    }
                } else {
                    // With neither mode nor filter, select-all is reported off and the mode is
                    // kept.
                    this.allChecked = false;
                    allUncheck = false;
                }
            } else if (filterMode == modeRouter) {
                if (!TextUtils.equals(item.getModel(), "mesh")) {
                    if (!this.checkedStates.get(i)) {
                        if (!(this.routerSelectable || this.routerChecked) || !(TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7"))) {
                            this.allChecked = false;
                        }
                    } else {
                        allUncheck = false;
                    }
                }
            } else {
                if (filterMode == modeMesh && TextUtils.equals(item.getModel(), "mesh")) {
                    if (!checkedStates.get(i)) {
                        if (!this.meshSelectable && !this.meshChecked) {
                            this.allChecked = false;
                        }
                    } else {
                        allUncheck = false;
                    }
                }
            }
        }
        // Resetting the mode after the last item is unchecked lets the next tap or select-all
        // choose either kind again.
        if (allUncheck) {
            if (!manualMode && filterMode == -1) {//非手动模式，且未设置筛选模式
                mode = -1;
            }
        }
    }

    /**
     * Runs only while checkedStates is null, so a later setData with a different list keeps the
     * old position flags. With isSelectedAll, toggleAll flips allChecked from false to true and
     * selects at once.
     */
    private void initCheckedStates(boolean isSelectedAll) {
        if (this.checkedStates == null) {
            this.checkedStates = new SparseBooleanArray(this.count);

            for (int i = 0; i < this.count; ++i) {
                this.checkedStates.put(i, false);
            }

            if (isSelectedAll) {
                this.toggleAll();
            }
        }

    }

    public int getMode() {
        return mode;
    }

    /**
     * Also refreshes hasVDevice and v20Count, so hasVDevices and getV20Count reflect the last
     * call. A selected item counts as a V device when its type starts with v in any case or its
     * model is ap, e.g. selected types "V20A", "V5" and "R1" give hasVDevice true and v20Count 1.
     */
    public List<AddDevToProjectBody.SnModelBean> getSelectedSnModels() {
        this.hasVDevice = false;
        this.v20Count = 0;
        List<AddDevToProjectBody.SnModelBean> selectedSnModels = new ArrayList();

        for (int i = 0; i < this.count; ++i) {
            if (this.checkedStates.get(i)) {
                DeviceNotifyBean.Info item = this.data.get(i);
                if (item.getDevType().toLowerCase().startsWith("v") || item.getModel().equals("ap")) {
                    if (item.getDevType().toLowerCase().startsWith("v20")) {
                        ++this.v20Count;
                    }
                    this.hasVDevice = true;
                }

                selectedSnModels.add(new AddDevToProjectBody.SnModelBean(item.getDevSn(), item.getModel()));
            }
        }

        return selectedSnModels;
    }

    public int getV20Count() {
        return this.v20Count;
    }

    public boolean hasVDevices() {
        return this.hasVDevice;
    }

    /**
     * Reads the flags kept by the toggles, not checkedStates.
     */
    public boolean hasRouterOrMeshChecked() {
        return this.routerChecked || this.meshChecked;
    }

    public void toggleAll() {
        // The state is flipped first; updateAllChecked at the end may still change it.
        this.allChecked = !this.allChecked;
        boolean emptySelection = true;
        if (mode == -1 && this.allChecked && !manualMode && filterMode == -1) {
            // Outside manual and filter use, the first select-all with no mode picks router (0),
            // the next one mesh (1), and so on.
            mode = cycleCounter % 2;
            cycleCounter++;
        }
        if (!this.allChecked && !manualMode && filterMode == -1) {
            mode = -1;
            routerChecked = false;
            meshChecked = false;

        }
        // With a filter, the flags are cleared so the loop below sets them again from scratch.
        if (!manualMode && filterMode != -1) {
            routerChecked = false;
            meshChecked = false;
        }

        for (int i = 0; i < this.count; ++i) {
            DeviceNotifyBean.Info item;
            item = this.data.get(i);
            if (item.isSupport()) {
                if (filterMode == modeRouter) {
                    if ((!this.allChecked || canCheck(item, -1, false)) && !TextUtils.equals(item.getModel(), "mesh")) {
                        if (!this.allChecked) {
                            routerChecked = false;
                        } else {
                            // Only the first router or v7 gets checked: it sets routerChecked, and
                            // any later one is skipped and keeps its state. E.g. routers at
                            // positions 2 and 5 with routerSelectable false: 2 is checked, 5 is
                            // not. With routerSelectable true every router is skipped.
                            if ((routerSelectable || routerChecked) && (TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7"))) {
                                continue;
                            }
                            if (!routerSelectable && (TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7"))) {
                                routerChecked = true;
                            }
                        }
                        checkedStates.put(i, this.allChecked);
                    }
                } else if (filterMode == modeMesh) {
                    if ((!this.allChecked || canCheck(item, -1, false)) && TextUtils.equals(item.getModel(), "mesh")) {
                        if (!this.allChecked) meshChecked = false;
                        else {
                            // Likewise only the first mesh item is checked, and none while
                            // meshSelectable is true.
                            if (meshSelectable || meshChecked) continue;
                            else meshChecked = true;
                        }
                        checkedStates.put(i, this.allChecked);
                    }
                } else if (filterMode == -1 && mode == modeRouter) {
                    // Offline items keep their state.
                    if (item.getStatus() == 0) continue;
                    if (!TextUtils.equals(item.getModel(), "mesh")) {
                        if (!this.allChecked) {
                            this.routerChecked = false;
                        } else {
                            if ((this.routerSelectable || this.routerChecked) && (TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7")))
                                continue;
                            if (!this.routerSelectable && (TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7"))) {
                                this.routerChecked = true;
                            }
                        }
                        this.checkedStates.put(i, this.allChecked);
                    }
                } else if (filterMode == -1 && mode == modeMesh) {
                    if (item.getStatus() == 0 || !TextUtils.equals(item.getModel(), "mesh")) continue;
                    if (!this.allChecked) this.meshChecked = false;
                    else {
                        if (this.meshSelectable || this.meshChecked) continue;
                        else this.meshChecked = true;
                    }
                    this.checkedStates.put(i, this.allChecked);
                } else if (item.getStatus() != 0) {
                    this.checkedStates.put(i, this.allChecked);
                }
            }

        }
        updateAllChecked();
        if (this.selectionListener != null) {
            // getSelectedSnModels is called for the count, which also refreshes the V-device
            // figures.
            emptySelection = getSelectedSnModels().size() == 0;
            selectionListener.onSelectionChanged(allChecked, emptySelection);
        }
        // Redraws every row so enabled states follow the new flags.
        notifyDataSetChanged();
    }

    /**
     * position must index data. Unsupported items only show a message; refused items stay
     * unchanged, canCheck having shown why.
     */
    public void toggleItem(int position) {
        DeviceNotifyBean.Info item = data.get(position);
        if (!item.isSupport()) {
            ToastUtils.showToast(R.string.dev_noti_err);
        } else if (canCheck(item, position, true)) {
            boolean isChecked = this.checkedStates.get(position);
            // The first item checked with no mode sets it from its model, e.g. tapping an online
            // mesh item makes mode modeMesh and sets meshChecked, after which convert disables
            // every other unchecked item because canCheck refuses them.
            if (mode == -1 && !isChecked && !manualMode) {
                mode = TextUtils.equals(item.getModel(), "mesh") ? modeMesh : modeRouter;
            }
            // The flags follow the item's new state, so unchecking the router or mesh item frees
            // that slot again.
            if (TextUtils.equals(item.getModel(), "router") || item.getModel().equals("v7")) {
                this.routerChecked = !isChecked;
            }

            if (TextUtils.equals(item.getModel(), "mesh")) {
                this.meshChecked = !isChecked;
            }
            this.checkedStates.put(position, !isChecked);
            this.updateAllChecked();
            boolean allSelected = this.allChecked;
            if (this.selectionListener != null) {
                boolean emptySelection = getSelectedSnModels().size() == 0;
                this.selectionListener.onSelectionChanged(allSelected, emptySelection);
            }
            notifyDataSetChanged();
        }
    }

    public void setMeshSelectable(boolean meshSelectable) {
        this.meshSelectable = meshSelectable;
    }

    public void setData(List<DeviceNotifyBean.Info> data, boolean isSelectedAll) {
        this.data = data;
        // A null list is taken as empty.
        this.count = data == null ? 0 : data.size();
        this.initCheckedStates(isSelectedAll);
        super.setNewData(data);
    }

    public void setFilterMode(int mode) {
        filterMode = mode;
        // Outside manual mode the filter also becomes the mode; -1 clears both.
        if (!manualMode) this.mode = mode;
    }

    public void setManualMode(boolean manualMode, int mode) {
        this.manualMode = manualMode;
        // Sets mode even when manualMode is false.
        this.mode = mode;
    }

    public void setRouterSelectable(boolean routerSelectable) {
        this.routerSelectable = routerSelectable;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
