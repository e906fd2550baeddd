/*
 * Holds one batch of analytics records: JSON data and matching database ids for HTTP, user-event
 * and log-event records, plus an optional single SDK event object and a debug record. The three id
 * lists together count toward a cap of 400 entries, which isFull and spaceLeft report so callers
 * can tell when the batch has no room. The SDK event object and the JSON arrays do not count
 * toward the cap. All collections start empty, the setters replace them wholesale, and the getters
 * return the held objects themselves.
 */
package com.akamai.android.sdk.internal;

import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AkaWebAnalyticsRecord {

    /**
     * Cap on the combined size of the three id lists; for example 150 HTTP, 200 user-event and 50
     * log-event ids make 400, so isFull is true and spaceLeft is 0.
     */
    private static final int MAX_BUCKET_SZ = 400;
    private AnaWebDebugRecord mWebDebugRecord;
    private JSONArray mHttpRecordData;
    private List<Integer> mHttpRecordIds;

    private JSONArray mUserEventRecordData;
    private List<Integer> mUserEventRecordIds;

    private JSONArray mLogEventRecordData;
    private List<Integer> mLogEventRecordIds;

    private JSONObject mSdkEventRecordData;

    public AkaWebAnalyticsRecord() {
        this.mHttpRecordData = new JSONArray();
        mHttpRecordIds = new ArrayList<>();
        mUserEventRecordData = new JSONArray();
        mUserEventRecordIds = new ArrayList<>();
        mLogEventRecordData = new JSONArray();
        mLogEventRecordIds = new ArrayList<>();
        mSdkEventRecordData = null;
    }

    /**
     * Counts ids rather than JSON entries, so the size reflects only what has been placed in the
     * id lists.
     */
    private int getCurrentBucketSize() {
        int sz = this.mHttpRecordIds.size();
        sz += this.mUserEventRecordIds.size();
        sz += this.mLogEventRecordIds.size();

        return sz;
    }

    public AnaWebDebugRecord getDebugRecord() {
        return mWebDebugRecord;
    }

    public JSONArray getHttpRecordData() {
        return mHttpRecordData;
    }

    public List<Integer> getHttpRecordIds() {
        return mHttpRecordIds;
    }

    public JSONArray getLogEventRecordData() {
        return mLogEventRecordData;
    }

    public List<Integer> getLogEventRecordIds() {
        return mLogEventRecordIds;
    }

    public JSONObject getSdkEventRecordData() {
        return mSdkEventRecordData;
    }

    public JSONArray getUserEventRecordData() {
        return mUserEventRecordData;
    }

    public List<Integer> getUserEventRecordIds() {
        return mUserEventRecordIds;
    }

    /**
     * A batch with no ids but with an SDK event object still counts as non-empty.
     */
    public boolean isEmpty() {
        return (0 == getCurrentBucketSize()) && (null == mSdkEventRecordData);
    }

    public boolean isFull() {
        // True only when the combined id count equals 400.
        return MAX_BUCKET_SZ == getCurrentBucketSize();
    }

    public void setDebugRecord(AnaWebDebugRecord debugRecord) {
        this.mWebDebugRecord = debugRecord;
    }

    public void setHttpRecordData(JSONArray httpRecordData) {
        this.mHttpRecordData = httpRecordData;
    }

    public void setHttpRecordIds(List<Integer> httpRecordIds) {
        this.mHttpRecordIds = httpRecordIds;
    }

    public void setLogEventRecordData(JSONArray logEventRecordData) {
        this.mLogEventRecordData = logEventRecordData;
    }

    public void setLogEventRecordIds(List<Integer> logEventRecordIds) {
        this.mLogEventRecordIds = logEventRecordIds;
    }

    public void setSdkEventRecordData(JSONObject sdkEventRecordData) {
        this.mSdkEventRecordData = sdkEventRecordData;
    }

    public void setUserEventRecordData(JSONArray userEventRecordData) {
        this.mUserEventRecordData = userEventRecordData;
    }

    public void setUserEventRecordIds(List<Integer> userEventRecordIds) {
        this.mUserEventRecordIds = userEventRecordIds;
    }

    public int spaceLeft() {
        return (MAX_BUCKET_SZ - getCurrentBucketSize());
    }

    @Override
    public String toString() {
        // Reports the lengths of the JSON arrays, which are counted separately from the id lists
        // that isFull and spaceLeft use.
        return CommonHelpers.newBuilderWithString("Http: ").append(mHttpRecordData.length()).append(", UserEvent: ")
                .append(mUserEventRecordData.length()).append(", LogEvent: ")
                .append(mLogEventRecordData.length()).toString();
    }
}
