/*
 * A BasePresenter subclass with type argument Any and no members of its own.
 */
package tracert

import com.renrorex.ims.base.BasePresenter

class TracertTestHolder : BasePresenter<Any>()
