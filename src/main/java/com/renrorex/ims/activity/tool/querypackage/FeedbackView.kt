/*
 * Marker view type for the feedback presenter; it adds no methods.
 */
package com.renrorex.ims.activity.tool.querypackage

import com.renrorex.ims.base.BaseView

interface FeedbackView : BaseView
