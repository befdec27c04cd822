/*
 * Binds each wireless network entry to a row of item_wifi_setting: its name, band icons, password
 * or placeholder, guest/admin/device-count badge, schedule clock and delete control. convert
 * parses the entry's timer JSON first, because the parsed list decides the clock icon and feeds
 * this row's showTime dialog. isWholeWifi switches between a plain list and a view where entries
 * with a band5g pair show a warning name and a dual-band panel. Setting deletePos rebinds every
 * row so only that index shows its delete layout. Most taps go to the adapter's child click
 * listeners, while the tip and time dialogs open directly from here.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.annotation.SuppressLint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DetailItemBinding
import app.ui.binding.ListPanelBinding
import app.util.JsonSerializer
import util.createBottomDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.wifitiming.WifiTimingActivity
import com.renrorex.ims.network.bean.NewWirelessInfo

class WifiNewAdapter(data: MutableList<NewWirelessInfo>, var isWholeWifi: Boolean = true) :
    BaseQuickAdapter<NewWirelessInfo, BaseViewHolder>(R.layout.item_wifi_setting, data) {

    /**
     * Index of the row showing its delete layout; -1 means none, since no row has index -1.
     */
    var deletePos = -1
        set(pos) {
            // Assigning the current value again skips the rebind; otherwise replaceData(data)
            // redraws all rows, so the old row hides its delete layout and the new one shows it.
            if (field == pos) return
            field = pos
            replaceData(data)
        }

    /**
     * True for encrypt 7 or 8; for these the password text becomes "-" and the eye button is
     * hidden.
     */
    private fun isShowRadiusPass(encrypt: Int?): Boolean {
        return encrypt == 7 || encrypt == 8
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: NewWirelessInfo) {
        // The password line shows when there is a password, or when encrypt is 7 or 8 even with an
        // empty passwd.
        val isShowWifiPass = (item.passwd.isNotEmpty()
                || (item.encrypt == 7 || item.encrypt == 8))
        val isShowGuest = item.guest_tag == 1 || item.guest_mode == 1
        val guestDevNum = item.guest_tag

        var timerList = mutableListOf<WifiTimingActivity.WifiTiming>()
        // Only text containing both "time" and "date" is parsed; a null deserialize result falls
        // back to an empty list, so timerList is never null.
        if (!item.timer.isNullOrEmpty()
            && item.timer!!.contains("time") && item.timer!!.contains("date")
        ) {
            val gson = JsonSerializer()
            timerList = gson.deserialize<MutableList<WifiTimingActivity.WifiTiming>>(item.timer!!)
                ?: mutableListOf()
            // entries without a time range are not shown
            timerList.removeIf { it.time.isNullOrEmpty() }
        }
        // A schedule counts only while the network is on (status 1); the result is also stored on
        // the item as setTiming.
        val haveTimer = timerList.size > 0 && item.status == 1
        item.setTiming = haveTimer

        // With isWholeWifi false and a band5g pair, the name slot shows a warning string and the
        // two SSIDs appear in layout_dual_band instead.
        helper.setText(
            R.id.tv_name, if (isWholeWifi || item.band5g == null) {
                item.ssid
            } else {
                mContext.getString(R.string.localstring_dual_ssid_replace_warning)
            }
        )
        val radios = item.radio
        // Both radio flags at 1, e.g. radio [1,1], give the two-band icon; [1,0] gives the
        // single-band icon unless the entry is a paired row outside the whole view.
        val logo = if ((radios?.size ?: 0) > 1 && radios!![0] == 1 && radios[1] == 1) {
            R.drawable.shape_wifi2_query
        } else {
            if (isWholeWifi || item.band5g == null) R.drawable.shape_wifi1_query else R.drawable.shape_wifi2_query
        }
        helper.setImageResource(R.id.iv_wifi_type, logo)
        helper.setText(
            R.id.tv_pwd,
            if (isShowWifiPass) {
                if (isShowRadiusPass(item.encrypt)) {
                    "-"
                } else {
                    item.passwd
                }
            } else {
                mContext.getString(R.string.internet_search_wifi_none)
            }
        )
        helper.setGone(R.id.ivGuest, isShowGuest || (!isWholeWifi && item.band5g != null))
        // Guest rows (guest_tag or guest_mode 1) get the guest icon and label; otherwise tag 1 is
        // labelled admin and anything else shows bind_dev_num, e.g. 3, through a format string.
        val iGuest = if (guestDevNum == 1 || item.guest_mode == 1) {
            R.drawable.ic_wifi_guest
        } else {
            R.drawable.ic_wifi_guest2
        }
        helper.setImageResource(R.id.ivGuest, iGuest)
        val num = if (guestDevNum == 1 || item.guest_mode == 1) {
            mContext.getString(R.string.wifimanage_guest)
        } else {
            if (item.tag == 1) {
                mContext.getString(R.string.home_setting_tag_admin)
            } else {
                mContext.getString(R.string.home_setting_account_num, item.bind_dev_num)
            }
        }
        // Badge style: tag 1 uses the admin background and colour, tag 2 with at least one bound
        // device uses the normal one, and every other case uses the plain tag style.
        val bgColor = if (item.tag == 1) {
            R.drawable.shape_administrator_bg
        } else {
            if (item.tag == 2 && item.bind_dev_num > 0) R.drawable.shape_normal_bg else R.drawable.shape_tag_bg
        }
        val textColor = if (item.tag == 1) {
            ContextCompat.getColor(mContext, R.color.color_section_header_view_bk1)
        } else {
            if (item.tag == 2 && item.bind_dev_num > 0) ContextCompat.getColor(
                mContext,
                R.color.color_normal_number
            ) else ContextCompat.getColor(mContext, R.color.color_tag_text)
        }
        helper.setText(R.id.tv_num, num)
        helper.setTextColor(R.id.tv_num, textColor)
        helper.setBackgroundRes(R.id.layout_num, bgColor)
        // The badge always shows in the whole view, and elsewhere only for guest_mode 1.
        helper.setGone(R.id.layout_num, isWholeWifi || item.guest_mode == 1)

        helper.setGone(R.id.tvFlag, item.band5g != null)
        // The guest-mode icon shows for tag 1 entries with guest_tag null or 0, the same condition
        // that lets a tap on tv_num open the tip.
        helper.setGone(R.id.ivGuestMode, (guestDevNum ?: 0) == 0 && item.tag == 1)
        // Band labels show only for unpaired entries; radio index 1 drives frequency_type5 and
        // index 0 drives frequency_type2, and size checks guard short lists.
        helper.setGone(
            R.id.frequency_type5,
            (radios?.size ?: 0) >= 2 && radios?.get(1) == 1 && item.band5g == null
        )
        helper.setGone(
            R.id.frequency_type2,
            (radios?.size ?: 0) >= 1 && radios?.get(0) == 1 && item.band5g == null
        )

        helper.setGone(R.id.ivConfigStatus, item.band5g != null)
        helper.setGone(R.id.tvStatus, item.band5g != null)
        // The online indicator needs an unpaired, enabled entry; status 0 shows the offline icon
        // instead.
        helper.setGone(R.id.ivWifiIndicator, item.band5g == null && item.status == 1)
        helper.setGone(R.id.iv_inet_not_online, item.status == 0)


        helper.setText(R.id.tv_5g_name, item.ssid)
        helper.setText(R.id.tv_5g_pwd, item.band5g?.ssid ?: "")
        // the pair's two names show only for a dual-band pair (else the row's name showed twice)
        helper.setGone(R.id.layout_dual_band, item.band5g != null)
        helper.setGone(R.id.ivClockPanel, haveTimer)
        // Only the row whose index equals deletePos shows its delete layout.
        helper.setGone(R.id.layout_delete, deletePos == data.indexOf(item))
        helper.setGone(
            R.id.iv_password, isShowWifiPass && !isShowRadiusPass(item.encrypt)
        )

        // The divider is hidden, but keeps its space, under the last row.
        helper.setVisible(R.id.v_split, helper.layoutPosition != data.size - 1)
        helper.setImageResource(
            R.id.iv_password,
            if (isShowWifiPass) R.drawable.btn_tab_login_visible_close else R.drawable.btn_tab_login_invisible_close
        )
        val tvPersonPass = helper.getView<TextView>(R.id.tv_pwd)
        // Masking uses the same test as the eye button, so "-" and the no-password text always
        // show as plain text.
        tvPersonPass.transformationMethod = if (isShowWifiPass && !isShowRadiusPass(item.encrypt)) {
            PasswordTransformationMethod.getInstance()
        } else {
            HideReturnsTransformationMethod.getInstance()
        }

        helper.addOnLongClickListener(R.id.layout_dual_band)
        helper.addOnLongClickListener(R.id.layout_wifi_item)
        helper.addOnLongClickListener(R.id.tv_num)
        helper.addOnLongClickListener(R.id.ivGuestMode)
        helper.addOnClickListener(R.id.iv_password)
        helper.addOnClickListener(R.id.iv_delete)
        helper.addOnClickListener(R.id.layout_wifi_item)
        // These taps open dialogs directly instead of going through the child click ids registered
        // above.
        helper.getView<ImageView>(R.id.ivGuestMode)
            .setOnClickListener { showTip(item.ssid) }
        helper.getView<TextView>(R.id.tv_num).setOnClickListener {
            if ((item.guest_tag ?: 0) == 0 && item.tag == 1) showTip(
                item.ssid
            )
        }

        // timerList is captured per bind, so the dialog shows the schedule parsed for this item.
        helper.getView<TextView>(R.id.tvTime).setOnClickListener {
            showTime(timerList)
        }

    }


    /**
     * Sorts the list in place by the text before the first "-", so "08:00-12:00" comes before
     * "18:00-20:00"; string order matches time order only for zero-padded hours. It then shows the
     * rows in a bottom dialog whose button and icon both dismiss it.
     */
    private fun showTime(time: MutableList<WifiTimingActivity.WifiTiming>) {
        time.sortWith { o1, o2 ->
            o1.time.substring(0, o1.time.indexOf("-"))
                .compareTo(o2.time.substring(0, o2.time.indexOf("-")))
        }

        val timeAdapter = WifiTimeAdapter(time)
        mContext.createBottomDialog {
            val binding = ListPanelBinding.inflate(LayoutInflater.from(mContext))
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            binding.recyclerView.adapter = timeAdapter
            val title = binding.button
            val btCancel = binding.imageView
            title.setOnClickListener { _ -> it.dismiss() }
            btCancel.setOnClickListener { _ -> it.dismiss() }
            binding.root
        }.show()
    }

    /**
     * Shows the SSID in brackets in a bottom dialog; both the action button and the icon close it.
     */
    private fun showTip(ssid: String) {
        mContext.createBottomDialog {
            val binding = DetailItemBinding.inflate(LayoutInflater.from(mContext))
            binding.messageText.text = "【$ssid】"
            val btnClose = binding.actionButton
            val btCancel = binding.iconImageView
            btnClose.setOnClickListener { _ -> it.dismiss() }
            btCancel.setOnClickListener { _ -> it.dismiss() }
            binding.root
        }.show()
    }
}
