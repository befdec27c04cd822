/*
 * Captures Android views and RecyclerView contents as bitmaps, joins several captures into one
 * tall or wide image, shrinks results that pass a byte threshold, and saves a bitmap to the
 * device's image gallery. Capture methods draw a view, or each bound list item, onto an offscreen
 * canvas. They scale the pieces down by a shared factor and hand them to the merge or concat
 * helpers, and wrapper methods finish with compressBitmap. Memory is guarded by estimating 2 bytes
 * per pixel against half the heap limit, and list captures stop once a projected total passes one
 * sixth of that limit. The merge helpers recycle their inputs when they succeed, so callers must
 * not reuse bitmaps passed to them.
 */
package app.util;

import log.Logger;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ToastUtils;

import java.io.File;

/**
 * Holds no fields besides one constant, so every method is static and independent of the others;
 * each call allocates its own bitmaps and canvases.
 */
public class ScreenshotUtil {
    /**
     * Obtaining screen capturing
     */


    public static Bitmap captureView(View view, double maxcompress) {
        // Sizes an RGB_565 bitmap to the view's current laid-out size. If the 2-bytes-per-pixel
        // estimate passes half the heap limit, only the longer side is shrunk. The view is then
        // drawn into the bitmap and passed to compressBitmap with the caller's maximum factor. A
        // view that has not been laid out reports 0 width or height, which Bitmap.createBitmap
        // rejects with an exception.
        int h = view.getHeight();
        int w = view.getWidth();
        // The heap limit, at most what an int holds. The checks below compare against half of this value.
        int maxmemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        // 图片像素占用大小
        int size = 2 * h * w;
        Logger.info("size=" + size + "h=" + h + "w=" + w);
        // The divisor comes from integer division, so it is the whole number of times the estimate
        // exceeds the budget. Example: a 268,435,456-byte limit gives a 134,217,728-byte budget. A
        // 1,500 × 100,000 view estimates 300,000,000 bytes, so the divisor is 2, the height drops
        // to 50,000 and the width stays 1,500.
        if (size > maxmemory / 2) {
            int compress = size / (maxmemory / 2);
            if (h > w) {
                h /= compress;
            } else {
                w /= compress;
            }
        }

        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas bigCanvas = new Canvas(bm);
        view.draw(bigCanvas);
        return compressBitmap(bm, maxcompress);
    }


