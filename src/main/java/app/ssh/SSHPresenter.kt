/*
 * SSHPresenter is a BasePresenter typed with Any and adds nothing.
 */
package app.ssh

import com.renrorex.ims.base.BasePresenter

class SSHPresenter : BasePresenter<Any>()
