/*
 * Shows the details of one package record passed in the launching intent and lets the user send
 * feedback about it or share a picture of it. initActivity reads the record and fills two layouts
 * with the same data: the visible panel through bindDetails, and a second share layout through
 * bindShareDetails, placed at the screen height below the visible area. When the user opens the
 * share dialog, that share layout is captured to a bitmap, which can be saved to the gallery, sent
 * through WeChat or posted to Facebook. Facebook results come back through onActivityResult and
 * are forwarded to callbackManager. shareDialog exists only after showShareDialog runs, and the
 * share helpers rely on it when they dismiss it.
 */
package com.renrorex.ims.activity.tool.querypackage

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrorex.ims.activity.ralvorio.viewBinding
import app.ui.binding.DialogInputBinding
import app.ui.binding.DialogShareBinding
import app.ui.binding.ImsPanelBinding
import app.ui.binding.ScrollDetailBinding
import app.util.BitmapUtils
import app.util.ViewUtils
import util.addInputFilters
import util.attachToActivity
import app.util.createBarcodeDrawable
import util.createBottomDialog
import util.createGravityDialog
import util.limitInputLength
import app.util.parseWeight
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.PackageInfoResponse
import com.renrorex.ims.widget.BaseTagAdapter
import com.renrorex.ims.widget.TagViewHolder
import com.renrorex.ims.widget.ToastUtils
import log.Logger
import app.wechat.FaceShareHelper
import wechat.WxShareHelper
import java.math.RoundingMode
import java.text.DecimalFormat

