/*
 * Shows a count with a decrement button (iconImageView), an increment button (closeImageView) and
 * an editable field between them. Button clicks first require serverState and a logged-in user,
 * then change the count and write it into the field. A text watcher parses the field back into
 * shopNum and enables each button by range. Edits typed while the field has focus are reported
 * only when focus leaves, where values above 10000 are clamped. setShopNum writes a value without
 * notifying onNumChanged, and setServerState turns editing off or on.
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.SearchBarBinding2
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import app.db.PrefsStore
import app.util.ViewUtils
import util.parseIntOrDefault

class ShopNumberView : ConstraintLayout {

    companion object

    /**
     * onMinusClicked and onAddClicked receive the button that changed the count, and onNumChanged
     * receives the parsed count.
     */
    interface ShopNumberChangeListener {
        fun onNumChanged(value: Int)
        fun onMinusClicked(view: View)
        fun onAddClicked(view: View)
    }

    private val context: Context
    private var attributeSet: AttributeSet? = null
    private var defStyleAttr = 0

    private val binding: SearchBarBinding2

    /**
     * The watcher keeps this in step with the field text; the buttons keep it within 0 to 10000.
     */
    private var shopNum = 0
    /**
     * setShopNum sets this so the watcher skips onNumChanged for that one text change; the watcher
     * clears it afterwards.
     */
    private var suppressCallback = false
    private var editFocused = false
    private var shopChangeListener: ShopNumberChangeListener? = null

    /**
     * Set true during construction. While false, both buttons only show the no-internet toast.
     */
    private var serverState: Boolean = false

    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        context = mContext
        attributeSet = attrs
        this.defStyleAttr = defStyleAttr
        binding = SearchBarBinding2.inflate(LayoutInflater.from(mContext), this, false)
        serverState = true
        addView(binding.root)
        initListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun initListeners() {
        val binding = binding
        setOnClickHandlers(binding.iconImageView, binding.closeImageView) { clickedView ->
            when {
                // setText runs the watcher, so onNumChanged fires (if the field is unfocused)
                // before onMinusClicked. Going from 1 to 0 hides the minus button and the field;
                // clicking at 0 changes nothing but still hides them.
                clickedView == binding.iconImageView -> {
                    if (serverState) {
                        if (!PrefsStore.isLoggedIn()) {
                            ToastUtils.showToast(R.string.alert_label_you_need_to_login)
                            return@setOnClickHandlers
                        }
                        if (shopNum > 0) {
                            shopNum--
                            binding.searchEditText.setText(shopNum.toString())
                            shopChangeListener?.onMinusClicked(binding.iconImageView)
                        }
                        binding.iconImageView.isVisible = shopNum != 0
                        binding.searchEditText.isVisible = shopNum != 0

                        ViewUtils.hideKeyboard(context, binding.searchEditText)
                    } else {
                        ToastUtils.showToast(R.string.error_no_internet)
                    }
                }

                clickedView == binding.closeImageView -> {
                    if (serverState) {
                        if (!PrefsStore.isLoggedIn()) {
                            ToastUtils.showToast(R.string.alert_label_you_need_to_login)
                            return@setOnClickHandlers
                        }
                        // Increment stops at 10000. It re-shows the minus button and field, which
                        // are hidden whenever the count is 0.
                        if (shopNum < 10000) {
                            shopNum++
                            binding.searchEditText.setText(shopNum.toString())
                            shopChangeListener?.onAddClicked(binding.closeImageView)
                            binding.iconImageView.isVisible = true
                            binding.searchEditText.isVisible = true
                        }
                        ViewUtils.hideKeyboard(context, binding.searchEditText)
                    } else {
                        ToastUtils.showToast(R.string.error_no_internet)
                    }
                }
            }
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Empty text gives 0, otherwise the value from parseIntOrDefault. Example: at
                // 10000 the plus button is disabled, and at 0 the minus button is disabled.
                shopNum = editable?.takeIf { it.isNotEmpty() }?.toString()?.parseIntOrDefault() ?: 0
                binding.closeImageView.isEnabled = shopNum < 10000
                binding.iconImageView.isEnabled = shopNum > 0
                // Typing while focused only updates shopNum; the listener learns the value on
                // focus loss.
                if (!suppressCallback && !editFocused) {
                    shopChangeListener?.onNumChanged(shopNum)
                }
                suppressCallback = false
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        binding.searchEditText.setOnFocusChangeListener { view, hasFocus ->
            editFocused = hasFocus
            // On focus loss, a typed 12345 becomes 10000 with the limit toast. Visibility then
            // follows the count, and the listener receives it even if it did not change.
            if (!hasFocus) {
                if (shopNum > 10000) {
                    shopNum = 10000
                    binding.searchEditText.setText(shopNum.toString())
                    binding.closeImageView.isEnabled = false
                    ToastUtils.showToast(context.getString(R.string.alert_shop_limit, shopNum))
                }
                binding.iconImageView.isVisible = shopNum != 0
                binding.searchEditText.isVisible = shopNum != 0
                shopChangeListener?.onNumChanged(shopNum)
            }
        }
    }

    val isEditFocused: Boolean
        get() = editFocused

    fun getShopNum(): Int = shopNum

    /**
     * Turning it off hides the keyboard and disables the field. The buttons stay clickable but
     * only show a toast.
     */
    fun setServerState(state: Boolean) {
        serverState = state
        val editText = binding.searchEditText
        if (!state) {
            ViewUtils.hideKeyboard(context, editText)
        }
        editText.isEnabled = serverState
    }

    fun setShopChange(listener: ShopNumberChangeListener) {
        shopChangeListener = listener
    }

    /**
     * No clamping is applied here. suppressCallback lets the watcher update shopNum and the button
     * enabled states without calling onNumChanged.
     */
    fun setShopNum(num: Int) {
        suppressCallback = true
        shopNum = num
        binding.searchEditText.setText(shopNum.toString())
        binding.iconImageView.isVisible = shopNum != 0
        binding.searchEditText.isVisible = shopNum != 0
    }
}
