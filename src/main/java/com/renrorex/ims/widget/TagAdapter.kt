/*
 * Lets a TagsFlowLayout pass a layout id and attach itself with a context.
 */
package com.renrorex.ims.widget

import android.content.Context

interface TagAdapter {

    fun setLayoutId(newLayoutResId: Int)

    fun attachTo(context: Context, flowLayout: TagsFlowLayout)
}
