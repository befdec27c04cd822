/*
 * Holds the readings for one radio channel. The constructor fixes its index and total, and setters
 * store signal figures that the getters hand back unchanged: rssi, snr, noise, tx power, width,
 * quality, rate, frequency, channel number and mode. Nothing here checks or converts a value, so
 * units and ranges are whatever the caller stored.
 */
package com.renrorex.ims.activity.tool.signal;

class ChannelInfo {
    /**
     * index and total are set only by the constructor and have no setters, so they stay fixed for
     * the object's life.
     */
    private int index;
    private int total;
    private int mode;
    private int rssi;
    private int snr;
    private int txPower;
    private int noise;
    private int channel;
    private int width;
    private int quality;
    private int rate;
    private int freq;
    // SignalAdapter's channel scores, primary and alternate set; nothing in the tree fills them
    private int score;
    private int progress;
    private int aid;
    private int ath;
    private int agd;
    private int alternateScore;
    private int alternateProgress;
    private int alternateAid;
    private int alternateAth;
    private int alternateAgd;

    /**
     * rssi starts at -100 instead of Java's default 0, so a channel whose signal is never set
     * still reads as a weak -100 rather than 0; the other assignments here match the defaults, and
     * mode, channel, rate and freq are left at 0 as well.
     */
    public ChannelInfo(int index, int total) {
        this.index = index;
        this.total = total;
        this.snr = 0;
        this.rssi = -100;
        this.txPower = 0;
        this.noise = 0;
        this.width = 0;
        this.quality = 0;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public int getWidth() {
        return width;
    }

    public int getRate() {
        return rate;
    }

    public int getSnr() {
        return snr;
    }

    public int getChannel() {
        return channel;
    }

    public int getTxPower() {
        return txPower;
    }

    public int getQuality() {
        return quality;
    }

    public int getNoise() {
        return noise;
    }

    public int getMode() {
        return mode;
    }

    public int getRssi() {
        return rssi;
    }

    public int getFreq() {
        return freq;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Any int is accepted; an object on which this is never called keeps the constructor's -100.
     */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getScore() {
        return score;
    }

    public int getProgress() {
        return progress;
    }

    public int getAid() {
        return aid;
    }

    public int getAth() {
        return ath;
    }

    public int getAgd() {
        return agd;
    }

    public int getAlternateScore() {
        return alternateScore;
    }

    public int getAlternateProgress() {
        return alternateProgress;
    }

    public int getAlternateAid() {
        return alternateAid;
    }

    public int getAlternateAth() {
        return alternateAth;
    }

    public int getAlternateAgd() {
        return alternateAgd;
    }
}
