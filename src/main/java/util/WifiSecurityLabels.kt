package util

import android.content.Context
import com.renrorex.ims.R

/*
 * Wi-Fi security as the devices name it (encrypt: the authentication, security: the cipher) and
 * as the screens show it. A key may have several labels, one per screen's wording; the first is
 * shown. The back-to-AP form (ApModeActivity) sends its choices in the same body as the client-mode
 * Wi-Fi step and offers them as that step does: its work modes are the open one, the mixed one
 * (offering two ciphers), WPA and WPA2; its encryption choices are auto, AES and TKIP.
 */

private val AUTH_LABELS = listOf(
    "NONE" to listOf(R.string.none, R.string.no_title, R.string.digital_signature_51),
    "WEP" to listOf(R.string.wep),
    "WPA-PSK" to listOf(R.string.wpa_psk, R.string.apcli_52),
    "WPA2-PSK" to listOf(R.string.wpa2_psk, R.string.client_53),
    "WPA/WPA2-PSK" to listOf(R.string.wpa_or_wpa2_psk, R.string.mixed_wpa_psk, R.string.withdraw_from_inner_network_58),
    "WPA/WPA2-PSK-ADVANCED" to listOf(R.string.advanced_wpa_or_wpa2_psk),
    "WPA3-SAE" to listOf(R.string.radio_wpa3_sae),
)

private val CIPHER_LABELS = listOf(
    "AUTO" to listOf(R.string.radio_auto, R.string.auto_title, R.string.wep),
    "AES" to listOf(R.string.aes, R.string.aes_title, R.string.wpa),
    "TKIP" to listOf(R.string.tkip_title, R.string.wpa2),
    "GCMP-256" to listOf(R.string.gcmp_256),
)

private fun keyFromLabel(table: List<Pair<String, List<Int>>>, label: String, context: Context): String =
    table.firstOrNull { (_, labels) -> labels.any { context.getString(it) == label } }?.first ?: ""

private fun labelFromKey(table: List<Pair<String, List<Int>>>, key: String?, context: Context): String? =
    table.firstOrNull { it.first.equals(key, ignoreCase = true) }?.let { context.getString(it.second[0]) }

/** The encrypt key for a shown authentication label; "" for a label it doesn't know. */
fun authKeyFromLabel(label: String, context: Context): String = keyFromLabel(AUTH_LABELS, label, context)

/** The security key for a shown cipher label; "" for a label it doesn't know. */
fun cipherKeyFromLabel(label: String, context: Context): String = keyFromLabel(CIPHER_LABELS, label, context)

/** The label for an encrypt key; "" for a key it doesn't know. */
fun authLabel(key: String?, context: Context): String = labelFromKey(AUTH_LABELS, key, context) ?: ""

/** The label for a security key; "" for a key it doesn't know. */
fun cipherLabel(key: String?, context: Context): String = labelFromKey(CIPHER_LABELS, key, context) ?: ""

/** The label for an encrypt key, or the key itself when it has none. */
fun authLabelOrSelf(key: String?, context: Context): String = labelFromKey(AUTH_LABELS, key, context) ?: key ?: ""

/** The label for a security key, or the key itself when it has none. */
fun cipherLabelOrSelf(key: String?, context: Context): String = labelFromKey(CIPHER_LABELS, key, context) ?: key ?: ""

// The security mode as the devices number it (encrypt), in the order the smart Wi-Fi screen
// lists the modes
private val SECURITY_MODE_LABELS = listOf(
    R.string.open, R.string.wpa23psk, R.string.wpa3_personal, R.string.wpa3_personal_tran,
    R.string.wpa3_enterprise_radius, R.string.wpa3_enterprise_suit_b,
    R.string.wpa3_enterprise_radius_tran, R.string.wpa3_enterprise_suit_b_tran,
)

/** The label of a security mode number; an unset or unknown number reads as open. */
fun Int?.securityLabelFromIndex(context: Context): String =
    context.getString(SECURITY_MODE_LABELS.getOrNull(this ?: 0) ?: SECURITY_MODE_LABELS[0])

/** The security mode number of a shown label; a label it doesn't know gives 0 (open). */
fun String.securityIndexFromLabel(context: Context): Int =
    SECURITY_MODE_LABELS.indexOfFirst { context.getString(it) == this }.coerceAtLeast(0)
