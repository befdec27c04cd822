/*
 * Section list entry: the first constructor makes a header row, the second wraps one RemoteResult.
 */
package com.renrorex.ims.network.bean

import com.chad.library.adapter.base.entity.SectionEntity

class RemoteAddFailed : SectionEntity<RemoteResult> {
    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
    constructor(device: RemoteResult) : super(device)
}