class PackageInfoActivity :
    BaseActivity<FeedbackPresenter>(),
    FeedbackView {
    private val binding: ImsPanelBinding by viewBinding(ImsPanelBinding::inflate)
    /**
     * Shared with shareToFacebook, which hands it to the share helper; onActivityResult feeds it
     * the results so that share can complete.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Lazy, so the y offset is read when initActivity first touches this binding, after
     * getRealMetrics has filled displayMetrics. If it were touched earlier, heightPixels would
     * still be 0 and the layout would sit at the top of the screen.
     */
    private val mShareBinding: ScrollDetailBinding by lazy {
        ScrollDetailBinding.inflate(layoutInflater)
            .apply {
                root.y = displayMetrics.heightPixels.toFloat()
            }
    }
    /**
     * Stays zeroed until initActivity calls getRealMetrics on it.
     */
    private val displayMetrics: DisplayMetrics = DisplayMetrics()
    /**
     * Assigned only in showShareDialog. The share, save and WeChat helpers that dismiss it are
     * reachable only from buttons inside that dialog.
     */
    private lateinit var shareDialog: Dialog
    /**
     * Set only when the intent carries a record. The feedback and share listeners are installed
     * only after that, so they never read it uninitialized.
     */
    private lateinit var mPackageInfo: PackageInfoResponse.PackageInfo

    companion object {}

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter(this)
    }

    override fun getContentViewResId(): Int = R.layout.activity_package_info

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        binding.headerBinding.firstText.text = getString(R.string.packages_info)
        binding.headerBinding.firstButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // On API 33 and above the typed overload is used; older versions use the untyped call with
        // a safe cast, so an extra of the wrong type also becomes null.
        val packageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "package_info_key",
                    PackageInfoResponse.PackageInfo::class.java,
                )
            } else {
                intent.getSerializableExtra("package_info_key") as? PackageInfoResponse.PackageInfo
            }
        // With no record, an empty state is shown and the method returns early. The share button
        // and feedback listener are never set up, and neither layout is bound.
        if (packageInfo == null) {
            binding.topIndicator.visibility = View.VISIBLE
            binding.bottomIndicator.visibility = View.GONE
            binding.text21.visibility = View.GONE
            binding.text13.visibility = View.GONE
            return
        }
        mPackageInfo = packageInfo
        binding.headerBinding.secondText.apply {
            this.text = getString(R.string.share_title)
            this.visibility = View.VISIBLE
            setOnClickListener { showShareDialog() }
            isEnabled = true
        }
        binding.text13.setOnClickListener { showFeedbackDialog() }
        bindDetails(binding, mPackageInfo)
        // Must run before the next line, because the first access of mShareBinding uses
        // displayMetrics.heightPixels for its off-screen y position.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // This first access inflates the share layout. Its root goes through attachToActivity
        // before binding, and showShareDialog later captures this same root.
        mShareBinding.root.attachToActivity(this)
        bindShareDetails(mShareBinding, mPackageInfo)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Results are forwarded to the Facebook callback manager so a Facebook share started in
        // shareToFacebook gets its outcome.
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fills the share layout with the same fields as bindDetails, but in that layout's own view
     * ids. For example, the product weight is in text13 here and text15 there, and the UPC title
     * is text21. Each weight string is parsed, divided by 1000, passed to formatWeight and
     * suffixed with the kg string. A parsed value of 1250.0 becomes "1.250" plus that suffix.
     * Empty fields show the no-content string instead.
     */
    @SuppressLint("SetTextI18n")
    private fun bindShareDetails(
        shareBinding: ScrollDetailBinding,
        packageInfo: PackageInfoResponse.PackageInfo,
    ) {
        Glide
            .with(this)
            .load(packageInfo.picUrl)
            .apply(
                ViewUtils.placeholderOptions(
                    packageInfo.mode,
                    packageInfo.type,
                ),
            ).into(shareBinding.imageFirst)
        shareBinding.text7.text = packageInfo.mode
        shareBinding.text13.text =
            if (packageInfo.productWeight.isNotEmpty()) {
                "${
                    formatWeight(
                        packageInfo.productWeight.parseWeight() / 1000,
                    )
                }${getString(R.string.kg)}"
            } else {
                getString(R.string.no_content)
            }
        shareBinding.text17.text =
            if (packageInfo.withPackWeight.isNotEmpty()) {
                "${
                    formatWeight(
                        packageInfo.withPackWeight.parseWeight() / 1000,
                    )
                }${getString(R.string.kg)}"
            } else {
                getString(R.string.no_content)
            }
        shareBinding.text6.text =
            if (packageInfo.withBoxWeight.isNotEmpty()) {
                "${
                    formatWeight(
                        packageInfo.withBoxWeight.parseWeight() / 1000,
                    )
                }${getString(R.string.kg)}"
            } else {
                getString(R.string.no_content)
            }
        // A box count of 0 is treated as missing and shows the no-content string rather than "0".
        shareBinding.text2.text =
            if (packageInfo.withBoxNum != 0) {
                "${packageInfo.withBoxNum}${getString(R.string.pce)}"
            } else {
                getString(R.string.no_content)
            }
        shareBinding.text15.text =
            if (packageInfo.packingDimension.isNotEmpty()) {
                "${packageInfo.packingDimension}${getString(R.string.cm)}"
            } else {
                getString(R.string.no_content)
            }
        shareBinding.text4.text =
            if (packageInfo.boxDimension.isNotEmpty()) {
                "${packageInfo.boxDimension}${getString(R.string.cm)}"
            } else {
                getString(R.string.no_content)
            }
        shareBinding.text11.text =
            packageInfo.eccn.takeIf { it.isNotEmpty() } ?: getString(R.string.no_content)

        // The adapter gets a mutable copy of the EAN list and the "none" text view, which it uses
        // as the title for the first tag.
        val adapter = EanTagAdapter(packageInfo.ean.toMutableList(), shareBinding.tvEanNone)
        shareBinding.tagsLayout.adapter = adapter
        // Draws the UPC barcode when present; otherwise the barcode and value are hidden and the
        // UPC title is shown.
        if (packageInfo.upc.isNotEmpty()) {
            showCode(
                packageInfo.upc,
                shareBinding.vCodeUpc,
                shareBinding.text21,
                shareBinding.tvUpcValue,
            )
        } else {
            hideCodeView(shareBinding.vCodeUpc, shareBinding.text21, shareBinding.tvUpcValue)
        }
    }

    /**
     * Fills the visible panel. The field rules and the weight formatting match bindShareDetails,
     * so a change to one usually needs the same change in the other.
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetails(
        binding: ImsPanelBinding,
        packageInfo: PackageInfoResponse.PackageInfo,
    ) {
        Glide
            .with(this)
            .load(packageInfo.picUrl)
            .apply(
                ViewUtils.placeholderOptions(
                    packageInfo.mode,
                    packageInfo.type,
                ),
            ).into(binding.rightIcon)
        binding.text7.text = packageInfo.mode
        binding.text15.text =
            if (packageInfo.productWeight.isNotEmpty()) {
                "${
                    formatWeight(
                        packageInfo.productWeight.parseWeight() / 1000,
                    )
                }${getString(R.string.kg)}"
            } else {
                getString(R.string.no_content)
            }
        binding.text19.text =
            if (packageInfo.withPackWeight.isNotEmpty()) {
                "${
                    formatWeight(
                        packageInfo.withPackWeight.parseWeight() / 1000,
                    )
                }${getString(R.string.kg)}"
            } else {
                getString(R.string.no_content)
            }
        binding.text6.text =
            if (packageInfo.withBoxWeight.isNotEmpty()) {
                "${
                    formatWeight(
                        packageInfo.withBoxWeight.parseWeight() / 1000,
                    )
                }${getString(R.string.kg)}"
            } else {
                getString(R.string.no_content)
            }
        binding.text2.text =
            if (packageInfo.withBoxNum != 0) {
                "${packageInfo.withBoxNum}${getString(R.string.pce)}"
            } else {
                getString(R.string.no_content)
            }
        binding.text17.text =
            if (packageInfo.packingDimension.isNotEmpty()) {
                "${packageInfo.packingDimension}${getString(R.string.cm)}"
            } else {
                getString(R.string.no_content)
            }
        binding.text4.text =
            if (packageInfo.boxDimension.isNotEmpty()) {
                "${packageInfo.boxDimension}${getString(R.string.cm)}"
            } else {
                getString(R.string.no_content)
            }
        binding.text11.text =
            packageInfo.eccn.takeIf { it.isNotEmpty() } ?: getString(R.string.no_content)
        // Each EAN in the list becomes a tag that EanTagAdapter renders as a barcode.
        binding.tagsLayout.adapter = EanTagAdapter(packageInfo.ean.toMutableList(), binding.tvEanNone)
        if (packageInfo.upc.isNotEmpty()) {
            showCode(packageInfo.upc, binding.vCodeUpc, binding.text23, binding.tvUpcValue)
        } else {
            hideCodeView(binding.vCodeUpc, binding.text23, binding.tvUpcValue)
        }
    }

    /**
     * The view named confirmButton is labelled cancel and only dismisses the dialog. cancelButton
     * is labelled confirm and submits the text through the presenter.
     */
    private fun showFeedbackDialog() {
        createGravityDialog(this, Gravity.CENTER) { dialog ->
            val binding = DialogInputBinding.inflate(layoutInflater)
            binding.messageText.setText(R.string.feedback_confirm_hint)
            binding.confirmButton.apply {
                setText(R.string.cancel)
                setOnClickListener { dialog.dismiss() }
            }
            binding.cancelButton.apply {
                setText(R.string.confirm)
                setOnClickListener {
                    // Empty input shows a hint toast and leaves the dialog open. Whitespace-only
                    // text is not empty, so it is submitted.
                    if (binding.inputField.text.toString().isEmpty()) {
                        ToastUtils.showToast(R.string.feedback_confirm_content_hint)
                        return@setOnClickListener
                    }
                    // The dialog closes on both success and failure; a failure also logs the
                    // returned code.
                    presenter.submitFeedback(
                        binding.inputField.text.toString(),
                        success = {
                            ToastUtils.showSuccess(R.string.feedback_successfully)
                            dialog.dismiss()
                        },
                        failed = { code ->
                            Logger.e("feedBackFailed:$code")
                            ToastUtils.showFailure(R.string.feedback_failed)
                            dialog.dismiss()
                        },
                    )
                }
            }
            // Input is limited by an emoji filter and a cap of 1000 characters.
            binding.inputField.apply {
                addInputFilters(
                    ViewUtils.emojiFilter(),
                )
                limitInputLength(1000)
            }
            binding.root
        }.show()
    }

    /**
     * Always gives three decimals, rounding half up. For example, 1.2345 becomes "1.235" and 0.5
     * becomes "0.500". DecimalFormat uses the default locale's symbols, so the decimal separator
     * may be a comma.
     */
    private fun formatWeight(weight: Double): String {
        val numberFormat = DecimalFormat("0.000")
        numberFormat.roundingMode = RoundingMode.HALF_UP
        return numberFormat.format(weight)
    }

    /**
     * The value text shows the full code, for example "123456(7)", while the barcode uses only
     * "123456". When a code is shown, the title becomes INVISIBLE, so it keeps its layout space.
     * hideCodeView does the reverse.
     */
    private fun showCode(
        code: String,
        vCode: View,
        title: TextView?,
        name: TextView,
    ) {
        // The barcode is drawn only from the part before any "(" suffix
        val safeCodeValue =
            if (code.contains("(")) {
                code.substring(0, code.indexOf('('))
            } else {
                code
            }
        if (code.isEmpty()) {
            hideCodeView(vCode, title, name)
        } else {
            // Drawing is deferred with post so that measuredWidth and measuredHeight hold the
            // laid-out size; before layout they are 0.
            vCode.post {
                val bitmap = safeCodeValue.createBarcodeDrawable(vCode.measuredWidth, vCode.measuredHeight)
                vCode.background = bitmap
            }
            vCode.visibility = View.VISIBLE
            title?.visibility = View.INVISIBLE
            name.text = code
            name.visibility = View.VISIBLE
        }
    }

    /**
     * Collapses the barcode and value views with GONE and shows the title, which for EAN and UPC
     * is the "none" text.
     */
    private fun hideCodeView(
        parent: View,
        title: TextView?,
        name: TextView,
    ) {
        parent.visibility = View.GONE
        title?.visibility = View.VISIBLE
        name.visibility = View.GONE
    }

    /**
     * Inner class so it can call the activity's showCode for each tag. Only position 0 receives
     * tvNone as its title, so the "none" text's visibility follows the first EAN. Other positions
     * pass null, which leaves it untouched.
     */
    inner class EanTagAdapter(
        data: MutableList<String>,
        private val tvNone: TextView,
    ) : BaseTagAdapter<String>(data) {
        override fun bindView(
            viewHolder: TagViewHolder,
            item: String,
            position: Int,
        ) {
            val parent = viewHolder.findView<View>(R.id.parent)
            val title =
                if (position == 0) {
                    tvNone
                } else {
                    null
                }
            // The tag's text6 view is assumed to be a TextView; the cast throws if it is not.
            val name = viewHolder.findView<View>(R.id.text6) as TextView
            showCode(item, parent, title, name)
        }
    }

    /**
     * Captures the share layout to a fresh bitmap each time the dialog opens. The preview height
     * is the screen height minus 321dp, and the width follows the bitmap's aspect ratio. For
     * example, on a 2400x1080 px screen at density 3, the height is 2400 − 963 = 1437. A 1080x3000
     * bitmap then gives a scale of 0.36 and a width of 517. A result wider than the screen is
     * clamped to the screen width and shown with FIT_CENTER.
     */
    private fun showShareDialog() {
        val bitmap = BitmapUtils.captureNestedScrollView(mShareBinding.root)
        shareDialog =
            createBottomDialog(this) { dialog ->
                DialogShareBinding.inflate(layoutInflater).apply {
                    val rootHeight = resources.displayMetrics.heightPixels
                    // Despite its name, this holds the screen width and is used as the width limit
                    // below.
                    val rootHeight2 = resources.displayMetrics.widthPixels
                    val lp = avatarImage.layoutParams
                    lp.height =
                        (
                            rootHeight -
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    321f,
                                    resources.displayMetrics,
                                )
                        ).toInt()
                    val scale = (bitmap.width * 1F / bitmap.height) * 1F
                    val expectWidth = (scale * lp.height).toInt()
                    if (expectWidth <= rootHeight2) {
                        lp.width = expectWidth
                    } else {
                        lp.width = rootHeight2
                        avatarImage.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    avatarImage.layoutParams = lp
                    avatarImage.setImageDrawable(BitmapDrawable(null, bitmap))
                    // Requests the storage permissions with code 200; the bitmap is saved only
                    // when the callback reports id 200.
                    statusText.setOnClickListener {
                        requestPermission(getPermissions(), 200) { id ->
                            if (id == 200) {
                                saveBitmapToGallery(bitmap)
                            }
                        }
                    }
                    // The two WeChat buttons differ only in the scene value, 0 or 2, passed
                    // through unchanged to WxShareHelper.
                    valueText.setOnClickListener {
                        shareToWechat(0, bitmap)
                    }
                    subtitleText.setOnClickListener {
                        shareToWechat(2, bitmap)
                    }
                    // The Facebook option is made visible here in code rather than left to the
                    // layout.
                    titleText.visibility = View.VISIBLE
                    titleText.setOnClickListener {
                        shareToFacebook(callbackManager, bitmap)
                    }
                    actionButton.setOnClickListener {
                        dialog.dismiss()
                    }
                }.root
            }
        shareDialog.show()
    }

    /**
     * API 33 and above asks for READ_MEDIA_IMAGES; older versions ask for read and write external
     * storage.
     */
    private fun getPermissions(): Array<String> =
        arrayListOf<String>().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

    private fun shareToWechat(
        shareScene: Int,
        bitmap: Bitmap,
    ) {
        // If WeChat is not installed, a toast is shown and the share dialog stays open.
        if (!WxShareHelper.getInstance(mContext).isWxInstalled()) {
            ToastUtils.showToast(R.string.wechat_not_be_installed)
            return
        }
        // The progress message is shown before the share call and hidden after it, and the share
        // dialog is dismissed in between.
        showCustomMsgDialog(R.string.share_generating)
        WxShareHelper.getInstance(mContext).shareBitmap(bitmap, shareScene)
        shareDialog.dismiss()
        hideDialog()
    }

    private fun shareToFacebook(
        callbackManager: CallbackManager,
        bitmap: Bitmap,
    ) {
        // Without a network connection, a toast is shown and the share dialog stays open;
        // otherwise the result arrives later through onActivityResult.
        if (!ViewUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(R.string.network_issue)
            return
        }
        FaceShareHelper.shareBitmap(bitmap, callbackManager, this)
        shareDialog.dismiss()
    }

    private fun saveBitmapToGallery(bitmap: Bitmap) {
        // Shows the same progress message as a WeChat share around the save, then closes both
        // dialogs.
        showCustomMsgDialog(R.string.share_generating)
        BitmapUtils.saveBitmapToGallery(
            mContext,
            bitmap,
        )
        shareDialog.dismiss()
        hideDialog()
    }
}
