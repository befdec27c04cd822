package app.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.d_2;

import java.util.Map;

public class BarcodeWriter implements d_2 {

    private static o4.b_2 expandMatrix(boolean[] input, int width, int height,
                                       int margin) {

        int inWidth = input.length;
        // The width is rounded to a whole multiple of the module count, rounded up when too small:
        // 100 with 30 modules gives 90, and 20 with 30 modules gives 30.
        int expandedWidth = (width > inWidth ? width / inWidth
                : width / inWidth + 1) * inWidth;

        // The height is at least 1 row, even when height is 0.
        int expandedHeight = Math.max(1, height);

        int multiple = expandedWidth / inWidth;

        // Add quiet zone on both sides.
        o4.b_2 output = new o4.b_2(expandedWidth + 2 * margin,
                expandedHeight);

        // Each true module becomes a multiple-pixel-wide bar over the full height, starting after
        // the left margin.
        for (int inputX = 0, outputX = margin; inputX < inWidth; inputX += 1, outputX += multiple) {
            if (input[inputX]) {
                output.h(outputX, 0, multiple, expandedHeight);
            }
        }

        return output;
    }

    @Override
    public o4.b_2 a(String contents, BarcodeFormat format,
                                    int width, int height, Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            return null;
        }

        if (width < 0 || height < 0) {
            return null;
        }

        int margin = 2;
        if (hints != null
                && hints.containsKey(EncodeHintType.MARGIN)) {
            // The margin hint is read through toString, so it can be given as a number or as a
            // string.
            margin = Integer.parseInt(hints.get(
                    EncodeHintType.MARGIN).toString());
        }

        s4.d_2 c128Encoder = new s4.d_2();

        boolean[] data = c128Encoder.c(contents);

        return expandMatrix(data, width, height, margin);
    }
}
