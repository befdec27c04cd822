/*
 * Bundles device entries and wireless entries with one integer tag in a single value object.
 */
package com.renrorex.ims.network.bean

data class NewWirelessCreate (var dev: List<NewDevInfo>, var info: List<NewWirelessInfo>, var tag:Int){

}
