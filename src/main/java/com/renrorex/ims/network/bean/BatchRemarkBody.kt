/*
 * Request body pairing one project id with a list of sn-to-name remarks.
 */
package com.renrorex.ims.network.bean

data class BatchRemarkBody(var project_id: Int, var dev_names: List<RemarkBody>) {

    data class RemarkBody(var sn: String, var name: String) {

    }
}
