// Stand-in for HMS ScanKit (com.huawei.hms.ml.scan): one code found in a camera frame or a picture.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue, int scanType) {
        super(originalValue, scanType);
    }
}
