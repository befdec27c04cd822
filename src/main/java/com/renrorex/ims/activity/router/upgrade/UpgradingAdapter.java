/*
 * Binds each device row in an upgrade progress list. Every bind resets shared row views, loads the
 * device picture, fills the two label lines and then styles the status text and spinner icon from
 * the device's numeric status. The isRouter flag, fixed at construction, picks the fallback icon
 * family ("router" or "mesh") and decides which fields fill the labels. Clicks on the details text
 * are only registered here and go to whatever item-child click listener the owner sets.
 */
package com.renrorex.ims.activity.router.upgrade;

import app.util.DeviceIconUtils;

import app.util.ViewUtils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.router.UpgradingBean;
import com.renrorex.ims.widget.RotateImageView;

public class UpgradingAdapter extends BaseQuickAdapter<UpgradingBean.Device, BaseViewHolder> {
    /**
     * Chooses router or mesh presentation for every row; there is no setter, so switching mode
     * needs a new adapter.
     */
    private boolean isRouter;
    public UpgradingAdapter(boolean isRouter) {
       super(R.layout.item_upgrade_dev);
       this.isRouter = isRouter;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradingBean.Device item) {
        TextView tvStatus = helper.getView(R.id.tv_upgrade_now);
        RotateImageView iconUpgrade = helper.getView(R.id.icon_upgrade);
        // Rows are recycled, so each bind hides the time block and the appoint button (setGone
        // with false means GONE) and shows the status text and icon again before any per-status
        // styling runs.
        helper.setGone(R.id.layout_time, false)
                .setGone(R.id.btn_appoint, false)
                .setVisible(R.id.tv_upgrade_now, true)
                .setVisible(R.id.icon_upgrade, true)
                .addOnClickListener(R.id.tv_details);

        // The remote image keyed by dev_mode is tried first; the bundled icon for the same model
        // and category shows while loading and stays if the load fails.
        RequestBuilder<Drawable> builder2 = Glide.with(mContext).load(RenrorexApplication.getInstance().getDevImageUrl(item.getDev_mode())).placeholder(DeviceIconUtils.getIconRes(item.getDev_mode(), isRouter? "router": "mesh")).error(DeviceIconUtils.getIconRes(item.getDev_mode(), isRouter? "router": "mesh"));
        builder2.into((ImageView) helper.getView(R.id.icon_router));

        if(isRouter){
            // With no name set, the label becomes dev_type followed by the first six characters of
            // the MAC, so the MAC must be non-null and at least six characters long or substring
            // throws.
            helper.setText(R.id.tv_router_name, item.getDev_name() == null ? item.getDev_type() + item.getMac().substring(0,6): item.getDev_name());
            helper.setText(R.id.tv_router_model, item.getDev_mode());
        } else {
            // Mesh rows have no name line: the model takes the title slot and the serial number,
            // prefixed "SN:", takes the model slot.
            helper.setText(R.id.tv_router_name, item.getDev_mode());
            helper.setText(R.id.tv_router_model, "SN:" + item.getSn());
        }
        // The statuses fall into groups by look. 12 and 0, 6, 7, 11 show red text with the offline
        // icon and stopped rotation. 3 to 5 and 8 to 10 show green text with the rotating refresh
        // icon. 1 and 2 show blue text with a stopped blue icon. Pausing or resuming on every bind
        // keeps a recycled view from carrying the previous row's rotation.
        switch (item.getStatus()) {
            case 12:
                tvStatus.setText(mContext.getString(R.string.upgrade_failed));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_f9420c));
                iconUpgrade.setImageResource(R.mipmap.icon_dev_offline);
                iconUpgrade.pauseRotation();
                break;
            case 9:
                tvStatus.setText(mContext.getString(R.string.dev_wait_for_upgrade));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_32b16c));
                iconUpgrade.setImageResource(R.mipmap.icon_refresh);
                iconUpgrade.resumeRotation();
                break;
            case 8:
                tvStatus.setText(mContext.getString(R.string.dev_upgrading));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_32b16c));
                iconUpgrade.setImageResource(R.mipmap.icon_refresh);
                iconUpgrade.resumeRotation();
                break;
            case 11:
            case 6:
            case 7:
            case 0:
                tvStatus.setText(mContext.getString(R.string.ignore_this_upgrade));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_f9420c));
                iconUpgrade.setImageResource(R.mipmap.icon_dev_offline);
                iconUpgrade.pauseRotation();
                break;
            case 10:
                tvStatus.setText(mContext.getString(R.string.finished_upgrading));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_32b16c));
                iconUpgrade.setImageResource(R.mipmap.icon_refresh);
                iconUpgrade.resumeRotation();
                break;
            case 5:
            case 4:
            case 3:
                tvStatus.setText(mContext.getString(R.string.wait_retry));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_32b16c));
                iconUpgrade.setImageResource(R.mipmap.icon_refresh);
                iconUpgrade.resumeRotation();
                break;
            case 1:
            case 2:
                tvStatus.setText(mContext.getString(R.string.upgrade_device_offline));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_00a6ff));
                iconUpgrade.setImageResource(R.mipmap.icon_refresh_blue);
                iconUpgrade.pauseRotation();
                break;
            // Any status outside the listed cases gets the same waiting text and green colour as 9
            // and resumes rotation.
            default:
                tvStatus.setText(mContext.getString(R.string.dev_wait_for_upgrade));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_32b16c));
                iconUpgrade.resumeRotation();
                break;
        }
    }
}
