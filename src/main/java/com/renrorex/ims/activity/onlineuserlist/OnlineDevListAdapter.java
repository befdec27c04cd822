/*
 * Binds each terminal's UserInfo into a list row. A row shows a signal icon, the access type,
 * name, IP or offline time, MAC and device images, and toggles the check box, delete, brand and
 * period-limit icons. When a search keyword is set, the access type, name, MAC and IP are drawn
 * through HighlightTextBuilder in the keyword color. Hosts change state through setShowSelectBox,
 * setDelete and setSearchKeyword; only setDelete refreshes the rows itself. Click listeners are
 * added for the eye and unbind views, plus a long click on the eye for some rows when the adapter
 * is not read-only.
 */
package com.renrorex.ims.activity.onlineuserlist;

import app.util.HighlightTextBuilder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;

import java.util.Calendar;
import java.util.List;

public class OnlineDevListAdapter extends BaseQuickAdapter<OnlineUserListBean.UserInfo, BaseViewHolder> {

    /**
     * The value -1 means no row shows the delete icon; it is compared with each holder's absolute
     * adapter position.
     */
    int selectedPosition = -1;
    Calendar calendar = Calendar.getInstance();
    /**
     * The current year plus a slash is stripped from offline times, so entries from this year show
     * without the year; it is computed once when the adapter is built.
     */
    String yearPrefix = calendar.get(Calendar.YEAR) + "/";
    private boolean showSelectBox = false;
    private boolean readOnly = false;
    private String searchKeyword = "";

