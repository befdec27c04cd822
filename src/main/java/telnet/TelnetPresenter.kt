/*
 * Presenter for a loading view that adds nothing beyond BasePresenter.
 */
package telnet

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.LoadingView

class TelnetPresenter : BasePresenter<LoadingView>()
