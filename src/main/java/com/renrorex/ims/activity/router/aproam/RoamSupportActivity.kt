/*
 * Lists the devices passed in the launching intent under "plan_dev" and marks whether each one
 * supports roaming. initActivity sorts that list, sets up the toolbar, and binds an adapter to the
 * recycler view. No presenter is created.
 */
package com.renrorex.ims.activity.router.aproam

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.RoamDevice
import app.ui.binding.ItemIconTextBinding
import app.ui.binding.ListPanelBinding2
import app.util.ViewUtils

class RoamSupportActivity :BaseActivity<BasePresenter<*>>(){
    /**
     * The first access inflates the layout and installs it as the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListPanelBinding2.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * This is assigned only inside the extras block. If the intent carries no extras, building the
     * adapter throws UninitializedPropertyAccessException.
     */
    private lateinit var mDeviceList: MutableList<RoamDevice>
    private lateinit var adapter: RoamAdapter

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getContentViewResId(): Int = R.layout.list_panel

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.colorF8F8F8)
        intent.extras?.apply {
            mDeviceList = getSerializable("plan_dev") as MutableList<RoamDevice>

            // Devices that support roaming come first, then ordered by serial number
            mDeviceList.sortWith { mesh1: RoamDevice, mesh2: RoamDevice ->
                when {

                    // The subtraction puts higher values first: for 1 versus 0 it gives -1, so the
                    // device with 1 sorts before the one with 0.
                    mesh1.roaming_support != mesh2.roaming_support -> mesh2.roaming_support - mesh1.roaming_support
                    else -> mesh1.sn.compareTo(mesh2.sn)
                }
            }
        }
        binding.toolbar.firstText.text = getString(R.string.ap_mesh_lab_ap_roam)
        binding.toolbar.firstButton.setOnClickListener(this::onBackClicked)
        adapter = RoamAdapter(mDeviceList).also { adapter ->
            adapter.emptyView = ItemIconTextBinding.inflate(layoutInflater).root
            adapter.bindToRecyclerView(binding.recyclerView)
        }

    }

    inner class RoamAdapter(private var datas: List<RoamDevice>): BaseQuickAdapter<RoamDevice, BaseViewHolder>(
        R.layout.item_device, datas) {
        override fun convert(helper: BaseViewHolder, item: RoamDevice) {
            // Any non-zero value counts as supported, and the text views of unsupported devices
            // are disabled.
            val mSupportRoaming = item.roaming_support != 0
            helper.getView<AppCompatTextView>(R.id.device_name).isEnabled = mSupportRoaming
            helper.getView<AppCompatTextView>(R.id.devices_choose_ip).isEnabled = mSupportRoaming
            helper.getView<AppCompatTextView>(R.id.device_status_text).apply {
                isEnabled = mSupportRoaming
                text = getString(if (item.roaming_support == 0) R.string.ap_mesh_roam_not_support else R.string.ap_mesh_roam_support)
                // Zero means no drawable, so only unsupported devices show the warning icon.
                setCompoundDrawablesWithIntrinsicBounds(if (mSupportRoaming) 0 else R.mipmap.router_icon_warning, 0, 0, 0)
            }
            // The local icon from ViewUtils serves as the placeholder while loading and as the
            // fallback if loading fails.
            Glide.with(mContext).load(mApp.getIconUrl(item.mode))
                    .placeholder(ViewUtils.getDeviceIcon(item.mode, item.dev_type))
                    .error(ViewUtils.getDeviceIcon(item.mode, item.dev_type))
                    .into(helper.getView<ImageView>(R.id.device_logo))
            helper.setText(R.id.device_name, item.name)
                    .setText(R.id.devices_choose_ip, "${item.mode} ${item.manage_ip}")
        }
    }

    private fun onBackClicked(view: View) {
        // The toolbar button goes through the back dispatcher, so any registered back callbacks
        // run just as they do for the system back.
        onBackPressedDispatcher.onBackPressed()
    }
}
