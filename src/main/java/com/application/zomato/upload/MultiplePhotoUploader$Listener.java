/*
 * Receives a multi-photo upload result when the upload starts and again when it finishes; the
 * callback is Serializable.
 */
package com.application.zomato.upload;

import java.io.Serializable;

public interface MultiplePhotoUploader$Listener extends Serializable {
    void onUploadFinished(MultiplePhotoUploader$Result result);

    void onUploadStart(MultiplePhotoUploader$Result result);
}
