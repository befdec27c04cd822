/*
 * Drives a form screen that creates a new product or edits an existing one, depending on the
 * "key_add" extra. In edit mode the form and a PriCreateBody are filled from the passed
 * ProductInfo. Category and brand pickers read lists that the presenter pushes back through the
 * BrandView callbacks, and those callbacks also keep the selected uuids consistent when items are
 * deleted. An image comes from the camera or the gallery. permissionSuccess records the source in
 * requestCode and capturedPath, and onImagePicked reads them to set imgPath. Saving validates the
 * form, copies it into mProduct, and, if imgPath is set, uploads the image first; showErrorDialog
 * then completes the save, and setRefreshing closes the screen.
 */
package com.renrorex.ims.activity.product.privacy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.config.AppConfig
import kotlinx.coroutines.MainScope
import app.ui.binding.ScrollFormBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.BooleanCallback
import app.util.FileUtils
import app.util.LengthInputFilter
import app.util.ProductRepository
import app.util.ViewUtils
import com.renrorex.ims.R
import app.util.addKeyboardListener
import util.hideView
import util.setViewVisible
import util.showView
import app.util.toDoubleOrDefault
import com.bumptech.glide.Glide
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.BrandBean
import com.renrorex.ims.network.bean.PriCreateBody
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.BrandSelectDialog
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements BrandView so the presenter can deliver category and brand lists, deletion results,
 * the uploaded image and save or delete outcomes through the overridden callbacks below.
 */
class PrivacyCreateActivity : BaseActivity<PrivacyCreatePresenter>(), BrandView {

    /**
     * The first access inflates the layout and calls setContentView, so the content view is
     * attached the first time any code touches binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScrollFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Holds the latest categories from showBrandList; both the category dialog and the
     * duplicate-name check in handleNewItemInput read it.
     */
    private var categoryList: List<BrandBean> = ArrayList()
    /**
     * Holds the latest brands from showMoreBrands, read by the brand dialog and the duplicate
     * brand check.
     */
    private var brandList: List<BrandBean> = ArrayList()
    private var imgUrl = ""
    /**
     * Local file of a newly chosen image; a non-blank value makes save upload the image before
     * saving the product.
     */
    private var imgPath = ""
    /**
     * Target file for a camera capture, built in permissionSuccess and checked for existence in
     * onImagePicked.
     */
    private var capturedPath = ""
    private var productInfo: ProductInfo? = null
    /**
     * True when the screen adds a product; it stays false in edit mode, and getBoolean also
     * returns false when the extra is absent.
     */
    private var isAdd = false
    private var categoryDialog : BrandSelectDialog? = null
    private var brandDialog : BrandSelectDialog? = null
    /**
     * Uuid of the selected category, with empty meaning none; showToast clears it when that
     * category goes away.
     */
    private var categoryUuid = ""
    private var brandUuid = ""
    /**
     * Request body sent on save; initActivity assigns it only when the intent carries extras.
     */
    private lateinit var mProduct : PriCreateBody
    /**
     * Holds 22 for camera or 23 for gallery, set just before launching so onImagePicked knows how
     * to read the result.
     */
    private var requestCode = 0
    private var imgName = ""

    override fun createPresenter(): PrivacyCreatePresenter = PrivacyCreatePresenter(this)

