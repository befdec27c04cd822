package app.privacy

import app.util.versionPartLength
import java.util.Locale

object VersionUtils {

    // Versions of the form "vX.Y" need a major part of at least 2; any other non-empty text passes
    fun isValidVersion(version: String?): Boolean {
        val versionPattern = "^v[0-9]{1,2}\\.[0-9]{1,2}\$"
        // Null is treated as empty, and lowercasing makes "V1.2" match as well.
        if ((version ?: "").lowercase(Locale.ROOT).matches(versionPattern.toRegex())) {
            val cleanVersion = (version ?: "").lowercase(Locale.ROOT).replace("v", "")
            return if (cleanVersion.contains(".")) {
                val parts = cleanVersion.split(".")
                parts[0].versionPartLength() >= 2
            } else {
                cleanVersion.versionPartLength() >= 2
            }
        }
        // Text outside the pattern, such as "1.0", returns true. Only null or empty text returns
        // false here.
        return version != null && version.isNotEmpty()
    }
}

// The extension form EditDevsActivity uses.
fun String?.isValidVersion(): Boolean = VersionUtils.isValidVersion(this)
