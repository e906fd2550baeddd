package app.common.ui.android.media.download;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.application.zomato.newRestaurant.view.MerchantPostPage;
import com.zomato.commons.logging.ZCrashLogger;

import app.permission.PermissionChecker;

/**
 * Saves the file at a url (a post's image) to the device's Pictures folder through the system
 * download manager. Below Android Q the storage permission is asked for first (request code 6);
 * the post page keeps the task and resumes it with onPermissionGranted once it is given.
 */
public class DownloadTask {
    public static final int REQUEST_CODE_STORAGE = 6;

    public final Activity activity;
    public final String url;
    /** The id of the request that handed over the url. */
    public final int requestId;
    public String fileName;

    public DownloadTask(Activity activity, String url, int requestId) {
        this.activity = activity;
        this.url = url;
        this.requestId = requestId;
    }

    /**
     * Starts the download under the given file name, or the url's last path segment when it is
     * null.
     */
    public void start(String fileName) {
        this.fileName = fileName;
        if (!PermissionChecker.isPreQ() || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            download();
            return;
        }
        if (activity instanceof MerchantPostPage) {
            ((MerchantPostPage) activity).pendingDownload = this;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
    }

    public void onPermissionGranted() {
        download();
    }

    public void download() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String name = !TextUtils.isEmpty(fileName) ? fileName : uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "image_" + System.currentTimeMillis();
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) {
                manager.enqueue(request);
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }
}
