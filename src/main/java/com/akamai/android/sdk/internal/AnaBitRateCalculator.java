/*
 * Keeps a process-wide rolling average of download bitrate and round-trip time over windows of one
 * minute. Each addBitRate call either adds to the current window or, once the window is a minute
 * old, starts a new window with that sample alone. The getters return the averages only while the
 * window is under a minute old, and 0 after that. All methods synchronize on the single instance.
 */
package com.akamai.android.sdk.internal;

import com.akamai.android.utils.AkaCommonUtils;

public class AnaBitRateCalculator {

    private static AnaBitRateCalculator sInstance;
    private static final int REFRESH_TIME_THRESHOLD_MILLIS = 60*1000;
    private long mStartTimeMills;
    private long mAverageBitRate;
    private long mAverageRTT;
    private int mBitRateCount;
    private long mBitrateSum;
    private long mRTTSum;

    public static synchronized AnaBitRateCalculator getInstance(){
        if (sInstance == null){
            sInstance = new AnaBitRateCalculator();
        }
        return sInstance;
    }

    public synchronized void addBitRate(long contentSizeKb, long downloadTimeMills, long rttMills) {
        // Integer division in kilobytes per millisecond, truncated; 500 KB over 250 ms gives 2. A
        // downloadTimeMills of 0 throws ArithmeticException.
        long bitrate = contentSizeKb / downloadTimeMills;
        // The first sample after construction or clear opens the window at the current time.
        if (mBitRateCount == 0){
            mStartTimeMills = System.currentTimeMillis();
        }
        if (AkaCommonUtils.getCurrentUTCTimeInMillis() - mStartTimeMills >= REFRESH_TIME_THRESHOLD_MILLIS) {
            mStartTimeMills = System.currentTimeMillis();
            mBitRateCount = 1;
            mBitrateSum = bitrate;
            mRTTSum = rttMills;
        } else {
            mBitrateSum += bitrate;
            mRTTSum += rttMills;
            mBitRateCount++;
        }
        // Averages are recomputed on every sample so the getters do no arithmetic; for example,
        // samples of 2 and 4 in one window average 3.
        mAverageBitRate = mBitrateSum / mBitRateCount;
        mAverageRTT = mRTTSum / mBitRateCount;
    }

    public synchronized void clear(){
       mBitRateCount = 0;
       mBitrateSum = 0;
       mAverageBitRate = 0;
       mAverageRTT = 0;
       mRTTSum = 0;
       mStartTimeMills = 0;
    }

    public synchronized long getAverageBitRate() {
        if (System.currentTimeMillis() - mStartTimeMills < REFRESH_TIME_THRESHOLD_MILLIS) {
            return mAverageBitRate;
        }
        return 0;
    }

    public synchronized long getAverageRTT() {
        if (System.currentTimeMillis() - mStartTimeMills < REFRESH_TIME_THRESHOLD_MILLIS) {
            return mAverageRTT;
        }
        return 0;
    }
}
