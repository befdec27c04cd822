package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pictures of screens for sharing: draws a scroll view or a whole list into a bitmap, joins bitmaps
 * and saves one to the gallery.
 */
object BitmapUtils {

    /** Draws the whole content of a scrolling view (its first child at full height). */
    @JvmStatic
    fun captureNestedScrollView(view: View): Bitmap {
        val content = if (view is ViewGroup && view.childCount > 0) view.getChildAt(0) else view
        return drawView(content, content.width, content.height)
    }

    /** Draws every item of a list, one after the other, across ([horizontal]) or down. */
    @JvmStatic
    fun captureRecyclerViewOriented(list: RecyclerView, horizontal: Boolean): Bitmap {
        val adapter = list.adapter ?: return drawView(list, list.width, list.height)
        val items = ArrayList<Bitmap>()
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
            val item = holder.itemView
            val widthSpec = if (horizontal) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
            val heightSpec = if (horizontal) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
            item.measure(View.MeasureSpec.makeMeasureSpec(if (horizontal) 0 else list.width, widthSpec),
                View.MeasureSpec.makeMeasureSpec(if (horizontal) list.height else 0, heightSpec))
            item.layout(0, 0, item.measuredWidth, item.measuredHeight)
            items.add(drawView(item, item.measuredWidth, item.measuredHeight))
        }
        return concatBitmaps(horizontal, *items.toTypedArray())
    }

    /** Joins bitmaps side by side ([horizontal]) or one below the other, on white. */
    @JvmStatic
    fun concatBitmaps(horizontal: Boolean, vararg bitmaps: Bitmap): Bitmap {
        val width = if (horizontal) bitmaps.sumOf { it.width } else bitmaps.maxOfOrNull { it.width } ?: 1
        val height = if (horizontal) bitmaps.maxOfOrNull { it.height } ?: 1 else bitmaps.sumOf { it.height }
        val result = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var offset = 0f
        for (bitmap in bitmaps) {
            if (horizontal) canvas.drawBitmap(bitmap, offset, 0f, null) else canvas.drawBitmap(bitmap, 0f, offset, null)
            offset += if (horizontal) bitmap.width else bitmap.height
        }
        return result
    }

    /** Saves the picture as a PNG in the gallery; true when it was written. */
    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMS_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }

    private fun drawView(view: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
