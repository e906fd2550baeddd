/*
 * Carries the outcome of a multi-photo upload as a Serializable: the wrapper of upload objects,
 * the photos uploaded, and the photos that already existed. All three fields start non-null and
 * empty; UploadBroadcastReciever reads them to pick toasts and callbacks.
 */
package com.application.zomato.upload;

import com.application.zomato.data.UploadObjectWrapper;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiplePhotoUploader$Result implements Serializable {

    public UploadObjectWrapper uploadObjectWrapper = new UploadObjectWrapper();

    public ArrayList<ZPhotoDetails> uploadedPhotos = new ArrayList<>();
    public ArrayList<ZPhotoDetails> alreadyExistingPhotos = new ArrayList<>();
}
