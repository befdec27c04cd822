/*
 * Renders text as a PDF417 symbol bitmap: encode checks the format, applies defaults and any hints
 * to a new ZXing PDF417 encoder, and passes them to generateCode. generateCode builds the symbol,
 * turns it a quarter when the requested box and the symbol differ in orientation, and picks the
 * largest whole scale that fits. It then hands the module grid to toBitMatrix, which pads it with
 * the margin. A fresh encoder is made for each encode call, so no encoder state carries over
 * between calls.
 */
package app.barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

public final class Pdf417Writer implements Writer {

    // 把矩阵加上边距写入位图，行序上下翻转
    private static BitMatrix toBitMatrix(byte[][] input, int margin) {
        // The margin is added on both sides, so a grid 20 columns wide with margin 30 gives an
        // output width of 80.
        int width = input[0].length + margin * 2;
        int height = input.length + margin * 2;

        BitMatrix output = new BitMatrix(width, height);
        output.clear();
        // y counts down from the last row above the bottom margin while inputY counts up; with 10
        // input rows and margin 2 the height is 14, so row 0 lands at y 11 and row 9 at y 2.
        for (int y = output.getHeight() - margin - 1, inputY = 0;
             inputY < input.length; y--, inputY++) {
            byte[] inputRow = input[inputY];
            for (int x = 0; x < input[0].length; x++) {
                if (inputRow[x] == 1) {
                    output.set(x + margin, y);
                }
            }
        }
        return output;
    }

    private static BitMatrix generateCode(PDF417 pdf417, String contents, int errorCorrectionLevel,
                                          int width, int height, int margin) throws
            WriterException {
        pdf417.generateBarcodeLogic(contents, errorCorrectionLevel);
        // Modules are taken 1 wide by 4 tall, the same 1:4 ratio that is later multiplied by
        // scale.
        byte[][] inputMatrix = pdf417.getBarcodeMatrix().getScaledMatrix(1, 4);
        byte[][] scaledMatrix;
        boolean rotated = false;
        // Rotates only when the box and the symbol disagree: a box taller than wide with a symbol
        // wider than tall, or the reverse.
        if ((height > width) ^ (inputMatrix[0].length < inputMatrix.length)) {
            inputMatrix = rotateArray(inputMatrix);
            rotated = true;
        }
        // Example: a grid 120 wide and 40 tall in a 400 by 200 box gives scaleX 3 and scaleY 5, so
        // scale is 3 and the symbol is rebuilt at 3 by 12 per module.
        int scaleX = width / inputMatrix[0].length;
        int scaleY = height / inputMatrix.length;
        int scale = Math.min(scaleX, scaleY);
        // At scale 0 or 1 the unit grid is used as is, already rotated if needed; at 0 the grid is
        // larger than the box, so the output exceeds the requested size.
        if (scale <= 1) {
            return toBitMatrix(inputMatrix, margin);
        }
        // The rebuilt grid comes out unrotated, so it is turned again below to match the earlier
        // decision.
        scaledMatrix = pdf417.getBarcodeMatrix().getScaledMatrix(scale, 4 * scale);
        if (rotated) {
            scaledMatrix = rotateArray(scaledMatrix);
        }
        return toBitMatrix(scaledMatrix, margin);
    }

    private static byte[][] rotateArray(byte[][] bitarray) {
        // Turns the grid a quarter clockwise: row ii becomes column length-1-ii, so the first row
        // ends up as the rightmost column.
        byte[][] temp = new byte[bitarray[0].length][bitarray.length];
        for (int ii = 0; ii < bitarray.length; ii++) {
            int inverseii = bitarray.length - ii - 1;
            for (int jj = 0; jj < bitarray[0].length; jj++) {
                temp[jj][inverseii] = bitarray[ii][jj];
            }
        }
        return temp;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        // Defaults used unless a hint overrides them: a margin of 30 and error correction level 2.
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (null != hints) {

            // Hint values are read through toString, so strings and boxed values both work; text
            // that does not parse makes valueOf, parseInt or Charset.forName throw.
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString
                        ()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType
                        .PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // Unlike the other hints, this value is cast directly and must be a Dimensions
                // object.
                Dimensions dimensions = (Dimensions)
                                                hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMinCols(), dimensions.getMaxCols(), dimensions
                        .getMinRows(), dimensions.getMaxRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION)
                        .toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                String encoding = hints.get(EncodeHintType.CHARACTER_SET).toString();
                encoder.setEncoding(Charset.forName(encoding));
            }
        }
        return generateCode(encoder, contents, errorCorrectionLevel, width, height, margin);
    }
}
