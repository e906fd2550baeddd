/*
 * Relays image picker activity results and compression results to a PickerListener.
 * onActivityResult maps a request code and a result code to a cancel, success or media-selected
 * callback, and any other combination is ignored. onImageCompressed turns the compressor's output
 * into either received data or a failure message.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class ImagePickerHandler implements ImageCompressor.CompressListener {

    public ImageCompressor compressor;
    public PickerListener listener;

    public ImagePickerHandler(PickerListener plistener) {
        this.listener = plistener;
        // The handler passes itself as the compressor's listener, so compression output comes back
        // through onImageCompressed.
        this.compressor = new ImageCompressor(this);
    }

    @Override
    public void onImageCompressed(String originalImagePath, String mimeType, String imageInBase64) {
        if (listener == null) {
            return;
        } else if (TextUtils.isEmpty(mimeType) || TextUtils.isEmpty(imageInBase64)) {
            listener.onImageDataFailure(originalImagePath, "Failure in Image Compression");
        } else {
            listener.onImageDataReceived(originalImagePath, mimeType, imageInBase64);
        }
    }

    // Request 2108 reports a plain success, request 2109 passes on the selected media
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2108 && resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.onImagePickerCancelled();
            }
        } else if (requestCode == 2108 && resultCode == Activity.RESULT_OK) {
            listener.onImagePickerSuccess(null);
        } else if (requestCode == 2109 && resultCode == Activity.RESULT_CANCELED) {
            if (listener != null) {
                listener.onImagePickerCancelled();
            }
        } else if (requestCode == 2109 && resultCode == Activity.RESULT_OK) {
            // The raw result Intent is passed on unchanged so the listener can read the chosen
            // media.
            listener.onImagePickerSelectMediaSuccess(data);
        }
    }

    public interface PickerListener {


        void onImagePickerSelectMediaSuccess(Intent data);

        void onImagePickerSuccess(String filepath);

        void onImageDataReceived(String originalImagePath, String mimeType, String imageInBase64);

        void onImageDataFailure(String originalImagePath, String errorMessage);

        void onImagePickerCancelled();
    }

}
