/*
 * Shows one row per upgrade-info item, with a device icon loaded through Glide, a version label, a
 * name and model line, and a checkbox. Selection is tracked as a list of serial numbers, and each
 * row's checkbox is recomputed from that list whenever the row binds. isRouter decides whether the
 * name comes from the device name or the model, and which icon category is used for the
 * placeholder and error images. The row count comes from count, which only setNewData updates.
 */
package com.renrorex.ims.activity.router.upgrade;

import app.util.DeviceIconUtils;

import app.util.ViewUtils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class RouterUpgradeAdapter extends BaseQuickAdapter<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo, BaseViewHolder> {

    /**
     * Holds the list last passed to setNewData.
     */
    private List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo> upgradeInfos;
    /**
     * Returned by getItemCount; it is set only in setNewData, and a null list gives 0 rows.
     */
    private int count;
    /**
     * Serial numbers of the checked rows, compared with equals.
     */
    private List<String> selectedSns = new ArrayList<>();
    private boolean isRouter;

    public RouterUpgradeAdapter(boolean isRouter) {
        super(R.layout.item_router_upgrade);
        this.isRouter = isRouter;
    }

    public void clearSelection() {
        selectedSns.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo item) {
        // The checkbox state is rebuilt from selectedSns on every bind; taps on tv_select are
        // routed to the adapter's child-click listener rather than toggling here.
        helper.setChecked(R.id.cb_select, selectedSns.contains(item.getSn()))
                .addOnClickListener(R.id.tv_select)
                .setText(R.id.tv_hard_version, item.getVer());

        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
             .load(RenrorexApplication.getInstance().getDeviceImage(item.getDev_mode()))
             .placeholder(DeviceIconUtils.getIconRes(item.getDev_mode(), isRouter ? "router" : "mesh")))
             .error(DeviceIconUtils.getIconRes(item.getDev_mode(), isRouter ? "router" : "mesh")))
             .into((ImageView) helper.getView(R.id.iv_dev_logo));

        if (isRouter){
            // When dev_name is null, the name is the model plus the first 6 characters of the MAC,
            // for example model "AX3" and MAC "AABBCC112233" give "AX3AABBCC"; this needs a MAC of
            // at least 6 characters.
            helper.setText(R.id.tv_dev_name, item.getDev_name() == null ? item.getDev_mode() + item.getMac().substring(0, 6) : item.getDev_name());
            helper.setText(R.id.tv_dev_sku, item.getDev_mode());
        } else {
            helper.setText(R.id.tv_dev_name, item.getDev_mode());
            helper.setText(R.id.tv_dev_sku, "SN:" + item.getSn());
        }

    }

    public List<String> getSelectedSns() {
        return selectedSns;
    }

    /**
     * Adds the serial if absent and removes it if present, so two calls leave the selection
     * unchanged; every call rebinds all rows.
     */
    public void toggleSelection(String sn) {
        if (selectedSns.contains(sn)) {
            selectedSns.remove(sn);
        } else {
            selectedSns.add(sn);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself rather than a copy, so later toggles change the caller's list;
     * getSelectedSns likewise returns this live list.
     */
    public void setSelectedSns(List<String> sns) {
        selectedSns = sns;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * count must be updated here, because getItemCount reads it instead of the adapter's data.
     */
    @Override
    public void setNewData(List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo> data) {
        super.setNewData(data);
        upgradeInfos = data;
        count = data == null ? 0 : data.size();
        notifyDataSetChanged();
    }
}
