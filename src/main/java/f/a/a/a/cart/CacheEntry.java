package f.a.a.a.cart;

/**
 * Holds one cached upload record: an id, a name, a type, a user id, a timestamp and raw bundle
 * bytes. The shorter constructors leave the fields they skip at null or zero.
 */
public class CacheEntry {
    public byte[] bundle;
    public String name;
    public String uploadId;
    public long timestamp;
    public long type;
    public long userId;

    public CacheEntry() {
    }

    public CacheEntry(String uploadId, String name, long type, long userId, long timestamp, byte[] bundle) {
        this.uploadId = uploadId;
        this.bundle = bundle;
        this.type = type;
        this.userId = userId;
        this.timestamp = timestamp;
        this.name = name;
    }

    public CacheEntry(String uploadId, byte[] bundle, int type) {
        this.uploadId = uploadId;
        this.bundle = bundle;
        // The int type is widened to long.
        this.type = (long) type;
    }

    public CacheEntry(String uploadId, byte[] bundle) {
        this.uploadId = uploadId;
        this.bundle = bundle;
    }
}
