/*
 * Receives a bitmap and reports whether that bitmap should be marked as having alpha.
 */
package bitmap

import android.graphics.Bitmap

interface BitmapConsumer {
    fun hasAlpha() : Boolean
    fun applyBitmap(bitmap: Bitmap)
}
