package com.renrorex.speedtestlibrary.network.bean;

/**
 * The device's count of the test so far: bytes moved over time_ms milliseconds; state 1 while the
 * test runs, 2 once it has ended.
 */
public class TestSpeedResult extends BaseResponse {
    private int state;
    private long bytes;
    private long time_ms;

    public int getState() {
        return state;
    }

    public long getBytes() {
        return bytes;
    }

    public long getTime_ms() {
        return time_ms;
    }
}
