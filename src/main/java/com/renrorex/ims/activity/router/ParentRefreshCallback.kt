/*
 * Ignores its Long argument and hides the keyboard through the parent FragmentRouterList.
 */
package com.renrorex.ims.activity.router

class ParentRefreshCallback(
    private val fragment: FragmentDeviceList
) : Function1<Long?, Unit> {
    override fun invoke(p1: Long?) {
        (fragment.parentFragment as FragmentRouterList).hideKeyboard()
    }
}
