/*
 * Holds cpu and memory as Ints, with equality and copy generated by the data class.
 */
package com.renrorex.ims.network.bean

data class UsageBean(var cpu: Int, var memory: Int)
