/*
 * Shows a grid of twenty-one on/off switches for push notification types, fills them from the
 * server, and sends the whole set back whenever one is tapped. initActivity gives every switch the
 * shared onSwitchClicked handler and then starts loadPushSettings, whose success callback checks
 * each switch from a 0/1 field and sets pushSettingsLoaded. onSwitchClicked reads all switches
 * into a key-to-0/1 map and passes it to submitPushSet only once that flag is set, so the load has
 * to succeed before any tap reaches the server. The companion helpers receive the activity and
 * binding as arguments and hold no state of their own.
 */
package com.renrorex.ims.activity.newmessage

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.project.MessagePushBean
import com.renrorex.ims.network.retrofit.RequestManager
import app.network.ApiObserver
import app.ui.binding.SelectionGridBinding

class PushSetActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Assigned in initActivity; every switch read and write goes through it, so it must exist
     * before the load callback or any tap runs.
     */
    private lateinit var binding: SelectionGridBinding
    private var titleView: TextView? = null
    private var isMesh = false
    /**
     * Stays false until getMessagePush reports success; after a failed load it stays false, so no
     * tap is ever submitted for this activity instance.
     */
    private var pushSettingsLoaded = false

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.selection_grid
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)
        binding = SelectionGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looked up after setContentView because findViewById searches the view hierarchy
        // installed on the line above.
        titleView = findViewById(R.id.toolbar_title)
        titleView?.setText(R.string.title_push_set)
        // A missing extra reads as false, which leaves the container visible.
        isMesh = intent.getBooleanExtra("IS_MESH", false)
        findViewById<ImageButton>(R.id.iBtn_back).setOnClickListener { view: View -> onBackClicked(this, view) }
        // Only the container's visibility depends on isMesh; the switches inside it still get
        // listeners below.
        binding.container.visibility = if (isMesh) View.GONE else View.VISIBLE
        // Twenty of the twenty-one switches; selectionView14 is wired separately with the same
        // handler. Their order here does not change what is sent, since the handler ignores which
        // view was tapped and rereads every switch.
        val switchViews = arrayOf(
            binding.selectionView16.switchBtn,
            binding.selectionView15.switchBtn,
            binding.selectionView12.switchBtn,
            binding.selectionView13.switchBtn,
            binding.selectionView18.switchBtn,
            binding.selectionView20.switchBtn,
            binding.selectionView21.switchBtn,
            binding.selectionView17.switchBtn,
            binding.selectionView1.switchBtn,
            binding.selectionView2.switchBtn,
            binding.selectionView6.switchBtn,
            binding.selectionView7.switchBtn,
            binding.selectionView8.switchBtn,
            binding.selectionView9.switchBtn,
            binding.selectionView5.switchBtn,
            binding.selectionView11.switchBtn,
            binding.selectionView4.switchBtn,
            binding.selectionView10.switchBtn,
            binding.selectionView3.switchBtn,
            binding.selectionView19.switchBtn
        )
        binding.selectionView14.switchBtn.setOnClickListener(View.OnClickListener { v: View? ->
            onSwitchClicked(
                binding, this@PushSetActivity, v
            )
        })
        for (i in switchViews.indices) {
            switchViews[i].setOnClickListener { view: View? ->
                onSwitchClicked(
                    binding, this@PushSetActivity, view
                )
            }
        }
        // Listeners are attached before the saved settings arrive, but a tap is only submitted
        // once the load has succeeded.
        loadPushSettings()
    }

    /**
     * The map is sent exactly as onSwitchClicked built it, with all twenty-one keys each time.
     */
    private fun submitPushSet(map: HashMap<String, Any>) {
        RequestManager.getInstance().setMessagePush(map, SubmitCallback())
    }

    /**
     * Both outcomes are ignored, so a failed save reverts no switch and shows nothing; the UI
     * keeps the tapped state.
     */
    internal class SubmitCallback : ApiObserver<BaseResponse?>() {
        override fun onSuccess(`object`: BaseResponse?) {}
        override fun onFailure(errorCode: Int) {}
    }

    private fun loadPushSettings() {
        RequestManager.getInstance().getMessagePush(object : ApiObserver<MessagePushBean?>() {
            override fun onSuccess(`object`: MessagePushBean?) {
                // Set before the null check, so a successful response with a null body leaves
                // every switch as it was yet still allows submission.
                pushSettingsLoaded = true
                if (`object` != null) {
                    // A field equal to 1 checks its switch; any other value, such as 0 or 2,
                    // leaves it unchecked. Each field feeds the same view that onSwitchClicked
                    // reads for the key of that name, for example dev_offline and selectionView15.
                    binding.selectionView14.setChecked(`object`.getPush_set().dev_new_version == 1)
                    binding.selectionView12.setChecked(`object`.getPush_set().dev_delete == 1)
                    binding.selectionView15.setChecked(`object`.getPush_set().dev_offline == 1)
                    binding.selectionView16.setChecked(`object`.getPush_set().dev_switch_port_change == 1)
                    binding.selectionView13.setChecked(`object`.getPush_set().dev_switch_loop == 1)
                    binding.selectionView18.setChecked(`object`.getPush_set().dev_switch_port_flow_high == 1)
                    binding.selectionView20.setChecked(`object`.getPush_set().dev_switch_private_routing == 1)
                    binding.selectionView21.setChecked(`object`.getPush_set().dev_switch_port_slow_down == 1)
                    binding.selectionView17.setChecked(`object`.getPush_set().dev_port_disconnect == 1)
                    binding.selectionView1.setChecked(`object`.getPush_set().cpe_high_cpu == 1)
                    binding.selectionView2.setChecked(`object`.getPush_set().cpe_normal_cpu == 1)
                    binding.selectionView6.setChecked(`object`.getPush_set().cpe_high_memory == 1)
                    binding.selectionView7.setChecked(`object`.getPush_set().cpe_normal_memory == 1)
                    binding.selectionView4.setChecked(`object`.getPush_set().cpe_abnormal_link_quality == 1)
                    binding.selectionView5.setChecked(`object`.getPush_set().cpe_normal_link_quality == 1)
                    binding.selectionView11.setChecked(`object`.getPush_set().cpe_normal_link_handing == 1)
                    binding.selectionView10.setChecked(`object`.getPush_set().cpe_abnormal_link_handing == 1)
                    binding.selectionView8.setChecked(`object`.getPush_set().cpe_abnormal_reboot == 1)
                    binding.selectionView9.setChecked(`object`.getPush_set().cpe_radio_reboot == 1)
                    binding.selectionView3.setChecked(`object`.getPush_set().cpe_abnormal_down == 1)
                    binding.selectionView19.setChecked(`object`.getPush_set().switch_port_rate_change_abnormal == 1)
                }
            }

            // The flag stays false and the switches keep their current state, so later taps build
            // a map but never send it.
            override fun onFailure(errorCode: Int) {}
        })
    }

    companion object {
        // Any toggled switch submits the complete set of push options
        private fun onSwitchClicked(
            binding: SelectionGridBinding, activity: PushSetActivity, v: View?,
        ) {
            // One entry per switch: a checked switch gives 1, otherwise 0. If only selectionView15
            // is on, dev_offline is 1 and the other twenty keys are 0. The tapped view v is not
            // used.
            val selectRate = HashMap<String, Any>()
            selectRate["dev_new_version"] = if (binding.selectionView14.isSwitchChecked()) 1 else 0
            selectRate["dev_offline"] = if (binding.selectionView15.isSwitchChecked()) 1 else 0
            selectRate["dev_delete"] = if (binding.selectionView12.isSwitchChecked()) 1 else 0
            selectRate["dev_switch_port_change"] = if (binding.selectionView16.isSwitchChecked()) 1 else 0
            selectRate["dev_switch_port_flow_high"] = if (binding.selectionView18.isSwitchChecked()) 1 else 0
            selectRate["dev_switch_loop"] = if (binding.selectionView13.isSwitchChecked()) 1 else 0
            selectRate["dev_switch_private_routing"] = if (binding.selectionView20.isSwitchChecked()) 1 else 0
            selectRate["dev_switch_port_slow_down"] = if (binding.selectionView21.isSwitchChecked()) 1 else 0
            selectRate["dev_port_disconnect"] = if (binding.selectionView17.isSwitchChecked()) 1 else 0

            selectRate["cpe_high_cpu"] = if (binding.selectionView1.isSwitchChecked()) 1 else 0
            selectRate["cpe_normal_cpu"] = if (binding.selectionView2.isSwitchChecked()) 1 else 0
            selectRate["cpe_high_memory"] = if (binding.selectionView6.isSwitchChecked()) 1 else 0
            selectRate["cpe_normal_memory"] = if (binding.selectionView7.isSwitchChecked()) 1 else 0
            selectRate["cpe_abnormal_reboot"] = if (binding.selectionView8.isSwitchChecked()) 1 else 0
            selectRate["cpe_radio_reboot"] = if (binding.selectionView9.isSwitchChecked()) 1 else 0
            selectRate["cpe_normal_link_quality"] = if (binding.selectionView5.isSwitchChecked()) 1 else 0
            selectRate["cpe_normal_link_handing"] = if (binding.selectionView11.isSwitchChecked()) 1 else 0
            selectRate["cpe_abnormal_link_quality"] = if (binding.selectionView4.isSwitchChecked()) 1 else 0
            selectRate["cpe_abnormal_link_handing"] = if (binding.selectionView10.isSwitchChecked()) 1 else 0
            selectRate["cpe_abnormal_down"] = if (binding.selectionView3.isSwitchChecked()) 1 else 0
            selectRate["switch_port_rate_change_abnormal"] = if (binding.selectionView19.isSwitchChecked()) 1 else 0
            // The map is built on every tap, including taps made before the load finishes; those
            // are dropped, not queued.
            if (activity.pushSettingsLoaded) activity.submitPushSet(selectRate)
        }

        /**
         * Makes the toolbar back arrow act like the system back action; the clicked view is not
         * used.
         */
        private fun onBackClicked(activity: PushSetActivity, v: View) {
            activity.onBackPressed()
        }
    }
}
