/*
 * Shows a bridge topology card as a FrameLayout built from an inflated form layout, and formats
 * signal values for that card and its list rows. Four state flags control visibility: clientGroup,
 * expand, omit and isEditMode. Each flag's setter writes visibility straight into the binding.
 * Several setters write the same views, so the most recent assignment decides how those shared
 * views look. Taps on header views and on adapter row children all end in one of two
 * caller-supplied callbacks, one for the signal and one for the bridge. The companion formats a
 * signal figure and styles a dBm label, and the inner adapter uses both each time it binds a row.
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.EditFormBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import java.text.DecimalFormat

/**
 * Properties and init blocks run in declaration order, so binding and both listener fields are
 * assigned before init calls bindListeners; moving init above them would touch them before
 * assignment.
 */
class BridgeTopologyView @JvmOverloads constructor(
    var mContext: Context,
    var attrs: AttributeSet? = null,
    var defStyle: Int = 0
) : FrameLayout(mContext, attrs, defStyle) {

    /**
     * Inflated with no parent, then attached to this view by addView in init.
     */
    private var binding: EditFormBinding = EditFormBinding.inflate(LayoutInflater.from(mContext))

    /**
     * As a lateinit, reading it before assignment throws UninitializedPropertyAccessException,
     * which matters in isEditMode's setter when clientGroup is true.
     */
    private lateinit var mAdapter: BridgeAdapter

    /**
     * 是否为客户端分组
     */
    private var clientGroup = false
        set(value) {
            // Only later assignments run this setter, because the = false initializer writes the
            // field directly. The label row shows only for a non-client group. placeLayout1/2/5
            // and pointLine also need omit off, and backview needs a client group with omit off.
            // For example, true with omit false shows backview and hides the rest.
            field = value
            binding.run {
                listOf(labelLayout).forEach {
                    it.isVisible = !value
                }
                listOf(placeLayout1, placeLayout2, placeLayout5).forEach {
                    it.isVisible = !value && !omit
                }
                pointLine.isVisible = !value && !omit
                backview.isVisible = value && !omit
            }
        }

    /**
     * 客户端名称
     */
    private var clientNames = listOf("")

    /**
     * 是否展开
     */
    private var expand = false
        set(value) {
            // Expanding shows footerLayout with the unfold icon and hides the header line, error
            // rate, label, dashed line, clear icon and all five place layouts. Collapsing shows
            // them all again without checking omit, so it can undo what omit hid.
            field = value
            binding.run {
                backview.setImageResource(if (value) R.drawable.iconn_unfold else R.drawable.gto_take_up)
                footerLayout.isVisible = value
                listOf(pointLine, txErrorRate).forEach {
                    it.isVisible = !value
                }
                listOf(labelLayout).forEach {
                    it.isVisible = !value
                }
                listOf(dashedLine1).forEach {
                    it.isVisible = !value
                }
                clearIv.isVisible = !value
                listOf(placeLayout4, placeLayout3, placeLayout1, placeLayout2, placeLayout5).forEach {
                    it.isVisible = !value
                }
            }
        }

    /**
     * 是否省略部分信息
     */
    private var omit = false
        set(value) {
            // Hides the detail texts and place layouts and disables backview and clearIv. It is
            // applied from the XML attribute in init, and a later expand = false makes the place
            // layouts visible again.
            field = value
            binding.run {
                listOf(refreshTime, pointText, pointName, pointText, txDrop).forEach {
                    it.isVisible = !value
                }
                listOf(placeLayout4, placeLayout3, placeLayout1, placeLayout2, placeLayout5).forEach {
                    it.isVisible = !value
                }
                pointLine.isVisible = !value
                backview.isEnabled = !value
                clearIv.isEnabled = !value
            }
        }

    /**
     * 编辑模式
     */
    var isEditMode = false
        /**
         * isInvisible keeps the space of pointText and placeLayout3, so neighbours do not shift
         * when codeBtn and nameBtn appear. For a client group, the setter forces expand to true
         * and rebinds every adapter row so convert re-reads isEditMode; leaving edit mode does not
         * collapse the card again.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            binding.run {
                pointText.isInvisible = value
                codeBtn.isVisible = value
                if (clientGroup) {
                    expand = true
                    mAdapter.notifyDataSetChanged()
                } else {
                    placeLayout3.isInvisible = value
                    nameBtn.isVisible = value
                }
            }
        }

    /**
     * Called for taps on txRateHolderView, labelTv and a row's view_bridge_click; while null,
     * those taps do nothing.
     */
    private var bridgeClickListener: (() -> Unit)? = null

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setOnBridgeClickListener(listener: () -> Unit) {
        bridgeClickListener = listener
    }

    /**
     * Called for taps on txErrorRate and on a row's text_bridge_type.
     */
    private var signalClickListener: (() -> Unit)? = null

    fun setOnSignalClickListener(listener: () -> Unit) {
        signalClickListener = listener
    }

    init {
        // Only index 0 of the styleable is read, and its default false leaves omit off when the
        // attribute is absent. recycle releases the TypedArray, so it must not be read afterwards.
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.attrsBridgeTopologyView)
        omit = array.getBoolean(0, false)
        array.recycle()
        addView(binding.root)

        // 绑定监听器
        bindListeners()
    }

    /**
     * One handler serves all five header views and picks the action by comparing the tapped view
     * with each binding reference.
     */
    private fun bindListeners() {
        setOnClickHandlers(
            binding.backview,
            binding.clearIv,
            binding.txErrorRate,
            binding.txRateHolderView,
            binding.labelTv
        ) {
            when (it) {
                binding.backview -> {
                    expand = !expand
                }

                // Only ever sets expand to true, so unlike backview it cannot collapse the card.
                binding.clearIv -> {
                    expand = true
                }

                binding.txErrorRate -> {
                    signalClickListener?.invoke()
                }

                binding.txRateHolderView -> {
                    bridgeClickListener?.invoke()
                }

                binding.labelTv -> {
                    bridgeClickListener?.invoke()
                }
            }
        }
        // Runs from init, before anything in this view assigns mAdapter, so the listener is
        // attached only when mAdapter has already been set.
        if (::mAdapter.isInitialized) mAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // These ids match the children registered with addOnClickListener in convert; any
                // other child id does nothing.
                R.id.text_bridge_type -> {
                    signalClickListener?.invoke()
                }

                R.id.view_bridge_click -> {
                    bridgeClickListener?.invoke()
                }
            }
        }
    }

    /**
     * 信号强度
     */
    companion object SignalFormatter {
        /**
         * Values under 1000, negatives included, are printed as integers in spectrum_signal. From
         * 1000 up, they are divided by 1000 and printed with at most one decimal in
         * spectrum_signal_gigabit: 1500 gives 1.5, 2000 gives 2, and 999 stays 999.
         */
        @SuppressLint("SetTextI18n")
        fun formatSignal(context: Context, signal: Int): String {
            return if (signal < 1000) context.getString(R.string.spectrum_signal, "$signal")
            else context.getString(
                R.string.spectrum_signal_gigabit, DecimalFormat("0.#").format(
                    signal / 1000f
                )
            )
        }

        /**
         * The bands are -70 and above for strong, -80 to -71 for middle, and -90 to -81 for weak.
         * Each band has its own color and background but the same left drawable; -75, for example,
         * shows the middle text followed by (-75dBm). Below -90 only the text is cleared, so
         * color, drawable and background from an earlier call stay on the view.
         */
        @SuppressLint("SetTextI18n")
        fun styleSignalText(viewText: AppCompatTextView, dBm: Int) {
            when {
                dBm >= -70 -> {
                    viewText.text = viewText.context.getString(R.string.strong) + "(${dBm}dBm)"
                    viewText.setTextColor(
                        ContextCompat.getColor(
                            viewText.context,
                            R.color.color_hsk_qxaj
                        )
                    )
                    viewText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.color_hsk_yuan_green,
                        0,
                        0,
                        0
                    )
                    viewText.setBackgroundResource(R.drawable.strength_bg_green)
                }

                dBm in -80..<-70 -> {
                    viewText.text = viewText.context.getString(R.string.middle) + "(${dBm}dBm)"
                    viewText.setTextColor(
                        ContextCompat.getColor(
                            viewText.context,
                            R.color.color_hsk_yqxzkzhz
                        )
                    )
                    viewText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.color_hsk_yuan_green,
                        0,
                        0,
                        0
                    )
                    viewText.setBackgroundResource(R.drawable.strength_bg_yellow)
                }

                dBm in -90..<-80 -> {
                    viewText.text = viewText.context.getString(R.string.weak) + "(${dBm}dBm)"
                    viewText.setTextColor(
                        ContextCompat.getColor(
                            viewText.context,
                            R.color.color_hsk_gognbxdkzhz
                        )
                    )
                    viewText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.color_hsk_yuan_green,
                        0,
                        0,
                        0
                    )
                    viewText.setBackgroundResource(R.drawable.strength_bg_orang)
                }

                else -> viewText.text = ""
            }
        }
    }

    /**
     * Binds String rows whose look depends on the outer view's isEditMode and on each row's
     * position.
     */
    inner class BridgeAdapter protected constructor() :
        BaseQuickAdapter<String, BaseViewHolder>(0) {
        /**
         * Must be true alongside the outer isEditMode for the edit label and separator to show.
         */
        private var showActions = false

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.run {
                val parent = this@BridgeTopologyView
                val formatter = SignalFormatter
                // With 0 dBm the first branch applies, so each row gets the strong style and
                // (0dBm), and formatSignal prints 0 through its integer branch.
                formatter.styleSignalText(getView<AppCompatTextView>(R.id.text_bridge_type), 0)
                setText(
                    R.id.text_bridge_distance,
                    formatter.formatSignal(mContext, 0)
                )
                Glide.with(mContext).load("").into(getView<ImageView>(R.id.image_topo))
                // Both depend on the outer isEditMode, which is why its setter calls
                // notifyDataSetChanged to re-run convert.
                setVisible(R.id.text_bridge_edit, parent.isEditMode && showActions)
                setGone(R.id.line_sepline, parent.isEditMode && showActions)
                setVisible(R.id.topo_text, false)
                // my_net_line_h depends on whether the row is first, and gone_title on whether it
                // is last. With three items the last is position 2, and a single item is both.
                setGone(R.id.my_net_line_h, adapterPosition != 0)
                setGone(R.id.gone_title, adapterPosition != data.size - 1)
                // Registers these children so taps reach the item child click listener from
                // bindListeners, which sends text_bridge_type to the signal callback and
                // view_bridge_click to the bridge callback.
                addOnClickListener(R.id.text_bridge_type)
                addOnClickListener(R.id.view_bridge_click)
            }
        }
    }
}
