/*
 * Passes a referenced bitmap to a consumer, first flagging it as having alpha when the consumer
 * reports it needs that.
 */
package bitmap

import android.graphics.Bitmap

import com.facebook.common.references.CloseableReference

object BitmapHelper {
    @JvmStatic
    fun applyBitmap(consumer: BitmapConsumer?, bitmapReference: CloseableReference<Bitmap>?) : Boolean {
        // A null consumer or reference yields false and nothing is applied.
        if (consumer == null || bitmapReference == null) {
            return false
        }
        val bitmap: Bitmap = bitmapReference.get()
        if (consumer.hasAlpha()) {
            bitmap.setHasAlpha(true)
        }
        consumer.applyBitmap(bitmap)
        return true
    }
}
