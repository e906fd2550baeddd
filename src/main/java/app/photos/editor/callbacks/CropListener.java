package app.photos.editor.callbacks;

/**
 * Receives the filtered, rotated previews of RotateCropBitmapTask; the task shows them on the
 * EditPhotoActivity behind it, in its crop view or its image view.
 */
public interface CropListener {
}
