package tracert

import android.text.TextUtils

import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication

/**
 * The raw delays stay private so callers always get the overtime substitution through the getters.
 */
data class TracertTestBean(
    val ttl: Int,
    val targetIP: String,
    private val firstDelay: String,
    private val secondDelay: String,
    private val threeDelay: String,
) {
    // A delay of "0 ms" is shown as the overtime text instead of the raw value
    fun getFirstDelay() : String {
        if (TextUtils.equals(firstDelay, "0 ms")) {
            // With no current activity the overtime text cannot be loaded, so an empty string is
            // returned.
            return RenrorexApplication.getActivity()?.getString(R.string.tracert_overtime) ?: ""
        }
        return firstDelay
    }

    fun getSecondDelay() : String {
        if (TextUtils.equals(secondDelay, "0 ms")) {
            return RenrorexApplication.getActivity()?.getString(R.string.tracert_overtime) ?: ""
        }
        return secondDelay
    }

    fun getThreeDelay() : String {
        if (TextUtils.equals(threeDelay, "0 ms")) {
            return RenrorexApplication.getActivity()?.getString(R.string.tracert_overtime) ?: ""
        }
        return threeDelay
    }

    // When all three delays are "*", the hop itself is shown as "*"
    fun getTargetDisplay() : String {
        // Only an exact "*" in all three delays hides the address; one answered probe keeps
        // targetIP shown.
        if (TextUtils.equals(firstDelay, "*") && TextUtils.equals(secondDelay, "*") && TextUtils.equals(threeDelay, "*")) {
            return "*"
        }
        return targetIP;
    }
}
