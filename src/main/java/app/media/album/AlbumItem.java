/*
 * Holds one album entry, with its key (a bucket name or the all-photos label), its cover image URI
 * and a photo count.
 */
package app.media.album;

public class AlbumItem {
    public String coverUri;
    public int count;
    public String key;

    public AlbumItem(String key, String uri, int count) {
        this.key = key;
        this.coverUri = uri;
        this.count = count;
    }

    public AlbumItem(String key, String uri, int count, int dymmy) {
        this.key = key;
        this.coverUri = uri;
        this.count = count;
    }

    /**
     * The count starts at 0 here, and loadPhotos raises it once per image.
     */
    public AlbumItem(String key, String uri) {
        this.key = key;
        this.coverUri = uri;
    }
}
