/*
 * Login result pairing a numeric status code with a login code string.
 */
package com.renrorex.ims.network.bean

data class AuthLogin(var code_status: Int, var login_code: String)
