/*
 * Decodes an image file into a Bitmap whose width or height matches a target, turned upright
 * according to its EXIF orientation. Each load first reads only the image bounds. It then picks an
 * integer sample size from the side that becomes the target side after rotation, and decodes at
 * that reduced size. One matrix pass then rotates and scales the result to the exact target.
 * readExifRotation and isQuarterTurn are shared by the load and scale paths, so both agree on
 * whether width and height swap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtil {

    public static Bitmap loadSampledToWidth(String imgPath, int targetWidthPx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: no pixels are allocated; only outWidth and outHeight are filled in,
        // for choosing the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);

        int sourceWidthPx = options.outWidth;
        int rotationDegrees = readExifRotation(imgPath);
        if (isQuarterTurn(rotationDegrees)) {
            sourceWidthPx = options.outHeight;
        }
        // Example: a 4000x3000 file rotated 90 with target 1000 uses 3000, giving floor(3000/1000)
        // = 3; the decoder rounds a non-power-of-two sample down, so it decodes at 2000x1500.
        // Sources no wider than the target decode at full size and are scaled up later.
        options.inSampleSize = sourceWidthPx > targetWidthPx
                ? (int) Math.floor((float) sourceWidthPx / targetWidthPx)
                : 1;
        // Must be cleared, or the second decode would again return no pixels.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            // A path that cannot be decoded gives the same blank bitmap as scaleToHeight.
            return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        // Continuing the example, the 2000x1500 bitmap is scaled by 1000/1500 and rotated, ending
        // at 1000x1333.
        return scaleToWidth(bitmap, targetWidthPx, rotationDegrees);
    }

    public static Bitmap loadSampledToHeight(String imgPath, int targetHeightPx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);

        int sourceHeightPx = options.outHeight;
        int rotationDegrees = readExifRotation(imgPath);
        if (isQuarterTurn(rotationDegrees)) {
            sourceHeightPx = options.outWidth;
        }
        options.inSampleSize = sourceHeightPx > targetHeightPx
                ? (int) Math.floor((float) sourceHeightPx / targetHeightPx)
                : 1;
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        // A failed decode passes null here, and scaleToHeight turns it into the 100x100 blank
        // bitmap.
        return scaleToHeight(bitmap, targetHeightPx, rotationDegrees);
    }

    public static int readExifRotation(String imgPath) {
        try {
            ExifInterface exif = new ExifInterface(imgPath);
            // Only the three pure rotation tags map to degrees; any other orientation value, and
            // an unreadable file, yield 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int targetWidthPx, int rotationDegrees) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The scale must come from the side that ends up horizontal after the matrix rotation, so
        // for quarter turns the stored height is used.
        if (isQuarterTurn(rotationDegrees)) {
            bitmapWidth = bitmap.getHeight();
            bitmapHeight = bitmap.getWidth();
        }
        return rotateAndScale(bitmap, (targetWidthPx * 1f) / bitmapWidth, rotationDegrees);
    }

    public static Bitmap scaleToHeight(Bitmap bitmap, int targetHeightPx, int rotationDegrees) {
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if (isQuarterTurn(rotationDegrees)) {
                bitmapWidth = bitmap.getHeight();
                bitmapHeight = bitmap.getWidth();
            }
            return rotateAndScale(bitmap, (targetHeightPx * 1f) / bitmapHeight, rotationDegrees);
        }
        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap rotateAndScale(Bitmap bitmap, float scale, int rotationDegrees) {
        Matrix matrix = new Matrix();
        // createBitmap sizes the result to the transformed bounds of the whole source, so a
        // 90-degree turn swaps the output's width and height.
        matrix.postRotate(rotationDegrees);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // True for rotations that swap width and height (90 and 270 degrees).
    private static boolean isQuarterTurn(int rotationDegrees) {
        // Keeps 0 from passing the modulo test below, where 0 % 270 is 0; 180 fails that test
        // since 180 % 270 is 180.
        if (rotationDegrees <= 0) {
            return false;
        }
        return rotationDegrees == 90 || rotationDegrees % 270 == 0;
    }
}
