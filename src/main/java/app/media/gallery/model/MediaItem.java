package app.media.gallery.model;

import app.list.item.Typed;

/**
 * A row of the media gallery and picker: a photo (type 1) or a header (type 4); the adapters pick
 * the row's layout by its type.
 */
public interface MediaItem extends Typed {
}
