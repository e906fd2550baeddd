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

public class UploadNotifier {
    public Context context;
    public NotificationManager notificationManager;
    public UploadObject uploadObject;
    public UploadObjectWrapper uploadObjectWrapper;
    public int type;

    public UploadNotifier(Context context, int type, UploadObject uploadObject){
        this.context = context;
        this.type = type;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.uploadObject = uploadObject;
    }


    public UploadNotifier(Context context, int type, UploadObjectWrapper uploadObjectWrapper){
        this.context = context;
        this.type = type;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.uploadObjectWrapper = uploadObjectWrapper;
    }

    public Notification buildNotification(){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "media_upload");

        // Set indeterminate progress
        mBuilder.setProgress(0, 0, true);

        mBuilder.setSmallIcon(2131231237);
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), 2131689472);

        mBuilder.setLargeIcon(bm);
        mBuilder.setPriority(1);
        switch (type) {
            case 1:
                mBuilder.setContentTitle(context.getString(2131824105));
                mBuilder.setContentText(uploadObject.resName);
                mBuilder.setTicker(context.getString(2131824106, uploadObject.resName));
                break;
            case 3:
                if(uploadObjectWrapper.getUploadObjects().size()>1) {
                    mBuilder.setContentTitle(context.getString(2131824101,uploadObjectWrapper.getTotalPhotosToUpload()));
                    if(uploadObjectWrapper.getRestaurantName()!=null && !uploadObjectWrapper.getRestaurantName().isEmpty()) {
                        mBuilder.setContentText(context.getString(2131824104,uploadObjectWrapper.getTotalPhotosToUpload(), uploadObjectWrapper.getRestaurantName()));
                    }
                }else {
                    mBuilder.setContentTitle(context.getString(2131824102));
                    if(uploadObjectWrapper.getRestaurantName()!=null && !uploadObjectWrapper.getRestaurantName().isEmpty()) {
                        mBuilder.setContentText(context.getString(2131824103, uploadObjectWrapper.getRestaurantName()));
                    }
                }
                break;
        }
        return mBuilder.build();
    }

    public void showRetryNotification(){
        NotificationCompat.Builder mBuilder;
        switch (type) {
            case 1:
                mBuilder = new NotificationCompat.Builder(context, "media_upload");
                mBuilder.setPriority(2);
                mBuilder.setVibrate(new long[0]);
                mBuilder.setSmallIcon(2131231237);
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), 2131689472);
                mBuilder.setLargeIcon(bm);
                mBuilder.setContentTitle(context.getString(2131823707));
                mBuilder.setContentText(uploadObject.resName);
                Intent intent = new Intent(context, UploadService.class);
                Bundle b = new Bundle();
                b.putSerializable("EXTRA_UPLOAD_OBJECT", uploadObject);
                b.putInt("EXTRA_UPLOAD_TYPE", type);
                b.putBoolean("EXTRA_UPLOAD_RETRY", true);
                intent.putExtras(b);
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(2131823692), pendingIntent);
                notificationManager.notify(uploadObject.uploadId, mBuilder.build());
                break;

            case 3:
                mBuilder = new NotificationCompat.Builder(context, "media_upload");


                mBuilder.setPriority(2);
                mBuilder.setVibrate(new long[0]);
                mBuilder.setSmallIcon(2131231237);
                bm = BitmapFactory.decodeResource(context.getResources(), 2131689472);
                mBuilder.setLargeIcon(bm);

                intent = new Intent(context, UploadService.class);
                b = new Bundle();
                b.putSerializable("EXTRA_UPLOAD_OBJECT", uploadObjectWrapper);
                b.putInt("EXTRA_UPLOAD_TYPE", type);
                b.putBoolean("EXTRA_UPLOAD_RETRY", true);
                intent.putExtras(b);
                pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(2131823692), pendingIntent);


                if(uploadObjectWrapper.getRestaurantName()!=null && !uploadObjectWrapper.getRestaurantName().isEmpty()){
                    if(uploadObjectWrapper.getUploadObjects().size() == 1) {
                        mBuilder.setContentTitle(context.getString(2131823369));
                    } else if( uploadObjectWrapper.getUploadObjects().size() > 1){
                        mBuilder.setContentTitle(context.getString(2131821434, uploadObjectWrapper.getUploadObjects().size()));
                    }

                } else{
                    if(uploadObjectWrapper.getUploadObjects().size() == 1) {
                        mBuilder.setContentTitle(context.getString(2131823369));
                    } else if( uploadObjectWrapper.getUploadObjects().size() > 1){
                        mBuilder.setContentTitle(context.getString(2131821434, uploadObjectWrapper.getUploadObjects().size()));
                    }
                }

                notificationManager.notify(uploadObjectWrapper.getUploadId(), mBuilder.build());
                break;
        }
    }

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
