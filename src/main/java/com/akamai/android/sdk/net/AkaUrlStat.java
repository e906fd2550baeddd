package com.akamai.android.sdk.net;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import app.util2.CommonHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Holds the stats of a single http request.
 */
@AkamaiInternal
public class AkaUrlStat {
    /**
     * The Url
     */
    @Keep
    @AkamaiInternal
    public URL mUrl;

    /**
     * The response code
     */
    @Keep
    @AkamaiInternal
    public int mResponseCode;

    /**
     * The connection that produced these stats.
     */
    @Keep
    @AkamaiInternal
    public HttpURLConnection mConnection;

    /**
     * The duration of the request.
     */
    @Keep
    @AkamaiInternal
    public int mDuration;
    /**
     * The time to first byte
     */
    @Keep
    @AkamaiInternal
    public int mTtfb;
    /**
     * The length of the content of the response
     */
    @Keep
    @AkamaiInternal
    public long mContentSize;
    /**
     * The time stamp
     */
    @Keep
    @AkamaiInternal
    public Date mTimeStamp;
    /**
     * The reason for the response
     */
    @Keep
    @AkamaiInternal
    public String mReasonPhrase;
    /**
     * The start time
     */
    @Keep
    @AkamaiInternal
    public long mStartTime;

    /**
     * Failure cause Exception
     */
    @Keep
    @AkamaiInternal
    public Exception mException;

    /**
     * This method returns a string representation of this object.
     * @return a string version of this object
     */
    @Override
    public String toString() {
       // The reason phrase is wrapped in single quotes, in the same way as the other string
       // fields.
       StringBuilder builder = CommonHelpers.newBuilderWithString("AkaUrlStat{mUrl=");
        builder.append(mUrl)
                .append(", mResponseCode=")
                .append(mResponseCode)
                .append(", mConnection=")
                .append(mConnection)
                .append(", mDuration=")
                .append(mDuration)
                .append(", mTtfb=")
                .append(mTtfb)
                .append(", mContentSize=")
                .append(mContentSize)
                .append(", mTimeStamp=")
                .append(mTimeStamp)
                .append(", mReasonPhrase='");
       // Appends the reason phrase, its closing quote, and then the start time label.
       CommonHelpers.appendWithChar(builder, mReasonPhrase, '\'', ", mStartTime=");
       return builder.append(mStartTime)
               .append('}')
               .toString();
    }
}
