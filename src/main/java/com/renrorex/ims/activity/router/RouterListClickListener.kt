/*
 * Routes clicks on views of a MainScreenBinding2 to actions on a FragmentRouterList, reading and
 * writing the fragment's state through static accessors on that class. Most label views and the
 * banner act only while the current tab index equals the home tab, and are ignored on any other
 * tab. The avatar image opens the search tab when the current page's FragmentDeviceList reports an
 * online device. The cancel button hands that page's remark body to the hosting activity for a
 * batch save, and the confirm button returns to the home tab with no condition.
 */
package com.renrorex.ims.activity.router

import android.view.View

import app.ui.binding.MainScreenBinding2

import com.renrorex.ims.R
import com.renrorex.ims.activity.router.devlist.DevTypeListActivity
import com.renrorex.ims.widget.ToastUtils

class RouterListClickListener(
    private val binding: MainScreenBinding2,
    private val fragment: FragmentRouterList
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        p1.also { view ->
            if (view == binding.labelFive) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    // Page 0 also scrolls the tag strip fully left, and pages 4 and 5 scroll it
                    // fully right, while pages 1 to 3 leave it where it is; false switches the
                    // pager page without a smooth-scroll animation.
                    binding.tagScroll.fullScroll(View.FOCUS_LEFT)
                    binding.pager.setCurrentItem(0, false)
                }
            } else if (view == binding.labelSeven) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    binding.pager.setCurrentItem(1, false)
                }
            } else if (view == binding.labelNine) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    binding.pager.setCurrentItem(2, false)
                }
            } else if (view == binding.labelFour) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    binding.pager.setCurrentItem(3, false)
                }
            } else if (view == binding.labelEight) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    binding.tagScroll.fullScroll(View.FOCUS_RIGHT)
                    binding.pager.setCurrentItem(4, false)
                }
            } else if (view == binding.labelSix) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    binding.tagScroll.fullScroll(View.FOCUS_RIGHT)
                    binding.pager.setCurrentItem(5, false)
                }
            } else if (view == binding.bannerImage) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {

                    // The banner image refreshes the popup, again only on the home tab.
                    FragmentRouterList.refreshPopupStatic(fragment)
                }
            } else if (view == binding.avatarImage) {
                val list = FragmentRouterList.getFragmentList(fragment)
                // The page fragment is looked up by the current page index, and the cast below
                // throws if that entry is not a FragmentDeviceList.
                val list1 = list[FragmentRouterList.getCurrentPage(fragment)]

                if ((list1 as FragmentDeviceList).hasOnlineDevice()) {
                    // Order on entering search: hide the keyboard, select the search tab, dismiss
                    // the popup if one exists, clear the pending flag, then reset the floating
                    // button when the host is a RouterMainActivity.
                    fragment.hideKeyboard()
                    FragmentRouterList.selectTabStatic(fragment, FragmentRouterList.getSearchTab(fragment))
                    FragmentRouterList.getPopupWindow(fragment)?.dismiss()
                    FragmentRouterList.setPendingFlag(fragment, false)
                    (fragment.activity as? RouterMainActivity)?.setupFloatingButton(false, null)
                } else {
                    // With no online device on the current page, only a toast is shown and the tab
                    // stays unchanged.
                    ToastUtils.show(R.string.all_care_offline_tips)
                }
            } else if (view == binding.labelOne) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    // labelOne, labelThree and labelTwo set the default, first and second mode
                    // respectively.
                    FragmentRouterList.setModeStatic(fragment, FragmentRouterList.getDefaultMode(fragment))
                }
            } else if (view == binding.labelThree) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    FragmentRouterList.setModeStatic(fragment, FragmentRouterList.getFirstMode(fragment))
                }
            } else if (view == binding.labelTwo) {
                if (FragmentRouterList.getTabIndex(fragment) == FragmentRouterList.getHomeTab(fragment)) {
                    FragmentRouterList.setModeStatic(fragment, FragmentRouterList.getSecondMode(fragment))
                }
            } else if (view == binding.confirmButton) {
                FragmentRouterList.selectTabStatic(fragment, FragmentRouterList.getHomeTab(fragment))
            } else if (view == binding.cancelButton) {
                // Same current-page lookup as for the avatar image; a null remark body skips the
                // save entirely.
                val list = FragmentRouterList.getFragmentList(fragment)
                val list1 = list[FragmentRouterList.getCurrentPage(fragment)]

                (list1 as FragmentDeviceList).buildRemarkBody()?.apply {

                    // The save goes to a DevTypeListActivity host if there is one; otherwise the
                    // host is cast to RouterMainActivity, which throws if it is neither.
                    if (fragment.activity is DevTypeListActivity) {
                        (fragment.activity as? DevTypeListActivity)?.saveBatchRemark(this)
                    } else {
                        (fragment.activity as RouterMainActivity).saveBatchRemark(this)
                    }

                }
            }
        }
    }


}
