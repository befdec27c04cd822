/*
 * Takes a typed name for an account move and hands it to DeviceMoveActivity.moveByAccount. A text
 * watcher keeps newProjectName in step with the input and enables the action button only while the
 * text is non-empty. The click handler then refuses a name equal to the stored account before it
 * calls the activity.
 */
package com.renrorex.ims.activity.ralvorio.move

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.InputBarBinding
import com.renrorex.ims.R
import com.renrorex.ims.widget.ToastUtils
import app.db.PrefsStore

class NewProjectNameFragment : Fragment() {

    //region field
    private var initialName: String? = null
    private var initialProjectName: String? = null
    /**
     * Starts empty and is rewritten after every edit, so it holds the current field text when the
     * button is pressed.
     */
    private var newProjectName = ""
    private lateinit var mBinding: InputBarBinding
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialName = it.getString("param1")
            initialProjectName = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = InputBarBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 页面初始化
     */
    private fun initView() {
        //region 输入框监听
        mBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                newProjectName = mBinding.inputField.text.toString()
                // Clearing the field disables the button again, which keeps an empty name from
                // being submitted after editing.
                mBinding.actionButton.isEnabled = !TextUtils.isEmpty(newProjectName)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        //endregion
        //region 按钮点击
        mBinding.actionButton.setOnClickListener {
            // The check is exact and case-sensitive: with a stored account "abc", typing "abc"
            // shows the limit toast and stops here, while "ABC" goes on to the activity.
            if (TextUtils.equals(newProjectName, PrefsStore.getAccount())) {
                ToastUtils.showToast(R.string.move_account_limit)
                return@setOnClickListener
            }
            (activity as DeviceMoveActivity).moveByAccount(newProjectName)
        }
        //endregion
    }

    companion object FACTORY
}
