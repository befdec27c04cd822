/*
 * Keeps a shared list of running Service instances, each at most once, and looks them up by exact,
 * case-sensitive class name.
 */
package app.lifecycle

import android.app.Service

open class ServiceLocator {
    companion object {
        private val services = ArrayList<Service>()

        fun addService(service : Service){
            synchronized(services){
                if(!services.contains(service)){
                    services.add(service)
                }
            }
        }
        fun removeService(service : Service){
            synchronized(services){
                services.remove(service)
            }
        }
        /**
         * Returns the first service whose class name equals serviceName, or null; hasService uses
         * the same match.
         */
        fun getService(serviceName : String) : Service? {
            for(service in services){
                if(service.javaClass.name == serviceName){
                    return service;
                }
            }
            return null
        }

        fun hasService(serviceName: String) : Boolean{
            for(service in services){
                if(service.javaClass.name == serviceName){
                    return true
                }
            }
            return false
        }

    }
}
