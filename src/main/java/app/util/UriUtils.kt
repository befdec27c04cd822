package app.util

import android.content.Context
import android.net.Uri
import java.io.File

/** A picked document's path, and a copy of its content, for the privacy import. */
object UriUtils {

    fun getPathFromUri(context: Context, uri: Uri): String? = FileUtils.getPathFromUri(context, uri)

    /** Copies what uri holds into the file at destPath (its folder made when missing). */
    fun copyUriToFile(context: Context, uri: Uri, destPath: String) {
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        context.contentResolver.openInputStream(uri)?.use { input ->
            dest.outputStream().use { output -> input.copyTo(output) }
        }
    }
}
