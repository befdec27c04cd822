// Stand-in for HMS ScanKit (com.huawei.hms.ml.scan): a decoded code and the scan-type flags.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;

    protected final String originalValue;
    protected final int scanType;

    public HmsScanBase(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
