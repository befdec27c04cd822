/*
 * Shows a saved plan's details (scene image, name, creation date, product rows, labor and material
 * prices, contact fields and totals) and copies the same data into a hidden share layout that can
 * be drawn into a bitmap. The presenter loads the data on every resume. Edits to the name, price
 * or contact fields go back through the presenter as one EditPlanBody, with its quote rebuilt from
 * the product total plus both prices. The share dialog sends the bitmap or an exported spreadsheet
 * to WeChat or Facebook, or saves it locally. For saving, a permission request comes back through
 * permissionSuccess with code 100 for the image or 101 for the spreadsheet. Products and
 * productTotal start empty and zero, so totals and the share picture have real content only after
 * showPlanDetail has run.
 */
package com.renrorex.ims.activity.product.programme.detail

import app.plan.PlanEditPresenter as ProgrammeDetailPresenter
import app.plan.ProgrammeDetailView
import app.wechat.shareBitmap
import wechat.WxShareHelper
import dialog.DialogCustomView
import dialog.PopupDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.privacy.VersionUtils
import databinding.ActivityProgrammeDetailBinding
import app.ui.binding.DialogItemBinding
import app.util.KeyboardWatcher
import utils.ImageSaver
import app.util.LengthInputFilter
import app.util.PlanExcelExport
import app.util.ViewUtils
import utils.parseDoubleOrDefault
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.CallbackManager
import com.renrorex.ims.R
import com.renrorex.ims.activity.homepage.HomePageActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.EditPlanBody
import com.renrorex.ims.network.bean.PlanDetailResponse
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import java.io.File
import java.io.Serializable
import java.util.Locale
import app.config.AppConfig

class ProgrammeDetailActivity : BaseActivity<ProgrammeDetailPresenter>(), ProgrammeDetailView {

    /**
     * Plan identifier read from the launching intent; used for every load and edit call and handed
     * on to EditDevsActivity.
     */
    private var uuid: String? = null
    /**
     * Product rows from the last loaded detail; the same list feeds both adapters, is passed to
     * EditDevsActivity and is summed by updateTotals.
     */
    private var products: List<PlanDetailResponse.ProductInfo> = mutableListOf()
    /**
     * Sum of count times unit_price over rows with a positive price, rebuilt by updateTotals;
     * submitPlan adds it into the quote.
     */
    private var productTotal: Double = 0.0
    /**
     * Reassigned to a path under AppConfig.EXPORT_DIR before each spreadsheet export; the
     * timestamp format goes down to seconds, so two exports started within the same second get the
     * same file name.
     */
    private var exportPath =
        "${AppConfig.FILE_DIR}/${ViewUtils.formatTime(System.currentTimeMillis(), "_yyyyMMddHHmmss")}.xlsx"
    /**
     * True when the screen was opened right after the plan was created; back navigation then goes
     * to the home page instead of popping this activity.
     */
    private var fromCreate: Boolean = false
    private var planDetail: PlanDetailResponse.PlanDetail? = null
    /**
     * Makes permissionSuccess run a save or export at most once per opening of the share dialog;
     * showShareDialog resets it.
     */
    private var permissionRequested: Boolean = false

    /**
     * Created only when Facebook sharing starts; onActivityResult forwards results to it.
     */
    private var shareCallback: CallbackManager? = null
    /**
     * Snapshot of the share layout, retaken each time the share dialog opens and recycled in
     * onDestroy.
     */
    private var sharePicture: Bitmap? = null
    /**
     * Assigned in showShareDialog; permissionSuccess and wxShare dismiss it, so they can only run
     * after that dialog has been built.
     */
    private lateinit var shareDialogPlus: PopupDialog

    private lateinit var mBinding: ActivityProgrammeDetailBinding
    /**
     * Backs the visible product list, while mAdapterShare backs the off-screen share list; both
     * get the same rows and the same brand-column flag.
     */
    private lateinit var mAdapter: DevAdapter
    private lateinit var mAdapterShare: DevAdapter
    private lateinit var textTitle: TextView

    override fun getContentViewResId() = R.layout.activity_programme_detail

    override fun createPresenter() = ProgrammeDetailPresenter(this)

