/*
 * Keeps an in-memory copy of feed records, mapping feed ids to URLs in both directions and
 * tracking which URLs have their resource ready. init fills the maps from the feeds content
 * provider, and the insert, update and remove calls keep them in step afterwards. Every map access
 * happens while holding this object's lock.
 */
package com.akamai.android.sdk.net;

import android.content.Context;
import android.database.Cursor;

import com.akamai.android.sdk.db.AnaProviderContract;

import java.util.HashMap;
import java.util.HashSet;

public class AkaFeedManager {

    private final HashMap<String, String> mIdToUrlMap = new HashMap<>(100);
    private final HashSet<String> mCachedAndReadySet = new HashSet<>(100);
    private final HashMap<String, String> mUrlToIdMap = new HashMap<>(100);

    private volatile boolean mInitialized;

    public void clearAll() {
        synchronized (this) {
            mIdToUrlMap.clear();
            mCachedAndReadySet.clear();
            mUrlToIdMap.clear();
        }
    }

    public synchronized String getFeedID(String url) { return mUrlToIdMap.get(url); }

    public void init(Context context) {
        // This is a synchronous call that loads all the feed records from the DB.
        Cursor cursor = context.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEEDS,
                new String[]{"_id", "url", "resourceready"},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position, matching the projection order id, url,
                    // resourceready; a repeated id or url overwrites the earlier entry.
                    String id = cursor.getString(0);
                    String url = cursor.getString(1);
                    int resrcReady = cursor.getInt(2);
                    synchronized (this) {
                        mIdToUrlMap.put(id, url);
                        mUrlToIdMap.put(url, id);
                        // Only the exact value 1 marks a URL ready.
                        if (resrcReady == 1) {
                            mCachedAndReadySet.add(url);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        synchronized (this) {
            mInitialized = true;
        }
    }

    /**
     * Adds the id-URL pair without marking the URL ready; updateResourceReady with the same id is
     * needed for that.
     */
    public void insert(String id, String url) {
        synchronized (this){
            mIdToUrlMap.put(id, url);
            mUrlToIdMap.put(url, id);
        }
    }

    /**
     * Until init has finished, this returns true for every URL, so everything counts as ready
     * before the database has been read.
     */
    public boolean isURLCachedAndReady(String url) {
        synchronized (this) {
            return (!mInitialized || mCachedAndReadySet.contains(url));
        }
    }

    public void removeFeedWithID(String id) {
        synchronized (this) {
            String url = mIdToUrlMap.get(id);
            if (url != null) {
                mIdToUrlMap.remove(id);
                mUrlToIdMap.remove(url);
                mCachedAndReadySet.remove(url);
            }
        }
    }

    /**
     * An unknown id leaves the ready set untouched.
     */
    public void updateResourceReady(String id, boolean ready) {
        synchronized (this) {
            String url = mIdToUrlMap.get(id);
            if (url != null) {
                if (ready) {
                    mCachedAndReadySet.add(url);
                }
                else {
                    mCachedAndReadySet.remove(url);
                }
            }
        }
    }
}