    /**
     * Looks up the MediaStore DATA column for the given content URI and returns the first row's
     * value as a file path. Any exception, including the one raised when the resolver returns a
     * null cursor or the column is missing, ends in a null return. The finally block closes the
     * cursor whenever one was opened.
     */
    public static String getPathFromUri(Context context,Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The bitmap height is the sum of the children's heights rather than the scroll view's visible
     * height, and the width is the scroll view's own width. The result goes through compressBitmap
     * with up to a fourfold reduction.
     */
    public static Bitmap captureNestedScrollView(NestedScrollView nsv) {
        int h = 0;
        for (int i = 0; i < nsv.getChildCount(); i++) {
            h += nsv.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(nsv.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas bigCanvas = new Canvas(bitmap);
        nsv.draw(bigCanvas);
        return compressBitmap(bitmap, 4);
    }

    /**
     * 超过阈值时按 min(大小/阈值, maxcompress) 倍缩小，宽高各缩小其平方根
     *
     * @param bitmap      原图
     * @param maxcompress 最大缩小倍数
     * @return 缩放后的图片
     */


    public static Bitmap compressBitmap(Bitmap bitmap, double maxcompress) {
        // A null input is returned as it is. Otherwise the allocation size in bytes is compared
        // with COMPRESS_THRESHOLD, which is 9,961,472 bytes.
        if (bitmap == null) {
            return bitmap;
        }
        int size = bitmap.getAllocationByteCount();
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        Logger.debug(size);
        if (size > COMPRESS_THRESHOLD) {
            // The ratio is a double division because the threshold is a double. Since the pixel
            // count shrinks by the factor, each side is divided by its square root. Example: a
            // 19,922,944-byte bitmap gives a ratio of 2.0, which stays 2.0 under a cap of 4. Each
            // side is divided by about 1.414, and the result holds roughly half the bytes.
            double compress = Math.min(size / COMPRESS_THRESHOLD, maxcompress);
            double row = Math.sqrt(compress);
            double col = Math.sqrt(compress);
            Logger.debug(compress);
            // Returns the scaled bitmap when the threshold was passed and the original object
            // otherwise.
            bitmap = scaleBitmap(bitmap, w / row, h / col);
        }
        Logger.debug(bitmap.getAllocationByteCount());
        return bitmap;
    }


    /**
     * 判断将要创建的图片是否超过内存/2
     */
    public static boolean isOverMemory(int w, int h) {
        // Uses the same estimate as captureView: RGB_565 stores 2 bytes per pixel, and the budget
        // is half the heap limit capped at Integer.MAX_VALUE. Example: 1080 × 70,000 estimates
        // 151,200,000 bytes, which is over memory against a 268,435,456-byte limit.
        int maxmemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int size = 2 * w * h;
        return size > maxmemory / 2;
    }

    /**
     * 拼接三个View
     */
    public static Bitmap captureThreeViews(View v1, View v2, View v3, int gap) {
        // Each view is captured with at most a twofold reduction. The three captures are stacked
        // with the gap above the first, and the stack is compressed again with up to a fourfold
        // reduction. If the merge hits the memory guard, the result is a single capture rather
        // than the stack.
        return compressBitmap(mergeThreeBitmaps(captureView(v1, 2), captureView(v2, 2), captureView(v3, 2), gap), 4);
    }

    /**
     * Lays bitmaps end to end. Vertical stacks them top to bottom, with the width taken from the
     * widest input; otherwise they sit side by side, with the height taken from the tallest.
     * Example: vertical with 100×50 and 80×30 gives 100×80, and the second piece is drawn at y 50.
     * Unlike the merge methods, the inputs are not recycled. When the result would be over memory,
     * the first input is returned unchanged.
     */
    public static Bitmap concatBitmaps(boolean vertical, Bitmap... bitmaps) {
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            if (vertical) {
                width = Math.max(bitmap.getWidth(), width);
                height += bitmap.getHeight();
            } else {
                width += bitmap.getWidth();
                height = Math.max(bitmap.getHeight(), height);
            }
        }
        if (isOverMemory(width, height)) {
            Logger.info("over memory!!!");
            return bitmaps[0];
        }
        Bitmap bigBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas bigCanvas = new Canvas(bigBitmap);
        // The white fill shows through wherever a piece is narrower or shorter than the result.
        bigCanvas.drawRGB(0xFF, 0xFF, 0xFF);
        int top = 0;
        int left = 0;
        for (Bitmap bitmap : bitmaps) {
            if (vertical) {
                bigCanvas.drawBitmap(bitmap, 0, top, null);
            } else {
                bigCanvas.drawBitmap(bitmap, left, 0, null);
            }
            if (vertical) {
                top += bitmap.getHeight();
            } else {
                left += bitmap.getWidth();
            }
        }
        return bigBitmap;
    }

    /**
     * 上下拼接两张图片
     */
    public static Bitmap mergeTwoBitmaps(Bitmap topBitmap, Bitmap bottomBitmap, int gap) {
        // Null inputs short-circuit: both null gives null, and one null returns the other
        // untouched.
        if (null == topBitmap && null == bottomBitmap) {
            return null;
        }
        if (null == topBitmap) {
            return bottomBitmap;
        }
        if (null == bottomBitmap) {
            return topBitmap;
        }
        int width = Math.max(topBitmap.getWidth(), bottomBitmap.getWidth());
        // The gap is added once and sits above the top bitmap, because the top one is drawn at y =
        // gap and the bottom one right after it. Example: top height 100, bottom 300 and gap 20
        // give a height of 420, with the top at y 20 and the bottom at y 120.
        int height = topBitmap.getHeight() + bottomBitmap.getHeight() + gap;
        if (isOverMemory(width, height)) {
            Logger.info("超过内存了");
            // When over memory, the larger of the two inputs by allocated bytes is returned, and
            // neither is recycled.
            return bottomBitmap.getAllocationByteCount() > topBitmap.getAllocationByteCount() ? bottomBitmap : topBitmap;
        }

        // The output takes the top bitmap's config, whereas concatBitmaps always uses RGB_565.
        Bitmap bigBitmap = Bitmap.createBitmap(width, height, topBitmap.getConfig());
        Canvas bigCanvas = new Canvas(bigBitmap);
        bigCanvas.drawRGB(0xFF, 0xFF, 0xFF);
        bigCanvas.drawBitmap(topBitmap, 0, gap, null);
        bigCanvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight() + gap, null);

        // Both inputs are recycled after drawing, so a caller must not draw or read them after a
        // successful merge.
        topBitmap.recycle();
        bottomBitmap.recycle();
        return bigBitmap;
    }

    /**
     * 三个View拼接
     */
    public static Bitmap mergeThreeBitmaps(Bitmap topBitmap, Bitmap centerBitmap, Bitmap bottomBitmap, int gap) {
        // Null handling is asymmetric. A null top returns the center bitmap even when a bottom
        // exists, and a null center or bottom returns the top one alone.
        if (null == topBitmap && null == centerBitmap && null == bottomBitmap) {
            return null;
        }
        if (null == topBitmap) {
            return centerBitmap;
        }
        if (null == centerBitmap || null == bottomBitmap) {
            return topBitmap;
        }
        // The width comes only from the top and bottom bitmaps; the center bitmap's width is not
        // considered. The single gap again sits above the top bitmap.
        int width = Math.max(topBitmap.getWidth(), bottomBitmap.getWidth());
        int height = topBitmap.getHeight() + centerBitmap.getHeight() + bottomBitmap.getHeight() + gap;
        if (isOverMemory(width, height)) {
            Logger.info("超过内存了");
            // When over memory, it returns the larger of top and bottom by allocated bytes and
            // recycles nothing.
            return bottomBitmap.getAllocationByteCount() > topBitmap.getAllocationByteCount() ? bottomBitmap : topBitmap;
        }

        Bitmap bigBitmap = Bitmap.createBitmap(width, height, topBitmap.getConfig());
        Canvas bigCanvas = new Canvas(bigBitmap);
        bigCanvas.drawRGB(0xFF, 0xFF, 0xFF);
        bigCanvas.drawBitmap(topBitmap, 0, gap, null);
        bigCanvas.drawBitmap(centerBitmap, 0, topBitmap.getHeight() + gap, null);
        bigCanvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight() + centerBitmap.getHeight() + gap, null);

        // All three inputs are recycled once drawn.
        topBitmap.recycle();
        centerBitmap.recycle();
        bottomBitmap.recycle();
        return bigBitmap;
    }

