package app.eventbus;

import com.application.zomato.upload.ReviewUploader;
import com.application.zomato.upload.UploadService;
import com.library.zomato.ordering.restaurant.data.UploadObject;

/**
 * One review upload run by the upload service: the service that shows its notification, the review
 * being sent, and when the upload started (epoch millis), for the time the submit took.
 */
public final class ReviewUploadSession implements ReviewUploader.UploadCallback {
    public final UploadService service;
    public final UploadObject uploadObject;
    public long startTime;

    public ReviewUploadSession(UploadService service, UploadObject uploadObject) {
        this.service = service;
        this.uploadObject = uploadObject;
    }
}
