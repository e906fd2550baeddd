package app.core.media.kit.photos.gallery.listeners;

/**
 * The photo editor that a bitmap load reports to; the load task hands its result back to the
 * editor itself.
 */
public interface BitmapLoadListener {
}
