/*
 * Shows privacy product categories in one list (gridView) and the products of the selected
 * category in another (listView), both filled from ProductRepository LiveData that the presenter's
 * loads feed. onCreateView must run before loadData, and loadData must create both adapters before
 * bindObservers, since the observers and listeners dereference binding and the adapters with !!. A
 * bottom dialog offers sharing, exporting after a permission request, copying the download link
 * and picking a spreadsheet to import. The import result is validated, copied to a temp file and
 * uploaded, and the presenter reports back through showUploadResult, showDownloadUrl and
 * showDeleteResult.
 */
package app.privacy

import android.Manifest
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.PrefsStore
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.HomeBinding
import app.ui.binding.IndicatorItemBinding3
import app.util.ErrorCodeHandler
import app.util.ProductRepository
import app.util.UriUtils
import app.util.ViewUtils
import util.createBottomDialog
import util.setViewVisible
import wechat.WxShareHelper
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.homepage.HomePageActivity
import com.renrorex.ims.activity.product.PrivacyProductAdapter
import com.renrorex.ims.activity.product.ShopTypeAdapter
import com.renrorex.ims.activity.product.privacy.PrivacyCreateActivity
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.bean.ProductType
import com.renrorex.ims.widget.ToastUtils
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.config.AppConfig
import kotlinx.coroutines.MainScope
import java.io.File

class PrivacyProductFragment : BasePresenterFragment<PrivacyProductPresenter>(), PrivacyView {

    companion object {
        /**
         * Request codes that tell the export permission result and the import picker result apart
         * in onPermissionGranted and handleImportResult.
         */
        private const val REQ_EXPORT = 23
        private const val REQ_IMPORT = 24

        /**
         * Gives the product adapter a plain function reference for count changes, which go
         * straight to the repository.
         */
        object ProductCountSetter {
            fun updateCount(product: ProductInfo, count: Int) {
                ProductRepository.instance.updateProductCount(product, count)
            }
        }
    }

    /**
     * Both adapters stay null until loadData runs, so methods callable earlier (showCategoryUuid,
     * updateProductCount, setSelectionMode) check for null first.
     */
    private var typeAdapter: ShopTypeAdapter? = null
    private var productAdapter: PrivacyProductAdapter? = null
    private var binding: HomeBinding? = null
    private var dialog: Dialog? = null
    private var popupWindow: PopupWindow? = null
    private var selectedProduct: ProductInfo? = null
    /**
     * Toggled by showPopupMenu and cleared by onPopupDismiss, so a second press on the more button
     * closes the popup instead of opening another one.
     */
    private var popupShowing = false
    /**
     * Empty until the presenter calls showDownloadUrl; sharing, export and link copying all read
     * it at the time they run.
     */
    private var downloadUrl: String = ""
    /**
     * Only the initial list handed to ShopTypeAdapter; later type lists come from the observer,
     * which replaces the adapter's types.
     */
    private val typeList = ArrayList<ProductType>()

