/*
 * Holds a channel, power and bandwidth result, with interference details that may be null.
 */
package com.renrorex.ims.network.bean

data class FrequencyResult(var channel: Int, var power: Int, var bandwidth: Int, var interference: InterfInfo?)
