/*
 * Keeps a local copy of each subscribed segment's JSON manifest in step with a server and keeps
 * the segment subscription table in step with the segment list it is given. downloadMetaData reads
 * the subscribed rows through getExistingSubscribedSegments and fetches each manifest with a
 * conditional GET. Each manifest is written to a temp file and renamed into place, keeping the
 * previous copy as ".json.old", and timestamps are written back to the subscription table. A
 * broadcast goes out when at least one manifest was written. updateUserSegments subscribes new
 * names, unsubscribes dropped ones and deletes their files, while removeData resets counters and
 * clears the provider tables.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.VocUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class AkaSegmentManifestDownloader {
    private static final String LOG_TAG = "AkaSegmentManifestDownloader";
    /**
     * Any status in [200, 300) counts as a successful fetch; 304 is handled on its own branch.
     */
    private static final int HTTP_SUCCESS = 200;
    private static final int HTTP_REDIRECTION = 300;
    private static final int HTTP_NOT_MODIFIED = 304;
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls share one
     * instance.
     */
    private static AkaSegmentManifestDownloader sInstance = null;

    private AkaSegmentManifestDownloader() {
    }

    /**
     * Adds array[i] through the last element to the list in order; a start index at or beyond the
     * array length adds nothing.
     */
    private static void append(LinkedList<String> arrayList, String[] array, int i) {
        while (i < array.length) {
            arrayList.add(array[i]);
            i++;
        }
    }

    /**
     * The |= operator does not short-circuit, so every segment is fetched even after one succeeds;
     * the result is true if any fetch replaced a file, and an empty list gives false.
     */
    private boolean downloadManifests() {
        boolean value = false;
        List<SegmentInfo> segmentList = getExistingSubscribedSegments(VocAccelerator.getInstance().getAppContext());
        if (segmentList != null) {
            Logger.d("AkaSdkLogger-map", LOG_TAG + ": segmentList: " + segmentList);
            for (SegmentInfo s : segmentList) {
                value |= getDownloadManifestForSegment(s.mLongName, s.mHttpTS, s.mServerTS);
            }
        }
        return value;
    }

    /**
     * name is the segment long name, tStamp the stored Last-Modified value and ts the row's server
     * timestamp. The result is true only when a 2xx response replaced the manifest file; 304,
     * other statuses and exceptions all yield false.
     */
    private boolean getDownloadManifestForSegment(String name, String tStamp, long ts) {
        HttpsURLConnection urlConnection = null;
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        BufferedInputStream bufferedInputStream = null;
        InputStream inputStream = null;
        boolean shouldKeepLinks = false;
        Context context = VocAccelerator.getInstance().getAppContext();
        try {
            // The cast assumes the manifest URL is https; a plain http URL would throw
            // ClassCastException, which the catch below logs.
            urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(AkaSessionHandler.getManifestUrl(context, name)).openConnection());
            if (urlConnection != null) {
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("GET");
                // With no stored timestamp the request is unconditional, so the server should
                // answer with the full body rather than 304.
                if (!TextUtils.isEmpty(tStamp)) {
                    urlConnection.setRequestProperty("If-Modified-Since", tStamp);
                }
                AkaHttpUtils.setControlPathHeaders(urlConnection);
                inputStream = urlConnection.getInputStream();
                if (inputStream == null) inputStream = urlConnection.getErrorStream();
                final int responseCode = urlConnection.getResponseCode();
                logWithDebug("getDownloadManifest: Status code: " + responseCode + ", name: " + name);
                String ifModifiedHeader = "";
                // Worked cases: 200 writes the response body, while 204 or any other 2xx writes
                // "[]", an empty JSON array, so the segment still ends up with a valid manifest
                // file.
                if (responseCode >= HTTP_SUCCESS && responseCode < HTTP_REDIRECTION) {
                    String manifestFilePath = VocUtils.getDataPath(context);
                    // The temp name uses the current millisecond time inside the data directory;
                    // the real .json path is only replaced after the whole body is written and
                    // flushed.
                    File tempFile = new File(manifestFilePath + "temp_" + System.currentTimeMillis());
                    bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tempFile)));
                    if (responseCode == HTTP_SUCCESS) {
                        bufferedInputStream = new BufferedInputStream(inputStream);
                        inputStreamReader = new InputStreamReader(bufferedInputStream);
                        bufferedReader = new BufferedReader(inputStreamReader);
                        String line;
                        // readLine drops line terminators, so the stored file is the body with its
                        // line breaks removed.
                        while ((line = bufferedReader.readLine()) != null) {
                            bufferedWriter.write(line);
                        }

                        ContentValues values = new ContentValues();
                        // Only a 200 stamps downloadManifestTS with the segment's server
                        // timestamp, recording which server version the stored manifest belongs
                        // to.
                        values.put("downloadManifestTS", ts);

                        context.getApplicationContext().getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), values, "sgmntlname=?", new String[]{name});
                    } else {
                        bufferedWriter.write("[]");
                    }
                    bufferedWriter.flush();

                    // Only one backup is kept per segment: the current .json is moved to .json.old
                    // before the temp file takes its name.
                    File actualFile = new File(manifestFilePath + name + ".json");
                    if (actualFile.exists()) {
                        actualFile.renameTo(new File(manifestFilePath + name + ".json.old"));
                    }
                    tempFile.renameTo(actualFile);

                    ifModifiedHeader = urlConnection.getHeaderField("Last-Modified");
                    // true makes downloadMetaData send the manifest-downloaded broadcast.
                    shouldKeepLinks = true;
                } else if (responseCode == HTTP_NOT_MODIFIED) { //304=HTTP_NOT_MODIFIED
                    Logger.dd("AkaSdkLogger-map", LOG_TAG, " manifest " + name + " not modified");
                    // Nothing is written on 304 and the result stays false, but the header is
                    // still read so the check below can refresh httpts.
                    ifModifiedHeader = urlConnection.getHeaderField("Last-Modified");
                } else {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + "getDownloadManifestForSegment: , " + "name: " + name);
                }

                // Store the received Last-Modified value as the segment's HTTP timestamp.
                if (ifModifiedHeader != null && !ifModifiedHeader.equalsIgnoreCase(tStamp)) {
                    ContentValues values = new ContentValues(1);
                    values.put("httpts", ifModifiedHeader);

                    context.getApplicationContext().getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), values, "sgmntlname=?", new String[]{name});
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + "Exception downloading manifest " + e.toString());
        } finally {
            // Errors while closing are swallowed so they cannot change the already computed
            // result.
            try {
                if (bufferedReader != null) bufferedReader.close();
                if (inputStreamReader != null) inputStreamReader.close();
                if (bufferedInputStream != null) bufferedInputStream.close();
                if (inputStream != null) inputStream.close();
                if (bufferedWriter != null) bufferedWriter.close();
                if (urlConnection != null) urlConnection.disconnect();
            } catch (Exception e) {
                // Ignore silently.
            }
        }
        return shouldKeepLinks;
    }

    /**
     * Returns only rows with subscribed = 1 and a timestamp above 0, so rows inserted by
     * updateUserSegments with timestamp 0 are skipped until a positive timestamp is stored. The
     * result is never null and may be empty.
     */
    public static List<SegmentInfo> getExistingSubscribedSegments(Context context) {
        List<SegmentInfo> segmentInfoList = new ArrayList<>();
        String whereClause = "subscribed=? AND timestamp>?";
        // Selection arguments are bound as strings, "1" and "0", matching the two placeholders in
        // order.
        Cursor c = context.getApplicationContext().getContentResolver().query(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), null, whereClause, new String[]{"1", "0"}, null);
        if (c != null) {
            if (c.moveToFirst()) {
                while (!c.isAfterLast()) {
                    segmentInfoList.add(new SegmentInfo(c));
                    c.moveToNext();
                }
            }
            c.close();
        }
        return segmentInfoList;
    }

    public static synchronized AkaSegmentManifestDownloader getInstance() {
        if (null == sInstance) sInstance = new AkaSegmentManifestDownloader();
        return sInstance;
    }

    private void logWithDebug(String message) {
        Logger.dd("AkaSdkLogger-map", LOG_TAG + ": " + message);
    }

    /**
     * Resets three stored counters, with the write done asynchronously by apply, and deletes every
     * row from six provider tables, including the segment subscription table.
     */
    public static void removeData(Context context) {
        SharedPreferences sp = AnaUtils.getSDKSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("http_stats_count", 0);
        editor.putInt("log_events_count", 0);
        editor.putInt("user_events_count", 0);
        editor.apply();

        context.getContentResolver().delete(AnaProviderContract.HTTP_CONSUMPTION_STATS_URI, null, null);
        context.getContentResolver().delete(AnaProviderContract.USER_EVENTS_URI, null, null);
        context.getContentResolver().delete(AnaProviderContract.EVENT_LOG_URI, null, null);
        context.getContentResolver().delete(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), null, null);
        context.getContentResolver().delete(AnaProviderContract.DELETED_FEEDS_URI, null, null);
        context.getContentResolver().delete(AnaProviderContract.ACTIVITY_SESSION_STATS_URI, null, null);
    }

    /**
     * segments holds the currently subscribed long names and input is a comma-separated list.
     * Example: segments {a, b} and input "a, c" split into "a" and " c"; trimmed "c" is new and
     * gets subscribed, and "b" is not in the set and gets unsubscribed.
     */
    public static void updateUserSegments(Context context, Set<String> segments, String input, boolean shouldFillCache) {
        String[] inputSegments = input.split(",");
        // The set starts with the untrimmed pieces and the loop adds trimmed ones, so " c" and "c"
        // both count as present when checking for removals.
        Set<String> segmentSet = new HashSet<>(Arrays.asList(inputSegments));
        boolean isUpdateAvailable = false;

        for (String segmentLName : inputSegments) {
            segmentLName = segmentLName.trim();
            segmentSet.add(segmentLName);
            // Empty pieces, as from "a,,b" or a trailing comma, are skipped.
            if (TextUtils.isEmpty(segmentLName)) continue;
            if (!segments.contains(segmentLName)) {
                //This is a new segment. Subscribe to it
                AkaLogger.in("AkaSdkLogger-map", LOG_TAG + " subscribing the segment-" + segmentLName);
                ContentValues contentValues = new ContentValues();
                contentValues.put("subscribed", 1);
                contentValues.put("downloadManifestTS", 0L);
                // An existing row is re-subscribed in place; insert runs only when no row matched
                // the long name.
                int changed = context.getApplicationContext().getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()),
                        contentValues, "sgmntlname=?", new String[]{segmentLName});

                //if nothing changed - it means a new record needs to be created.
                if (changed == 0) {
                    AkaLogger.in("AkaSdkLogger-map", LOG_TAG + " creating new segment record for " + segmentLName);
                    // The new row uses the long name as its short name too, and timestamp 0 keeps
                    // it out of getExistingSubscribedSegments until a positive timestamp is
                    // stored.
                    contentValues.put("sgmntlname", segmentLName);
                    contentValues.put("sgmntsname", segmentLName);
                    contentValues.put("fgSegment", 0);
                    contentValues.put("timestamp", 0);
                    contentValues.put("subscribed", 1);
                    contentValues.put("downloadManifestTS", 0);
                    context.getApplicationContext().getContentResolver().insert(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()), contentValues);
                }
                // Set for every new name, whether its row was updated or inserted.
                isUpdateAvailable = true;
            }
        }

        //Un-subscribe
        for (String segment : segments) {
            // Clearing downloadManifestTS and httpts means a later re-subscription starts with an
            // unconditional fetch; the segment's URLs and both manifest files are removed too.
            if (!segmentSet.contains(segment)) {
                AkaSegmentManifestParser.deleteUrlsAssociatedWithSegment(segment, context);
                ContentValues values = new ContentValues();
                values.put("subscribed", 0);
                values.put("downloadManifestTS", 0L);
                values.put("httpts", "");
                context.getApplicationContext().getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString()),
                        values, "sgmntlname=?", new String[]{segment});
                AkaLogger.in("AkaSdkLogger-map", LOG_TAG + " unsubscribing the segment-" + segment);

                String manifestFilePath = VocUtils.getDataPath(context);
                File oldFile, actualFile;
                try {
                    actualFile = new File(manifestFilePath + segment + ".json");
                    if (actualFile.exists()) {
                        actualFile.delete();
                        AkaLogger.in("AkaSdkLogger-map", LOG_TAG + " segment files deleted");
                    }
                    oldFile = new File(manifestFilePath + segment + ".json.old");
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + " " + "addSegments: " + e.toString());
                }
            }
        }
        Logger.dd("AkaSdkLogger-map", LOG_TAG + "MAP segments are:" + MapSdkInfo.getSegments(context));

        // A full sync runs only when the caller asked for it and at least one name was newly
        // subscribed; unsubscribing alone never triggers it.
        if (isUpdateAvailable && shouldFillCache) {
            AkaLogger.in("AkaSdkLogger-map", LOG_TAG + " Performing cache fill");
            AkaBackgroundService.getInstance(context).performFullSync(context, null, true);
        }
    }

    /**
     * Needs the accelerator's app context to be set. If every segment answers 304 or fails, no
     * broadcast is sent and false is returned.
     */
    public boolean downloadMetaData() {
        boolean result = downloadManifests();
        if (result) {
            Context context = VocAccelerator.getInstance().getAppContext();
            final Intent segmentDownloadIntent = AkaStatusHelper.createManifestDownloadedIntent(context);
            context.sendBroadcast(segmentDownloadIntent);
        }
        return result;
    }

    /**
     * Snapshot of one subscription row; the query uses a null projection, so all columns read here
     * are present in the cursor.
     */
    public static class SegmentInfo {
        public final String mLongName;
        public final String mHttpTS;
        public final long mServerTS;
        public final boolean mIsSubscribed;
        public final boolean mIsFgSegment;

        public SegmentInfo(Cursor c) {
            mLongName = c.getString(c.getColumnIndex("sgmntlname"));
            mHttpTS = c.getString(c.getColumnIndex("httpts"));
            mServerTS = c.getLong(c.getColumnIndex("timestamp"));
            // Each flag is true only when the stored value is exactly 1.
            mIsSubscribed = (c.getInt(c.getColumnIndex("subscribed")) == 1);
            mIsFgSegment = (c.getInt(c.getColumnIndex("fgSegment")) == 1);
        }

        @Override
        public String toString() {
            return mLongName;
        }
    }
}
