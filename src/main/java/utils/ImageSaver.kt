package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.util.ScreenshotUtil

/** The programme's share picture: drawn from its laid-out views and saved to the gallery. */
object ImageSaver {

    /**
     * content drawn on white at its laid-out size; footer is drawn below it when it is not one of
     * content's own views.
     */
    fun createBitmap(content: View, footer: View): Bitmap {
        val inside = generateSequence(footer.parent) { it.parent }.any { it === content }
        val footerHeight = if (inside) 0 else footer.height
        val bitmap = Bitmap.createBitmap(
            content.width.coerceAtLeast(1),
            (content.height + footerHeight).coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        content.draw(canvas)
        if (!inside) {
            canvas.translate(0f, content.height.toFloat())
            footer.draw(canvas)
        }
        return bitmap
    }

    /** Saves the picture to the gallery (nothing when there is none); the save reports how it went. */
    fun saveBitmap(context: Context, bitmap: Bitmap?) {
        if (bitmap != null) {
            ScreenshotUtil.saveBitmapToGallery(context, bitmap)
        }
    }
}
