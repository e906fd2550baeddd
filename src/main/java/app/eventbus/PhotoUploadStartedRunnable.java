package app.eventbus;

import com.application.zomato.upload.MultiplePhotoUploader$Result;
import com.application.zomato.upload.UploadService;

/**
 * Posted to the main thread by the upload service when a batch of photos starts uploading: marks
 * the batch pending and shows its uploading bar.
 */
public final class PhotoUploadStartedRunnable implements Runnable {
    public final UploadService service;
    public final MultiplePhotoUploader$Result result;

    public PhotoUploadStartedRunnable(UploadService service, MultiplePhotoUploader$Result result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        UploadActionHelper.onWrapperUploadStarted(result.uploadObjectWrapper);
    }
}
