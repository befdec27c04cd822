package app.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.zxing.BarcodeFormat
import com.renrorex.ims.cons.RenrorexApplication

/**
 * The text as a Code 128 barcode drawn black on white in [width] x [height] pixels; null for an
 * empty text or a view not yet measured.
 */
fun String.createBarcodeDrawable(width: Int, height: Int): Drawable? {
    if (isEmpty() || width <= 0 || height <= 0) return null
    val matrix = BarcodeWriter().encode(this, BarcodeFormat.CODE_128, width, height, null) ?: return null
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
    }
    val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    return BitmapDrawable(RenrorexApplication.getContext().resources, bitmap)
}

/** A weight as the service gives it ("1500", "1500g"): its leading number, 0 when there is none. */
fun String.parseWeight(): Double =
    trim().takeWhile { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