    public OnlineDevListAdapter(List<OnlineUserListBean.UserInfo> data, boolean readOnly) {
        super(R.layout.adapter_online_user_list, data);
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineUserListBean.UserInfo item) {
        int signal_intensity = item.getSignal_intensity();
        // Intensity bands: above -55 gives signal_4, above -77 signal_3, above -88 signal_2, above
        // -100 signal_1, otherwise signal_0; for example -60 fails > -55 but passes > -77, so it
        // gives signal_3.
        int signal = signal_intensity > -100 ? (signal_intensity > -88 ? (signal_intensity > -77 ? (signal_intensity > -55 ? R.drawable.signal_4 : R.drawable.signal_3) : R.drawable.signal_2) : R.drawable.signal_1) : R.drawable.signal_0;
        // Access type 2 always uses the wired icon, whatever the intensity value.
        if (item.getAccess_type() == 2) {
            signal = R.drawable.signal_wired;
        }
        // Empty or null names show the unknown-terminal string, and in search mode that string is
        // what gets highlighted.
        String itemName = TextUtils.isEmpty(item.getName()) ? mContext.getString(R.string.unknown_terminal) : item.getName();
        if (TextUtils.isEmpty(searchKeyword)) {
            helper.setText(R.id.text_acc_type, getAccessTypeText(item.getAccess_type()))
                    .setText(R.id.text_user_name, itemName)
                    .setText(R.id.text_user_ip, item.getStatus() == 1 ? item.getOfflineTime().replace(yearPrefix, "") : item.getIp())
                    .setText(R.id.text_mac, item.getUser_mac());
        } else {
            new HighlightTextBuilder(mContext, false, R.color.keyword_red).colorTargets(mContext.getString(getAccessTypeText(item.getAccess_type())), searchKeyword).applyTo((TextView) helper.getView(R.id.text_acc_type), false);
            new HighlightTextBuilder(mContext, false, R.color.keyword_red).colorTargets(itemName, searchKeyword).applyTo((TextView) helper.getView(R.id.text_user_name), false);
            new HighlightTextBuilder(mContext, false, R.color.keyword_red).colorTargets(item.getUser_mac(), searchKeyword).applyTo((TextView) helper.getView(R.id.text_mac), false);
            // For status 1 rows, the offline time is shown plainly and is never highlighted, even
            // while searching.
            if (item.getStatus() != 1) {
                new HighlightTextBuilder(mContext, false, R.color.keyword_red).colorTargets(item.getIp(), searchKeyword).applyTo((TextView) helper.getView(R.id.text_user_ip), false);
            } else {
                helper.setText(R.id.text_user_ip, item.getOfflineTime().replace(yearPrefix, ""));
            }
        }
        helper.setImageResource(R.id.img_acc_type, signal)
                .addOnClickListener(R.id.view_detail_eyes)
                .setGone(R.id.text_mac, item.getStatus() == 0)
                .setGone(R.id.check, showSelectBox)
                .setGone(R.id.img_dev_terminal_brands, (TextUtils.isEmpty(item.getBrandPic()) || TextUtils.isEmpty(item.getTypePic())) ? false : true)
                .setGone(R.id.text_acc_type, item.getStatus() == 0)
                .setGone(R.id.img_acc_type, item.getStatus() == 0)
                .setGone(R.id.img_period_limit, item.getTimeRule().size() > 0 && item.getNetSn() != null && !TextUtils.isEmpty(item.getNetSn()))
                .setChecked(R.id.check, item.isSelect())
                .setVisible(R.id.img_delete, helper.getAbsoluteAdapterPosition() == selectedPosition)
                .addOnClickListener(R.id.img_unbind);
        helper.getView(R.id.check).setEnabled(item.isEnable());
        // The long click is registered only for non-read-only adapters with manage mode 1 and
        // status 0; holders are reused, so a listener added earlier may remain on a recycled row.
        if (!readOnly && item.getManage_mode() == 1 && item.getStatus() == 0) {
            helper.addOnLongClickListener(R.id.view_detail_eyes);
        }
        // When exactly one picture URL is present, it is loaded into the type image with a default
        // on error; when both are empty, the icon falls back to the OS type.
        if ((TextUtils.isEmpty(item.getBrandPic()) || TextUtils.isEmpty(item.getTypePic()))) {
            if (!TextUtils.isEmpty(item.getBrandPic()) && TextUtils.isEmpty(item.getTypePic())) {
                Glide.with(mContext).load(item.getBrandPic()).error(R.drawable.icon_dev_default).into((ImageView) helper.getView(R.id.img_dev_type));
            } else if (TextUtils.isEmpty(item.getBrandPic()) && !TextUtils.isEmpty(item.getTypePic())) {
                Glide.with(mContext).load(item.getTypePic()).error(R.drawable.icon_dev_default).into((ImageView) helper.getView(R.id.img_dev_type));
            } else {
                helper.setImageResource(R.id.img_dev_type, getOsIcon(item.getOs_type()));
            }
        } else {
            Glide.with(mContext).load(item.getTypePic()).error(R.drawable.icon_dev_default).into((ImageView) helper.getView(R.id.img_dev_type));
            Glide.with(mContext).load(item.getBrandPic()).into((ImageView) helper.getView(R.id.img_dev_terminal_brands));
        }
    }

    /**
     * OS types 0 and 1 map to the Windows icon, 2 and 3 to the Mac icon, and any other value to
     * the default icon.
     */
    int getOsIcon(int os_type) {
        switch (os_type) {
            case 0:
            case 1:
                return R.drawable.icon_dev_win;
            case 2:
            case 3:
                return R.drawable.icon_dev_mac;
            default:
                return R.drawable.icon_dev_default;
        }
    }

    /**
     * Returns a string resource id rather than text: 1 and 3 give Wi-Fi, 2 gives wired, and
     * anything else gives network; the search branch resolves it with getString.
     */
    public int getAccessTypeText(int accType) {
        switch (accType) {
            case 1:
            case 3:
                return R.string.wifi;
            case 2:
                return R.string.wired;
            default:
                return R.string.network;
        }
    }

    /**
     * No refresh happens here, so the caller must notify the adapter for the check boxes to
     * change.
     */
    public void setShowSelectBox(boolean showSelectBox) {
        this.showSelectBox = showSelectBox;
    }

    public int getDelete() {
        return selectedPosition;
    }

    /**
     * Redraws every row, so the icon on the previously selected row hides as the new one appears.
     */
    public void setDelete(int delete) {
        this.selectedPosition = delete;
        notifyDataSetChanged();
    }

    /**
     * No refresh happens here; rows pick up the keyword only when they are next bound.
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
