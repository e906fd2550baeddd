/*
 * Holds one cached response row: URL, type tag, serialized bytes, lifetime, timestamp and an
 * entity id, matching the RESPONSECACHE columns.
 */
package app.bridge;

public class CacheEntry {

    public String url;
    public String type;
    public byte[] data;
    public long timeLive;
    public long timestamp;
    public long entityId;

    public CacheEntry() {
    }

    /**
     * The second parameter is stored as the type and the last as the bytes, matching the column
     * order read in CacheDatabaseHelper.getEntry.
     */
    public CacheEntry(String url, String data, long timeLive, long timestamp, long entityId, byte[] objectData) {
        this.url = url;
        this.data = objectData;
        this.timeLive = timeLive;
        this.timestamp = timestamp;
        this.entityId = entityId;
        this.type = data;
    }

    public CacheEntry(String url, byte[] data, int timeLive) {
        this.url = url;
        this.data = data;
        this.timeLive = timeLive;
    }

    public CacheEntry(String url, byte[] data) {
        this.url = url;
        this.data = data;
    }
}
