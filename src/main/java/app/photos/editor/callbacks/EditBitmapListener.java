package app.photos.editor.callbacks;

/**
 * Receives the bitmaps that LoadEditBitmapTask decodes for the edit screen; the task hands them to
 * the EditPhotoActivity behind it.
 */
public interface EditBitmapListener {
}
