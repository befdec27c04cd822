/*
 * Marker view type for the fragment's presenter, adding nothing to LoadingView.
 */
package app.clientmode

import com.renrorex.ims.base.LoadingView

interface ClientWifiView : LoadingView {
}
