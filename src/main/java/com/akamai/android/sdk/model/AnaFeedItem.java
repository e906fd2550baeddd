/*
 * Carries one cached feed entry's metadata between a database cursor, Android parcels and callers.
 * The cursor constructor fills each field from its column when that column is present, and
 * otherwise leaves the initial value. writeToParcel and the private parcel constructor handle the
 * same fields in the same order. Status and cache type are plain ints compared against the
 * constants declared at the top.
 */
package com.akamai.android.sdk.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * AnaFeedItem holds all attributes of a feed within AkaInsightsSDK
 */
public class AnaFeedItem implements Parcelable {

    /**
     * Status values held in status; isMarkedForDelete tests only STATUS_MARKED_FOR_DELETE.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_MARKED_FOR_DELETE = 2;
    public static final int SYSTEM_EVICTED = 1;
    public static final int SYSTEM_PURGED = 3;
    /**
     * Values held in cacheType; setCacheType writes 1 for universal and 0 otherwise, matching
     * these two constants.
     */
    public static final int UNIVERSAL_CACHE = 1;
    public static final int SEGMENT_CACHE = 0;
    /**
     * String fields start empty, so items built without a cursor column or setter return "" rather
     * than null; segment has no initial value and stays null.
     */
    private String id = "";
    private String provider = "";
    private String url = "";
    private String fileName = "";
    private String mimeType = "";
    private boolean resourceReady;
    private long size;
    private long timeStamp;
    /**
     * Filled from the viewcount column by the cursor constructor.
     */
    private int accessCount;
    private int priority;
    private long creationTimestamp;
    private int status;
    private String respHeaders = "";
    private long refreshTimeStamp;
    private int maxAge;
    /**
     * Filled from the syncPending column by the cursor constructor; 1 means universal cache.
     */
    private int cacheType;
    /**
     * Filled from the accessts column.
     */
    private long accessTs;
    private String segment;
    private boolean mustRevalidate;
    private String dlUrl = "";
    private int networkSelection;

    /**
     * Android finds this through the field name CREATOR when it rebuilds items from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AnaFeedItem createFromParcel(Parcel source) {
            return new AnaFeedItem(source);
        }

        @Override
        public AnaFeedItem[] newArray(int size) {
            return new AnaFeedItem[size];
        }
    };

    /**
     * Leaves strings empty, segment null and numbers zero or false until setters run.
     */
    public AnaFeedItem() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a new field has to go at
     * the same position in both, or every later read shifts.
     */
    private AnaFeedItem(Parcel parcel) {
        this.id = parcel.readString();
        this.provider = parcel.readString();
        this.url = parcel.readString();
        this.fileName = parcel.readString();
        this.mimeType = parcel.readString();
        // Booleans travel as one byte, and any non-zero byte reads as true.
        this.resourceReady = parcel.readByte() != 0;
        this.size = parcel.readLong();
        this.timeStamp = parcel.readLong();
        this.accessCount = parcel.readInt();
        this.priority = parcel.readInt();
        this.creationTimestamp = parcel.readLong();
        this.status = parcel.readInt();
        this.respHeaders = parcel.readString();
        this.refreshTimeStamp = parcel.readLong();
        this.maxAge = parcel.readInt();
        this.cacheType = parcel.readInt();
        this.accessTs = parcel.readLong();
        this.segment = parcel.readString();
        this.mustRevalidate = parcel.readByte() != 0;
        this.dlUrl = parcel.readString();
        this.networkSelection = parcel.readInt();
    }

