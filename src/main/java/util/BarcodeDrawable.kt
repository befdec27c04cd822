package util

import android.graphics.drawable.Drawable
import app.util.createBarcodeDrawable as barcodeOf

/** [content] as a Code 128 barcode of [width] x [height] pixels (see app.util.createBarcodeDrawable). */
fun createBarcodeDrawable(content: String, width: Int, height: Int): Drawable? = content.barcodeOf(width, height)
