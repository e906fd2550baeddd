package app.gallery.callbacks;

/**
 * A tap handler with no arguments (the change-email screen's contact link).
 */
public interface GalleryMarker {
    void onClick();
}
