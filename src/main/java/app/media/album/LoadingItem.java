/*
 * A type-3 filler row that pads the album grid; it keeps nothing from the controller it is given.
 */
package app.media.album;

public class LoadingItem implements AlbumRow {
    public LoadingItem(AlbumController controller) {
    }

    @Override
    public int getType() {
        return 3;
    }
}
