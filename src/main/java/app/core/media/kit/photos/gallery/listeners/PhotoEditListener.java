package app.core.media.kit.photos.gallery.listeners;

/**
 * The photo editor that a rotate or crop render reports to; the render task shows its result in
 * the editor's views.
 */
public interface PhotoEditListener {
}