    override fun getContentViewResId() : Int = R.layout.layout_scroll_form

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_white)
        val bundle = intent.extras
        if (null != bundle) {
            // Decides the mode; every later branch on isAdd depends on this value.
            this.isAdd = bundle.getBoolean("key_add")
            if (!isAdd) {
                // API 33 and later use the typed getSerializable, while older versions use the
                // untyped call with a cast.
                this.productInfo = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("key_product", ProductInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("key_product") as ProductInfo
                }
                // Copies the edited product's fields, turning missing values into empty strings or
                // 0.0 so the body and form never hold nulls.
                this.categoryUuid = this.productInfo?.category ?: ""
                this.brandUuid = this.productInfo?.brand ?: ""
                this.imgUrl = this.productInfo?.img_url ?: ""
                this.imgName = this.productInfo?.img_name ?: ""
                this.mProduct = PriCreateBody(productInfo?.img_name ?: "", productInfo?.model ?: "", productInfo?.name ?: "", categoryUuid, brandUuid, productInfo?.price ?: 0.0, productInfo?.desc ?: "", productInfo?.img_url ?: "", uuid = productInfo?.uuid ?: "")

            } else {
                // Add mode starts from an empty body, which the save handler fills in.
                this.mProduct = PriCreateBody()
            }
        }

        // Must run before anything else uses the form, because it registers the result launcher
        // and all listeners.
        initViews()

        binding.two.secondText.text = getString(if (isAdd) R.string.add else R.string.pri_save)
        // Starts the counter at zero; in edit mode, the later etNote.setText fires
        // DescriptionCounterWatcher and replaces it with the real length.
        binding.tv2.text = "0/1000"
        // The delete button is visible only when editing an existing product.
        binding.btnTop.setViewVisible(!isAdd)

        if (!isAdd) {
            Glide.with(mContext).load(mProduct.img_url).into(binding.ivIcon)
            binding.l3.setEtText(mProduct.model)
            binding.l4.setEtText(mProduct.name)
            // Zero shows as "0" and any other value with two decimals, so 12.5 becomes "12.50";
            // Locale.US keeps the decimal point as "." for parsing on save.
            val priceStr = if (mProduct.price == 0.0) "0" else String.format(Locale.US, "%.2f", mProduct.price)
            binding.etName.setText(priceStr)
            binding.etNote.setText(mProduct.desc)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        val form = binding

        // The AndroidX result API requires registration before the activity is started, so this
        // happens during setup; every result goes to onImagePicked.
        mActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onImagePicked(this, form, it)
        }

        val hButton = form.two.firstButton
        val imgButton = form.ivIcon
        val viewB = form.l1
        val brandB = form.l2
        val btnSave = form.btnRight
        val btnDel = form.btnTop

        // One handler serves all six views and dispatches by view identity.
        setOnClickHandlers(hButton, imgButton, viewB, brandB, btnSave, btnDel) { view ->
            when (view) {
                hButton -> onBackPressedDispatcher.onBackPressed()
                imgButton -> showImageSourceDialog()
                viewB -> {
                    // A new dialog is built on each tap unless one is already showing, so it
                    // always opens with the current categoryList.
                    if (categoryDialog?.isShowing != true) {
                        categoryDialog = BrandSelectDialog(mContext, false, getString(R.string.pri_type),
                            getString(R.string.pri_loading_txt, 4), categoryList).setListeners({
                                categoryUuid = it.uuid
                                viewB.setValueText(it.name)
                                // Clears any error that save validation placed on this field.
                                viewB.resetState()
                                categoryDialog?.dismiss()
                        }, {
                            if (it) {
                                showNewItemDialog(false)
                            } else ToastUtils.showToast(getString(R.string.more_net_status, 4))
                        }, {
                            presenter.delPriType(it.uuid)
                        })
                    }
                    // Marks the current selection so the dialog opens with it highlighted.
                    categoryDialog?.selectUuid(categoryUuid)
                    categoryDialog?.show()
                }
                brandB -> {
                    if (brandDialog?.isShowing != true) {
                        // Same pattern as the category picker, except it has no resetState,
                        // because brand is never validated on save.
                        brandDialog = BrandSelectDialog(mContext, true, getString(R.string.pri_brand),
                            getString(R.string.pri_loading_txt, 5), brandList).setListeners({
                            brandUuid = it.uuid
                            brandB.setValueText(it.name)
                            brandDialog?.dismiss()
                        }, {
                            if (it) {
                                showNewItemDialog(true)
                            } else ToastUtils.showToast(getString(R.string.more_net_status, 5))
                        }, {
                            presenter.delBrand(it.uuid)
                        })
                    }
                    brandDialog?.selectUuid(brandUuid)
                    brandDialog?.show()
                }
                btnSave -> {
                    // Collects every failed check so all invalid fields show their errors in one
                    // pass before the handler returns.
                    var flag = false
                    val model = form.l3.etText.toString().trim()
                    if (model.isEmpty()) {
                        form.l3.showErrorResId(R.string.pri_input_name)
                        flag = true
                    }
                    val deviceName = form.l4.etText.toString().trim()
                    // Category is checked through the displayed name rather than categoryUuid, so
                    // clearing the label in showToast also makes this check fail.
                    if (form.l1.valueText.toString().isEmpty()) {
                        form.l1.showErrorResId(R.string.pri_select_type)
                        flag = true
                    }
                    val priceText = form.etName.text.toString()
                    // Empty text counts as "0". The limit is inclusive, so 300000 passes and
                    // 300000.01 is rejected.
                    val price = (if (priceText.isEmpty()) "0" else priceText).toDoubleOrDefault()
                    if (price > 300000.0) {
                        form.tv3.apply {
                            // Shows the range message and tints v1 with the message's text color;
                            // PriceTextWatcher undoes both on the next edit.
                            text = getString(R.string.camera_update_content, 0, 300000)
                            showView()
                            form.v1.setBackgroundColor(currentTextColor)
                        }
                        flag = true
                    }
                    val desc = form.etNote.text.toString()
                    if (flag) return@setOnClickHandlers
                    // Reached only after validation passes; the form is then copied into mProduct.
                    showSavingDialog()
                    mProduct.img_name = imgName
                    mProduct.model = model
                    mProduct.name = deviceName
                    mProduct.category_uuid = categoryUuid
                    mProduct.brand_uuid = brandUuid
                    mProduct.price = price
                    mProduct.desc = desc
                    mProduct.user_id = NetworkHelper.getInstance().sessionKey
                    // With a new local image, the presenter uploads it first and showErrorDialog
                    // finishes the save; otherwise the body is saved at once with its existing
                    // image fields.
                    if (imgPath.isNotBlank()) {
                        presenter.uploadProductIcon(imgPath)
                    } else presenter.doOptionProduct(mProduct)
                }
                btnDel -> {
                    showSavingDialog()
                    // A null uuid is sent as an empty string.
                    presenter.delPriProduct(mProduct.uuid ?: "")
                }
            }
        }

        val priceInput = form.etName
        priceInput.addTextChangedListener(PriceTextWatcher(form, this))

        val descInput = form.etNote
        // Caps the description at 1000 characters, matching the counter's denominator.
        descInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
        descInput.addTextChangedListener(DescriptionCounterWatcher(form))

        descInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // When the description gains focus, scrolls the form to 100 dp through timeFlow
                // with a 200 ms argument.
                timeFlow(MainScope(), 200L) {
                    form.nestedScrollView.smoothScrollTo(0, ViewUtils.dpToPx(mContext, 100f))
                }
            }
        }

        // Keyboard visibility changes are passed to ViewPadCallback.
        addKeyboardListener(this, ViewPadCallback(form, this))

    }

    /**
     * Any edit to the price hides the over-limit message and restores v1 to color_222222, undoing
     * what the save check set.
     */
    class PriceTextWatcher(private val form: ScrollFormBinding, private val activity: PrivacyCreateActivity) : TextWatcher {
        override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
        }

        override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            form.tv3.hideView()
            form.v1.setBackgroundColor(ContextCompat.getColor(activity.mContext, R.color.color_222222))
        }
    }

    /**
     * Keeps tv2 showing length/1000; with the length filter the highest value is 1000/1000.
     */
    class DescriptionCounterWatcher(private val form: ScrollFormBinding) : TextWatcher {
        override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

        }

        override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            form.tv2.text = "${text.length}/1000"
        }
    }

    /**
     * Shows bgBottom only while the keyboard is visible, and on show applies the same 100 dp
     * scroll as the description focus listener.
     */
    class ViewPadCallback(private val form: ScrollFormBinding, private val activity: PrivacyCreateActivity) : BooleanCallback {
        override fun onResult(isVisible: Boolean) {
            form.bgBottom.setViewVisible(isVisible)
            if (isVisible) {
                timeFlow(MainScope(), 200L) {
                    form.nestedScrollView.smoothScrollTo(0, ViewUtils.dpToPx(activity.mContext, 100f))
                }
            }
        }
    }

    /**
     * Opens a bottom-anchored, cancelable chooser whose clicks all go to onImageSourceSelected.
     */
    private fun showImageSourceDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_select_source, null, false)

        PopupDialog.newDialog(this).setContentHolder(DialogCustomView(view)).setGravity(Gravity.BOTTOM)
                .setCancelable(true).setContentBackgroundResource(R.drawable.dialog_from_bottom_anim).setOnClickListener { dialog, v ->
                    onImageSourceSelected(this, dialog, v)
                }.create().show()
    }

    /**
     * Presenter callback that always hides the progress dialog, and also shows pri_img_wrong when
     * index equals 5002.
     */
    override fun setSelectedIndex(index: Int) {
        if (index == 5002) ToastUtils.showWarning(R.string.pri_img_wrong)
        hideDialog()
    }

    /**
     * If the uuid is the current category, clears the selection and its label, so save then asks
     * for a new category.
     */
    override fun showToast(uuid : String) {
        if (uuid == categoryUuid) {
            categoryUuid = ""
            binding.l1.setValueText("")
        }
    }

    /**
     * Stores the brands and shows the name matching brandUuid, or an empty label if it is no
     * longer listed; an open dialog gets the new list in place.
     */
    override fun showMoreBrands(brandList: List<BrandBean>) {
        this.brandList = brandList
        val name = brandList.firstOrNull { it.uuid == brandUuid }?.name ?: ""
        binding.l2.setValueText(name)
        if (brandDialog?.isShowing == true) {
            brandDialog?.updateData(this@PrivacyCreateActivity.brandList)
        }
    }

    /**
     * Brand counterpart of showToast: clears the brand selection when its uuid matches.
     */
    override fun showTitle(uuid : String) {
        if (uuid == brandUuid) {
            brandUuid = ""
            binding.l2.setValueText("")
        }
    }

    /**
     * Stores the categories and shows the name matching categoryUuid, or an empty label; an open
     * category dialog is refreshed in place.
     */
    override fun showBrandList(brandList: List<BrandBean>) {
        this.categoryList = brandList
        val name = brandList.firstOrNull { it.uuid == categoryUuid }?.name ?: ""
        binding.l1.setValueText(name)
        if (categoryDialog?.isShowing == true) {
            categoryDialog?.updateData(this@PrivacyCreateActivity.categoryList)
        }
    }

    /**
     * Second step of a save with a new image: stores the uploaded URL and name in the body, then
     * submits it.
     */
    override fun showErrorDialog(url: String, imgName: String) {
        mProduct.img_url = url
        mProduct.img_name = imgName
        presenter.doOptionProduct(mProduct)
    }

    override fun setRefreshing(isDeleted : Boolean) {
        hideDialog()
        ToastUtils.showToast(if (isDeleted) R.string.pri_delete_success else R.string.pri_save_success)
        // After a successful delete, a positive count on the product is reset to 0, both locally and
        // in `ProductRepository`.
        if (isDeleted && productInfo!!.count > 0) {
            productInfo?.count = 0
            ProductRepository.instance.updateProductCount(productInfo!!, 0)
        }
        // The screen closes 1500 ms after either outcome, leaving time for the toast.
        delayFinish(1500L)
    }

    /**
     * Name input limited to 18 characters with emoji filtered; confirming goes to
     * handleNewItemInput with the typed text.
     */
    private fun showNewItemDialog(isBrand : Boolean) {
        val dialog = InputDialog(mContext).setTitleRes(if(isBrand) R.string.pri_add_brand else R.string.pri_new_privacy)
                .setInputTextAndFilters(getString(if(isBrand) R.string.pri_brand_hint else R.string.pri_input_hint), "",
                    arrayOf(LengthInputFilter(18), ViewUtils.emojiFilter()))
        dialog.setNoClickListener { dismissDialog(dialog) }
        dialog.setYesClickListener { handleNewItemInput(dialog, isBrand, this, it) }
        dialog.show()
    }

    /**
     * When isGranted is true, only CAMERA is returned. Otherwise API 33 and later ask for
     * READ_MEDIA_IMAGES, and older versions for read and write external storage.
     */
    private fun getPermissions(isGranted: Boolean): Array<String> {
        val permissions: MutableList<String> = ArrayList()
        if (isGranted) permissions.add(Manifest.permission.CAMERA) else {
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        return permissions.toTypedArray<String>()
    }

    /**
     * Runs after the permissions are granted. Code 23 opens the gallery and any other code opens
     * the camera; requestCode is stored first so onImagePicked can read the result.
     */
    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        val intent = if (requestCode == 23) {
            this.requestCode = 23
            // API 34 and later use the system photo picker, while older versions use ACTION_PICK
            // on external images.
            Intent(if (Build.VERSION.SDK_INT >= 34) MediaStore.ACTION_PICK_IMAGES else Intent.ACTION_PICK).apply {
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            }
        } else {
            this.requestCode = 22
            // Names follow IMG_yyyyMMdd_HHmmss.jpg, so two captures within the same second share
            // one path.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val fileName = "IMG_$timeStamp.jpg"
            val rootDir = AppConfig.rootDir
            capturedPath = rootDir + "/image/" + fileName
            val fileDir = File(rootDir + "/image")
            // mkdir creates only the final image folder, so rootDir must already exist.
            if (!fileDir.exists()) fileDir.mkdir()
            val file = File(capturedPath)
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                when {
                    // Below N a plain file Uri is passed. Q and later use FileProvider with
                    // authority "<packageName>.fileprovider", and versions in between install a
                    // VmPolicy from a new builder before passing a file Uri.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "$packageName.fileprovider", file))
                    else -> {
                        val builder = StrictMode.VmPolicy.Builder()
                        StrictMode.setVmPolicy(builder.build())
                        builder.detectFileUriExposure()
                        putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
                    }
                }
            }
        }
        // Requires mActivityLaunch, assigned in initViews; the result comes back in onImagePicked.
        mActivityLaunch.launch(intent)
    }

    /**
     * Accessing it before initViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivityLaunch: ActivityResultLauncher<Intent>

    companion object {
        // Camera and photos request permissions with codes 22 and 23, then dismiss the chooser.
        // Cancel only dismisses, and any other view id leaves it open.
        private fun onImageSourceSelected(activity: PrivacyCreateActivity, dialog: PopupDialog, v: View) {
            when (v.id) {
                R.id.btn_camera -> activity.requestPermission(activity.getPermissions(true), 22)
                R.id.btn_photos -> activity.requestPermission(activity.getPermissions(false), 23)
                R.id.btn_cancel -> { dialog.dismiss(); return }
                else -> return
            }
            dialog.dismiss()
        }

        // Acts only on RESULT_OK. A gallery pick must resolve to a .jpeg, .png or .jpg path
        // (case-insensitive, so "a.PNG" passes and "a.gif" warns), while a camera result is used
        // only if the captured file exists.
        private fun onImagePicked(activity: PrivacyCreateActivity, form: ScrollFormBinding, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                if (activity.requestCode == 23) {
                    // A path that cannot be resolved becomes empty and is rejected by the
                    // extension check.
                    val tPath = FileUtils.getPathFromUri(activity.mContext, result.data!!.data!!) ?: ""
                    if (tPath.endsWith(".jpeg", true) || tPath.endsWith(".png", true) || tPath.endsWith(".jpg", true)) {
                        activity.imgPath = tPath
                    } else {
                        ToastUtils.showWarning(R.string.pri_img_type_wrong)
                        return
                    }
                } else if (activity.capturedPath.isEmpty()) return else File(activity.capturedPath).run {
                    if (exists()) {
                        activity.imgPath = activity.capturedPath
                        // Asks the media scanner to index the new photo so it appears in the
                        // gallery.
                        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(activity.capturedPath))))
                    } else return
                }
                // Only gallery picks are size-checked, against 80 × 1024 × 1024 = 83,886,080 in
                // the units FileUtils.getImageSize returns.
                if (activity.requestCode == 23) {
                    if (FileUtils.getImageSize(activity.imgPath) > 80.0 * 1024.0 * 1024.0) {
                        ToastUtils.showWarning(R.string.pri_img_oversize)
                        return
                    }
                }
                // Shows the chosen image as the product icon preview.
                Glide.with(activity.mContext).load(activity.imgPath).into(form.ivIcon)
            }
        }

        private fun dismissDialog(it: InputDialog) {
            it.dismiss()
        }

        // Blank input is rejected. Otherwise the trimmed name is compared exactly, and
        // case-sensitively, with existing names, so " Home " clashes with "Home" but not with
        // "home"; a unique name closes the dialog and goes to the presenter.
        private fun handleNewItemInput(it: InputDialog, isBrand: Boolean, activity: PrivacyCreateActivity, nameStr: String) {
            when {
                nameStr.isBlank() -> {
                    it.setErrorState()
                    ToastUtils.showWarning(R.string.pri_input_name)
                }
                else -> when {
                    isBrand -> when {
                        activity.brandList.any { b -> b.name == nameStr.trim() } -> {
                            it.setErrorState()
                            ToastUtils.showWarning(R.string.pri_brand_add_repeated)
                        }
                        else -> {
                            it.dismiss()
                            activity.presenter.addBrand(nameStr.trim())
                        }
                    }
                    else -> when {
                        activity.categoryList.any { c -> c.name == nameStr.trim() } -> {
                            it.setErrorState()
                            ToastUtils.showWarning(R.string.pri_privacy_add_repeated)
                        }
                        else -> {
                            it.dismiss()
                            activity.presenter.addPriType(nameStr.trim())
                        }
                    }
                }
            }
        }
    }
}
