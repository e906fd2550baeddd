package app.media.gallery.crop;

/**
 * Receives crop progress; CropTask casts it to the edit screen's result handler.
 */
public interface CropCallback {

}