    /**
     * Sets up the binding, reads the extras and wires both lists. Data is loaded in onResume, so
     * the skeleton started here stays until showPlanDetail or onRequestFailed hides it.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_F6F6F6)
        mBinding = ActivityProgrammeDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        uuid = intent.getStringExtra(uuidKey)
        fromCreate = intent.getBooleanExtra(fromCreateKey, false)
        textTitle = findViewById(R.id.tv_title)
        textTitle.text = getString(R.string.detailed_report)
        mAdapter = DevAdapter()
        mAdapterShare = DevAdapter()
        // Vertical scrolling is turned off on both lists, so their rows move with the surrounding
        // layout instead of scrolling inside the list.
        mBinding.rvDevs.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically() = false
        }
        mBinding.rvDevs.adapter = mAdapter
        mBinding.rvShareDevs.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically() = false
        }
        mBinding.rvShareDevs.adapter = mAdapterShare

        bindListeners()
        showSkeletonView()
    }

    private fun bindListeners() {
        val b = mBinding
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { onBackPressed() }

        // Tapping the label clicks the checkbox, so both paths end in the same listener below.
        b.tvShowBrand.setOnClickListener { b.cbShowBrand.performClick() }

        // One checkbox drives the brand column on both headers and both adapters; the export also
        // reads cbShowBrand.isChecked, so the image and the spreadsheet follow the same setting.
        b.cbShowBrand.setOnClickListener {
            b.tvBrandHeader.visibility = if (b.cbShowBrand.isChecked) View.VISIBLE else View.GONE
            b.tvShareBrandHeader.visibility = if (b.cbShowBrand.isChecked) View.VISIBLE else View.GONE
            mAdapter.setCheckBoxVisible(b.cbShowBrand.isChecked)
            mAdapterShare.setCheckBoxVisible(b.cbShowBrand.isChecked)
        }

        // The name text and the edit icon both open the rename dialog, prefilled with the current
        // name.
        listOf(b.ivEdit, b.tvName).forEach {
            it.setOnClickListener { showNameInputDialog(b.tvName.text.toString()) }
        }

        b.tvEditDevs.setOnClickListener {
            val intent = Intent(this@ProgrammeDetailActivity, EditDevsActivity::class.java)
            intent.putExtra(uuidKey, uuid)
            // Passes the list stored by the last showPlanDetail call, plus the current brand
            // setting, so the editor starts from what is on screen.
            intent.putExtra(devListKey, products as Serializable)
            intent.putExtra(showBrandKey, b.cbShowBrand.isChecked)
            startActivity(intent)
        }

        // The share layout works as a preview overlay: tapping it or any share row hides it again.
        // INVISIBLE keeps it laid out, unlike GONE.
        b.rlShare.setOnClickListener {
            b.svShare.visibility = View.INVISIBLE
        }

        mAdapterShare.setOnItemClickListener { adapter, view, position ->
            b.svShare.visibility = View.INVISIBLE
        }

        // Scrolls back to the top so every preview starts at the plan header.
        b.btnPreview.setOnClickListener {
            b.svShare.visibility = View.VISIBLE
            b.svShare.scrollTo(0, 0)
        }

        b.btnShare.setOnClickListener {
            showShareDialog()
        }

        // Leaving a field saves the whole plan, because submitPlan always sends every field
        // together.
        b.etContactPerson.setFocusChangeListener { if (!it) submitPlan(b.tvName.text.toString()) }

        listOf(b.etLaborPrice, b.etMaterialPrice, b.etContactInfo, b.etCompany).forEach { et ->
            et.setFocusChangeListener { if (!it) submitPlan(b.tvName.text.toString()) }
        }
        // For the two price fields, a value above 1,000,000 is clamped before saving. For example,
        // 2500000 is rewritten as "1000000.00" and then sent as 1000000.0, since submitPlan reads
        // the text again.
        listOf(b.etLaborPrice, b.etMaterialPrice).forEach { et ->
            et.setFocusChangeListener {
                if (!it) {
                    val value = et.text.parseDoubleOrDefault()
                    if (value > 1000000) {
                        et.setText("1000000.00")
                    }
                    submitPlan(b.tvName.text.toString())
                }
            }
        }
        // Hides the bottom button bar while the soft keyboard is up and shows it again when the
        // keyboard closes.
        KeyboardWatcher.attach(this, object : KeyboardWatcher.KeyboardListener {
            override fun keyBoardHide(height: Int) {
                mBinding.llBottom.visibility = View.VISIBLE
            }

            override fun keyBoardShow(height: Int) {
                mBinding.llBottom.visibility = View.GONE
            }

        })
    }

    /**
     * Renders rlShare off-screen at the screen's width. The height limit grows with the rows: 5
     * products give 4000 + 100 * 5 = 4500 px as the AT_MOST bound. Laying out again at the
     * measured size lets ImageSaver.createBitmap draw the real content together with vShareFooter.
     */
    private fun getBitmap(): Bitmap {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // 屏幕宽度
        val widthPixels = dm.widthPixels
        val height = 4000 + 100 * products.size
        // Lay out and measure the share view so that it can be drawn into a bitmap
        mBinding.rlShare.layout(0, 0, widthPixels, height)
        mBinding.rlShare.measure(
            View.MeasureSpec.makeMeasureSpec(
                widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        mBinding.rlShare.layout(
            0, 0, mBinding.rlShare.getMeasuredWidth(),
            mBinding.rlShare.getMeasuredHeight()
        )

        return ImageSaver.createBitmap(mBinding.rlShare, mBinding.vShareFooter)
    }

    /**
     * On API 33 and above this asks only for READ_MEDIA_IMAGES; earlier versions ask for both read
     * and write external storage.
     */
    fun getPermissions(): Array<String> {
        val permissions = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_IMAGES")
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE")
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }

        return permissions.toTypedArray()
    }

    /**
     * Clears the skeleton and any saving dialog, so a failed load or edit does not leave the
     * screen stuck behind them.
     */
    override fun onRequestFailed(code: Int) {
        hideSkeleton()
        hideConfigDialog()
    }


    /**
     * Called after a successful edit; closes the saving dialog opened by the rename flow.
     */
    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.edit_succuess)
    }

    /**
     * Forwards results to the Facebook callback when a Facebook share has created one; otherwise
     * only the base handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        shareCallback?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (fromCreate) {
            toNextActivity(HomePageActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The snapshot bitmap is recycled here, after which it can no longer be drawn.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharePicture?.recycle()
    }

    /**
     * Reloading on every resume brings in changes made in EditDevsActivity and restarts the detail
     * display.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadPlanDetail(uuid.toString())
    }

    /**
     * Code 100 saves the share picture; code 101 exports the plan to a spreadsheet and copies it
     * to Downloads. The flag is set before the work starts, so further callbacks are ignored until
     * the share dialog is opened again.
     */
    override fun permissionSuccess(code: Int) {
        super.permissionSuccess(code)
        if (!permissionRequested) {
            if (code == 100) {
                permissionRequested = true
                shareDialogPlus.dismiss()
                showCustomMsgDialog(R.string.saving)
                // The image is saved on the calling thread, between the progress dialog being
                // shown and hidden.
                ImageSaver.saveBitmap(mContext, sharePicture)
                hideDialog()
            } else if (code == 101) {
                permissionRequested = true
                shareDialogPlus.dismiss()
                showCustomMsgDialog(R.string.exporting)
                Thread {
                    // The file name is the plan name plus a timestamp; when no detail has loaded
                    // yet, the name is only the timestamp.
                    exportPath =
                        "${AppConfig.EXPORT_DIR}/${planDetail?.name ?: ""}${ViewUtils.formatTime(System.currentTimeMillis(), "_yyyyMMddHHmmss")}.xlsx"
                    PlanExcelExport.exportPlanDetail(
                        mContext,
                        exportPath,
                        mBinding.cbShowBrand.isChecked,
                        planDetail
                    )
                    hideDialog()
                    PlanExcelExport.saveToDownloads(
                        exportPath,
                        "${planDetail?.name ?: ""}${ViewUtils.formatTime(System.currentTimeMillis(), "_yyyyMMddHHmmss")}",
                        mContext
                    )
                }.start()
            }
        }
    }

    /**
     * Every save sends all editable fields. quote = productTotal + material + labor; for example,
     * products 1200.0, material 300 and labor 150.5 give 1650.5.
     */
    private fun submitPlan(name: String) {
        val b = mBinding
        // product total + material price + labor price
        val quote = productTotal + b.etMaterialPrice.text.parseDoubleOrDefault() +
                b.etLaborPrice.text.parseDoubleOrDefault()
        presenter.editPlan(
            EditPlanBody(
                uuid.toString(),
                name,
                b.etLaborPrice.text.parseDoubleOrDefault(),
                b.etMaterialPrice.text.parseDoubleOrDefault(),
                b.etCompany.text,
                b.etContactPerson.text,
                b.etContactInfo.text,
                quote
            )
        )
    }

    /**
     * type is passed straight to WxShareHelper (btn_wxc gives 1, btn_wxs gives 0). If WeChat is
     * missing, the method shows an error and leaves the dialog open.
     */
    private fun wxShare(type: Int, exportExcel: Boolean) {
        if (!WxShareHelper.getInstance(mContext).isInstalled()) {
            ToastUtils.showError(R.string.wechat_not_installed)
            return
        }
        shareDialogPlus.dismiss()
        val task = Thread {
            // A spreadsheet share writes a new export file first and then shares that file, all on
            // the background thread.
            if (exportExcel) {
                showCustomMsgDialog(R.string.exporting)
                exportPath =
                    "${AppConfig.EXPORT_DIR}/${planDetail?.name ?: ""}${ViewUtils.formatTime(System.currentTimeMillis(), "_yyyyMMddHHmmss")}.xlsx"
                PlanExcelExport.exportPlanDetail(
                    mContext,
                    exportPath,
                    mBinding.cbShowBrand.isChecked,
                    planDetail
                )
                hideDialog()
                WxShareHelper.getInstance(mContext).shareFile(File(exportPath), type)
            } else {
                // An RGB_565 copy is shared, so sharePicture itself stays available for saving or
                // for Facebook.
                WxShareHelper.getInstance(mContext).shareImage(sharePicture?.copy(Bitmap.Config.RGB_565, true), type)
            }
        }
        task.start()
    }

    /**
     * Input is limited by LengthInputFilter(64) and the name filter. An empty name marks the
     * dialog as an error and keeps it open; otherwise the saving dialog appears, and setSuccess or
     * onRequestFailed later closes it.
     */
    private fun showNameInputDialog(name: String) {
        val dialog = InputDialog(this)
        with(dialog) {
            setTitleRes(R.string.edit_plan_name)
            setEditText(
                getString(R.string.input_hint_input_plan_name),
                name,
                LengthInputFilter(64),
                ViewUtils.nameInputFilter()
            )
            setYesClickListener {
                if (TextUtils.isEmpty(it)) {
                    ToastUtils.showToast(getString(R.string.input_hint_plan_name_empty))
                    dialog.setErrorState()
                } else {
                    ViewUtils.hideKeyboard(this@ProgrammeDetailActivity)
                    showSavingConfigDialog()
                    // TextUtils.isEmpty is also true for null, so this branch only runs with
                    // non-empty text.
                    submitPlan(it!!)
                    dialog.dismiss()
                }
            }
            setNoClickListener {
                ViewUtils.hideKeyboard(this@ProgrammeDetailActivity)
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * Fills the visible screen and the share layout from the same detail. The share labels copy
     * the edit fields' text after those fields are set, so the two layouts match.
     */
    override fun showPlanDetail(detail: PlanDetailResponse.PlanDetail) {
        hideSkeleton()
        planDetail = detail
        val b = mBinding
        if (!TextUtils.isEmpty(detail.scene_url)) {
            Glide.with(mContext).load(detail.scene_url).into(b.ivScene)
            Glide.with(mContext).load(detail.scene_url).into(b.ivShareScene)
        }
        b.tvName.text = detail.name
        b.tvShareName.text = detail.name
        // Keeps the text before the first "T"; if there is no "T", the whole string is kept.
        b.tvCreateTime.text = detail.created_at.substringBefore("T")
        b.tvShareCreateTime.text = detail.created_at.substringBefore("T")
        // A null or empty product list becomes a fresh empty list, so the adapters and the totals
        // never see null.
        products = if (detail.products.isNullOrEmpty()) {
            mutableListOf()
        } else {
            detail.products!!
        }
        // Must run after products is replaced, since it sums that field.
        updateTotals()
        mAdapter.setNewData(products)
        b.tvEmpty.visibility = if (products.size > 0) View.GONE else View.VISIBLE
        // 人工/材料费
        b.etLaborPrice.text =
            if (detail.labor_price == 0.0) "0" else String.format(Locale.US, "%.2f", detail.labor_price)
        b.etMaterialPrice.text =
            if (detail.material_price == 0.0) "0" else String.format(Locale.US, "%.2f", detail.material_price)
        // The service total is labor plus material from the server, e.g. 150.5 + 300.0 shown as
        // 450.50.
        b.tvServiceTotal.text =
            getString(R.string.rmb) + String.format("%.2f", detail.labor_price + detail.material_price)

        b.etCompany.text = detail.company
        b.etContactPerson.text = detail.contact_person
        b.etContactInfo.text = detail.contact_info

        // The total price is shown as the server sent it, not rebuilt from the fields on screen.
        b.tvTotalPrice.text = getString(R.string.rmb) + String.format("%.2f", detail.total_price)

        // 分享页
        mAdapterShare.setNewData(products)
        mBinding.tvShareEmpty.visibility = if (products.size <= 0) View.VISIBLE else View.GONE
        // Copies the already formatted edit-field text, so the share layout shows the same "0" or
        // two-decimal form.
        b.tvShareLaborPrice.text = b.etLaborPrice.text
        b.tvShareMaterialPrice.text = b.etMaterialPrice.text
        b.tvShareServiceTotal.text = getString(R.string.design_file_label) + getString(R.string.rmb) +
                String.format("%.2f", detail.labor_price + detail.material_price)
        // Blank contact values appear as "--" in the share layout only.
        b.tvShareCompany.text = detail.company.ifEmpty { "--" }
        b.tvShareContactPerson.text = detail.contact_person.ifEmpty { "--" }
        b.tvShareContactInfo.text = detail.contact_info.ifEmpty { "--" }
        b.tvShareTotalPrice.text = getString(R.string.rmb) + String.format("%.2f", detail.total_price)

    }

    /**
     * Each opening retakes the bitmap and resets permissionRequested. sharePic is local and
     * captured by the click listener: it starts true and only ever changes to false once the file
     * button is tapped in this dialog. After that, WeChat and save use the spreadsheet instead of
     * the image.
     */
    private fun showShareDialog() {
        sharePicture = getBitmap()
        permissionRequested = false
        val mUpdateView = DialogItemBinding.inflate(layoutInflater)
        var sharePic = true
        mUpdateView.text6.text = getString(R.string.send_to)
        mUpdateView.layout1.visibility = View.GONE
        mUpdateView.layout2.visibility = View.VISIBLE
        mUpdateView.avatarImage1.visibility = View.GONE
        // The programme's targets are its own (ll_file_targets, ll_picture_targets), not the planners'.
        listOf(mUpdateView.text2, mUpdateView.text3, mUpdateView.text5).forEach { it.visibility = View.GONE }
        shareDialogPlus = PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(mUpdateView.root))
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(R.color.transparent)
            .setOnClickListener { popupDialog: PopupDialog, v: View ->
                when (v.id) {
                    // Only this dialog is dismissed; the bitmap taken for it is kept for the next
                    // share action.
                    R.id.cancel -> popupDialog.dismiss()
                    R.id.iv_facebook -> {
                        if (!ViewUtils.isFacebookInstalled(this)) {
                            ToastUtils.showError(R.string.facebook_not_installed)
                            return@setOnClickListener
                        }
                        // The callback manager is stored in the field so that onActivityResult can
                        // route Facebook's result to it.
                        shareCallback = CallbackManager.Factory.create()
                        popupDialog.dismiss()
                        shareBitmap(sharePicture!!, shareCallback!!, this)
                    }
                    // Switches the dialog to file mode, showing the file targets in place of the
                    // first panel.
                    R.id.img_btn_file -> {
                        sharePic = false
                        mUpdateView.layout1.visibility = View.VISIBLE
                        mUpdateView.llFileTargets.visibility = View.VISIBLE
                        mUpdateView.text8.visibility = View.GONE
                        mUpdateView.layout2.visibility = View.GONE
                        mUpdateView.text6.text = getString(R.string.file_permission_example)
                    }
                    // The negation turns the image/file choice into the exportExcel flag.
                    R.id.btn_wxc -> wxShare(1, !sharePic)
                    R.id.btn_wxs -> wxShare(0, !sharePic)
                    R.id.iv_picture -> {
                        mUpdateView.layout1.visibility = View.VISIBLE
                        mUpdateView.text8.visibility = View.GONE
                        mUpdateView.llFileTargets.visibility = View.GONE
                        mUpdateView.llPictureTargets.visibility = View.VISIBLE
                        mUpdateView.layout2.visibility = View.GONE
                        mUpdateView.text6.text = getString(R.string.file_permission_example)
                        mUpdateView.avatarImage1.visibility = View.VISIBLE
                        // The preview height is the screen height minus 321dp, and the width keeps
                        // the bitmap's aspect ratio. For example, a 1080x4500 bitmap with a 1500
                        // px height gives 1080 / 4500 * 1500 = 360 px.
                        val metrics = mContext.resources.displayMetrics
                        val otherHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            321f,
                            mContext.resources.displayMetrics
                        ).toInt()
                        val drawable = BitmapDrawable(sharePicture)
                        val layoutParams = mUpdateView.avatarImage1.layoutParams as LinearLayout.LayoutParams
                        layoutParams.height = metrics.heightPixels - otherHeight
                        layoutParams.width =
                            (1.0f * sharePicture!!.width / (1.0f * sharePicture!!.height) * layoutParams.height).toInt()
                        mUpdateView.avatarImage1.layoutParams = layoutParams
                        mUpdateView.avatarImage1.setImageDrawable(drawable)
                    }
                    // On API 33 and above, a file export skips the request and calls
                    // permissionSuccess(101) directly; image saving still goes through
                    // requestPermission.
                    R.id.btn_save -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !sharePic) {
                            permissionSuccess(101)
                        } else {
                            requestPermission(getPermissions(), if (sharePic) 100 else 101)
                        }
                    }
                    else -> {

                    }
                }

            }.create()
        shareDialogPlus.show()
    }

    /**
     * Rows with unit_price of zero or less are skipped. For example, rows 2 × 100.0 and 1 × -1.0
     * give 200.00. Both the visible total and the share total labels are updated.
     */
    private fun updateTotals() {
        productTotal = 0.0
        products.forEach {
            if (it.unit_price > 0) {
                productTotal += it.count * it.unit_price
            }
        }
        mBinding.tvProductTotal.text = getString(R.string.rmb) + String.format("%.2f", productTotal)
        mBinding.tvShareProductTotal.text =
            getString(R.string.design_file_label) + getString(R.string.rmb) + String.format(
                "%.2f",
                productTotal
            )
    }

    /**
     * Puts placeholders over the top area and over the product list, which shows three rows built
     * from the list's item layout. The listed views and ids are passed as
     * ViewFilter.FilterType.IGNORE_SELF.
     */
    private fun showSkeletonView() {
        with(mBinding) {
            skeletonAttach(rlTop) {
                it.addViewFilter(
                    ViewFilter.FilterType.IGNORE_SELF,
                    rlTop,
                    table1,
                    tbRaw
                )
            }
            skeletonAttach(rvDevs) {
                it.setLayout(R.layout.item_detail_dev)
                it.setItemCount(3)
                it.addIdFilter(
                    ViewFilter.FilterType.IGNORE_SELF,
                    R.id.ll_model, R.id.ll_brand, R.id.ll_num, R.id.ll_price
                )
            }
        }
        showSkeleton()
    }

    /**
     * Binds product rows. The brand text is visible only while the brand checkbox is on, the
     * version only when VersionUtils accepts it, and negative prices show as "--".
     */
    class DevAdapter :
        BaseQuickAdapter<PlanDetailResponse.ProductInfo, BaseViewHolder>(R.layout.item_detail_dev) {
        private var showCheckBox = true
        /**
         * Rebinds every row, so both adapters must be called for the visible list and the share
         * layout to match.
         */
        fun setCheckBoxVisible(show: Boolean) {
            this.showCheckBox = show
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, item: PlanDetailResponse.ProductInfo) {
            helper.setGone(R.id.tv_brand, showCheckBox)
                .setText(R.id.tv_device_name, item.model.ifEmpty { "--" })
                .setText(R.id.tv_version, item.version)
                .setGone(R.id.tv_version, VersionUtils.isValidVersion(item.version))
                .setText(R.id.tv_brand, item.brand_name.ifEmpty { "--" })
                .setText(R.id.tv_num, "${item.count}")
                .setText(
                    R.id.tv_price,
                    "${mContext.getString(R.string.rmb)}${if (item.unit_price < 0) "--" else "%.2f".format(item.unit_price)}"
                )
        }
    }

    /**
     * Intent extra names shared with EditDevsActivity and with whatever launches this screen;
     * changing a value breaks the extras passed between them.
     */
    companion object EXTRA_KEYS {
        val devListKey = "devList"
        val productKey = "product"
        val showBrandKey = "showBrand"
        val fromCreateKey = "fromCreate"
        val uuidKey = "uuid"
    }

}
