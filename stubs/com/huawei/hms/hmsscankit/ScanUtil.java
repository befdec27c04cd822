// Stand-in for HMS ScanKit (com.huawei.hms.hmsscankit): reads a QR code from a picture, with ZXing.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

public class ScanUtil {
    /** The QR code in {@code bitmap}, as a one-element array, or an empty array when none is found. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null || (options.mode & HmsScanBase.QRCODE_SCAN_TYPE) == 0) return new HmsScan[0];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = new QRCodeReader().decode(image);
            return new HmsScan[]{new HmsScan(result.getText(), HmsScanBase.QRCODE_SCAN_TYPE)};
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return new HmsScan[0];
        }
    }
}
