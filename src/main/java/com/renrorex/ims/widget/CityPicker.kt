package com.renrorex.ims.widget

import android.content.Context
import com.renrorex.ims.network.bean.project.LocationBean

/**
 * Picks province, city and area for a project's location, through LocationPicker's popup.
 */
class CityPicker(context: Context, locations: List<LocationBean>) : LocationPicker(context, locations) {

    interface OnAreaPickListener {
        fun onAreaPicked(province: String, city: String, area: String)
        fun onPickerDismissed()
    }

    fun setOnAreaPickListener(listener: OnAreaPickListener) {
        setSelectionListener(object : SelectionListener {
            override fun onLocationSelected(province: String, city: String, area: String) =
                listener.onAreaPicked(province, city, area)

            override fun onDismissed() = listener.onPickerDismissed()
        })
    }

    /** Builds the popup and shows it. */
    fun showPicker() {
        createPopup()
        showPopup()
    }

    fun showAgain() = showPopup()
}
