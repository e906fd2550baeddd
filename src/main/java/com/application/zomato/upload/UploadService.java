/*
 * Runs queued uploads on the IntentService worker thread and picks one of two flows from the
 * EXTRA_UPLOAD_TYPE int. Type 3 posts each photo of an UploadObjectWrapper as its own multipart
 * form, and type 1 submits one review through ReviewUploader with up to three attempts. Both flows
 * build an UploadNotifier first, hold the service in the foreground while working, post start and
 * result runnables to the main looper and record analytics events. Afterwards the photo flow
 * deletes or updates the stored upload record, and the review flow deletes it only on success. Any
 * other type value does nothing.
 */
package com.application.zomato.upload;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.application.zomato.app.GsonParser;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.UploadObjectWrapper;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.model.SelectedPhoto;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.drafts.storage.UploadEntity;
import app.tracking2.ReviewEventFactory;
import app.eventbus.ExceptionReporter;
import app.eventbus.PhotoUploadFinishedRunnable;
import app.eventbus.PhotoUploadResponse;
import app.eventbus.PhotoUploadStartedRunnable;
import app.eventbus.ResponseWrapper;
import app.eventbus.ReviewCleanupRunnable;
import app.eventbus.ReviewResultRunnable;
import app.eventbus.ReviewUploadSession;
import app.eventbus.UploadActionHelper;
import app.eventbus.UploadDbUpdater;
import app.eventbus.UploadNotifier;
import app.bridge.AppUtils;
import app.concurrent.CoroutineUtils;
import app.network.AppConfig2;
import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.network.ResponseParser;
import app.config.token.NetworkUtils;
import app.utils.Prefs;
import app.analytics5.SessionManager;
import app.media.util.BitmapLoader;
import app.util2.CommonHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.application.zomato.R;

/**
 * IntentService runs onHandleIntent for one intent at a time on a single background thread, so
 * each upload finishes before the next starts, and the instance fields below are overwritten for
 * each intent.
 */
public class UploadService extends IntentService {
  /**
   * Zero matches neither handled type, so an intent carrying it falls through onHandleIntent
   * without doing anything.
   */
  public static final int DEFAULT_UPLOAD_TYPE = 0;
  /**
   * Set from each intent's EXTRA_UPLOAD_TYPE before the notifier is built, and passed to the
   * UploadNotifier constructor.
   */
  public int uploadType;
  /**
   * Replaced for each intent; the photo listener and ReviewUploadSession reach it through the
   * service instance to build, cancel or switch the notification to its retry form.
   */
  public UploadNotifier uploadNotifier;

  public UploadService() {
    // IntentService uses this name for the worker thread it creates.
    super("Uploader Service");
  }