    private fun bindObservers() {
        ProductRepository.instance.getSecondaryTypesLiveData().observe(this) { types ->
            typeAdapter!!.types = types.toMutableList()
            // An empty type list makes indicatorLayout visible and disables the parent's privacy
            // button, which is how the logged-out state in onResume shows up.
            setViewVisible(binding!!.indicatorLayout, types.isEmpty())
            (parentFragment as ProductInventoryFragment).updatePrivacyButton(types.isNotEmpty())
        }
        ProductRepository.instance.getCategoryProductsLiveData().observe(this) { products ->
            val width = binding!!.listView.measuredWidth - ViewUtils.dpToPx(context, 84f)
            productAdapter!!.viewWidth = width
            productAdapter!!.products = products
        }
        (requireActivity() as HomePageActivity).addTouchListener(object : MotionEventListener {
            override fun onMotionEvent(ev: MotionEvent) {
                // Reacts only to action 0 (ACTION_DOWN) and only while a row is in the selected
                // state (-1 means none).
                if (ev.action != 0 || productAdapter!!.selectedPosition == -1) return
                val targetView =
                    productAdapter!!.getViewByPosition(productAdapter!!.selectedPosition, R.id.imgDel)
                // A touch that lands inside the selected row's imgDel view clears the selection.
                if (ViewUtils.isTouchInside(targetView, ev)) {
                    productAdapter!!.selectedPosition = -1
                }
            }
        })
        binding!!.backButton.setOnClickListener { v -> onAddClick(v) }
        typeAdapter!!.setOnItemClickListener { _, _, position -> onTypeItemClick(position) }
        productAdapter!!.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(view, position)
        }
        // Count changes from the adapter go to the repository through ProductCountSetter, and the
        // second callback lets the parent fragment show a tutorial anchored on the tapped view.
        productAdapter!!.setClickListeners(
            ProductCountSetter::updateCount,
        ) { view -> (parentFragment as ProductInventoryFragment).showTutorial(view) }
        binding!!.refreshLayout.setOnRefreshListener { refreshLayout -> onRefreshLoad(refreshLayout) }
        binding!!.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        binding!!.countView.setOnClickListener { v -> onImportClick(v) }
    }

    private fun onTypeItemClick(position: Int) {
        // Marks the tapped category as selected, asks the presenter for its products and scrolls
        // the product list back to the top.
        val type = typeAdapter!!.types[position]
        typeAdapter!!.selectedUuid = type.uuid
        presenter.getPrivacyInfo(type.uuid)
        binding!!.listView.scrollToPosition(0)
    }

    private fun onItemChildClick(child: View?, position: Int) {
        if (!PrefsStore.isLoggedIn()) return
        when (child!!.id) {
            R.id.imgDel -> if (PrefsStore.isLoggedIn()) {
                // deleteAll is true only when the product being deleted is the last one left in
                // the list.
                val deleteAll = productAdapter!!.products.size == 1
                val product = productAdapter!!.data[position]
                // Remembered so that showDeleteResult can reset the count of this same product
                // once the server confirms.
                selectedProduct = product
                presenter.deleteProduct(product.uuid, deleteAll)
            } else {
                ToastUtils.showError(R.string.ralvorio_fail_without_privacy)
            }

            R.id.imgEdit -> {
                val bundle = Bundle()
                // key_add false tells PrivacyCreateActivity to edit the serialized product instead
                // of creating one.
                bundle.putBoolean("key_add", false)
                bundle.putSerializable("key_product", productAdapter!!.data[position])
                navigateTo(PrivacyCreateActivity::class.java, bundle)
            }
        }
    }

    private fun onRefreshLoad(refresh: RefreshLayout) {
        // Pull-to-refresh and load-more both finish their animation inside the block given to
        // timeFlow with 500L, passing opposite flags to moveSelection so the two gestures step
        // through the categories.
        MainScope().timeFlow(500L) {
            refresh.finishRefresh()
            typeAdapter!!.moveSelection(true)
        }
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        MainScope().timeFlow(500L) {
            refresh.finishLoadMore()
            typeAdapter!!.moveSelection(false)
        }
    }

    private fun onImportClick(v: View?) {
        if (PrefsStore.isLoggedIn()) {
            showImportDialog()
        } else {
            ToastUtils.showError(R.string.ralvorio_fail_without_privacy)
        }
    }

    private fun showImportDialog() {
        // A missing URL is requested here, but the dialog still opens at once, so the URL may
        // arrive only while the dialog is showing.
        if (downloadUrl.isEmpty()) {
            presenter.loadDownloadUrl()
        }
        // A dialog that is already showing is reused rather than stacked.
        if (dialog == null || !dialog!!.isShowing) {
            dialog = createBottomDialog(context!!) { dialog ->
                val buttonBinding = DialogButtonsBinding.inflate(layoutInflater)
                buttonBinding.fourthLabel.setOnClickListener {
                    // Shares with platform 0 through uploadInBackground.
                    uploadInBackground(0)
                }
                // Export waits for storage permissions, and onPermissionGranted starts it when
                // REQ_EXPORT comes back.
                buttonBinding.thirdLabel.setOnClickListener {
                    (requireActivity() as HomePageActivity).requestPermission(
                        getPermissions(),
                        REQ_EXPORT
                    )
                }
                buttonBinding.actionButton.setOnClickListener { dialog.dismiss() }
                buttonBinding.secondLabel.setOnClickListener {
                    dialog.dismiss()
                    // downloadUrl is checked again at click time because the load started above
                    // may not have finished.
                    if (downloadUrl.isEmpty()) {
                        ToastUtils.showError(R.string.unkonw_product)
                    } else {
                        val clipboardManager =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setText(downloadUrl)
                        ToastUtils.showSuccess(R.string.choice_recover_clipboard_success)
                    }
                }
                buttonBinding.firstLabel.setOnClickListener {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                    )
                    intent.type = "*/*"
                    activity?.startActivityForResult(intent, REQ_IMPORT)
                }
                buttonBinding.root
            }
            dialog!!.show()
        }
    }

    private fun onAddClick(v: View?) {
        if (PrefsStore.isLoggedIn()) {
            val bundle = Bundle()
            bundle.putBoolean("key_add", true)
            navigateTo(PrivacyCreateActivity::class.java, bundle)
        } else {
            ToastUtils.showError(R.string.ralvorio_fail_without_privacy)
        }
    }

    /**
     * Ignored until loadData has built the type adapter; after that it selects the category and
     * loads its products.
     */
    override fun showCategoryUuid(uuid: String) {
        if (typeAdapter != null) {
            typeAdapter!!.selectedUuid = uuid
            presenter.getPrivacyInfo(uuid)
        }
    }

    override fun createPresenter(): PrivacyProductPresenter {
        return PrivacyProductPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the binding, so the view returned is binding.root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = HomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getLayoutId(): Int {
        return R.layout.home
    }

    override fun loadData() {
        // Each adapter is bound to its RecyclerView before bindObservers installs listeners that
        // dereference both adapters.
        typeAdapter = ShopTypeAdapter(typeList)
        val privacyEdit = LayoutInflater.from(context)
            .inflate(R.layout.privacy_edit, null) as LinearLayout
        productAdapter = PrivacyProductAdapter(requireContext(), ArrayList())
        val emptyView =
            LayoutInflater.from(requireContext()).inflate(R.layout.empty_view, null, false)
        productAdapter!!.setEmptyView(emptyView)
        // The privacy_edit layout is appended as a footer under the products, and empty_view shows
        // when the list has no items.
        productAdapter!!.addFooterView(privacyEdit)
        binding!!.gridView.layoutManager = LinearLayoutManager(requireContext())
        typeAdapter!!.bindToRecyclerView(binding!!.gridView)
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext())
        productAdapter!!.bindToRecyclerView(binding!!.listView)
        setViewVisible(binding!!.indicatorLayout, typeList.isEmpty())
        bindObservers()
    }

    override fun onResume() {
        super.onResume()
        // presenter may not exist yet when onResume runs before the base class has set it up.
        if (presenter == null) return
        if (PrefsStore.isLoggedIn()) {
            presenter.getPrivacyType()
        } else {
            // When logged out, an empty type list is published, so the observer clears the
            // categories and disables the parent's button.
            ProductRepository.instance.setSecondaryTypes(java.util.ArrayList<ProductType>())
        }
        presenter.loadDownloadUrl()
    }

    fun getPermissions(): Array<String> {
        val list = ArrayList<String>()
        // On API 33 and above only READ_MEDIA_IMAGES is requested; older versions request both
        // read and write external storage.
        if (Build.VERSION.SDK_INT >= 33) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return list.toTypedArray()
    }

    fun dismissAll() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * Updates every loaded product with a matching uuid in place, then republishes the selected
     * category's products so the observer redraws the list. A null product just republishes.
     */
    fun updateProductCount(product: ProductInfo?, count: Int) {
        if (typeAdapter != null && productAdapter != null) {
            if (product != null) {
                for (p in productAdapter!!.products) {
                    if (p.uuid == product.uuid) {
                        p.count = count
                    }
                }
            }
            ProductRepository.instance.publishCategoryProducts(typeAdapter!!.selectedUuid)
        }
    }

    fun onPermissionGranted(requestCode: Int) {
        // Runs only while the fragment is attached and only for the export request code, closing
        // the dialog before starting the export thread.
        if (isAdded && requestCode == REQ_EXPORT) {
            dialog?.dismiss()
            Thread { this.exportProductsTask() }.start()
        }
    }

    private fun onPopupDismiss() {
        setWindowAlpha(1.0f)
        popupShowing = false
    }

    private fun onPopupImportClick(v: View?) {
        popupWindow?.dismiss()
        showImportDialog()
    }

    private fun onPopupAddClick(v: View?) {
        popupWindow?.dismiss()
        val bundle = Bundle()
        bundle.putBoolean("key_add", true)
        navigateTo(PrivacyCreateActivity::class.java, bundle)
    }

    private fun exportProductsTask() {
        showLoadingDialogById(R.string.loading_wait)
        // The name is "product" followed by the time in the _yyyyMMddHHmmss pattern; the
        // underscore comes from the pattern itself.
        val str = "product" + ViewUtils.formatTime(
            System.currentTimeMillis(),
            "_yyyyMMddHHmmss"
        )
        // Saves whatever downloadUrl holds at this moment.
        ViewUtils.saveFile(downloadUrl, str, context!!)
        dismissLoadingDialog2()
    }

    fun handleImportResult(requestCode: Int, data: Intent) {
        if (requestCode == REQ_IMPORT) {
            val uri = data.data
            // A picker result with no URI counts as a format error.
            if (uri == null) {
                ToastUtils.showError(R.string.privacy_import_format_error)
                return
            }
            val uploadPath = UriUtils.getPathFromUri(context!!, uri)
            Logger.debug("uploadfilepath----$uploadPath")
            // Only paths ending in .xlsx or .xls pass; a null or empty resolved path is rejected
            // the same way.
            if (uploadPath.isNullOrEmpty() || !(uploadPath.endsWith(".xlsx") || uploadPath.endsWith(
                    ".xls"
                ))
            ) {
                ToastUtils.showError(R.string.privacy_import_format_error)
                return
            }
            val originalFile = File(uploadPath)
            if (!originalFile.exists()) {
                showUploadResult(false, -1)
                return
            }
            // The limit is 1,048,576 bytes: a file of exactly that size passes, and one byte more
            // is rejected.
            if (originalFile.length() > 1024 * 1024) {
                ToastUtils.showError(R.string.is_valid_file)
                return
            }
            showLoadingDialog2("")
            // The copy always gets an .xlsx name made from the current time, whether the source
            // was .xls or .xlsx.
            val destPath = AppConfig.tempDir + "/" + System.currentTimeMillis() + ".xlsx"
            UriUtils.copyUriToFile(context!!, uri, destPath)
            presenter.uploadFile(File(destPath))
        }
    }

    override fun showUploadResult(success: Boolean, code: Int) {
        dismissLoadingDialog2()
        dialog?.dismiss()
        // Categories are reloaded after every upload, whether it succeeded or failed.
        presenter.getPrivacyType()
        if (success) {
            ToastUtils.showSuccess(R.string.submit_success)
        } else if (!ErrorCodeHandler.handleErrorCode(code)) {
            ToastUtils.showError(R.string.redact_import_format_error)
        }
    }

    override fun showDownloadUrl(url: String) {
        downloadUrl = url
    }

    override fun showDeleteResult(success: Boolean) {
        if (success) {
            ToastUtils.showSuccess(R.string.delect_sucess)
            productAdapter!!.selectedPosition = -1
            // A count is reset locally and in the repository only when it was positive, so a zero
            // count triggers no repository update.
            if (selectedProduct!!.count > 0) {
                selectedProduct!!.count = 0
                ProductRepository.instance.updateProductCount(selectedProduct!!, 0)
            }
        }
    }

    fun handleMoreClick() {
        if (PrefsStore.isLoggedIn()) {
            showPopupMenu()
        } else {
            ToastUtils.showError(R.string.ralvorio_fail_without_privacy)
        }
    }

    private fun showPopupMenu() {
        // The popup layout is inflated without a parent and is inflated on every call, even when
        // the call only closes the open popup.
        val parent = null
        val popupBinding = IndicatorItemBinding3.inflate(layoutInflater, parent, false)
        if (!popupShowing) {
            popupShowing = true
            // Width and height are both -2 (WRAP_CONTENT), so the popup takes its content's size.
            popupWindow = PopupWindow(popupBinding.root, -2, -2)
            popupBinding.subtitleText.setOnClickListener { v -> onPopupImportClick(v) }
            popupBinding.titleText.setOnClickListener { v -> onPopupAddClick(v) }
            popupWindow!!.setFocusable(true)
            popupWindow!!.setOutsideTouchable(true)
            popupWindow!!.setTouchable(true)
            if (popupWindow != null) {
                // Anchored to the parent's privacy button and moved 16dp left and 170dp up.
                popupWindow!!.showAsDropDown(
                    (parentFragment as ProductInventoryFragment).getPrivacyButton(),
                    ViewUtils.dpToPx(-16f),
                    ViewUtils.dpToPx(-170f),
                    Gravity.TOP
                )
            }
            // The activity window is dimmed to 0.9 while the popup shows; the dismiss listener
            // restores it to 1.0 and clears popupShowing.
            setWindowAlpha(0.9f)
            popupWindow!!.setOnDismissListener {
                onPopupDismiss()
            }
        } else {
            popupWindow?.dismiss()
        }
    }

    fun setSelectionMode(selecting: Boolean) {
        if (productAdapter != null) {
            // Forwards the selection mode to the product adapter once it exists; earlier calls do
            // nothing.
            productAdapter!!.serverState = selecting
        }
    }

    private fun uploadInBackground(platform: Int) {
        // Nothing is shared unless WxShareHelper reports the app installed; in that case the
        // dialog stays open and an error toast shows.
        if (!WxShareHelper.getInstance(context!!).isAppInstalled()) {
            ToastUtils.showError(R.string.towfactor_login_noinstall_wechat)
            return
        }
        dialog?.dismiss()
        Thread { uploadFileTask(platform) }.start()
    }

    private fun uploadFileTask(platform: Int) {
        showLoadingDialogById(R.string.loading_wait)
        // Downloads or caches the file behind downloadUrl under the name "product"; a null result
        // means nothing is shared.
        val cachedFile = ViewUtils.createFileFromUrl(downloadUrl, "product")
        dismissLoadingDialog2()
        if (cachedFile != null) {
            WxShareHelper.getInstance(context!!).shareFile(cachedFile, platform)
        }
    }

    private fun setWindowAlpha(alpha: Float) {
        // Alpha is set on the window's attribute object and written back, and nothing happens when
        // the fragment has no activity or window.
        val attributes = activity?.window?.attributes
        attributes?.alpha = alpha
        val window = activity?.window ?: return
        window.attributes = attributes
    }

}
