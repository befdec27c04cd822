/*
 * Extension functions that let a Wi-Fi security key or label be converted by calling on the string
 * itself, as in label.authKeyFromLabel(context); each one forwards its receiver and the context
 * unchanged to the util function of the same name.
 */
package app.util

import android.content.Context

/* The Wi-Fi security helpers of util, called on the key or label. */

fun String.authKeyFromLabel(context: Context): String = util.authKeyFromLabel(this, context)

fun String.cipherKeyFromLabel(context: Context): String = util.cipherKeyFromLabel(this, context)

/**
 * The remaining four take a nullable receiver, so a null key is passed on to util as null rather
 * than being rejected here.
 */
fun String?.authLabel(context: Context): String = util.authLabel(this, context)

fun String?.cipherLabel(context: Context): String = util.cipherLabel(this, context)

fun String?.authLabelOrSelf(context: Context): String = util.authLabelOrSelf(this, context)

fun String?.cipherLabelOrSelf(context: Context): String = util.cipherLabelOrSelf(this, context)
