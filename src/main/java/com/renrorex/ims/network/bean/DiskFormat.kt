/*
 * Pairs one sn with a list of integer disk ids.
 */
package com.renrorex.ims.network.bean

data class DiskFormat(var sn: String, var disk_ids: List<Int>)
