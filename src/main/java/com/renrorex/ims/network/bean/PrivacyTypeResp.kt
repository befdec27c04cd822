/*
 * Response carrying PrivacyTypeData entries; getTypeList turns them into BrandBean values, keeping
 * their order.
 */
package com.renrorex.ims.network.bean

data class PrivacyTypeResp(
    var data: List<PrivacyTypeData>,
    var msg: String? = ""
) : BaseResponse() {

    fun getTypeList(): List<BrandBean> {
        val list = arrayListOf<BrandBean>()
        data.forEach {
            // The third argument is always empty, and belong "RENROREX" becomes an empty fourth
            // argument; any other belong, even "renrorex", passes through unchanged.
            list.add(
                BrandBean(
                    it.category_uuid,
                    it.name,
                    "",
                    if (it.belong == "RENROREX") "" else it.belong
                )
            )

        }
        return list
    }
}
