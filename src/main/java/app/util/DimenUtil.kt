package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text, the storage permission check and the media scan after a file is saved.
 */
object DimenUtil {

    @JvmStatic
    fun formatDate(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED

    /** Lets the media store index a saved file, so it shows up in the Downloads and file apps. */
    @JvmStatic
    fun notifyFileSaved(path: String?, context: Context) {
        if (path.isNullOrEmpty()) return
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
