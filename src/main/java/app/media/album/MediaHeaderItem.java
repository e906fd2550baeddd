/*
 * A type-0 row that copies an album's key, cover URI and photo count when built, so later changes
 * to the AlbumItem don't show in it.
 */
package app.media.album;

import app.list.item.Typed;

public class MediaHeaderItem implements Typed {
    public String albumKey;
    public String coverUri;
    public int photoCount;

    public MediaHeaderItem(AlbumItem albumItem) {
        this.albumKey = albumItem.key;
        this.coverUri = albumItem.coverUri;
        this.photoCount = albumItem.count;
    }

    @Override
    public int getType() {
        return 0;
    }
}
