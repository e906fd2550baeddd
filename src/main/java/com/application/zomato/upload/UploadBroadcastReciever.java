/*
 * Receives upload start and finish broadcasts and forwards them to UploadActionHelper. The payload
 * class is chosen by EXTRA_UPLOAD_TYPE: 1 means ReviewUploader.Result and 3 means
 * MultiplePhotoUploader$Result, while other types and actions are ignored. On finish it also shows
 * toasts, either the review's message or a notice about photos that already existed.
 */
package com.application.zomato.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zomato.commons.helpers.Strings;

import app.eventbus.UploadActionHelper;

import java.io.Serializable;
import com.application.zomato.R;

public class UploadBroadcastReciever extends BroadcastReceiver {

    public Context context;
    public int type;

    /**
     * Caps toast text at 90 characters plus an ellipsis, so a 100-character message becomes 93
     * characters. A message of exactly 90 characters is returned unchanged.
     */
    public static String truncateMessage(String message) {
        return message.length() > 90 ? message.substring(0, 90) + "..." : message;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept so the toast and string lookups below use the broadcast's context.
        this.context = context;
        if (intent != null) {
            // When the extra is missing, -1 falls through to the default branches and nothing
            // happens.
            type = intent.getIntExtra("EXTRA_UPLOAD_TYPE", -1);
            String action = intent.getAction();
            switch (action) {
                case "com.application.zomato.ACTION_UPLOAD_FINISH":
                    Serializable serializableExtra = intent.getSerializableExtra("EXTRA_UPLOAD_DATA");
                    switch (type) {
                        case 1:
                            // Forwards the review's upload object, parsed review and status. A
                            // non-blank message is also shown as a short toast.
                            ReviewUploader.Result result = (ReviewUploader.Result) serializableExtra;
                            UploadActionHelper.onReviewUploadFinished(result.uploadObject, result.reviewDetails, result.status);
                            if (!Strings.isBlank(result.getMessage())) {
                                Toast.makeText(this.context, truncateMessage(result.getMessage()), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 3:
                            MultiplePhotoUploader$Result photoUploader = (MultiplePhotoUploader$Result) serializableExtra;
                            boolean toastWillBeShown = false;
                            // When more than one photo already existed, the plural string is shown
                            // with the count; 3 existing photos, for example, produces the
                            // n_photos_already_exist text formatted with 3.
                            if (photoUploader.alreadyExistingPhotos.size() > 1 && !photoUploader.alreadyExistingPhotos.isEmpty()) {
                                Toast.makeText(this.context, this.context.getString(R.string.n_photos_already_exist, photoUploader.alreadyExistingPhotos.size()), Toast.LENGTH_LONG).show();
                                toastWillBeShown = true;
                            }
                            else if (photoUploader.alreadyExistingPhotos.size() == 1 && !photoUploader.alreadyExistingPhotos.isEmpty()) {
                                Toast.makeText(this.context, this.context.getString(R.string.photo_already_exists), Toast.LENGTH_LONG).show();
                                toastWillBeShown = true;
                            }

                            // Successfully uploaded photos are reported with TRUE, and only when
                            // the list is non-empty.
                            if (photoUploader.uploadedPhotos != null && !photoUploader.uploadedPhotos.isEmpty()) {
                                UploadActionHelper.onWrapperUploadFinished(photoUploader.uploadObjectWrapper, photoUploader.uploadedPhotos, Boolean.TRUE);
                            }

                            //If process collected some failures and alreadyExistingPhotos forcefully show toast
                            if (!photoUploader.uploadObjectWrapper.getUploadObjects().isEmpty() || (toastWillBeShown)) {
                                // The same broadcast can trigger both calls. With 2 uploaded
                                // photos, 1 existing photo and an empty wrapper, the TRUE call
                                // gets the 2 photos, and this FALSE call still follows because a
                                // toast was shown.
                                UploadActionHelper.onWrapperUploadFinished(photoUploader.uploadObjectWrapper, null, Boolean.FALSE);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case "com.application.zomato.ACTION_UPLOAD_START":
                    // Start broadcasts carry the same extra key. Type 1 forwards the review's
                    // upload object, and type 3 forwards the multi-photo wrapper.
                    serializableExtra = intent.getSerializableExtra("EXTRA_UPLOAD_DATA");
                    switch (type) {
                        case 1:
                            UploadActionHelper.onReviewUploadStarted(((ReviewUploader.Result) serializableExtra).uploadObject);
                            break;
                        case 3:
                            UploadActionHelper.onWrapperUploadStarted(((MultiplePhotoUploader$Result) serializableExtra).uploadObjectWrapper);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
