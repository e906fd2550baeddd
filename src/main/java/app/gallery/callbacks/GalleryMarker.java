package app.gallery.callbacks;

/**
 * Marker interface with no members, usable only as a type tag.
 */
public interface GalleryMarker {

}