    /**
     * A null cursor yields an item with default values; a non-null cursor must already sit on a
     * row, and each column missing from its projection gives -1 here and is skipped.
     */
    public AnaFeedItem(Cursor cursor) {
        if (cursor != null) {
            // The _id column is read as a string, whatever its stored type.
            int id = cursor.getColumnIndex("_id");
            if (id != -1) {
                this.id = cursor.getString(id);
            }
            int provider = cursor.getColumnIndex("provider");
            if (provider != -1) {
                this.provider = cursor.getString(provider);
            }
            int url = cursor.getColumnIndex("url");
            if (url != -1) {
                this.url = cursor.getString(url);
            }
            // Column and field names differ here: videofile fills fileName and feedtype fills
            // mimeType.
            int fileName = cursor.getColumnIndex("videofile");
            if (fileName != -1) {
                this.fileName = cursor.getString(fileName);
            }
            int mimeType = cursor.getColumnIndex("feedtype");
            if (mimeType != -1) {
                this.mimeType = cursor.getString(mimeType);
            }

            int size = cursor.getColumnIndex("size");
            if (size != -1) {
                this.size = cursor.getLong(size);
            }
            int timestamp = cursor.getColumnIndex("timestamp");
            if (timestamp != -1) {
                this.timeStamp = cursor.getLong(timestamp);
            }
            int resourceReady = cursor.getColumnIndex("resourceready");
            if (resourceReady != -1) {
                // Any non-zero integer counts as ready.
                this.resourceReady = cursor.getInt(resourceReady) != 0;
            }
            int accessCount = cursor.getColumnIndex("viewcount");
            if (accessCount != -1) {
                this.accessCount = cursor.getInt(accessCount);
            }
            int priority = cursor.getColumnIndex("priority");
            if (priority != -1) {
                this.priority = cursor.getInt(priority);
            }
            int creationTimestamp = cursor.getColumnIndex("creationtimestamp");
            if (creationTimestamp != -1) {
                this.creationTimestamp = cursor.getLong(creationTimestamp);
            }
            int status = cursor.getColumnIndex("status");
            if (status != -1) {
                this.status = cursor.getInt(status);
            }
            int respHeaders = cursor.getColumnIndex("responseheaders");
            if (respHeaders != -1) {
                this.respHeaders = cursor.getString(respHeaders);
            }
            int refreshTimeStamp = cursor.getColumnIndex("refreshtimestamp");
            if (refreshTimeStamp != -1) {
                this.refreshTimeStamp = cursor.getLong(refreshTimeStamp);
            }
            int maxAge = cursor.getColumnIndex("maxage");
            if (maxAge != -1) {
                this.maxAge = cursor.getInt(maxAge);
            }
            // cacheType comes from the syncPending column, so the raw stored integer is kept as
            // is, not collapsed to 0 or 1.
            int cacheType = cursor.getColumnIndex("syncPending");
            if (cacheType != -1) {
                this.cacheType = cursor.getInt(cacheType);
            }

            int accessTs = cursor.getColumnIndex("accessts");
            if (accessTs != -1) {
                this.accessTs = cursor.getLong(accessTs);
            }

            int segment = cursor.getColumnIndex("segment");
            if (segment != -1) {
                this.segment = cursor.getString(segment);
            }

            int mustRevalidate = cursor.getColumnIndex("mustRevalidate");
            if (mustRevalidate != -1) {
                // Any non-zero integer counts as true.
                this.mustRevalidate = cursor.getInt(mustRevalidate) != 0;
            }

            int dlUrl = cursor.getColumnIndex("dlUrl");
            if (dlUrl != -1) {
                this.dlUrl = cursor.getString(dlUrl);
            }

            int networkSelection = cursor.getColumnIndex("networkSelection");
            if (networkSelection != -1) {
                this.networkSelection = cursor.getInt(networkSelection);
            }
        }
    }

    /**
     * Count as read or set; nothing in this class increments it.
     */
    public int getAccessCount() {
        return this.accessCount;
    }

