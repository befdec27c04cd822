/*
 * Marker view type that adds nothing beyond the LoadingView contract.
 */
package app.privacy

import com.renrorex.ims.base.LoadingView

interface PrivacyBaseView : LoadingView {

}
