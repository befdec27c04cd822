/*
 * Shows a device's details and its remote password, and lets the user set a new password in a
 * bottom dialog. initActivity fills the header and device fields from intent extras, then asks
 * DevPswPresenter for the password. The presenter answers through the DevPswView callbacks, each
 * of which closes its matching progress dialog. In the dialog, NewPswWatcher and ConfirmPswWatcher
 * style the two fields, and the save button checks the input before sending the encoded password.
 */
package com.renrorex.ims.activity.router.switchdetail.devpsw

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import androidx.core.content.ContextCompat
import app.ui.binding.InfoItemBinding
import app.ui.binding.PasswordFormBinding
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.widget.ToastUtils
import kotlin.LazyThreadSafetyMode
import util.createBottomDialog
import util.defaultIfEmpty
import util.getDeviceDefaultIcon
import util.isValidPassword
import util.toggleTextVisibility

class DevPswActivity : BaseActivity<DevPswPresenter>(), DevPswView {
    private var serialNo = ""
    /**
     * Password exactly as the server returned it, still encoded; it is sent back unchanged as the
     * old password in changePassword.
     */
    private var pwd = ""
    private var user = ""
    /**
     * The first access inflates the layout and sets it as the content view; that first access is
     * the binding.run block in initActivity.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        InfoItemBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var devType = ""
    override fun onPasswordLoaded(result: RemotePasswordResponse) {
        hideDialog()
        //解码并去掉时间戳后缀
        binding.tvPsw.text = String(Base64.decode(result.pwd, Base64.URL_SAFE or Base64.NO_WRAP)).replace("_${result.timestamp}","")
        pwd = result.pwd
        user = result.user
    }

    override fun createPresenter(): DevPswPresenter {
        return DevPswPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.info_item
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_blue)
        serialNo = intent.getStringExtra("sn").toString()
        val mode = intent.getStringExtra("key_mode").toString()
        val mac = intent.getStringExtra("key_mac").toString()
        val ip = intent.getStringExtra("key_ip").toString()
        val devName = intent.getStringExtra("key_name").toString()
        devType = intent.getStringExtra("key_dev_type").toString()

        binding.run{
            headerBinding.firstText.setText(R.string.dev_psw)
            headerBinding.firstButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            mApp.getDeviceImage(mode).let {
                Glide.with(mContext)
                    .load(it)
                    .placeholder(getDeviceDefaultIcon(mode,devType))
                    .error(getDeviceDefaultIcon(mode,devType))
                    .into(this.icon1)
            }
            this.text5.text = devName.defaultIfEmpty("--")
            this.text4.text = mode.defaultIfEmpty("--")
            this.text2.text = ip.defaultIfEmpty("--")
            this.text3.text = mac.defaultIfEmpty("--")
            // The password starts masked; ivEye switches it between masked and plain text.
            this.tvPsw.transformationMethod = PasswordTransformationMethod.getInstance()
            this.ivEye.setOnClickListener {
                ivEye.toggleTextVisibility(tvPsw)
            }
            this.text1.setOnClickListener {
                if (!isDialogShowing){
                    showEditDialog()
                }

            }
        }
        // The loading dialog stays up until onPasswordLoaded or onLoadFailure hides it.
        showLoadDialog()
        presenter.requestPassword(serialNo)

    }


    /**
     * Only the loading dialog is hidden; the password field keeps whatever it showed before.
     */
    override fun onLoadFailure(code: Int) {
        hideDialog()
    }

    override fun onConfigFailure(code: Int) {
        hideConfigDialog()
    }

    override fun onConfigSuccess(psw : String) {
        binding.tvPsw.text = psw
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.edit_success)
        delayFinish(1500)
    }

    /**
     * Set when the edit dialog opens and cleared on cancel or a submitted save, so text1 cannot
     * stack a second dialog; setCancelable(false) keeps those buttons the only ways to close it.
     */
    private var isDialogShowing = false
    @SuppressLint("SetTextI18n")
    private fun showEditDialog(){
        isDialogShowing = true
        val dialog = createBottomDialog(mContext){dialog->
            PasswordFormBinding.inflate(layoutInflater)
                .apply{
                    //第一个显示
                    passwordFirst.addTextChangedListener(NewPswWatcher(this,passwordFirst,this@DevPswActivity))
                    eyeFirst.setOnClickListener{
                        // Clearing the text fires NewPswWatcher, which then hides this icon.
                        passwordFirst.setText("")
                    }
                    //第二个显示
                    passwordSecond.addTextChangedListener(ConfirmPswWatcher(this,passwordSecond,this@DevPswActivity))
                    eyeSecond.setOnClickListener{
                        passwordSecond.setText("")
                    }
                    //取消
                    buttonFirst.setOnClickListener {
                        dialog.dismiss()
                        isDialogShowing = false
                    }
                    //保存
                    buttonSecond.setOnClickListener {
                        // The match is checked first, so two different short entries get the
                        // mismatch error rather than the length error.
                        if (passwordFirst.text.toString() != passwordSecond.text.toString()){
                            ToastUtils.showError(R.string.psw_error)
                            passwordSecond.setBackgroundResource(R.drawable.shape_r10_bgcommon_input_frame)
                            return@setOnClickListener
                        }
                        val psw = passwordFirst.text.toString()
                        // Example: abcdefg in both fields passes the match check, fails here with
                        // 7 characters, and marks both fields and both tips red until a watcher
                        // resets them on the next edit.
                        if (psw.isEmpty() || psw.length < 8 || !psw.isValidPassword()){
                            ToastUtils.showError(R.string.input_password)
                            passwordFirst.setBackgroundResource(R.drawable.shape_r10_bgcommon_input_frame)
                            passwordSecond.setBackgroundResource(R.drawable.shape_r10_bgcommon_input_frame)
                            //tips 1
                            dividerFirst.setBackgroundResource(R.drawable.theme_deep)
                            labelThird.setTextColor(ContextCompat.getColor(mContext, R.color.common_red))
                            //tips 2
                            dividerSecond.setBackgroundResource(R.drawable.theme_deep)
                            labelFourth.setTextColor(ContextCompat.getColor(mContext, R.color.common_red))
                            return@setOnClickListener
                        }
                        // The saving dialog is closed by onConfigSuccess or onConfigFailure.
                        showSavingConfigDialog()
                        //密码加timestamp再Base64编码提交到服务器
                        presenter.changePassword(serialNo,Base64.encodeToString("${psw}_${System.currentTimeMillis()/1000}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP),pwd,"${System.currentTimeMillis()/1000}",psw,user)
                        // The dialog closes at once; the result arrives later through the view
                        // callbacks.
                        dialog.dismiss()
                        isDialogShowing = false
                    }
                }.root
        }
        dialog.setCancelable(false)
        dialog.show()
    }
}
