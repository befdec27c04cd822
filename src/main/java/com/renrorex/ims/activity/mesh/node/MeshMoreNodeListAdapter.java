/*
 * Renders one NodeInfo per row for the node list screens. convert picks a display name, switches
 * between the online and offline blocks by status, fills the text fields, sets the checkbox from
 * the two public flags, and registers child clicks that reach the listener set by the owning
 * activity. Glide loads the product image by model, with a model-based icon as placeholder and
 * error image.
 */
package com.renrorex.ims.activity.mesh.node;

import app.util.ViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.mesh.NodeInfo;

import java.util.List;

public class MeshMoreNodeListAdapter extends BaseQuickAdapter<NodeInfo, BaseViewHolder> {

    private final Context context;
    private final boolean netStatus;
    /**
     * Both flags apply to every row at once and take effect only when rows are next bound.
     */
    public boolean checkable = false;
    public boolean checked = false;

    public MeshMoreNodeListAdapter(Context context, List<NodeInfo> data, boolean netStatus) {
        super(R.layout.adapter_mesh_node_list, data);
        this.context = context;
        this.netStatus = netStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeInfo item) {
        String sn = item.getSn();
        // An empty name falls back to the model followed by the first six characters of the MAC.
        // Example: model X1 and MAC 001122334455 give X1001122.
        String name = TextUtils.isEmpty(item.getName()) ? item.getMode() + item.getMac().substring(0, 6) : item.getName();
        boolean online = item.getStatus() == 1;

        // setGone shows the view when its flag is true, so rl_offline appears only for nodes whose
        // status is not 1, and the divider shows on every row except position 0.
        helper.setGone(R.id.rl_offline, !online)
                .setGone(R.id.rl_online, online)
                .setText(R.id.tvName, name)
                .setText(R.id.tv_node_sn, this.context.getResources().getText(R.string.main_setting_sn) + sn)
                .setText(R.id.tv_ip, item.getManage_ip())
                .setText(R.id.tv_node_mac, item.getMac())
                .setGone(R.id.tv_link, item.getIs_new_ver() == 1)
                .setGone(R.id.cb_node_editing, this.checkable)
                .setGone(R.id.v_divider, helper.getLayoutPosition() != 0)
                .setChecked(R.id.cb_node_editing, this.checkable && this.checked)
                .addOnClickListener(R.id.cb_node_editing)
                .addOnClickListener(R.id.iv_details)
                .addOnLongClickListener(R.id.iv_details)
                .addOnClickListener(R.id.rl_node);

        Glide.with(this.context)
                .load(RenrorexApplication.getInstance().getDeviceImage(item.getMode()))
                .placeholder(ViewUtils.getDeviceIcon(item.getMode(), "mesh"))
                .error(ViewUtils.getDeviceIcon(item.getMode(), "mesh"))
                .into((ImageView) helper.getView(R.id.iv_prod_logo));

    }
}
