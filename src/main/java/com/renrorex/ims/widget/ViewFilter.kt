/*
 * Matches a view by id, by a listed view's id, or when its exact runtime class equals viewClass.
 */
package com.renrorex.ims.widget

import android.view.View

class ViewFilter(
    val filterType: FilterType=FilterType.IGNORE_WITH_CHILD,
    val filteredId:MutableList<Int> = mutableListOf(),
    val filteredView:MutableList<View> = mutableListOf(),
    private val viewClass:Class<*>?=null,
) {
    enum class FilterType{
        IGNORE_SELF,        //只忽略自身View
        INVISIBLE,
        IGNORE_WITH_CHILD
    }

    fun isFiltered(view:View):Boolean{
        if(filteredId.any { it==view.id })return true
        // Compares ids rather than identity, so any view sharing a listed view's id matches.
        if(filteredView.any { it.id==view.id })return true
        if(view.javaClass!=viewClass)return false
        return true
    }
}
