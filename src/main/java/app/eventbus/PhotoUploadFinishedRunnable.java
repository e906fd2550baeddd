package app.eventbus;

import android.content.Intent;

import com.application.zomato.upload.MultiplePhotoUploader$Result;
import com.application.zomato.upload.UploadBroadcastReciever;
import com.application.zomato.upload.UploadService;

/**
 * Posted to the main thread by the upload service when a batch of photos is done: hands the result
 * to the upload receiver as its finish event (photo type 3), which toasts the photos that already
 * existed and reports the uploaded and the failed ones.
 */
public final class PhotoUploadFinishedRunnable implements Runnable {
    public final UploadService service;
    public final MultiplePhotoUploader$Result result;

    public PhotoUploadFinishedRunnable(UploadService service, MultiplePhotoUploader$Result result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        Intent intent = new Intent("com.application.zomato.ACTION_UPLOAD_FINISH");
        intent.putExtra("EXTRA_UPLOAD_TYPE", 3);
        intent.putExtra("EXTRA_UPLOAD_DATA", result);
        new UploadBroadcastReciever().onReceive(service, intent);
    }
}
