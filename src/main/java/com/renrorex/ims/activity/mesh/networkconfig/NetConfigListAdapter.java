/*
 * Binds WanConfig entries to rows of item_mesh_wan_config_new, showing each port's name and
 * connection mode. Two settings shape the binding. editable controls the arrow and the name
 * colour. visibleLimit is the last adapter position shown; rows past it are still bound but set to
 * GONE.
 */
package com.renrorex.ims.activity.mesh.networkconfig;

import app.util.ViewUtils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.response.WanConfig;

import java.util.List;

public class NetConfigListAdapter extends BaseQuickAdapter<WanConfig, BaseViewHolder> {

    /**
     * Sentinel value meaning every row is shown.
     */
    public static int NO_LIMIT = -1;

    private boolean editable = true;
    private int visibleLimit = NO_LIMIT;

    public NetConfigListAdapter(List<WanConfig> data) {
        super(R.layout.item_mesh_wan_config_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WanConfig item) {
        // Example: setVisibleLimit(2) stores 1, so positions 0 and 1 are shown and position 2
        // onward is GONE.
        if (visibleLimit == NO_LIMIT || visibleLimit >= helper.getAdapterPosition()) {
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setVisibility(View.GONE);
        }

        // Show the side icon only for editable, non-multi items
        ViewUtils.setRightDrawable(helper.getView(R.id.wan_mode_text), editable && !item.isMulti(), R.mipmap.wan_text_more);

        // Single entries are labelled from wan_num, formatted with the name minus one, so name 1
        // formats with 0. Multi entries show WAN followed by their multi name.
        String wanName = RenrorexApplication.getInstance().getString(R.string.wan_num, item.getWan_name() - 1);
        helper.setText(R.id.wan_name_text, item.isMulti() ? "WAN" + item.getMultiName() : wanName);
        helper.setTextColor(R.id.wan_name_text, editable && !item.isMulti() ?
                RenrorexApplication.getInstance().getResources().getColor(R.color.text_primary) : RenrorexApplication.getInstance().getResources().getColor(R.color.text_gray));
        // Modes 0, 1 and 2 map to the dhcp, alert_ps and pptpoe strings; any other mode shows the
        // select string.
        switch (item.getMode()) {
            case 0:
                helper.setText(R.id.wan_mode_text, RenrorexApplication.getInstance().getString(R.string.dhcp));
                break;
            case 1:
                helper.setText(R.id.wan_mode_text, RenrorexApplication.getInstance().getString(R.string.alert_ps));
                break;
            case 2:
                helper.setText(R.id.wan_mode_text, RenrorexApplication.getInstance().getString(R.string.pptpoe));
                break;
            default:
                helper.setText(R.id.wan_mode_text, RenrorexApplication.getInstance().getString(R.string.select));
                break;
        }
    }

    void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every row so the arrows and colours follow the new flag.
        notifyDataSetChanged();
    }

    public NetConfigListAdapter setVisibleLimit(int wanNum) {
        // Stores a count as a last position. A count of 0 becomes -1, which equals NO_LIMIT, so
        // every row shows.
        visibleLimit = wanNum - 1;
        return this;
    }

    @Override
    public void setNewData(List<WanConfig> data) {
        super.setNewData(data);
    }
}
