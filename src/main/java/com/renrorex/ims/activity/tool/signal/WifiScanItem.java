/*
 * A plain mutable record of one scanned Wi-Fi network, filled through setters and read by
 * ChannelListAdapter to draw a row; no setter checks or converts its input.
 */
package com.renrorex.ims.activity.tool.signal;

class WifiScanItem {
    private String security;
    private int rate;
    private String encryption;
    private int channel;
    /**
     * Starts false, so unless it is set the adapter shows the second of its two connection label
     * strings for this row.
     */
    private boolean connected = false;
    private String vendor;
    private int quality;
    private String bssid;
    private String model;
    private int noise;
    /**
     * String fields start as null; the adapter turns a null or empty ssid into "/?" but passes the
     * others to setText as they are.
     */
    private String ssid;
    /**
     * Shown with "dBm" appended and also passed to WifiUtils.rssiToPercent to set the row's signal
     * bar.
     */
    private int rssi;

    public String getSecurity() {
        return security;
    }

    public int getRate() {
        return rate;
    }

    public String getEncryption() {
        return encryption;
    }

    public int getChannel() {
        return channel;
    }

    public String getVendor() {
        return vendor;
    }

    public int getQuality() {
        return quality;
    }

    public String getBssid() {
        return bssid;
    }

    public String getModel() {
        return model;
    }

    public int getNoise() {
        return noise;
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Named getConnected rather than isConnected; the adapter calls it by this name.
     */
    public boolean getConnected() {
        return connected;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