    /**
     * Builds one tall image from the header, the footer view, the title view and the list items,
     * in that vertical order, all reduced by one shared factor. The factor starts at 2 and grows
     * with the item count beyond h, capped at 4. The list part skips item 0. With no adapter or at
     * most one item, the list part is a 1 × 200 placeholder and the factor stays 2.
     */
    public static Bitmap captureRecyclerWithViews(View headerView, View footerView, View titleView,
                                                  RecyclerView recyclerView, float h, int gap) {
        Logger.info("start");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bm = Bitmap.createBitmap(1, 200, Bitmap.Config.RGB_565);
        //recycler部分
        double compress = 2.0;
        if (adapter != null && adapter.getItemCount() > 1) {
            //omitting firsrt item
            int itemCount = adapter.getItemCount();
            int maxcompress = 4;
            if (itemCount > h) {
                // Subtracting the float h makes the arithmetic float, so the growth is fractional.
                // Example: h 10 with 25 items gives 2 + 15 / 10 = 3.5, while 50 items give 6,
                // which is capped to 4.
                compress = Math.min(2 + (itemCount - h) / h, maxcompress);
            }
            Logger.debug(compress);
            Paint paint = new Paint();

            // The cache capacity and the stop check both use one sixth of the heap limit. Example:
            // a 268,435,456-byte limit gives a 44,739,242-byte cap.
            int memory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
            int maxSize = memory / 6; //分配的缓存为总量的1/6
            Logger.debug(maxSize);
            // sizeOf reports each entry's allocated bytes, so the LruCache capacity counts bytes
            // rather than entries.
            LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getAllocationByteCount();
                }
            }; //LruCache通过构造函数传入缓存值，单位为字节
            int height = 0;
            // Each item is built in a fresh view holder instead of reusing the views on screen, so
            // items scrolled out of view are captured too. A holder that cannot be created is
            // logged and skipped, and its index then has no cache entry.
            for (int i = 1; i < itemCount; i++) {
                RecyclerView.ViewHolder holder;
                try {
                    holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                } catch (Exception e) {
                    Logger.error(e);
                    continue;
                }
                adapter.onBindViewHolder(holder, i);
                // The width is fixed to the RecyclerView's width, and the height is left
                // unspecified so each item takes its natural height. The item is then laid out at
                // the origin. A view that is never measured has zero size, and its drawing cache
                // is then null, which the check below skips.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    Bitmap bit = scaleBitmap(drawingCache,
                            drawingCache.getWidth() / compress, drawingCache.getHeight() / compress);
                    // Projects the total by assuming every item so far is as large as this one:
                    // its bytes times i + 1, compared with the cap. Example: a 400,000-byte item
                    // at index 120 projects 48,400,000 bytes, which is over a 44,739,242-byte cap.
                    // The loop stops and later items are left out.
                    if (bit.getAllocationByteCount() * (i + 1) > maxSize) {
                        Logger.info("超出内存");
                        break;
                    }
                    cache.put(String.valueOf(i), bit);
                    height += bit.getHeight();
                }
            }
            // The canvas width is the RecyclerView's measured width divided by the factor and
            // truncated to int. The height is the sum of the scaled item heights.
            bm = Bitmap.createBitmap((int) (recyclerView.getMeasuredWidth() / compress),
                    height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bm);
            Drawable background = recyclerView.getBackground();
            // Only a plain color background is painted; any other drawable leaves the bitmap's
            // initial pixels.
            if (background instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) background;
                int color = colorDrawable.getColor();
                canvas.drawColor(color);
            }
            int top = 0;
            // Items are drawn from the cache in index order. An index with no entry is skipped
            // without leaving a gap, and each drawn piece is recycled right after use.
            for (int i = 0; i < itemCount; i++) {
                Bitmap bitmap = cache.get(String.valueOf(i));
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, top, paint);
                    top += bitmap.getHeight();
                    bitmap.recycle();
                }
            }
            Logger.debug(bm.getAllocationByteCount());
        }
        //各种标题用view
        int headerViewHeight = headerView.getHeight();
        int headerViewWidth = headerView.getWidth();
        Bitmap headerViewBitmap = Bitmap.createBitmap(headerViewWidth, headerViewHeight, Bitmap.Config.RGB_565);
        Canvas bigCanvas = new Canvas(headerViewBitmap);
        headerView.draw(bigCanvas);
        // The header, footer and title views are drawn at their current on-screen size, then
        // scaled by the same factor as the list so the widths line up.
        headerViewBitmap = scaleBitmap(headerViewBitmap, headerViewWidth / compress, headerViewHeight / compress);


        int footerViewHeight = footerView.getHeight();
        int footerViewWidth = footerView.getWidth();
        Bitmap footerViewBitmap = Bitmap.createBitmap(footerViewWidth, footerViewHeight, Bitmap.Config.RGB_565);
        Canvas bigCanvas1 = new Canvas(footerViewBitmap);
        footerView.draw(bigCanvas1);
        footerViewBitmap = scaleBitmap(footerViewBitmap, footerViewWidth / compress, footerViewHeight / compress);


        int titleViewHeight = titleView.getHeight();
        int titleViewWidth = titleView.getWidth();
        Bitmap titleViewBitmap = Bitmap.createBitmap(titleViewWidth, titleViewHeight, Bitmap.Config.RGB_565);
        Canvas bigCanvas2 = new Canvas(titleViewBitmap);
        titleView.draw(bigCanvas2);
        titleViewBitmap = scaleBitmap(titleViewBitmap, titleViewWidth / compress, titleViewHeight / compress);
        // The argument order sets the stack: the header first after the gap, then the footer
        // view's bitmap, then the title view's bitmap, then the list. On success all four pieces
        // are recycled.
        Bitmap bitmap = mergeFourBitmaps(headerViewBitmap, footerViewBitmap, titleViewBitmap, bm, gap);
        Logger.debug(bitmap.getByteCount());
        return bitmap;
    }

    //拼接四个图片
    public static Bitmap mergeFourBitmaps(Bitmap topBitmap, Bitmap centerBitmap, Bitmap bottomBitmap, Bitmap footer, int gap) {
        // Returns null only when both the first and second bitmaps are null. A null first returns
        // the second, and a null second, third or fourth returns the first alone.
        if (null == topBitmap && null == centerBitmap) {
            return null;
        }
        if (null == topBitmap) {
            return centerBitmap;
        }
        if (null == centerBitmap || null == bottomBitmap || footer == null) {
            return topBitmap;
        }

        // The width takes the larger of the first and fourth bitmaps only. The single gap sits
        // above the first bitmap, and each later piece starts where the one above ends.
        int width = Math.max(topBitmap.getWidth(), footer.getWidth());
        int height = topBitmap.getHeight() + centerBitmap.getHeight() + bottomBitmap.getHeight() + footer.getHeight() + gap;
        if (isOverMemory(width, height)) {
            Logger.info("超过内存了");
            // When over memory, it returns the larger of the first and second bitmaps by allocated
            // bytes and recycles none.
            return centerBitmap.getAllocationByteCount() > topBitmap.getAllocationByteCount() ? centerBitmap : topBitmap;
        }

        Bitmap bigBitmap = Bitmap.createBitmap(width, height, topBitmap.getConfig());
        Canvas bigCanvas = new Canvas(bigBitmap);
        bigCanvas.drawRGB(0xFF, 0xFF, 0xFF);
        bigCanvas.drawBitmap(topBitmap, 0, gap, null);
        bigCanvas.drawBitmap(centerBitmap, 0, topBitmap.getHeight() + gap, null);
        bigCanvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight() + centerBitmap.getHeight() + gap, null);
        bigCanvas.drawBitmap(footer, 0, topBitmap.getHeight() + centerBitmap.getHeight() + bottomBitmap.getHeight() + gap, null);
        // Every input is recycled after the merged bitmap is drawn.
        topBitmap.recycle();
        centerBitmap.recycle();
        bottomBitmap.recycle();
        footer.recycle();
        return bigBitmap;
    }


    /**
     * Works in two passes. captureView limits its reduction to a factor of 2, then compressBitmap
     * reduces further, up to a factor of 4, if the result is still over the threshold.
     */
    public static Bitmap captureViewCompressed(View view) {
        return compressBitmap(captureView(view, 2), 4);
    }

    /**
     * Stacks the two captures with no gap and compresses the stack with up to a fourfold
     * reduction.
     */
    public static Bitmap captureTwoViews(View v1, View v2) {
        return compressBitmap(mergeTwoBitmaps(captureView(v1, 2), captureView(v2, 2), 0), 4);
    }

    /**
     * Works like captureRecyclerWithViews, but with one header view above the list and with item 0
     * included. Any exception from creating a view holder propagates to the caller instead of
     * skipping the item. With no adapter or no items, the header is merged above a 1 × 200
     * placeholder.
     */
    public static Bitmap captureRecyclerWithHeader(View header,
                                                   RecyclerView recyclerView, float h, int gap) {
        Logger.info("start");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bm = Bitmap.createBitmap(1, 200, Bitmap.Config.RGB_565);
        //recycler部分
        double scaleFactor = 2.0;
        if (adapter != null && adapter.getItemCount() > 0) {
            int itemCount = adapter.getItemCount();
            int maxMultiple = 4;
            if (itemCount > h) {
                // Uses the same factor rule: 2 by default, or 2 plus the fractional excess of
                // items over h, capped at 4. Example: h 20 with 30 items gives 2.5.
                scaleFactor = Math.min(2 + (itemCount - h) / h, maxMultiple);
            }
            Logger.debug(scaleFactor);
            Paint paint = new Paint();

            int memory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
            int maxSize = memory / 6; //分配的缓存为总量的1/6
            Logger.debug(maxSize);
            LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(maxSize) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getAllocationByteCount();
                }
            }; //LruCache通过构造函数传入缓存值，单位为字节
            int height = 0;
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    Bitmap bit = scaleBitmap(drawingCache,
                            drawingCache.getWidth() / scaleFactor, drawingCache.getHeight() / scaleFactor);
                    // Stops once this item's bytes times the number of items so far exceed one
                    // sixth of the heap limit, dropping the later items.
                    if (bit.getAllocationByteCount() * (i + 1) > maxSize) {
                        Logger.info("超出内存");
                        break;
                    }
                    cache.put(String.valueOf(i), bit);
                    height += bit.getHeight();
                }
            }
            bm = Bitmap.createBitmap((int) (recyclerView.getMeasuredWidth() / scaleFactor),
                    height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bm);
            Drawable background = recyclerView.getBackground();
            if (background instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) background;
                int color = colorDrawable.getColor();
                canvas.drawColor(color);
            }
            int top = 0;
            for (int i = 0; i < itemCount; i++) {
                Bitmap bitmap = cache.get(String.valueOf(i));
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, top, paint);
                    top += bitmap.getHeight();
                    bitmap.recycle();
                }
            }
            Logger.debug(bm.getAllocationByteCount());
        }

        //各种标题用view
        int headerViewHeight = header.getHeight();
        int headerViewWidth = header.getWidth();
        Bitmap headerViewBitmap = Bitmap.createBitmap(headerViewWidth, headerViewHeight, Bitmap.Config.RGB_565);
        Canvas bigCanvas = new Canvas(headerViewBitmap);
        header.draw(bigCanvas);
        // Scaled by the same factor as the list so the merged widths roughly match.
        headerViewBitmap = scaleBitmap(headerViewBitmap, headerViewWidth / scaleFactor, headerViewHeight / scaleFactor);


        // mergeTwoBitmaps places the gap above the header and recycles both pieces on success.
        Bitmap bitmap = mergeTwoBitmaps(headerViewBitmap, bm, gap);
        Logger.debug(bitmap.getByteCount());
        return bitmap;
    }

    // 9.5MB，超过则压缩
    private static final double COMPRESS_THRESHOLD = 9.961472E06;

    //save picture in gallery
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        // url starts empty, so a failed insert or an exception falls through to the failure toast
        // below.
        String url = "";

        try {
            Logger.debug(bitmap.getAllocationByteCount());
            // Bitmaps over 30 × 1024 × 1024 = 31,457,280 allocated bytes are refused with an error
            // toast and never written.
            if (bitmap.getAllocationByteCount() > 30 * 1024 * 1024) {
                ToastUtils.showError(R.string.screenshot_failed);
                return;
            }
            // The current time in milliseconds becomes the image title, and the description is
            // empty. insertImage returns the new entry's content URI as a string, or null on
            // failure, which TextUtils.isEmpty also treats as failure.
            url = MediaStore.Images.Media
                    .insertImage(context.getContentResolver(), bitmap,
                            System.currentTimeMillis() + "", "");
            Logger.info(url);
        } catch (Exception e) {
            Logger.error(e);
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showError(R.string.cloud_save_fail);
        } else {
            // The media scan broadcast is sent only when the file path resolves. The success toast
            // shows either way once insertImage has returned a URI.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            String path = getPathFromUri(context,Uri.parse(url));
            if (path != null) {
                Uri contentUri = Uri.fromFile(new File(path));
                intent.setData(contentUri);
                context.sendBroadcast(intent);
            }
            // save image success
            ToastUtils.showSuccess(R.string.cloud_beyong_app_save_pic_hint2);
        }
    }

    /**
     * RecyclerView 所有条目纵向拼接，每项缩小1.5倍
     *
     * @param recyclerView rc
     * @return bm
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {


        // A missing adapter or zero items give a 1 × 200 placeholder bitmap instead of null.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return Bitmap.createBitmap(1, 200, Bitmap.Config.RGB_565);
        }
        if (adapter.getItemCount() <= 0) {
            return Bitmap.createBitmap(1, 200, Bitmap.Config.RGB_565);
        }
        int itemCount = adapter.getItemCount();
        Paint paint = new Paint();

        int memory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        Logger.debug(memory);
        int maxSize = memory / 6; //分配的缓存为总量的1/6
        LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        }; //LruCache通过构造函数传入缓存值，单位为字节
        int height = 0;
        for (int i = 0; i < itemCount; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            Bitmap drawingCache = holder.itemView.getDrawingCache();
            if (drawingCache != null) {

                // Each item is reduced by a fixed factor of 1.5 on both sides, and the canvas
                // width below uses the same divisor so the items fill it. Example: a
                // 1080-pixel-wide list yields a 720-pixel-wide image.
                Bitmap bit = scaleBitmap(drawingCache,
                        drawingCache.getWidth() / 1.5, drawingCache.getHeight() / 1.5);
                // Uses the same projected-total check as the other list captures; reaching it
                // stops the loop and leaves out the remaining items.
                if (bit.getAllocationByteCount() * (i + 1) > maxSize) {
                    Logger.info("超出内存");
                    break;
                }
                cache.put(String.valueOf(i), bit);
                height += bit.getHeight();
            }
        }

        Bitmap bm = Bitmap.createBitmap((int) (recyclerView.getMeasuredWidth() / 1.5),
                height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        Drawable background = recyclerView.getBackground();
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            int color = colorDrawable.getColor();
            canvas.drawColor(color);
        }
        int top = 0;
        for (int i = 0; i < itemCount; i++) {
            Bitmap bitmap = cache.get(String.valueOf(i));

            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, top, paint);
                top += bitmap.getHeight();
                bitmap.recycle();
            }
        }

        // cache.size() is the byte total held by the LruCache, because sizeOf counts bytes.
        Logger.info("end" + cache.size());

        return bm;
    }

    /**
     * 根据方向纵横拼接recyclerview
     *
     * @param recyclerView rc
     * @param orientation  方向
     * @return bm
     */
    public static Bitmap captureRecyclerViewOriented(RecyclerView recyclerView, boolean orientation) {
        // orientation true stacks the items vertically, and false places them side by side. The
        // size rule matches concatBitmaps: the widest or tallest piece on one axis, the sum on the
        // other.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return Bitmap.createBitmap(1, 200, Bitmap.Config.RGB_565);
        }
        if (adapter.getItemCount() <= 0) {
            return Bitmap.createBitmap(1, 200, Bitmap.Config.RGB_565);
        }
        int itemCount = adapter.getItemCount();
        Paint paint = new Paint();

        int memory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        Logger.debug(memory);
        int maxSize = memory / 6; //分配的缓存为总量的1/6
        LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        }; //LruCache通过构造函数传入缓存值，单位为字节
        int height = 0;
        int width = 0;
        for (int i = 0; i < itemCount; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            // Both dimensions are unspecified here, so each item takes its natural width as well
            // as its height, rather than the RecyclerView's width.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            Bitmap drawingCache = holder.itemView.getDrawingCache();
            if (drawingCache != null) {

                // Applies a fixed twofold reduction per side, so each item keeps about a quarter
                // of its pixels.
                Bitmap bit = scaleBitmap(drawingCache,
                        drawingCache.getWidth() / 2.0, drawingCache.getHeight() / 2.0);
                if (bit.getAllocationByteCount() * (i + 1) > maxSize) {
                    Logger.info("超出内存");
                    break;
                }
                cache.put(String.valueOf(i), bit);
                if (orientation) {
                    width = Math.max(bit.getWidth(), width);
                    height += bit.getHeight();
                } else {
                    width += bit.getWidth();
                    height = Math.max(bit.getHeight(), height);
                }
            }
        }

        // The size comes only from cached items. When no item produced a drawing cache, width or
        // height is 0, and Bitmap.createBitmap rejects a zero size.
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        Drawable background = recyclerView.getBackground();
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            int color = colorDrawable.getColor();
            canvas.drawColor(color);
        }
        int top = 0;
        int left = 0;
        for (int i = 0; i < itemCount; i++) {
            Bitmap bitmap = cache.get(String.valueOf(i));

            if (bitmap != null) {
                if (orientation) {
                    canvas.drawBitmap(bitmap, 0, top, paint);
                } else {
                    canvas.drawBitmap(bitmap, left, 0, paint);
                }
                // Only the offset along the chosen axis advances; the other offset stays 0.
                top += orientation ? bitmap.getHeight() : 0;
                left += orientation ? 0 : bitmap.getWidth();
                bitmap.recycle();
            }
        }

        Logger.info("end" + cache.size());

        return bm;
    }

    /**
     * Scales each axis by the ratio of the requested size to the current size, with filtering
     * turned on by the last createBitmap argument. createBitmap turns fractional targets into
     * whole pixels, so 1080 / 1.5 lands on 720 and 1080 / 1.414 on about 764. The origin bitmap is
     * not recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        return newBitmap;
    }

}
