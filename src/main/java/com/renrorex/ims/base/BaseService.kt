/*
 * Base Android service that adds each new instance to ServiceLocator, keyed by its class name, and
 * removes it again on destroy. Binding gives no binder, and the remaining callbacks only pass
 * through to Service.
 */
package com.renrorex.ims.base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.lifecycle.ServiceLocator

open class BaseService : Service() {

    /**
     * Returning null means clients that bind get no binder back.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val name = javaClass.name
        // If a service with this class name is already registered, this instance is not added, so
        // the earlier entry stays.
        if (!ServiceLocator.hasService(name)) {
            ServiceLocator.addService(this);
        }
    }

    override fun onDestroy() {
        // Removal happens before the base class teardown runs.
        ServiceLocator.removeService(this);
        super.onDestroy()

    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }
}
