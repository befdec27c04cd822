/*
 * Reports a province, city and district for the device's position through AddressCallback.
 * startLocating checks the callback, the permissions and that the network or GPS provider is on.
 * It then takes a last known location from an enabled provider. If there is none, it registers a
 * GPS listener and hands timeFlow a 3000 ms interval and a block that reports three empty strings.
 * Any fix is reverse-geocoded on a new thread, which then calls the callback. The shared instance
 * keeps the context, manager, listener, timeout job and callback between calls.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.renrorex.ims.activity.ralvorio.timeFlow
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

public class LocationUtil private constructor() {

    private var listener: LocationChangeListener? = null
    private var locationManager: LocationManager? = null
    private var timeoutJob: Job? = null
    private var callback: AddressCallback? = null

    private var context: Context? = null

    public companion object {
        private var instance: LocationUtil? = null

        /**
         * Only called from the synchronized getInstance, so concurrent callers cannot create two
         * instances.
         */
        private fun getOrCreateInstance(): LocationUtil? {
            if (instance == null) {
                instance = LocationUtil()
            }
            return instance
        }

        @JvmStatic
        @Synchronized
        public fun getInstance(): LocationUtil {
            return getOrCreateInstance()!!
        }
    }


    /**
     * 开启定位，在此之前需要自行定夺申请位置权限
     */
    public fun startLocating(
        context: Context,
        minTime: Long,
        minDistance: Float,
        callback: AddressCallback?
    ): Boolean {
        // The context is stored before any check, so even a call that returns false replaces it.
        this.context = context
        if (null == callback) {
            return false
        }
        // Either fine or coarse permission is enough; the call fails only when both are denied.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        this.locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        this.callback = callback

        //检查GPS是否打开
        if (!isLocationEnabled(context)) {
            Log.d("LocationUtil", "无法定位，请打开定位服务")
            return false
        }

        // 尝试获取上次的地址
        // 1 寻找可用的位置供应者
        val provider: MutableList<String> = locationManager!!.getProviders(true)
        var location: Location? = null
        if (provider.isNotEmpty()) {
            for (curProvider in provider) {
                // 获取最后的位置
                location = locationManager!!.getLastKnownLocation(curProvider)
                if (null != location) {
                    break
                }
            }
        } else {
            location = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }

        // A cached fix is used at whatever age it has, and then no listener or timeout is started.
        if (null != location) { // 有缓存的位置则直接解析
            resolveInBackground(context, location)
        } else {
            // 3 获取位置监听器
            if (null == listener) {
                listener = LocationChangeListener()
            }
            // 4 请求单次定位
            locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                0,
                0f,
                listener!!)

            val job = Job()
            val scope = CoroutineScope(Dispatchers.Default + job)


            // The job is kept so that onLocationChanged and stopLocating can cancel it. The block
            // calls this call's callback, not the field.
            timeoutJob = scope.timeFlow(eachTime = 3000) { //三秒超时
                callback.onAddressResolved(
                    "",
                    "",
                    ""
                )
            }
        }
        return true
    }


    private fun resolveInBackground(context: Context, location: Location) {
        // Geocoder.getFromLocation blocks, so it runs on a plain thread. The callback therefore
        // runs off the main thread.
        Thread {
            reverseGeocodeAndNotify(context, location)
        }.start()
    }


    private fun reverseGeocodeAndNotify(context: Context, location: Location) {
        val address =
            this.getAddress(context, location.latitude, location.longitude)
        if (null == address) {
            callback?.onAddressResolved(
                "",
                "",
                ""
            ) // 再次回传
        } else {    // 解析成功
            val province = address.adminArea
            // Without a subLocality, city is subAdminArea and area is locality. With one, city is
            // locality and area is subLocality. For example, locality X and subLocality Y give
            // city X and area Y. Null parts become "".
            val placeCity = if (null == address.subLocality) {//获取区信息
                address.subAdminArea?:""
            } else {
                address.locality?:""
            }
            val placeRegion = if (null == address.subLocality){
                address.locality?:""
            }else{
                address.subLocality?:""
            }

            callback?.onAddressResolved(
                province ?:"",
                placeCity,
                placeRegion
            ) // 再次回传更详细的地址
        }
    }

    /**
     * 关闭位置更新
     */
    public fun stopLocating() {
        // Does nothing unless startLocating got a manager. The callback and context are kept.
        if (null != locationManager) {
            if (null != listener) { // 必须同时调用此方法
                locationManager!!.removeUpdates(listener!!)
                listener = null
            }
            timeoutJob?.cancel()
            locationManager = null
        }
    }

    /**
     * 检测gps是否打开 另还有一种判断方式 ((LocationManager)
     * getSystemService(Service.LOCATION_SERVICE))
     * .isProviderEnabled(LocationManager.GPS_PROVIDER)
     *
     * @param context
     * @return true 表示开启
     */
    private fun isLocationEnabled(context: Context): Boolean {
        // Only the network and GPS providers count.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val networkProvider = LocationManager.NETWORK_PROVIDER
        val gpsProvider = LocationManager.GPS_PROVIDER
        return (locationManager.isProviderEnabled(networkProvider) || locationManager
            .isProviderEnabled(gpsProvider))
    }

    /**
     * 根据经纬度获取地址
     */
    public fun getAddress(ctx: Context, latitude: Double, longitude: Double): Address? {

        // Only IOException is caught, giving null. Other exceptions from Geocoder reach the
        // caller.
        try {
            val geocoder = Geocoder(ctx, Locale.getDefault())
            val addressList = geocoder
                .getFromLocation(latitude, longitude, 1)
            if (addressList != null && addressList.isNotEmpty()) {
                // maxResults is 1, so this is the only candidate.
                return addressList.get(0)//结果可能有多个，这里只取一个
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 位置监听器：收到新位置后解析地址并移除监听
     */
    private inner class LocationChangeListener : LocationListener {
        override fun onLocationChanged(location: Location) { // 位置监听器回调
            Log.d("LocationUtil", "location 已经发生变化")
            // Resolves the address, cancels the timeout so no empty result follows, then stops
            // further GPS updates.
            resolveInBackground(this@LocationUtil.context!!, location)
            timeoutJob?.cancel()
            locationManager!!.removeUpdates(listener!!) //记得移除
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {

        }

        override fun onStatusChanged(
            provider: String,
            status: Int,
            extras: Bundle
        ) {
            // Status changes are only logged; none of them changes any state.
            when (status) {
                LocationProvider.AVAILABLE -> Log.d("LocationUtil", "当前GPS状态为可见状态")
                LocationProvider.OUT_OF_SERVICE -> Log.d(
                    "LocationUtil",
                    "当前GPS状态为服务区外状态"
                )
                LocationProvider.TEMPORARILY_UNAVAILABLE -> Log.d(
                    "LocationUtil",
                    "当前GPS状态为暂停服务状态"
                )
                else -> {
                }
            }
        }
    }

    /**
     * 写一个位置信息获取回调
     *
     */
    public interface AddressCallback {
        /**
         * All three values are non-null. All-empty values mean no address was found, either
         * because the timeout ran or because geocoding failed.
         */
        public fun onAddressResolved(
            province: String,
            city: String,
            area: String
        )
    }

}
