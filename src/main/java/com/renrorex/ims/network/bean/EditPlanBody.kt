/*
 * Body editing the plan with this uuid: name, labor, material and total prices as doubles, plus
 * company and contact details.
 */
package com.renrorex.ims.network.bean

data class EditPlanBody(
  var uuid: String,
  var name: String,
  var labor_price: Double,
  var material_price: Double,
  var company: String,
  var contact_person: String,
  var contact_info: String,
  var total_price: Double
)
