/*
 * Marker view contract for a setup page, adding nothing beyond LoadingView.
 */
package com.renrorex.ims.activity.setup

import com.renrorex.ims.base.LoadingView

interface SetupPageView : LoadingView {
}
