/*
 * Shows the result logs passed in through the launching intent, opens a tapped log in a detail
 * screen, and clears every log after the user confirms in a dialog. The activity and its adapter
 * share one mutable list, so edits to `logs` show up in the rows. Clearing runs through the view
 * model, and its `clearResult` value closes the progress dialog. When that value is true, the list
 * is emptied and the empty footer is shown.
 */
package com.renrorex.ims.activity.router.wirelessopt

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ButtonRecyclerBinding
import app.ui.binding.TwoButtonBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.ResultLog
import app.db.PrefsStore
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.createGravityDialog

class OptRecordActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Inflated on first access, which also sets the content view, so the first read in
     * initActivity puts this layout on screen.
     */
    private val binding: ButtonRecyclerBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ButtonRecyclerBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_opt_record
    }

    /**
     * Replaced by the list from the extras when there is one. The adapter holds this same
     * instance, so `logs[position]` matches the tapped row.
     */
    private var logs = mutableListOf<ResultLog>()

    private lateinit var mAdapter: OptRecordAdapter

    private val viewModel by viewModels<OptRecordViewModel>()

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.c_F7F9FC)
        intent.extras?.let {
            // The "log_list" entry must be a serializable mutable list of ResultLog, because the
            // cast is not checked.
            logs = it.getSerializable("log_list") as MutableList<ResultLog>
        }
        // Built after `logs` may have been reassigned, so the adapter wraps the list from the
        // extras.
        mAdapter = OptRecordAdapter(logs)
        val viewFirst = binding.barLayout
        viewFirst.firstText.text = getString(R.string.sync_history)
        viewFirst.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.enter.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                clearWarning()
            }
        })
        mAdapter.bindToRecyclerView(binding.recyclerView)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putSerializable("log_info", logs[position])
            toNextActivity(OptDetailActivity::class.java, bundle)
        }
        // The footer is visible only when there are no logs, for example when zero are passed in.
        binding.footerLayout.visibility = if (logs.isNotEmpty()) View.GONE else View.VISIBLE
        // The progress dialog is hidden on every result, but the list is emptied only when the
        // result is true.
        viewModel.clearResult.observe(this) {
            hideConfigDialog()
            if (it) {
                logs.clear()
                // Passing the same cleared list keeps the adapter and `logs` pointing at one
                // instance.
                mAdapter.setNewData(logs)
                binding.footerLayout.visibility = if (logs.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }


    /**
     * Asks for confirmation first. Delete shows the saving dialog and starts the clear, and the
     * clearResult observer closes that dialog again.
     */
    private fun clearWarning() {
        this@OptRecordActivity.createGravityDialog(Gravity.CENTER) { dialog ->
            TwoButtonBinding.inflate(layoutInflater).apply {
                root.run {
                    this@OptRecordActivity.getString(R.string.delete_records).also { textView3.text = it }
                    this@OptRecordActivity.getString(R.string.delete_again).also { textView2.text = it }
                    button2.run {
                        this@OptRecordActivity.getString(R.string.delete).also { text = it }
                        setOnClickListener {
                            dialog.dismiss()
                            showSavingConfigDialog()
                            viewModel.clearResultLogs()
                        }
                    }
                    button1.run {
                        this@OptRecordActivity.getString(R.string.cancel).also { text = it }
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            }.root
        }.show()
    }

    inner class OptRecordAdapter(data: MutableList<ResultLog>) : BaseQuickAdapter<ResultLog, BaseViewHolder>(R.layout.adapter_history_rsp_info, data) {
        override fun convert(helper: BaseViewHolder, item: ResultLog) {
            val info = item
            // A cnt above 1 picks the blue colour and the succ icon, while 1 or less picks red and
            // error. For example, cnt 2 gives c_0184D9.
            val color = if (info.cnt > 1) R.color.c_0184D9 else R.color.c_FF5A5A
            // Highlights the count's digits inside the formatted warning string.
            val count = HighlightTextBuilder(mContext, color = color)
                .clickTargets(getString(R.string.sync_warning, info.cnt), info.cnt.toString())
            count.applyTo(helper.getView<View>(R.id.result_count) as AppCompatTextView, false)
            // timestamp is in seconds and is scaled to milliseconds before formatting, so 5
            // becomes 5000, then shown in the stored timezone.
            helper.setText(R.id.time, getString(R.string.received_time, ViewUtils.formatTime(info.timestamp * 1000, "yyyy-MM-dd HH:mm:ss", PrefsStore.getTimezone())))
                .setImageResource(R.id.warning_icon, if (info.cnt > 1) R.drawable.succ else R.drawable.error)
        }
    }
}
