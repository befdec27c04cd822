/*
 * Renders text as a Code 128 barcode bitmap through the zxing Writer interface, whatever format is
 * requested. encode checks the input, reads an optional margin hint, gets the module pattern from
 * zxing's Code128Writer and hands it to expandMatrix. expandMatrix scales each module to a whole
 * number of pixel columns and pads both sides with the margin.
 */
package app.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.util.Map;

public class BarcodeWriter implements Writer {

    private static com.google.zxing.common.BitMatrix expandMatrix(boolean[] input, int width, int height,
                                       int margin) {

        int inWidth = input.length;
        // Width is rounded down to a multiple of the module count when it is larger, otherwise one
        // multiple past it: with 90 modules, width 300 gives 270, width 90 gives 180 and width 0
        // gives 90.
        int expandedWidth = (width > inWidth ? width / inWidth
                : width / inWidth + 1) * inWidth;

        int expandedHeight = Math.max(1, height);

        int multiple = expandedWidth / inWidth;

        // Add quiet zone on both sides.
        com.google.zxing.common.BitMatrix output = new com.google.zxing.common.BitMatrix(expandedWidth + 2 * margin,
                expandedHeight);

        // Each dark module fills multiple columns over the full height; light modules stay unset.
        for (int inputX = 0, outputX = margin; inputX < inWidth; inputX += 1, outputX += multiple) {
            if (input[inputX]) {
                output.setRegion(outputX, 0, multiple, expandedHeight);
            }
        }

        return output;
    }

    @Override
    public com.google.zxing.common.BitMatrix encode(String contents, BarcodeFormat format,
                                    int width, int height, Map<EncodeHintType, ?> hints) {
        // Empty contents and negative sizes give null instead of a matrix.
        if (contents.isEmpty()) {
            return null;
        }

        if (width < 0 || height < 0) {
            return null;
        }

        // The margin is added as raw pixel columns on each side and is not scaled by multiple; a
        // hint value that does not parse as an int throws NumberFormatException.
        int margin = 2;
        if (hints != null
                && hints.containsKey(EncodeHintType.MARGIN)) {
            margin = Integer.parseInt(hints.get(
                    EncodeHintType.MARGIN).toString());
        }

        com.google.zxing.oned.Code128Writer c128Encoder = new com.google.zxing.oned.Code128Writer();

        boolean[] data = c128Encoder.encode(contents);

        return expandMatrix(data, width, height, margin);
    }

    @Override
    public com.google.zxing.common.BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }
}
