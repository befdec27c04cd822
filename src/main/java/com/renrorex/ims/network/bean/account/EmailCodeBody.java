/*
 * A request body type that declares no fields of its own.
 */
package com.renrorex.ims.network.bean.account;

public class EmailCodeBody {

}
