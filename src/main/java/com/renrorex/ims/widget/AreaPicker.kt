package com.renrorex.ims.widget

import android.content.Context
import com.renrorex.ims.network.bean.project.LocationBean

/**
 * Picks province, city and area from the given locations, through LocationPicker's popup.
 */
class AreaPicker(context: Context, locations: List<LocationBean>) : LocationPicker(context, locations) {

    interface OnAreaSelectListener {
        fun onSelect(province: String, city: String, area: String)
        fun onCancel()
    }

    fun setOnAreaSelectListener(listener: OnAreaSelectListener) {
        setSelectionListener(object : SelectionListener {
            override fun onLocationSelected(province: String, city: String, area: String) =
                listener.onSelect(province, city, area)

            override fun onDismissed() = listener.onCancel()
        })
    }

    /** Builds the popup and shows it. */
    fun initAndShow() {
        createPopup()
        showPopup()
    }

    fun showAgain() = showPopup()
}
