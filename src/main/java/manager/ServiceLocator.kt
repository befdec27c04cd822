package manager

import android.app.Service

/**
 * The running services, as kept by app.lifecycle.ServiceLocator.
 */
object ServiceLocator {
    fun getService(serviceName: String): Service? = app.lifecycle.ServiceLocator.getService(serviceName)

    fun isRegistered(serviceName: String): Boolean = app.lifecycle.ServiceLocator.hasService(serviceName)

    fun register(service: Service) = app.lifecycle.ServiceLocator.addService(service)

    fun unregister(service: Service) = app.lifecycle.ServiceLocator.removeService(service)
}
