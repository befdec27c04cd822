/*
 * Screen where the user types a value twice and ticks two agreement boxes before submitting it to
 * the host activity. Typing in either field and toggling either checkbox both call
 * updateSubmitEnabled, which enables the button only when both trimmed inputs are longer than five
 * characters and both boxes are checked. Each of the two agreement labels becomes clickable text
 * that opens a fixed page in CommonWebViewActivity. On click, unequal inputs are rejected with a
 * toast; otherwise the keyboard is hidden and the trimmed first input goes to
 * BindWechatActivity.submitBind. The binding is created in onCreateView and read by every other
 * method.
 */
package app.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SettingsItemBinding
import com.renrorex.ims.R
import com.renrorex.ims.activity.CommonWebViewActivity
import com.renrorex.ims.activity.account.bindwx.BindWechatActivity
import com.renrorex.ims.activity.ralvorio.addTextChangedListeners
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.widget.ToastUtils
import app.util.HighlightTextBuilder
import app.util.ViewUtils

@SuppressLint("NonConstantResourceId")
class WechatBindFragment : BasePresenterFragment<BasePresenter<*>>(), CompoundButton.OnCheckedChangeListener {
    /**
     * True only while both checkboxes are checked; kept here so text changes can reuse it without
     * re-reading the boxes.
     */
    private var agreed = false
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: SettingsItemBinding

    /**
     * No presenter: nothing in this fragment calls one.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_resetwifi_item
    }

    override fun loadData() {
        binding.labelSecond.setText(R.string.home_repair_confirm_amount)
        binding.labelFirst.visibility = View.VISIBLE
        binding.inputFirst.setFocusable(true);
        binding.inputFirst.setFocusableInTouchMode(true);
        binding.inputFirst.requestFocus();

        // Both boxes share this listener, so toggling either one recomputes agreed from both.
        binding.checkBoxFirst.setOnCheckedChangeListener(this)
        binding.checkBoxSecond.setOnCheckedChangeListener(this)
        // 服务协议与隐私政策
        HighlightTextBuilder(requireContext(), color = R.color.color_blue)
            .clickTargets(getString(R.string.user_protocol_tip),
                getString(R.string.user_protocol)
            )
            .applyTo(binding.labelFourth, clickable = true).setListener(object :
                HighlightTextBuilder.TextClickListener {
                // The index is ignored, so any highlighted target in this label opens the terms
                // page.
                override fun onClickText(index: Int) {
                    val bundle = Bundle();
                    bundle.putString("webViewUrl", "http://api.portal.example/userTermsProtocal.html")
                    bundle.putString("webViewTitle", getString(R.string.user_protocol))
                    navigateTo(CommonWebViewActivity::class.java, bundle)
                }
            })
        HighlightTextBuilder(requireContext(), color = R.color.color_blue)
            .clickTargets(getString(R.string.privacy_policy_tip),
                getString(R.string.user_privacy_policy)
            )
            .applyTo(binding.labelThird, clickable = true).setListener(object :
                HighlightTextBuilder.TextClickListener {
                override fun onClickText(index: Int) {
                    val bundle = Bundle();
                    bundle.putString("webViewUrl", "http://api.portal.example/userPrivacyPolicy.html")
                    bundle.putString("webViewTitle", getString(R.string.user_privacy_policy))
                    navigateTo(CommonWebViewActivity::class.java, bundle)
                }
            })
        // 弹出键盘
        timeFlow(lifecycleScope, 80) {
            // Focus was requested on inputFirst just above, so the keyboard opens for that field.
            ViewUtils.showKeyboard(
                requireContext(),
                binding.inputFirst
            )
        }

        binding.button.setOnClickListener {
            // Equality is checked only here, not in updateSubmitEnabled, so mismatched inputs can
            // still enable the button. For example, "abcdef" and "abcdeg" enable it but show this
            // toast.
            if (binding.inputFirst.text.toString().trim() != binding.inputSecond.text.toString().trim()){
                // 两次输入不一致
                ToastUtils.showToast(R.string.input_same)
                return@setOnClickListener
            }
            // 收起键盘
            ViewUtils.hideKeyboard(activity)
            (activity as BindWechatActivity).submitBind(binding.inputFirst.text.toString().trim())
        }
        // Either field's changes re-run the enable check, so the button follows both inputs.
        addTextChangedListeners(arrayOf<EditText?>(binding.inputFirst, binding.inputSecond)) {
            onInputChanged()
        }
    }

    private fun onInputChanged() {
        updateSubmitEnabled()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Equivalent to checkBoxSecond.isChecked && checkBoxFirst.isChecked: with one box
        // unchecked, the inner OR is true and agreed becomes false.
        agreed = !(!binding.checkBoxSecond.isChecked || !binding.checkBoxFirst.isChecked)
        updateSubmitEnabled()

    }

    private fun updateSubmitEnabled() {
        val first = binding.inputFirst.text.toString().trim()
        val second = binding.inputSecond.text.toString().trim()
        // Trimmed length must be at least 6: "12345" fails, "123456" passes, and surrounding
        // spaces do not count.
        val matchLength = first.length > 5  && second.length > 5
        binding.button.isEnabled = matchLength && agreed
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded; the view returned is always the binding's root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SettingsItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): WechatBindFragment {
            return createInstance()
        }

        /**
         * The arguments bundle is empty; newInstance simply delegates here.
         */
        fun createInstance(): WechatBindFragment {
            val args = Bundle()
            val fragment = WechatBindFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