  @Override
  public void onHandleIntent(Intent intent) {
    // Finished-record deletions are launched on GlobalScope, so they are not tied to the service
    // lifetime and may still run after onHandleIntent returns.
    GlobalScope scope = GlobalScope.INSTANCE;
    if (intent == null) {
      return;
    }

    Bundle localBundle = intent.getExtras();
    if (localBundle == null) {
      return;
    }

    // getInt returns 0 when the key is absent, which matches neither branch, so such an intent is
    // ignored.
    int i = localBundle.getInt("EXTRA_UPLOAD_TYPE");
    this.uploadType = i;
    if (i != 1) {
      if (i == 3) {
        // The extra must hold a non-null UploadObjectWrapper, because it is used directly from
        // here on.
        final UploadObjectWrapper uploadObjectWrapper =
            ((UploadObjectWrapper) localBundle.getSerializable("EXTRA_UPLOAD_OBJECT"));
        this.uploadNotifier = new UploadNotifier(this, this.uploadType, uploadObjectWrapper);
        // A retry intent sets the jumbo trigger to retry, so every later event for this batch
        // reports it, and it also logs the button tap.
        if (localBundle.getBoolean("EXTRA_UPLOAD_RETRY")) {
          uploadObjectWrapper.setJumboTrigger("retry");
          AnalyticsTracker.trackEvent(
              "retry_photo_upload",
              "photo_upload_page",
              "notification_bar",
              "",
              "button_tap");
        }

        // The result carries the wrapper plus the uploadedPhotos and alreadyExistingPhotos lists
        // that fill up as the loop runs.
        MultiplePhotoUploader$Result result = new MultiplePhotoUploader$Result();
        result.uploadObjectWrapper = uploadObjectWrapper;
        // The anonymous listener is called directly on this worker thread; only the posted
        // runnables run on the main looper, while the foreground changes happen here.
        MultiplePhotoUploader$Listener listener =
            new MultiplePhotoUploader$Listener() {
              @Override
              public void onUploadFinished(MultiplePhotoUploader$Result paramResult) {
                new Handler(Looper.getMainLooper())
                    .post(new PhotoUploadFinishedRunnable(UploadService.this, paramResult));
                // stopForeground(true) removes the foreground notification before the notifier
                // cancels its own.
                UploadService.this.stopForeground(true);
                UploadService.this.uploadNotifier.cancelNotification();
              }

              @Override
              public void onUploadStart(MultiplePhotoUploader$Result paramResult) {
                new Handler(Looper.getMainLooper())
                    .post(new PhotoUploadStartedRunnable(UploadService.this, paramResult));
                Notification localNotification =
                    UploadService.this.uploadNotifier.buildNotification();
                // The upload id doubles as the notification id, which ties the foreground
                // notification to this batch.
                UploadService.this.startForeground(uploadObjectWrapper.getUploadId(), localNotification);
              }
            };

        // Called before the loop so the service is already in the foreground before any image
        // decoding or network work.
        listener.onUploadStart(result);

        // Photos that succeed or already exist are removed through this iterator, and the
        // emptiness check after the loop reads the same getUploadObjects list to choose between
        // deleting and updating the record.
        Iterator<UploadObject> iterator = result.uploadObjectWrapper.getUploadObjects().iterator();
        while (iterator.hasNext()) {
          UploadObject uploadObject = iterator.next();
          new PhotoUploader$Result().uploadObject = uploadObject;
          String jumboTrigger = result.uploadObjectWrapper.getJumboTrigger();
          String str = result.uploadObjectWrapper.getTriggerSource();
          // A null or empty trigger source falls back to photo_upload_page; each analytics event
          // below repeats the same default.
          if (str == null || str.isEmpty()) {
            str = "photo_upload_page";
          }
          AnalyticsTracker.trackEvent("photo_upload_started", str, jumboTrigger, "", "passive");
          // status, message, fallback photo id
          String[] uploadStatus = {"failed", UploadActionHelper.appContext.getResources().getString(R.string.could_not_photo_upload), ""};
          // Stays 0 when no response arrives, and that 0 is the code the failure event reports.
          int statusCode = 0;
          ZPhotoDetails photoDetails = null;
          try {
            MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
            requestBuilder.setType(MultipartBody.FORM);
            requestBuilder.addFormDataPart("caption", uploadObject.caption);
            String filter;
            // A null or empty filter becomes the empty string and is written back to the object,
            // so a filter part is sent in both cases.
            if (uploadObject.filter != null && !uploadObject.filter.isEmpty()) {
              filter = uploadObject.filter;
            } else {
              filter = "";
            }
            uploadObject.filter = filter;
            if (filter != null) {
              requestBuilder.addFormDataPart("filter", filter);
            }
            // with_tags is added only when withUserReview is present.
            if (uploadObject.withUserReview != null) {
              requestBuilder.addFormDataPart("with_tags", uploadObject.withUserReview);
            }
            // String concatenation turns the field into its text form for the form part.
            requestBuilder.addFormDataPart(
                "post_to_fb", uploadObject.shareFb + "");
            requestBuilder.addFormDataPart("res_id", "" + uploadObject.resId);
            // review_id is sent only for a nonzero revId.
            if (uploadObject.revId != 0) {
              requestBuilder.addFormDataPart("review_id", "" + uploadObject.revId);
            }
            uploadObject.getImageUri();
            String photoId = uploadObject.photoId;
            // With a photoId of three or more characters only that id is sent and no image is
            // read; a null or shorter id, e.g. "" or "12", takes the local-file branch.
            if ((photoId != null) && (photoId.length() >= 3)) {
              requestBuilder.addFormDataPart("photo_id", "" + uploadObject.photoId);
            } else {
              Uri imageUri = Uri.parse(uploadObject.getImageUri());
              // A null bitmap skips the photo part entirely, so the request then goes out without
              // image bytes.
              Bitmap localBitmap = BitmapLoader.getScaledBitmap(imageUri, this, 1500, null, false);
              if (localBitmap != null) {
                int rotation =
                    AppUtils.getImageRotation(this, Uri.parse(uploadObject.getImageUri()));
                // Rotating through a Matrix writes the rotation reported by getImageRotation into
                // the pixels; for 90 the new bitmap has width and height swapped.
                if (rotation != 0) {
                  Matrix matrix = new Matrix();
                  matrix.postRotate(rotation);
                  localBitmap =
                      Bitmap.createBitmap(
                          localBitmap,
                          0,
                          0,
                          localBitmap.getWidth(),
                          localBitmap.getHeight(),
                          matrix,
                          true);
                }
                if (localBitmap != null) {
                  // getFileStreamPath resolves the sanitized URI name in the app's private files
                  // directory, and that file gets the EXIF data and is attached; the success
                  // branch later deletes the file under the same name.
                  AppUtils.saveBitmap(
                      uploadObject.getImageUri(), localBitmap, this, Bitmap.CompressFormat.JPEG);
                  File photoFile = getFileStreamPath(AppUtils.sanitizeFileName(uploadObject.getImageUri()));
                  AppUtils.copyExifData(
                      this,
                      Uri.parse(uploadObject.getImageUri()),
                      photoFile);
                  requestBuilder.addFormDataPart(
                      "photo",
                      photoFile.getName(),
                      RequestBody.create(
                          MediaType.parse("image"),
                          photoFile));
                  // Recycling is possible here because the request body reads from the saved file,
                  // not from the bitmap.
                  localBitmap.recycle();
                }
              }
            }
            // Authentication parameters travel in the query string, while all upload fields go in
            // the multipart body.
            String url =
                AppConfig2.getServer() + "uploadrestaurantphotocomplete.json?" + NetworkUtils.getAuthParams();
            SessionManager.getInstance().clearSession();
            Request.Builder httpRequestBuilder =
                new Request.Builder().url(url).post(requestBuilder.build());
            NetworkHeaders.applyHeaders(httpRequestBuilder, "Zomato");
            Response localResponse =
                NetworkClient.execute2(httpRequestBuilder.build(), "Zomato");
            InputStream responseStream = NetworkUtils.getResponseStream(localResponse);
            statusCode = localResponse.code();

            PhotoUploadResponse photoResponse = null;
            try {
              int parserFlag = GsonParser.ZERO;
              // Only the inner response object of the wrapper is kept; a parse failure is logged
              // and leaves photoResponse null, so the status stays failed.
              photoResponse =
                  ResponseParser.gson.fromJson(new InputStreamReader(responseStream),
                      ResponseWrapper.class).response;
            } catch (Throwable parseError) {
              ZCrashLogger.logException(parseError);
            } finally {
              // The stream is closed in finally whether or not parsing succeeded, and a close
              // error is only logged.
              if (responseStream != null) {
                try {
                  responseStream.close();
                } catch (IOException closeError) {
                  ZCrashLogger.logException(closeError);
                }
              }
            }

            if (photoResponse != null) {
              uploadStatus[0] = photoResponse.status;
              photoDetails = photoResponse.photo;
              if (photoDetails != null) {
                // Counts and expert data are copied only onto details whose id is longer than
                // three characters, e.g. "1234"; a shorter id such as "123" is replaced by the
                // local placeholder below anyway.
                if (photoDetails.getId().length() > 3) {
                  photoDetails.setUserPhotosCount(photoResponse.userPhotosCount);
                  photoDetails.setRestZomatoPhotosCount(
                      photoResponse.restaurantZomatoPhotosCount);
                  photoDetails.setRestUserPhotosCount(
                      photoResponse.restaurantUserPhotosCount);
                  boolean isNewExpert = photoResponse.newExpert;
                  String newExpertStr;
                  int subzoneId;
                  // Expert text and subzone are read only when newExpert is set, and each is
                  // applied only if it carries a value: a blank string or a subzone id of 0 or
                  // less is skipped.
                  if (isNewExpert) {
                    newExpertStr = photoResponse.newExpertStr;
                    subzoneId = photoResponse.subzoneId;
                  } else {
                    subzoneId = 0;
                    newExpertStr = "";
                  }
                  if (isNewExpert) {
                    photoDetails.setUserNewExpert(isNewExpert);
                    if ((newExpertStr != null) && (newExpertStr.trim().length() > 0)) {
                      photoDetails.setUserNewExpertString(newExpertStr);
                    }
                    if (subzoneId > 0) {
                      photoDetails.setUserNewExpertSubzoneId(subzoneId);
                    }
                  }
                }
              }
            }
          } catch (Exception ex) {
            // Any exception, including a network failure, is logged and leaves the status as
            // failed and statusCode at whatever it held.
            ZCrashLogger.logException(ex);
          }
          // Without usable server details a placeholder is built from the local image URI, the
          // caption and the current time in seconds, with the empty fallback id, so every result
          // has a photo object, even a success whose response had no photo.
          if (photoDetails == null || photoDetails.getId() == null || photoDetails.getId().length() < 4) {
            photoDetails = new ZPhotoDetails();
            photoDetails.setUrl(uploadObject.getImageUri());
            photoDetails.setThumbUrl(uploadObject.getImageUri());
            photoDetails.setTimestamp(System.currentTimeMillis() / 1000L);
            photoDetails.setCaption(uploadObject.caption);
            photoDetails.setId(uploadStatus[2]);
          }
          PhotoUploader$Result photoResult = new PhotoUploader$Result();
          photoResult.uploadObject = uploadObject;
          photoResult.photo = photoDetails;
          photoResult.statusCode = statusCode;
          // Only the exact statuses success and exists remove the photo from the pending list; any
          // other string, such as failed, leaves it in place.
          if (uploadStatus[0].equals("success")) {
            iterator.remove();
            result.uploadedPhotos.add(photoResult.photo);
            String trigger = result.uploadObjectWrapper.getJumboTrigger();
            // The code string carries the HTTP status of this photo's request into the analytics
            // event.
            String code = CommonHelpers.appendIntString(new StringBuilder(), photoResult.statusCode, "");
            String source = result.uploadObjectWrapper.getTriggerSource();
            if (source == null || source.isEmpty()) {
              source = "photo_upload_page";
            }
            AnalyticsTracker.trackEvent("photo_upload_success", source, trigger, code, "passive");
            // After a success the temporary JPEG is deleted, and a failure to delete is only
            // logged.
            try {
              getFileStreamPath(AppUtils.sanitizeFileName(photoResult.uploadObject.getImageUri()))
                  .delete();
            } catch (Exception localException1) {
              ZCrashLogger.logException(localException1);
            }
          } else if (uploadStatus[0].equals("exists")) {
            // Already existing photos leave the pending list like successes, but their temporary
            // file is not deleted here.
            iterator.remove();
            result.alreadyExistingPhotos.add(photoResult.photo);
            String trigger = result.uploadObjectWrapper.getJumboTrigger();
            String code = CommonHelpers.appendIntString(new StringBuilder(), photoResult.statusCode, "");
            String source = result.uploadObjectWrapper.getTriggerSource();
            if (source == null || source.isEmpty()) {
              source = "photo_upload_page";
            }
            AnalyticsTracker.trackEvent("photo_already_exists", source, trigger, code, "passive");
          } else {
            String trigger = result.uploadObjectWrapper.getJumboTrigger();
            String code = CommonHelpers.appendIntString(new StringBuilder(), photoResult.statusCode, "");
            String source = result.uploadObjectWrapper.getTriggerSource();
            if (source == null || source.isEmpty()) {
              source = "photo_upload_page";
            }
            AnalyticsTracker.trackEvent("photo_upload_failed", source, trigger, code, "passive");
          }
        }

        // With nothing left pending, a new UploadEntity with this upload id and the stored uid, 0
        // if unset, is passed to the delete closure on an IO coroutine.
        if (result.uploadObjectWrapper.getUploadObjects().isEmpty()) {
          result.uploadObjectWrapper.setTotalPhotosToUpload(0);
          int uploadId = result.uploadObjectWrapper.getUploadId();
          UploadEntity uploadEntity =
              new UploadEntity(
                  uploadId,
                  Prefs.getInt("uid", 0),
                  System.currentTimeMillis() / 1000,
                  0,
                  new byte[2]);
          CoroutineUtils.launch(scope, Dispatchers.getIO(), null, new UploadDBWrapperDeleteClosure(uploadEntity), 2, null);
        } else {
          UploadObjectWrapper wrapper = result.uploadObjectWrapper;
          // Otherwise the total shrinks to the photos still pending, e.g. five photos with two
          // failures leaves 2, and the stored record is updated to match.
          wrapper.setTotalPhotosToUpload(wrapper.getUploadObjects().size());
          UploadDbUpdater.INSTANCE.updateUpload(result.uploadObjectWrapper);
        }
        // Called only after the record is deleted or updated, so the foreground notification stays
        // up until that step is done.
        listener.onUploadFinished(result);
      }
    } else {

      // Type 1 carries a single UploadObject instead of a wrapper and must likewise be non-null.
      UploadObject uploadObject = (UploadObject) localBundle.getSerializable("EXTRA_UPLOAD_OBJECT");
      this.uploadNotifier = new UploadNotifier(this, this.uploadType, uploadObject);
      if (localBundle.getBoolean("EXTRA_UPLOAD_RETRY")) {
        AnalyticsEvent.AnalyticsEventBuilder retryEvent = ReviewEventFactory.createReviewEvent();
        retryEvent.variable1 = "ReviewRetryClicked";
        AnalyticsTracker.track(retryEvent.build(), "");
        // A revId of 0 selects the write-review event name and any other value the edit-review
        // name.
        AnalyticsTracker.trackEvent(
            uploadObject.revId == 0 ? "retry_write_review_upload" : "retry_edit_review_upload",
            "review_restaurant_page",
            "notification_bar",
            "",
            "button_tap");
        uploadObject.setJumboTrigger("retry");
      }
      ReviewUploader localReviewUploader =
          new ReviewUploader(
              uploadObject,
              this,
              ZomatoApp.instance);
      ReviewUploadSession session = new ReviewUploadSession(this, uploadObject);
      // The session becomes the uploader's listener, and that field is read back later to stop the
      // foreground and reach the notifier.
      localReviewUploader.listener = session;
      ReviewUploader.Result startResult = localReviewUploader.result;
      // Kept so the success event can report how long the submission took.
      session.startTime = System.currentTimeMillis();
      Notification localNotification = session.service.uploadNotifier.buildNotification();
      session.service.startForeground(session.uploadObject.uploadId, localNotification);
      // The uploader's initial result goes to the main looper before any upload attempt starts.
      new Handler(Looper.getMainLooper()).post(new ReviewCleanupRunnable(startResult));
      // All remaining work, including the final notification handling, runs only when the uploader
      // holds an upload object.
      if (localReviewUploader.uploadObject != null) {
        localReviewUploader.errorReporter.startTime = (System.currentTimeMillis() / 1000L);
        ArrayList<SelectedPhoto> selectedPhotos = localReviewUploader.uploadObject.selectedPhotos;
        ArrayList<SelectedPhoto> photoList =
            selectedPhotos != null ? (ArrayList<SelectedPhoto>) selectedPhotos.clone() : null;
        String instagramPhotos = localReviewUploader.uploadObject.instagramPhotos;
        // A null or blank value becomes the empty string before it reaches buildRequestBody.
        if ((instagramPhotos != null) && (!instagramPhotos.trim().isEmpty())) {
          instagramPhotos = localReviewUploader.uploadObject.instagramPhotos;
        } else {
          instagramPhotos = "";
        }
        if (photoList != null) {
          Iterator<SelectedPhoto> iter = photoList.iterator();
          while (iter.hasNext()) {
            // Entries of this type are removed from the list handed to buildRequestBody; their
            // data goes there separately as the string above.
            if (iter.next().getType().equals("TYPE_INSTAGRAM")) {
              iter.remove();
            }
          }
        }
        int photoCount;
        if (photoList != null) {
          // Counted after filtering, e.g. three selected photos with one of the removed type gives
          // 2.
          photoCount = photoList.size();
        } else {
          photoCount = 0;
        }
        // status, message, extra
        Object[] response = new Object[] {"0", localReviewUploader.context.getResources().getString(R.string.could_not_upload_review), ""};
        int attempt = 0;
        // Runs at most three attempts and stops once a call returns a status other than "0"; an
        // exception keeps the previous response, e.g. a first attempt that throws and a second
        // that returns success make two attempts, and the body is rebuilt each time.
        while (attempt < 3 && response[0].equals("0")) {
          attempt++;
          try {
            MultipartBody.Builder localBuilder = localReviewUploader.buildRequestBody(photoList, instagramPhotos, photoCount);
            localBuilder.setType(MultipartBody.FORM);
            UploadObject currentUpload = localReviewUploader.uploadObject;
            int revId = currentUpload.revId;
            int requestCode = currentUpload.requestCode;
            // requestCode 101 calls editReview, 102 calls deleteReview, and any other value calls
            // postReview; the first two also receive revId.
            if (requestCode == 101) {
              response = localReviewUploader.editReview(localBuilder, revId);
            } else {
              response = requestCode == 102
                  ? localReviewUploader.deleteReview(localBuilder, revId)
                  : localReviewUploader.postReview(localBuilder);
            }
          } catch (Exception uploadError) {
            ZCrashLogger.logException(uploadError);
            ExceptionReporter reporter = localReviewUploader.errorReporter;
            try {
              reporter.exception = uploadError.getClass().toString();
              reporter.stackTrace = Log.getStackTraceString(uploadError);
              reporter.reportAsync();
            } catch (Exception ignored) {
              // reporting failures are ignored
            }
          } catch (OutOfMemoryError uploadError) {
            ZCrashLogger.logException(uploadError);
            ExceptionReporter reporter = localReviewUploader.errorReporter;
            try {
              reporter.exception = uploadError.getClass().toString();
              reporter.stackTrace = Log.getStackTraceString(uploadError);
              reporter.reportAsync();
            } catch (Exception ignored) {
              // reporting failures are ignored
            }
          }
        }
        // Only the exact status success counts; "0" or any other value is treated as failure.
        Boolean isSuccess = "success".equals(response[0]);
        String resultText = "result:" + response;
        if (isSuccess) {
          int uploadId = localReviewUploader.uploadObject.uploadId;
          UploadEntity localObject = new UploadEntity(
              uploadId,
              Prefs.getInt("uid", 0),
              System.currentTimeMillis() / 1000, 1, new byte[2]);

          CoroutineUtils.launch(scope, Dispatchers.getIO(), null, new UploadDBWrapperDeleteClosure(localObject), 2, null);
          for (int index = 0; index < photoCount; index++) {
            try {
              if (photoList.get(index).getType().equals("TYPE_DEVICE")) {
                localReviewUploader.context.getFileStreamPath("" + index).delete();
                localReviewUploader.context.getFileStreamPath(photoList.get(index).getImageUri()
                    .substring(photoList.get(index).getImageUri().lastIndexOf("/") + 1)).delete();
              }
            }
            catch (Exception localException) {
              ZCrashLogger.logException(localException);
            }
          }
        } else {
          // On failure the collected error details are reported, with startTime set before the
          // attempts.
          localReviewUploader.errorReporter.reportAsync();
        }
        // The listener set above is checked here and then cast back to ReviewUploadSession to
        // finish the session.
        if (localReviewUploader.listener != null) {
          ReviewUploader.Result result = new ReviewUploader.Result();
          result.reviewDetails = localReviewUploader.review;
          result.uploadObject = localReviewUploader.uploadObject;
          result.status = isSuccess;
          result.setMessage((String) response[1]);
          ReviewUploadSession resultSession = (ReviewUploadSession) localReviewUploader.listener;
          resultSession.service.stopForeground(true);
          UploadNotifier notifier = resultSession.service.uploadNotifier;
          // The notifier gets the result's upload object before it either cancels or shows the
          // retry notification.
          notifier.uploadObject = result.uploadObject;
          if (result.status) {
            notifier.cancelNotification();
            BaseReview reviewDetails = result.reviewDetails;
            if ((reviewDetails != null) && (reviewDetails.getRestaurant() != null)) {
              // A null selectedPhotos list logs the no-photo events, a non-empty list logs the
              // with-photo events, and an empty but non-null list logs neither.
              if (resultSession.uploadObject.selectedPhotos != null) {
                if (result.uploadObject.selectedPhotos.size() > 0) {
                  String restaurantIdString = CommonHelpers.getRestaurantIdString(result.reviewDetails);
                  String experience = String.valueOf(result.reviewDetails.getExperience());
                  String reviewId = String.valueOf(result.reviewDetails.getReviewId());
                  AnalyticsEvent.AnalyticsEventBuilder tracker = AnalyticsEvent.builder();
                  tracker.eventName = "review_successful_with_photo";
                  tracker.variable2 = restaurantIdString;
                  tracker.variable3 = reviewId;
                  tracker.variable5 = experience;
                  AnalyticsTracker.track(tracker.build(), "");
                  // Each hard-prompt flag adds its own event, so both being set sends two extra
                  // events.
                  if (result.uploadObject.isHardPromptOne) {
                    String promptRestaurantId = CommonHelpers.getRestaurantIdString(result.reviewDetails);
                    AnalyticsEvent.AnalyticsEventBuilder tracker2 = AnalyticsEvent.builder();
                    tracker2.eventName = "o2ratingh1_review_successful_with_photo";
                    tracker2.variable2 = promptRestaurantId;
                    AnalyticsTracker.track(tracker2.build(), "");
                  }
                  if (result.uploadObject.isHardPromptTwo) {
                    String promptRestaurantId = CommonHelpers.getRestaurantIdString(result.reviewDetails);
                    AnalyticsEvent.AnalyticsEventBuilder tracker2 = AnalyticsEvent.builder();
                    tracker2.eventName = "o2ratingh2_review_successful_with_photo";
                    tracker2.variable2 = promptRestaurantId;
                    AnalyticsTracker.track(tracker2.build(), "");
                  }
                }
              } else {
                String restaurantIdString = CommonHelpers.getRestaurantIdString(result.reviewDetails);
                String experience = String.valueOf(result.reviewDetails.getExperience());
                String reviewId = String.valueOf(result.reviewDetails.getReviewId());
                AnalyticsEvent.AnalyticsEventBuilder tracker = AnalyticsEvent.builder();
                tracker.eventName = "review_successful_no_photo";
                tracker.variable2 = restaurantIdString;
                tracker.variable3 = reviewId;
                tracker.variable5 = experience;
                AnalyticsTracker.track(tracker.build(), "");
                if (result.uploadObject.isHardPromptOne) {
                  String promptRestaurantId = CommonHelpers.getRestaurantIdString(result.reviewDetails);
                  AnalyticsEvent.AnalyticsEventBuilder tracker2 = AnalyticsEvent.builder();
                  tracker2.eventName = "o2ratingh1_review_successful_no_photo";
                  tracker2.variable2 = promptRestaurantId;
                  AnalyticsTracker.track(tracker2.build(), "");
                }
                if (result.uploadObject.isHardPromptTwo) {
                  String promptRestaurantId = CommonHelpers.getRestaurantIdString(result.reviewDetails);
                  AnalyticsEvent.AnalyticsEventBuilder tracker2 = AnalyticsEvent.builder();
                  tracker2.eventName = "o2ratingh2_review_successful_with_no_photo";
                  tracker2.variable2 = promptRestaurantId;
                  AnalyticsTracker.track(tracker2.build(), "");
                }
              }
            }
          } else {
            notifier.showRetryNotification();
          }
          // The result is posted to the main looper only after the notification has been cancelled
          // or switched to retry.
          new Handler(Looper.getMainLooper()).post(new ReviewResultRunnable(result));

          if (result.status) {
            // Elapsed milliseconds since the session start, reported as variable2 of the success
            // event.
            long durationMs = System.currentTimeMillis() - resultSession.startTime;
            final UploadObject upload = resultSession.uploadObject;
            final AnalyticsEvent.AnalyticsEventBuilder reviewEventBuilder = ReviewEventFactory.createReviewEvent();
            reviewEventBuilder.variable1 = "ReviewSubmitSuccess";
            reviewEventBuilder.variable2 = String.valueOf(durationMs);
            AnalyticsTracker.track(reviewEventBuilder.build(), "");
            AnalyticsTracker.trackEvent(
                upload.revId == 0 ? "write_review_success" : "edit_review_success",
                "review_restaurant_page",
                upload.getJumboTrigger(),
                "",
                "passive");
          } else {
            final UploadObject uploadObject2 = resultSession.uploadObject;
            final AnalyticsEvent.AnalyticsEventBuilder reviewEventBuilder = ReviewEventFactory.createReviewEvent();
            reviewEventBuilder.variable1 = "ReviewSubmitFailed";
            AnalyticsTracker.track(reviewEventBuilder.build(), "");
            // As with the success events, a revId of 0 picks the write-review name and any other
            // value the edit-review name.
            AnalyticsTracker.trackEvent(
                uploadObject2.revId == 0 ? "write_review_failed" : "edit_review_failed",
                "review_restaurant_page",
                uploadObject2.getJumboTrigger(),
                "",
                "passive");
          }
        }
      }

    }
  }
}
