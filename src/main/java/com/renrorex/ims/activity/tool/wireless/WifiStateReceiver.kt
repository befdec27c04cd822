/*
 * Turns Wi-Fi state broadcasts into boolean callbacks: onReceive keeps only the Wi-Fi state change
 * action and passes true or false to ChangedListener, which just runs its lambda.
 */
package com.renrorex.ims.activity.tool.wireless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager

class WifiStateReceiver(private val changedListener: ChangedListener) : BroadcastReceiver() {

    class ChangedListener(private val changed: (Boolean) -> Unit) {
        fun onChanged(state: Boolean) = changed.invoke(state)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == null) return
        if (action != WifiManager.WIFI_STATE_CHANGED_ACTION) return
        // A missing state extra counts as disabled, giving false; other states report nothing.
        when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)) {
            WifiManager.WIFI_STATE_DISABLED -> changedListener.onChanged(false)
            WifiManager.WIFI_STATE_ENABLED -> {
                changedListener.onChanged(true)
                // A network-info extra can add a second call: false if disconnected, true if
                // connected.
                val netState = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)?.state
                if (netState == NetworkInfo.State.DISCONNECTED) changedListener.onChanged(false)
                else if (netState == NetworkInfo.State.CONNECTED) changedListener.onChanged(true)
            }

            else -> return
        }
    }

}
