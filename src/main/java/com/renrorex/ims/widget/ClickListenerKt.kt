/*
 * Sets a click listener that runs click on this view and returns the view for chaining.
 */
package com.renrorex.ims.widget

fun CommonLabelSelectionView.setOnClick(click: CommonLabelSelectionView.() -> Unit): CommonLabelSelectionView {
  this.setOnClickListener { click(this) }
  return this
}
