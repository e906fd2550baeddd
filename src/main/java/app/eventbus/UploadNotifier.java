/*
 * Builds, replaces and cancels upload notifications on the "media_upload" channel. The int type
 * picks the data source: type 1 reads the single UploadObject and type 3 reads the
 * UploadObjectWrapper. Each type must be created with the matching constructor, because the other
 * field stays null. buildNotification returns the in-progress notification, and
 * showRetryNotification posts a failure notification whose Retry action restarts UploadService.
 * cancelNotification either removes the notification or, when a wrapper still holds upload
 * objects, switches it to that retry notification. Other type values skip every switch: they get
 * no title text, no retry and no cancel.
 */
package app.eventbus;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.application.zomato.data.UploadObjectWrapper;
import com.application.zomato.upload.UploadService;
import com.library.zomato.ordering.restaurant.data.UploadObject;

import androidx.core.app.NotificationCompat;
import com.application.zomato.R;

public class UploadNotifier {
    public Context context;
    public NotificationManager notificationManager;
    public UploadObject uploadObject;
    public UploadObjectWrapper uploadObjectWrapper;
    public int type;

    public UploadNotifier(Context context, int type, UploadObject uploadObject){
        this.context = context;
        this.type = type;
        // Fetched once here and reused by every notify and cancel call.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.uploadObject = uploadObject;
    }


    public UploadNotifier(Context context, int type, UploadObjectWrapper uploadObjectWrapper){
        this.context = context;
        this.type = type;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.uploadObjectWrapper = uploadObjectWrapper;
    }

    /**
     * Only builds the notification; it does not post it. Priority 1 equals
     * NotificationCompat.PRIORITY_HIGH.
     */
    public Notification buildNotification(){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "media_upload");

        // Set indeterminate progress
        mBuilder.setProgress(0, 0, true);

        mBuilder.setSmallIcon(R.drawable.notification_icon);
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        mBuilder.setLargeIcon(bm);
        mBuilder.setPriority(1);
        switch (type) {
            case 1:
                mBuilder.setContentTitle(context.getString(R.string.uploading_review));
                mBuilder.setContentText(uploadObject.resName);
                mBuilder.setTicker(context.getString(R.string.uploading_review_for, uploadObject.resName));
                break;
            case 3:
                // The plural branch is chosen by the number of upload objects but its title shows
                // the total photo count. For example, 2 objects holding 5 photos give a title
                // formatted with 5. Content text is set only for a non-empty restaurant name.
                if(uploadObjectWrapper.getUploadObjects().size()>1) {
                    mBuilder.setContentTitle(context.getString(R.string.uploading_multiple_photos,uploadObjectWrapper.getTotalPhotosToUpload()));
                    if(uploadObjectWrapper.getRestaurantName()!=null && !uploadObjectWrapper.getRestaurantName().isEmpty()) {
                        mBuilder.setContentText(context.getString(R.string.uploading_photos_for,uploadObjectWrapper.getTotalPhotosToUpload(), uploadObjectWrapper.getRestaurantName()));
                    }
                }else {
                    mBuilder.setContentTitle(context.getString(R.string.uploading_photo));
                    if(uploadObjectWrapper.getRestaurantName()!=null && !uploadObjectWrapper.getRestaurantName().isEmpty()) {
                        mBuilder.setContentText(context.getString(R.string.uploading_photo_for, uploadObjectWrapper.getRestaurantName()));
                    }
                }
                break;
        }
        return mBuilder.build();
    }

    /**
     * Posts its notification rather than returning it, under the upload id, so it replaces any
     * notification already shown with that id. Types other than 1 and 3 post nothing.
     */
    public void showRetryNotification(){
        NotificationCompat.Builder mBuilder;
        switch (type) {
            case 1:
                mBuilder = new NotificationCompat.Builder(context, "media_upload");
                // Priority 2 equals NotificationCompat.PRIORITY_MAX.
                mBuilder.setPriority(2);
                mBuilder.setVibrate(new long[0]);
                mBuilder.setSmallIcon(R.drawable.notification_icon);
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                mBuilder.setLargeIcon(bm);
                mBuilder.setContentTitle(context.getString(R.string.review_upload_failed));
                mBuilder.setContentText(uploadObject.resName);
                Intent intent = new Intent(context, UploadService.class);
                Bundle b = new Bundle();
                b.putSerializable("EXTRA_UPLOAD_OBJECT", uploadObject);
                b.putInt("EXTRA_UPLOAD_TYPE", type);
                b.putBoolean("EXTRA_UPLOAD_RETRY", true);
                intent.putExtras(b);
                // Using the upload id as the request code keeps one PendingIntent per upload.
                // FLAG_UPDATE_CURRENT replaces its extras with these, so the retry carries the
                // latest upload object and the retry flag.
                PendingIntent pendingIntent = PendingIntent.getService(context, uploadObject.uploadId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.retry), pendingIntent);
                notificationManager.notify(uploadObject.uploadId, mBuilder.build());
                break;

            case 3:
                mBuilder = new NotificationCompat.Builder(context, "media_upload");


                mBuilder.setPriority(2);
                mBuilder.setVibrate(new long[0]);
                mBuilder.setSmallIcon(R.drawable.notification_icon);
                bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                mBuilder.setLargeIcon(bm);

                intent = new Intent(context, UploadService.class);
                b = new Bundle();
                // The whole wrapper, not a single object, is serialized for the retry. Its upload
                // id serves as both the request code and the notification id.
                b.putSerializable("EXTRA_UPLOAD_OBJECT", uploadObjectWrapper);
                b.putInt("EXTRA_UPLOAD_TYPE", type);
                b.putBoolean("EXTRA_UPLOAD_RETRY", true);
                intent.putExtras(b);
                pendingIntent = PendingIntent.getService(context, uploadObjectWrapper.getUploadId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.retry), pendingIntent);


                // The title depends only on how many upload objects remain. One gives the
                // single-photo text; four, for example, gives failed_to_upload_photos formatted
                // with 4; zero leaves no title.
                if(uploadObjectWrapper.getRestaurantName()!=null && !uploadObjectWrapper.getRestaurantName().isEmpty()){
                    if(uploadObjectWrapper.getUploadObjects().size() == 1) {
                        mBuilder.setContentTitle(context.getString(R.string.photo_upload_failed));
                    } else if( uploadObjectWrapper.getUploadObjects().size() > 1){
                        mBuilder.setContentTitle(context.getString(R.string.failed_to_upload_photos, uploadObjectWrapper.getUploadObjects().size()));
                    }

                } else{
                    if(uploadObjectWrapper.getUploadObjects().size() == 1) {
                        mBuilder.setContentTitle(context.getString(R.string.photo_upload_failed));
                    } else if( uploadObjectWrapper.getUploadObjects().size() > 1){
                        mBuilder.setContentTitle(context.getString(R.string.failed_to_upload_photos, uploadObjectWrapper.getUploadObjects().size()));
                    }
                }

                notificationManager.notify(uploadObjectWrapper.getUploadId(), mBuilder.build());
                break;
        }
    }

    /**
     * Type 1 always removes its notification. Type 3 removes it only when the wrapper holds no
     * upload objects; otherwise it shows the retry notification in its place under the same id.
     */
    public void cancelNotification(){
        switch (type) {
            case 1:
                notificationManager.cancel(uploadObject.uploadId);
                break;
            case 3:
                if(uploadObjectWrapper.getUploadObjects().size() == 0)
                    notificationManager.cancel(uploadObjectWrapper.getUploadId());
                else{
                    showRetryNotification();
                }

                break;
        }
    }
}
