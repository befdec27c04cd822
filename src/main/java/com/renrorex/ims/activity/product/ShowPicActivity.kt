/*
 * Shows a swipeable gallery of the image URLs passed in the launching intent, starting at a given
 * index, and lets the user save the visible picture. initActivity builds one image view per URL up
 * front and hands that fixed list to the inner pager adapter. The shared position field follows
 * the pager, so the "n/total" title and the save action both use the visible page. Saving needs
 * storage permission; if it is missing it is requested with code 99, and permissionSuccess replays
 * the save click.
 */
package com.renrorex.ims.activity.product

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.widget.GestorImageView
import app.ui.binding.DialogItemBinding
import app.ui.binding.ViewPagerLayoutBinding
import app.lifecycle.ServiceLocator
import util.createBottomDialog
import util.hideView
import util.saveImageFromUrl

class ShowPicActivity : BaseActivity<BasePresenter<*>>() {

    companion object {
        /**
         * Intent extra key for the string array list of picture URLs; initActivity requires it.
         */
        val imgListKey = "imgList"
        /**
         * Intent extra key for the zero-based start index, read with a default of 0.
         */
        val imgPosKey = "imgPos"
    }

    /**
     * Dialog from the latest long press, kept so permissionSuccess can dismiss it.
     */
    private var share: Dialog? = null
    private lateinit var mBinding: ViewPagerLayoutBinding
    private var pictureUrls: List<String> = arrayListOf()
    private var position = 0// 当前显示第几张图片
    /**
     * Prebuilt image views in the same order as pictureUrls; the adapter serves pages straight
     * from this list.
     */
    private val views = mutableListOf<View>()
    private lateinit var adapter: PicPagerAdapter

    inner class PicPagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return views.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The identity check works because instantiateItem returns the page view itself as its
            // key object.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The prebuilt view is reused, so destroyItem must remove it from the container before
            // it can be added again.
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.view_pager_layout
    }

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        mBinding = ViewPagerLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        (ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?)?.hideFloat()
        // Throws if the launching intent omitted the URL list.
        pictureUrls = intent.getStringArrayListExtra(imgListKey)!!
        position = intent.getIntExtra(imgPosKey, 0)
        pictureUrls.forEachIndexed { index, v ->
            val image = GestorImageView(mContext)
            image.setIvClickListener {
                finish()
            }
            image.setOnLongClickListener {
                showShareDialog()
                false
            }
            Glide.with(mContext).load(v)
                .error(com.renrorex.ims.R.mipmap.img_product_none)
                .placeholder(com.renrorex.ims.R.mipmap.img_product_none)
                .into(image)
            views.add(image)
        }
        adapter = PicPagerAdapter()

        // The title is one-based, so index 2 of 5 URLs shows "3/5".
        mBinding.title.text="${position+1}/${pictureUrls.size}"

        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {
                position = i
                mBinding.title.text="${position+1}/${pictureUrls.size}"
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
        // Passes true when there is at most one picture.
        mBinding.viewPager.setNoScroll(pictureUrls.size <= 1)
        mBinding.viewPager.currentItem = position

        mBinding.icon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        mBinding.appImage.setOnClickListener( object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Saves the URL at the page last reported by onPageSelected.
                if (checkPermissions(getPermissions())) {
                    mContext.saveImageFromUrl(pictureUrls[position])
                } else {
                    requestPermission(getPermissions(), 99)
                }
            }
        })

    }

    /**
     * Requests the media images permission on API 33 and above, and the legacy read and write
     * storage permissions below it.
     */
    fun getPermissions(): Array<String> {
        val permissions = arrayListOf<String>()
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissions.toTypedArray()
    }

    private fun showShareDialog() {
        share = createBottomDialog { dialog ->
            val itemBinding = DialogItemBinding.inflate(layoutInflater)
            itemBinding.text1.hideView()
            itemBinding.text2.hideView()
            itemBinding.text4.hideView()
            itemBinding.text7.hideView()
            itemBinding.text6.hideView()
            // Reuses the save button's click so the permission check and the save stay in one
            // place.
            itemBinding.text5.setOnClickListener {
                if (checkPermissions(getPermissions())) {
                    mBinding.appImage.performClick()
                    dialog.dismiss()
                } else {
                    requestPermission(getPermissions(), 99)
                }

            }
            itemBinding.button.setOnClickListener {
                dialog.dismiss()
            }
            itemBinding.root
        }
        share?.show()
    }

    /**
     * Runs after a code 99 grant from either the save button or the dialog item. It replays the
     * save click, which checks permissions again and saves the current page, then dismisses the
     * last share dialog if there is one.
     */
    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        when (requestCode) {
            99 -> {
                mBinding.appImage.performClick()
                share?.dismiss()
            }
        }
    }

}
