/*
 * Shows the current project's network rate in a tab, and loads it from the cloud only once the
 * fragment has both a view and the visible flag. onCreateView keeps the two text views, and
 * loadRouterInfo runs from onViewCreated or from setUserVisible, whichever one finds the other
 * condition already met. Each call sends one request with the stored project id and fills both
 * texts on success, while a failure leaves them as they were.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.db.PrefsStore
import app.network.ApiObserver
import app.network.RetrofitClient
import app.util.RxUtils
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.response.NetworkRateBean

/**
 * The router project's live traffic: the WAN upload and download rates and the client counts the
 * cloud reports for the project. It loads while it is the tab shown.
 */
class RouterSpeedFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(isShared: Boolean): RouterSpeedFragment = RouterSpeedFragment().apply {
            // The flag is kept in the arguments Bundle, which the framework restores when it
            // recreates the fragment.
            arguments = Bundle().apply { putBoolean("isShared", isShared) }
        }
    }

    /**
     * Only setUserVisible changes this, so it keeps its value while the view is destroyed and
     * rebuilt.
     */
    private var userVisible = false
    private var rateText: TextView? = null
    private var clientText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_router_speed, container, false)
        rateText = root.findViewById(R.id.tv_wan_rate)
        clientText = root.findViewById(R.id.tv_client_num)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers a tab that was marked visible before its view existed.
        if (userVisible) loadRouterInfo()
    }

    /** Loading needs both the view and the tab shown; whichever comes second starts it. */
    fun setUserVisible(visible: Boolean) {
        userVisible = visible
        if (visible && view != null) loadRouterInfo()
    }

    fun loadRouterInfo() {
        val body = hashMapOf<String, Any>("project_id" to PrefsStore.getCurManageProjectId())
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getNetworkRate(body), object : ApiObserver<NetworkRateBean>() {
            override fun onSuccess(bean: NetworkRateBean) {
                // A reply can arrive after the view is gone, and in that case the update is
                // dropped.
                if (view == null) return
                val rate = bean.network_rate
                rateText?.text = getString(R.string.router_speed_rate, rate?.up_rate.orEmpty(), rate?.down_rate.orEmpty())
                clientText?.text = getString(R.string.router_speed_clients, bean.user_num, bean.wired_num, bean.wireless_num)
            }

            override fun onFailure(code: Int) {
            }
        })
    }
}