    public long getRefreshTimeStamp() {
        return this.refreshTimeStamp;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Max age to cache
     */
    public int getMaxAge() {
        return this.maxAge;
    }

    /**
     * File name of the cached resource
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * Insight id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Reads mime type of the feed
     * e.g. text/html
     */
    public String getMimeType() {
        return this.mimeType;
    }

    /**
     * Reads server url of the feed
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * True if resource is downloaded. False otherwise.
     */
    public boolean isResourceReady() {
        return this.resourceReady;
    }

    /**
     * Reads creation timestamp of the item
     */
    public long getCreationTimestamp() {
        return this.creationTimestamp;
    }

    public int getStatus() {
        return this.status;
    }

    public String getRespHeaders() {
        return this.respHeaders;
    }

    /**
     * Only the value 1 counts as universal; any other cacheType, including values read raw from a
     * cursor, reads as not universal.
     */
    public boolean isUniversalCacheItem() {
        return this.cacheType == 1;
    }

    public int getCacheType() {
        return this.cacheType;
    }

    public int getPriority() {
        return this.priority;
    }

    public long getSize() {
        return this.size;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String filename) {
        this.fileName = filename;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(long s) {
        this.size = s;
    }

    public void setTimeStamp(long t) {
        this.timeStamp = t;
    }

    public void setResourceReady(boolean flag) {
        this.resourceReady = flag;
    }

    public void setAccessCount(int ac) {
        this.accessCount = ac;
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCreationTimestamp(long ct) {
        this.creationTimestamp = ct;

    }

    public void setStatus(int status) {
        this.status = status;

    }

    public void setRespHeaders(String respHeaders) {
        this.respHeaders = respHeaders;
    }


    public void setRefreshTimeStamp(long refreshTs) {
        this.refreshTimeStamp = refreshTs;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Collapses the flag to 1 or 0, so values set here are always UNIVERSAL_CACHE or
     * SEGMENT_CACHE.
     */
    public void setCacheType(boolean isUniversalCache) {
        this.cacheType = isUniversalCache ? 1 : 0;
    }

    public boolean isMarkedForDelete() {

        // Only status 2 counts; 0, 1, 3 or any other value reads as not marked.
        return this.status == STATUS_MARKED_FOR_DELETE;

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the parcel constructor field for field, since parcels carry no
        // field names.
        dest.writeString(this.id);
        dest.writeString(this.provider);
        dest.writeString(this.url);
        dest.writeString(this.fileName);
        dest.writeString(this.mimeType);
        // Booleans are written as a single byte, 1 or 0.
        dest.writeByte((byte) (this.resourceReady ? 1 : 0));
        dest.writeLong(this.size);
        dest.writeLong(this.timeStamp);
        dest.writeInt(this.accessCount);
        dest.writeInt(this.priority);
        dest.writeLong(this.creationTimestamp);
        dest.writeInt(this.status);
        dest.writeString(this.respHeaders);
        dest.writeLong(this.refreshTimeStamp);
        dest.writeInt(this.maxAge);
        dest.writeInt(this.cacheType);
        dest.writeLong(this.accessTs);
        dest.writeString(this.segment);
        dest.writeByte((byte) (this.mustRevalidate ? 1 : 0));
        dest.writeString(this.dlUrl);
        dest.writeInt(this.networkSelection);
    }

    /**
     * May return null: segment has no default, and both Cursor.getString and Parcel.readString can
     * return null.
     */
    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setAccessTs(long accessTs) {
        this.accessTs = accessTs;
    }

    public long getAccessTs() {
        return accessTs;
    }

    /**
     * Segment-cache/Universal Cache Download URL
     */
    public String getDownloadUrl() {
        // Backed by dlUrl, filled from the dlUrl column; empty unless a cursor or setter supplies
        // it.
        return dlUrl;
    }

    public void setDownloadUrl(String dlUrl) {
        this.dlUrl = dlUrl;
    }

    /**
     * Check if cache-entry should be revalidated with remote server, irrespective of cache validity
     */
    public boolean mustRevalidate() {
        return mustRevalidate;
    }

    /**
     * Stored as given and parcelled as one byte.
     */
    public void setMustRevalidate(boolean mustRevalidate) {
        this.mustRevalidate = mustRevalidate;
    }

    public int getNetworkSelection() {
        return networkSelection;
    }

    /**
     * Stored and parcelled as given; this class places no range on the value.
     */
    public void setNetworkSelection(int networkSelection) {
        this.networkSelection = networkSelection;
    }
}
