/*
 * Routes user actions on uploads, reviews, photos, comments, ratings, follows, profile data and
 * notifications to background work, then reports each outcome through integer request codes.
 * Callers register ReviewActionListener objects, held by weak references; notifyListenersStarted
 * announces an action and notifyListeners delivers its result, both fanning out over the one
 * shared listener list. Review and wrapper uploads go to UploadService through an extras bundle,
 * and their started and finished callbacks keep the pending id lists and the ZalvoRix status
 * entries in step, which the delete dialogs consult. The nested AsyncTask classes post forms
 * through PostWrapper off the main thread and notify listeners from onPostExecute. Most of those
 * tasks read the static appContext, so setAppContext has to run before they execute.
 */
package app.eventbus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.UploadObjectWrapper;
import com.application.zomato.data.User;
import com.application.zomato.db.DraftDBWrapper;
import com.application.zomato.db.DraftDBWrapperDeleteClosure;
import com.application.zomato.upload.UploadDBWrapperDeleteClosure;
import com.application.zomato.upload.UploadService;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.reviews.display.network.ReviewServiceImpl;
import com.zomato.restaurantkit.newRestaurant.data.ProfilePic;
import com.zomato.ui.android.zalvorix.ZalvoRixData;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.UserFollowResponse;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.bridge.AppUtils;
import app.bridge.ResponseCache;
import app.common.ActivityUtils;
import app.concurrent.CoroutineUtils;
import app.restaurant.photos.events.ReviewActionListener;
import garsario.text.ApiCallback;
import review.callbacks.FollowCallback;
import review.callbacks.ResponseCallbackAdapter;
import review.callbacks.ReviewService;
import review.callbacks.ReviewServiceProvider;
import app.media.util.BitmapLoader;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.drafts.storage.UploadEntity;
import app.zalvorix.ZalvoRixHelper;
import app.zalvorix.ZalvoRixView;
import app.zalvorix.ZalvoRixManager;
import dialog.listeners.ZCustomDialog;
import f.b.b.b.social.network.UserFollowApi;
import app.review.observable.ContentObservable;
import app.review.observable.LabeledEvent;
import app.review.observable.ReviewNotifier;
import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Observer;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;


import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadActionHelper {
    /**
     * Registered with ContentObservable.instance in the static initializer below, so it is
     * attached once, as soon as this class is first loaded, and stays attached for the life of the
     * process.
     */
    public static Observer uploadObserver = new UploadCallbackBridge();
    /**
     * Weak references let a registered listener be collected without first calling removeListener.
     * CopyOnWriteArrayList lets the notify loops iterate a snapshot while other code adds or
     * removes listeners. Cleared entries are pruned only by addListener and removeListener, never
     * by the notify loops.
     */
    public static CopyOnWriteArrayList<WeakReference<ReviewActionListener>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds the upload id of each review upload between onReviewUploadStarted and
     * onReviewUploadFinished; showDeleteReviewDialog refuses to open for an id found here.
     */
    public static List<Integer> pendingReviewUploadIds = new ArrayList();
    /**
     * Holds the upload id of each wrapper upload between onWrapperUploadStarted and
     * onWrapperUploadFinished; showDeleteUploadDialog refuses to open for an id found here.
     */
    public static List<Integer> pendingUploadIds = new ArrayList();
    /**
     * Set only by setAppContext when it receives the application object itself; while it stays
     * null, addListener skips the memory trim.
     */
    public static ZomatoApp zomatoApp = null;
    /**
     * Read by most nested tasks for resources, toasts, bitmaps and files without a null check, so
     * setAppContext must have run before those tasks execute.
     */
    public static Context appContext = null;

    static {
        ContentObservable.instance.addObserver(uploadObserver);
    }

    /**
     * Prunes cleared references before appending. No duplicate check is made, so adding the same
     * listener twice makes it receive every event twice until removeListener drops both entries.
     */
    public static void addListener(ReviewActionListener reviewActionListener) {
        removeDeadListeners();
        listeners.add(new WeakReference(reviewActionListener));
        // Example: with 150 MB of native heap allocated and a 200 MB max heap, 150 / 200 = 0.75
        // exceeds 0.7, so the application object is asked to trim at level 15; at 100 MB the ratio
        // is 0.5 and nothing happens.
        double nativeHeapAllocatedSize = (double) Debug.getNativeHeapAllocatedSize();
        double maxMemory = (double) Runtime.getRuntime().maxMemory();
        // Ask the app to trim memory once the native heap passes 70% of the max heap
        if (nativeHeapAllocatedSize / maxMemory > 0.7d && zomatoApp != null) {
            zomatoApp.onTrimMemory(15);
        }
    }

    /**
     * Walks from the end so that removing index i never shifts an entry the loop has not yet
     * visited. Returns true when at least one cleared reference was dropped, false when the list
     * was already clean or empty.
     */
    public static boolean removeDeadListeners() {
        boolean z = false;
        for (int size = listeners.size() - 1; size >= 0; size--) {
            if (((WeakReference) listeners.get(size)).get() == null) {
                listeners.remove(size);
                z = true;
            }
        }
        return z;
    }

    /**
     * Removes every entry whose referent equals the given listener, duplicates included, scanning
     * backwards for the same index-shift reason as removeDeadListeners. An unregistered listener
     * leaves the list unchanged.
     */
    public static void removeListener(ReviewActionListener reviewActionListener) {
        removeDeadListeners();
        for (int size = listeners.size() - 1; size >= 0; size--) {
            if (Objects.equals(((WeakReference) listeners.get(size)).get(), reviewActionListener)) {
                listeners.remove(size);
            }
        }
    }

    /**
     * Shows a confirm dialog only when the review upload is not in flight and the activity is
     * non-null and still valid; otherwise nothing happens and the callback is never called.
     * Confirming queues the stored upload row for deletion, drops the matching ZalvoRix status
     * entry, calls the callback and closes the dialog. The negative button just dismisses.
     */
    public static void showDeleteReviewDialog(final UploadObject obj, Activity context, final UploadCallback callback) {
        int reviewId = obj.uploadId;
        if (!pendingReviewUploadIds.contains(reviewId) && context != null && !ActivityUtils.isActivityInvalid(context)) {
            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(context);
            builder.setMessage(R.string.text_confirm_delete_review);
            builder.setPositiveButton(R.string.delete);
            builder.setNegativeButton(R.string.no);
            builder.listener = new ZCustomDialog.ButtonListener() {
                @Override
                public void onNegativeClicked(ZCustomDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onPositiveClicked(ZCustomDialog dialog) {
                    // The row to delete is keyed by the upload id and the signed-in uid from prefs
                    // (0 when none is stored). The timestamp is in whole seconds: 12,345 ms
                    // becomes 12. The fourth argument is 1 here and 0 in showDeleteUploadDialog.
                    UploadEntity deleted = new UploadEntity(obj.uploadId, Prefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 1, new byte[]{(byte) 0, (byte) 0});
                    // Runs the delete closure on the IO dispatcher in GlobalScope, so the database
                    // work is not tied to the dialog or activity and may still be running after
                    // the callback and dismiss below.
                    CoroutineUtils.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), null, new UploadDBWrapperDeleteClosure(deleted), 2, null);
                    // ZalvoRix entries carry their id as a String, the same
                    // String.valueOf(uploadId) that onReviewUploadStarted stored, so the match
                    // compares strings; the loop stops at the first hit.
                    for (ZalvoRixData bar : ZalvoRixManager.sInstance.getAeroBars()) {
                        if (bar.getId().equals(String.valueOf(obj.uploadId))) {
                            ZalvoRixManager.sInstance.remove(bar);
                            break;
                        }
                    }
                    // A null callback is allowed; the row delete and entry removal above still
                    // happen.
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                    dialog.dismiss();
                }
            };
            builder.show();
        }
    }

    /**
     * Same confirm-and-delete flow as showDeleteReviewDialog but for wrapper uploads, guarded only
     * by pendingUploadIds; the delete row is built with 0 as its fourth argument instead of 1.
     */
    public static void showDeleteUploadDialog(final UploadObjectWrapper obj, Activity context, final UploadCallback callback) {
        int uploadId = obj.getUploadId();
        if (!pendingUploadIds.contains(uploadId)) {
            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(context);
            builder.setMessage(R.string.text_confirm_delete_upload);
            builder.setPositiveButton(R.string.delete);
            builder.setNegativeButton(R.string.no);
            builder.listener = new ZCustomDialog.ButtonListener() {
                @Override
                public void onNegativeClicked(ZCustomDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onPositiveClicked(ZCustomDialog dialog) {
                    UploadEntity deleted = new UploadEntity(obj.getUploadId(), Prefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 0, new byte[]{(byte) 0, (byte) 0});
                    CoroutineUtils.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), null, new UploadDBWrapperDeleteClosure(deleted), 2, null);
                    for (ZalvoRixData bar : ZalvoRixManager.sInstance.getAeroBars()) {
                        if (bar.getId().equals(String.valueOf(obj.getUploadId()))) {
                            ZalvoRixManager.sInstance.remove(bar);
                            break;
                        }
                    }
                    if (callback != null) {
                        callback.onConfirmed();
                    }
                    dialog.dismiss();
                }
            };
            builder.show();
        }
    }

    /**
     * Announces code 202 with the list position as id and the photo id as tag, then runs
     * DeletePhotoTask on the shared thread pool, so it need not wait behind other tasks on the
     * serial default executor. The position travels as a string and is parsed back in
     * onPostExecute, which reports code 202 again with the outcome.
     */
    public static void deletePhoto(String entityId, String photoId, int pos) {
        notifyListenersStarted(202, pos, photoId, null);
        new DeletePhotoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{entityId, photoId, pos + ""});
    }

    // actionCode 1 follows the user, any other value unfollows
    public static void followUser(int userId, int actionCode) {
        boolean follow = actionCode == 1;
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            public void onSuccess(Object usersData) {
                // Each level of the response is checked for null; only a complete reply updates
                // the follow state and follower count through ReviewNotifier, and a failure is
                // ignored.
                UserFollowResponse.Container con = (UserFollowResponse.Container) usersData;
                if (con != null && con.getResp() != null && con.getResp().getUser() != null) {
                    UserCompact user = con.getResp().getUser();
                    ReviewNotifier.getInstance()
                            .notifyStatusWithIndex(user.getId(), user.getFollowedByBrowser(), user.getFollowersCount(),
                            ObservableSourceType.OTHER);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        };
        // Published before the request is sent, so observers see code 300 (follow) or 301
        // (unfollow) right away, whether or not the server later accepts it.
        LabeledEvent data = new LabeledEvent(follow ? 300 : 301, userId, "", null);
        ContentObservable.instance.publishLabeledEvent(data);
        ReviewService service = ReviewServiceProvider.getService();
        FollowCallback followCallback = new FollowCallback(apiCallback, follow, userId);
        // Throws before any request is sent if no service is available, or if the provided service
        // is of another type.
        Objects.requireNonNull((ReviewServiceImpl) service);
        ((UserFollowApi) RetrofitHelper.createService(UserFollowApi.class)).followUser(userId, follow ? "follow" : "unfollow")
                .enqueue(new ResponseCallbackAdapter<>(followCallback));
    }

    /**
     * Uploads the image at imageUri as the signed-in user's profile picture, or removes the
     * picture when imageUri is null; listeners hear the start and the outcome under code 1002.
     */
    public static void setProfilePicture(String imageUri, String tag) {
        // The start event uses the signed-in uid as id and the caller's tag; the result arrives
        // later under the same code 1002 from whichever task runs.
        notifyListenersStarted(1002, Prefs.getInt("uid", 0), tag, null);
        if (imageUri == null) {
            new RemoveProfilePictureTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new ProfilePictureUploadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{imageUri});
        }
    }

    /**
     * Announces the action code with id 0 and the photo id as tag; LikePhotoTask sends "set" for
     * 203, "unset" for 204 and no action field for any other code, then reports under the same
     * code.
     */
    public static void likePhoto(String photoId, int actionCode, String commentSource) {
        notifyListenersStarted(actionCode, 0, photoId, null);
        new LikePhotoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, photoId, Integer.valueOf(actionCode), commentSource);
    }

    /**
     * Points appContext at the application context first, since the service start and later tasks
     * rely on it, then stamps the wrapper with the current time in seconds and the "retry" trigger
     * before restarting the wrapper upload.
     */
    public static void retryUpload(UploadObjectWrapper data) {
        setAppContext(ZomatoApp.instance.getApplicationContext());
        data.setTimestamp(System.currentTimeMillis() / 1000);
        data.setJumboTrigger("retry");
        startWrapperUploadService(data, ZomatoApp.instance);
    }

    /**
     * Request codes 1520 and 1521 add or update a draft, but only with a non-null draft whose
     * resid is positive; 1523 deletes the draft matching resId and experience, needing a positive
     * resId and non-null experience. Any other combination does nothing. The id string must parse
     * as an integer or Integer.valueOf throws. Example: onReviewUploadFinished passes 1523, a null
     * draft and the uid as id.
     */
    public static void saveDraft(int resId, Draft draft, int requestCode, String id, String experience) {
        DraftDBWrapper draftDBWrapper = new DraftDBWrapper(appContext);
        if ((requestCode == 1520 || requestCode == 1521) && draft != null && draft.getResid() > 0) {
            // Only this branch parses id before the database call; DraftLongCallback receives the
            // request code, id, restaurant id and draft.
            draftDBWrapper.addOrUpdate(draft, Integer.valueOf(id), new DraftLongCallback(requestCode, id, resId, draft));
        } else if (requestCode == 1523 && resId > 0 && experience != null) {
            int draftId = Integer.valueOf(id);
            DraftIntCallback draftIntCallback = new DraftIntCallback(requestCode, id, resId, draft);
            // The delete runs through DraftDBWrapper.BackgroundTask, which hands its result to
            // DraftIntCallback.
            new DraftDBWrapper.BackgroundTask<>(new DraftDBWrapperDeleteClosure(draftDBWrapper, resId, draftId, experience), draftIntCallback).execute(new kotlin.Unit[0]);
        }
    }

    /**
     * Clears the pending id, reports code 200 to listeners with the restaurant id as entity, the
     * returned photos as data and the upload id as position, then shows the final ZalvoRix status.
     * status must not be null, as it is unboxed for the listeners.
     */
    public static void onWrapperUploadFinished(UploadObjectWrapper obj, ArrayList<ZPhotoDetails> result, Boolean status) {
        if (pendingUploadIds.contains(obj.getUploadId())) {
            // Integer.valueOf picks List.remove(Object), removing the id by value; passing a bare
            // int would call remove(int) and delete by position instead.
            pendingUploadIds.remove(Integer.valueOf(obj.getUploadId()));
        }
        notifyListeners(200, Prefs.getInt("uid", 0), obj.getRestaurantId(), result, obj.getUploadId(), status.booleanValue(), "");
        ArrayList<String> photoIds = new ArrayList<>();
        // A null result leaves photoIds empty, and the status entry is still shown.
        if (result != null) {
            Iterator<ZPhotoDetails> it = result.iterator();
            while (it.hasNext()) {
                photoIds.add(it.next().getId());
            }
        }
        String str = obj.getRestaurantName();
        String id = String.valueOf(obj.getUploadId());
        PhotoUploadStatusAction statusAction = new PhotoUploadStatusAction(obj);
        String thumbUrl = "";
        // Thumbnail choice: on success with at least one returned photo, the first photo's server
        // thumbnail; otherwise the first local upload object's image uri; with neither, "".
        // Example: a failed upload of three local images shows the first local image.
        if (status.booleanValue() && !CollectionUtils.isNullOrEmpty(result)) {
            thumbUrl = result.get(0).getThumbUrl();
        } else if (!CollectionUtils.isNullOrEmpty(obj.getUploadObjects())) {
            thumbUrl = ((UploadObject) obj.getUploadObjects().get(0)).getImageUri();
        }
        ZalvoRixHelper.showPhotoStatus(status, str, id, photoIds, statusAction, thumbUrl, obj.getTotalPhotosToUpload());
    }

    /**
     * Marks the wrapper upload as pending before notifying code 200 with the wrapper as data. With
     * no upload objects the id is still pending and listeners are still told, but no uploading
     * entry is shown.
     */
    public static void onWrapperUploadStarted(UploadObjectWrapper wrapper) {
        pendingUploadIds.add(Integer.valueOf(wrapper.getUploadId()));
        notifyListenersStarted(200, Prefs.getInt("uid", 0), "", wrapper);
        if (!CollectionUtils.isNullOrEmpty(wrapper.getUploadObjects())) {
            UploadObject obj = (UploadObject) wrapper.getUploadObjects().get(0);
            String id = String.valueOf(wrapper.getUploadId());
            // The id string here is what the delete dialogs and onWrapperUploadFinished later
            // match ZalvoRix entries against.
            ZalvoRixHelper.showPhotoUploading(id, wrapper.getRestaurantName(), obj.getImageUri(), wrapper.getTotalPhotosToUpload());
        }
    }

    /**
     * On success, marks the restaurant as reviewed in the cached recently-viewed list and deletes
     * the local draft keyed by the uid and experience. In every case it clears the pending id and
     * notifies with the upload's own request code. result must be a non-null Review, because its
     * review id is read for the status entry.
     */
    public static void onReviewUploadFinished(UploadObject uploadObject, Object result, Boolean status) {
        if (status) {
            // The pair {resId, 1} reaches RecentlyViewedTask as its Integer[] params; 1 > 0 sets
            // hasReview to true.
            new RecentlyViewedTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(uploadObject.resId), 1});
            saveDraft(uploadObject.resId, (Draft) null, 1523, String.valueOf(Prefs.getUid()), uploadObject.getExperience());
        }
        // Integer.valueOf again selects remove by value rather than by index.
        if (pendingReviewUploadIds.contains(Integer.valueOf(uploadObject.uploadId))) {
            pendingReviewUploadIds.remove(Integer.valueOf(uploadObject.uploadId));
        }
        notifyListeners(uploadObject.requestCode, Prefs.getInt("uid", 0), uploadObject.resId, result, uploadObject.uploadId, status.booleanValue(), "");
        ZalvoRixHelper.showReviewStatus(status, String.valueOf(uploadObject.uploadId), uploadObject.resName, ((Review) result).getReviewId(), uploadObject.getImageUri(), new ReviewUploadStatusAction(uploadObject));
    }

    /**
     * Marks the review upload as pending, notifies listeners with the upload object as data, then
     * pushes a progress entry whose id is String.valueOf(uploadId), the key the delete dialog and
     * the final status later use.
     */
    public static void onReviewUploadStarted(UploadObject uploadObject) {
        pendingReviewUploadIds.add(Integer.valueOf(uploadObject.uploadId));
        notifyListenersStarted(uploadObject.requestCode, Prefs.getInt("uid", 0), "", uploadObject);
        String id = String.valueOf(uploadObject.uploadId);
        String title = uploadObject.resName;
        String imageUri = uploadObject.getImageUri();
        Long delay = ZalvoRixHelper.DELAY_MILLIS;
        ZalvoRixData data = new ZalvoRixData(1);
        data.setTitle(title);
        data.setSubtitle(ResourceHelper.getString(com.zomato.ui.android.R.string.zalvorix_review_subtext_uploading));
        data.setShowProgress(true);
        data.setId(id);
        ZalvoRixManager instance = ZalvoRixManager.sInstance;
        ZalvoRixView imageProvider = instance.getView();
        // When the manager has a view, the image uri is passed through its resolveText before use;
        // otherwise the raw uri is stored.
        data.setImageUrl(imageProvider != null ? imageProvider.resolveText(imageUri) : imageUri);
        instance.push(data, false);
    }

    /**
     * Iterates the copy-on-write snapshot, so listeners added or removed during delivery do not
     * disturb this pass. Cleared references are skipped, not removed. Each listener gets the full
     * result: request code, user, entity, data, position, success flag and tag.
     */
    public static void notifyListeners(int requestCode, int userId, int entityId, Object data, int position, boolean success, String tag) {
        for (WeakReference<ReviewActionListener> reference : listeners) {
            ReviewActionListener listener = reference.get();
            if (listener != null) {
                listener.onItemUpdated(requestCode, userId, entityId, data, position, success, tag);
            }
        }
    }

    /**
     * Start-side counterpart of notifyListeners, calling onItemEvent with the request code, an id,
     * a tag and optional data.
     */
    public static void notifyListenersStarted(int requestCode, int id, String tag, Object data) {
        for (WeakReference<ReviewActionListener> reference : listeners) {
            ReviewActionListener listener = reference.get();
            if (listener != null) {
                listener.onItemEvent(requestCode, id, tag, data);
            }
        }
    }

    /**
     * Any context is stored, but only the application object also fills zomatoApp; passing an
     * activity leaves that field unchanged.
     */
    public static void setAppContext(Context context) {
        appContext = context;
        if (context instanceof ZomatoApp) {
            zomatoApp = (ZomatoApp) context;
        }
    }

    /**
     * Both start methods store their object under the same key "EXTRA_UPLOAD_OBJECT", so
     * EXTRA_UPLOAD_TYPE is the only thing telling the service which kind it holds: 1 for a single
     * UploadObject, 3 for a wrapper.
     */
    public static void startUploadService(UploadObject data, Context context) {
        Intent intent = new Intent(context, UploadService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_UPLOAD_OBJECT", data);
        bundle.putInt("EXTRA_UPLOAD_TYPE", 1);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    public static void startWrapperUploadService(UploadObjectWrapper data, Context context) {
        Intent intent = new Intent(context, UploadService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_UPLOAD_OBJECT", data);
        bundle.putInt("EXTRA_UPLOAD_TYPE", 3);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    /**
     * Posts an empty form to mark every notification read. The result starts as {"failed"} and
     * stays so if the post throws; listeners get code 1451 with success true unless the first
     * element equals "failed".
     */
    public static class MarkAllNotificationsReadTask extends AsyncTask<Object, Void, Object[]> {
        public MarkAllNotificationsReadTask() {
        }

        @Override
        public Object[] doInBackground(Object[] params) {
            Object[] result = {"failed"};
            try {
                FormBody.Builder builder = new FormBody.Builder();
                result = PostWrapper.submitAction(AppConfig2.getServer() + "readallnotifications.json?", builder.build(), "mark_all_notification_as_read");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            // XOR with true negates the comparison: "failed" gives false, any other first element
            // gives true.
            UploadActionHelper.notifyListeners(1451, Prefs.getInt("uid", 0), 0, null, 0, result[0].equals("failed") ^ true, "");
        }
    }

    /**
     * Marks one notification group read; the group id is taken from params[1], and params[0] is
     * not read, so callers must pass at least two values. The outcome reaches listeners as code
     * 1450.
     */
    public static class MarkNotificationsReadTask extends AsyncTask<Object, Void, Object[]> {
        public String groupId;

        public MarkNotificationsReadTask() {
        }

        @Override
        public Object[] doInBackground(Object[] params) {
            Object[] result = {"failed"};
            if (params != null) {
                this.groupId = (String) params[1];
            }
            try {
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("group_id", this.groupId);
                result = PostWrapper.submitAction(AppConfig2.getServer() + "updatenotificationlastread.json?", builder.build(), "notifications_read");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            UploadActionHelper.notifyListeners(1450, Prefs.getInt("uid", 0), 0, null, 0, result[0].equals("failed") ^ true, "");
        }
    }

    /**
     * Expects an Integer[] of {restaurantId, hasReviewFlag}; a flag above 0 means the user now has
     * a review. It edits only a still-valid cached copy of the recently-viewed list, and with a
     * positive id and a non-empty list it re-saves that list under the same key even when no
     * restaurant matched. Any exception is logged and the task returns null.
     */
    public static class RecentlyViewedTask extends AsyncTask {
        public int restaurantId;
        public boolean hasReview;

        @Override
        public Object doInBackground(Object[] params) {
            Integer[] args = (Integer[]) params;
            try {
                this.restaurantId = args[0].intValue();
                this.hasReview = args[1].intValue() > 0;
                String url = AppConfig2.getServer() + "lastviewedrestaurants.json?" + NetworkUtils.getQueryParams();
                ArrayList restaurantsList = (ArrayList) ResponseCache.getCachedIfValid(url, "RECENTLY_VIEWED_RESTAURANTS");
                // A zero or negative id, or an absent or empty cache entry, leaves the cache
                // untouched.
                if (this.restaurantId > 0 && restaurantsList != null && restaurantsList.size() > 0) {
                    Iterator iterator = restaurantsList.iterator();
                    while (iterator.hasNext()) {
                        RestaurantCompact r = (Restaurant) iterator.next();
                        if (r.getId() == this.restaurantId) {
                            ((Restaurant) restaurantsList.get(restaurantsList.indexOf(r))).setHasMyReview(this.hasReview);
                            break;
                        }
                    }
                    ResponseCache.saveToCache(url, restaurantsList, "RECENTLY_VIEWED_RESTAURANTS", 604800);
                    return null;
                }
            } catch (Exception ex) {
                ZCrashLogger.logException(ex);
            }
            return null;
        }
    }

    /**
     * Expects params {ZComment, requestCode as a numeric string, photoId}; the code is parsed
     * outside the try, so a non-numeric value throws on the background thread. The reply is
     * assumed to carry the new comment id at index 2.
     */
    public static class PhotoCommentTask extends AsyncTask<Object, Void, Object[]> {
        public String photoId;
        public int requestCode;
        public ZComment comment = new ZComment();

        public PhotoCommentTask() {
        }

        @Override
        public Object[] doInBackground(Object[] params) {
            this.comment = (ZComment) params[0];
            this.photoId = (String) params[2];
            this.requestCode = Integer.parseInt((String) params[1]);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("photo_id", this.photoId);
            builder.add("comment", this.comment.getText());
            // Default failed reply with three elements, so the checks in onPostExecute behave the
            // same whether the post threw or the server refused.
            Object response[] = new Object[]{"failed", appContext.getResources().getString(R.string.msg_something_went_wrong), ""};
            try {
                response = PostWrapper.submitAction(AppConfig2.getServer() + "addphotocomment.json?", builder.build(), "like photo");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }

            return response;
        }

        @Override
        public void onPostExecute(Object[] result) {
            if (result.length > 0 && result[0].equals("success")) {
                // Missing id falls back to "0"; a non-numeric id would make parseInt below throw.
                String commentId = result.length > 2 && result[2] != null ? result[2].toString() : "0";

                ZComment comment = new ZComment();
                comment.setText(this.comment.getText());
                comment.setSource("android");
                comment.setTimestamp(System.currentTimeMillis() / 1000L);
                comment.setId(Integer.parseInt(commentId));
                comment.setCommentTagMap(this.comment.getCommentTagMap());
                // Prefers the cached user details for the signed-in uid; if none are cached or the
                // cached id is not positive, a user is assembled from stored prefs.
                UserCompact userData = (User) ResponseCache.getCachedIfValid(AppConfig2.getServer() + "userdetails.json/" + Prefs.getInt("uid", 0) + "?browser_id=" + Prefs.getInt("uid", 0) + NetworkUtils.getQueryParams(), "UserData");
                if (userData != null && userData.getId() > 0) {
                    comment.setUser(userData);
                } else {
                    UserCompact user = new User();
                    user.setId(Prefs.getInt("uid", 0));
                    user.setName(Prefs.getString("username", ""));
                    user.setThumbExists(true);
                    user.setThumbImage(Prefs.getString("thumbUrl", ""));
                    comment.setUser(user);
                }
                // Delivered as code 900 with the new comment id as entity, the caller's request
                // code in the position slot and the photo id as tag.
                notifyListeners(900, Prefs.getInt("uid", 0), comment.getId(), comment, this.requestCode, true, this.photoId);
            } else {
                Toast.makeText(appContext, appContext.getResources().getString(R.string.msg_comment_not_added), Toast.LENGTH_SHORT).show();
                // On failure the listeners get the caller's original comment back with success
                // false, after a toast.
                notifyListeners(900, Prefs.getInt("uid", 0), 0, this.comment, this.requestCode, false, this.photoId);
            }
        }
    }

    /**
     * Decodes the picked image, rotates it upright, saves it as a JPEG in app storage with EXIF
     * data copied over, and posts that file as the "photo" part. On success the returned picture
     * URLs are kept for onPostExecute; on any failure they stay null and false.
     */
    public static class ProfilePictureUploadTask extends AsyncTask {
        public String largeUrl;
        public String thumbUrl;
        public boolean thumbExists;
        public String mUri;

        public ProfilePictureUploadTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            String[] args = (String[]) params;
            Boolean status = Boolean.FALSE;
            try {
                String url = AppConfig2.getServer() + "uploadprofilepicture.json?" + NetworkUtils.getQueryParams();
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                this.mUri = args[0];

                // Passes 1500 as the size argument to the loader. If decoding gives null, the
                // multipart request is still sent without a photo part.
                Bitmap mBitmap = BitmapLoader.getScaledBitmap(Uri.parse(this.mUri), appContext, 1500, null, false);

                if (mBitmap != null) {
                    int rotation = AppUtils.getImageRotation(appContext, Uri.parse(this.mUri));
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        // Example: a rotation of 90 on a 1500 x 1000 bitmap yields a new 1000 x
                        // 1500 bitmap.
                        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
                    }

                    if (mBitmap != null) {
                        AppUtils.saveBitmap(this.mUri, mBitmap, appContext, Bitmap.CompressFormat.JPEG);
                        File myNewFile = appContext.getFileStreamPath(AppUtils.sanitizeFileName(this.mUri));
                        AppUtils.copyExifData(appContext, Uri.parse(this.mUri), myNewFile);
                        // The part reads from the saved file, so the bitmap can be recycled right
                        // after.
                        builder.addFormDataPart("photo", myNewFile.getName(), RequestBody.create(MediaType.parse("image"), myNewFile));
                        mBitmap.recycle();
                    }
                }
                Object[] result = PostWrapper.postMultipartRequest(url, null, builder, "upload_profile_pic", appContext);

                if (result.length > 0 && result[0].equals("success")) {
                    if (result.length > 2 && result[2] != null && result[2] instanceof ProfilePic) {
                        this.largeUrl = ((ProfilePic) result[2]).getLarge();
                        this.thumbUrl = ((ProfilePic) result[2]).getThumb();
                        this.thumbExists = ((ProfilePic) result[2]).isThumbExists();
                    }

                    status = Boolean.TRUE;
                }
            } catch (Exception ex) {
                ZCrashLogger.logException(ex);
            } catch (OutOfMemoryError ex) {
                ZCrashLogger.logException(ex);
            }

            return status;
        }

        @Override
        public void onPostExecute(Object o) {
            Boolean status = (Boolean) o;
            Intent intent = new Intent();
            intent.putExtra("thumbExists", this.thumbExists);
            intent.putExtra("thumbUrl", this.thumbUrl);
            intent.putExtra("largeUrl", this.largeUrl);
            try {
                // Removes the temporary file saved above; wrapped in try so a failure here still
                // lets listeners hear the result.
                appContext.getFileStreamPath(AppUtils.sanitizeFileName(this.mUri)).delete();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            // Same code 1002 as the start event in setProfilePicture, with an Intent carrying the
            // picture fields as data.
            UploadActionHelper.notifyListeners(1002, Prefs.getInt("uid", 0), Prefs.getInt("uid", 0), intent, 0, status, "");
        }
    }

    /**
     * Expects six strings in order: name, phone, bio, city, city id, vanity URL. The city name is
     * not sent, only the city id, but it still goes into the Intent and prefs. An exception leaves
     * the default failed pair, which is not logged here.
     */
    public static class EditProfileTask extends AsyncTask<String, Void, Object[]> {
        public String name;
        public String phone;
        public String bio;
        public String city;
        public String cityId;
        public String vanityUrl;

        public EditProfileTask() {
        }

        @Override
        public Object[] doInBackground(String[] params) {
            this.name = params[0];
            this.phone = params[1];
            this.bio = params[2];
            this.city = params[3];
            this.cityId = params[4];
            this.vanityUrl = params[5];
            FormBody.Builder builder2 = new FormBody.Builder();
            builder2.add("name", this.name);
            builder2.add("mobile", this.phone);
            builder2.add("bio", this.bio);
            builder2.add("city_id", this.cityId);
            builder2.add("vanity_url", this.vanityUrl);
            Object[] result = {"failed", appContext.getResources().getString(R.string.msg_something_went_wrong)};
            try {
                result = PostWrapper.submitAction(AppConfig2.getServer() + "edituser.json?", builder2.build(), "edit profile");
            } catch (Exception ex) {
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            Intent intent = new Intent();
            intent.putExtra("name", this.name);
            intent.putExtra("phone", this.phone);
            intent.putExtra("bio", this.bio);
            intent.putExtra("city", this.city);
            intent.putExtra("city_id", this.cityId);
            intent.putExtra("vanity_url", this.vanityUrl);
            intent.putExtra("message", (String) result[1]);
            // Prefs are updated only after the server reports success; listeners then get code
            // 1001 with the edited values and the server message.
            if (result[0].equals("success")) {
                Prefs.putString("username", this.name);
                Prefs.putString("bio", this.bio);
                Prefs.putString("phone", this.phone);
                Prefs.putString("city", this.city);
                Prefs.putString("vanity_url", this.vanityUrl);
            }
            new StringBuilder("status : ").append(result[0]).toString();
            UploadActionHelper.notifyListeners(1001, Prefs.getInt("uid", 0), Prefs.getInt("uid", 0), intent, 0, result[0].equals("success"), "");
        }
    }

    /**
     * Posts an empty form to remove the picture. Its fields start as empty strings and false
     * rather than null, so listeners get those values on failure. It reports under code 1002, the
     * same as the upload task.
     */
    public static class RemoveProfilePictureTask extends AsyncTask {
        public String largeUrl = "";
        public String thumbUrl = "";
        public boolean thumbExists = false;

        public RemoveProfilePictureTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            Boolean status = Boolean.FALSE;
            try {
                FormBody.Builder builder = new FormBody.Builder();
                Object[] result = PostWrapper.submitAction(AppConfig2.getServer() + "removeprofilepicture.json?", builder.build(), "remove_profile_pic");
                if (result.length > 0 && result[0].equals("success")) {
                    if (result.length > 2 && result[2] != null && result[2] instanceof ProfilePic) {
                        this.largeUrl = ((ProfilePic) result[2]).getLarge();
                        this.thumbUrl = ((ProfilePic) result[2]).getThumb();
                        this.thumbExists = ((ProfilePic) result[2]).isThumbExists();
                    }

                    status = Boolean.TRUE;
                }
            } catch (Exception ex) {
                ZCrashLogger.logException(ex);
            }

            return status;
        }

        @Override
        public void onPostExecute(Object o) {
            Boolean status = (Boolean) o;
            Intent intent = new Intent();
            intent.putExtra("thumbExists", this.thumbExists);
            intent.putExtra("thumbUrl", this.thumbUrl);
            intent.putExtra("largeUrl", this.largeUrl);
            UploadActionHelper.notifyListeners(1002, Prefs.getInt("uid", 0), Prefs.getInt("uid", 0), intent, 0, status, "");
        }
    }

    /**
     * Expects params [0] restaurant id, [1] action (0 clears, anything else rates), [2] rating as
     * Double, [3] optional share flag string and [5] a Boolean; index 5 is read unconditionally,
     * so at least six values are needed. doInBackground returns the server's integer status, or
     * 1000 when anything throws.
     */
    public static class RateRestaurantTask extends AsyncTask {
        public double rating;
        public Rate rate;
        public int restaurantId;
        public boolean postToFacebook;
        public String action = "";

        public RateRestaurantTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            Integer result;
            try {
                int status = 0;
                this.restaurantId = (Integer) params[0];
                // action code 0 clears the rating, anything else rates
                this.action = ((Integer) params[1]).intValue() == 0 ? "clear" : "rate";
                this.rating = (Double) params[2];
                this.postToFacebook = (Boolean) params[5];
                String facebookFlag = params.length > 3 ? (String) params[3] : "0";
                FormBody.Builder builder = new FormBody.Builder();
                if (this.action.equals("rate")) {
                    builder.add("rating", String.valueOf(this.rating));
                    builder.add("res_id", String.valueOf(this.restaurantId));
                    builder.add("type", "rate");
                    builder.add("facebook_flag", facebookFlag);
                } else {
                    builder.add("res_id", String.valueOf(this.restaurantId));
                    builder.add("type", "clear");
                }
                Object[] response = PostWrapper.submitAction(AppConfig2.getServer() + "raterestaurant.json?", builder.build(), "rate");
                // A first element that is not an Integer leaves status at 0.
                if (response.length > 0 && response[0] instanceof Integer) {
                    status = (Integer) response[0];
                }
                // The Rate object is read only for status 1 with at least three elements;
                // otherwise it stays null.
                if (status == 1 && response.length > 2) {
                    this.rate = (Rate) response[2];
                }
                result = status;
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                result = 1000;
            }
            return result;
        }

        /**
         * Runs on the main thread before doInBackground.
         */
        @Override
        public void onPreExecute() {
            UploadActionHelper.notifyListenersStarted(this.action.equals("clear") ? 401 : 400, this.restaurantId, "", this.rate);
        }

        /**
         * Decision table: 1000 means the call threw, and the user sees a could-not-rate or
         * could-not-reset toast. For "rate", status 0 shows either a no-connection or a
         * cannot-rate-own toast and fails; any other status stores the rating on the returned Rate
         * and succeeds. For "clear", status 0 shows a toast and fails; anything else succeeds.
         * Example: a rate reply of [1, msg, Rate] sets the rating number and reports code 400 with
         * success true.
         */
        @Override
        public void onPostExecute(Object o) {
            Integer status = (Integer) o;
            boolean success;
            if (status.intValue() != 1000) {
                if (this.action.equals("rate")) {
                    if (status.intValue() == 0) {
                        if (!NetworkUtils.isNetworkAvailable(appContext)) {
                            Toast.makeText(appContext, appContext.getResources().getString(R.string.msg_reviews_could_not_connect_to_internet), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, appContext.getResources().getString(R.string.msg_cannot_rate_own_restaurent), Toast.LENGTH_SHORT).show();
                        }
                        success = false;
                    } else {
                        this.rate.setRatingNumber(this.rating);
                        // Only when the Boolean at params[5] was true is the rating_successful
                        // analytics event sent, tagged with the restaurant id.
                        if (this.postToFacebook) {
                            String restaurantIdText = String.valueOf(this.restaurantId);
                            AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
                            eventBuilder.eventName = "rating_successful";
                            eventBuilder.variable2 = restaurantIdText;
                            AnalyticsTracker.trackEvent(eventBuilder.build(), "");
                        }
                        success = true;
                    }
                } else if (!this.action.equals("clear")) {
                    success = false;
                } else if (status.intValue() == 0) {
                    Toast.makeText(appContext.getApplicationContext(), appContext.getResources().getString(R.string.msg_cannot_reset_own_restaurant), Toast.LENGTH_SHORT).show();
                    success = false;
                } else {
                    success = true;
                }
            } else {
                if (this.action.equals("rate")) {
                    Toast.makeText(appContext, appContext.getResources().getString(R.string.msg_could_not_rate), Toast.LENGTH_SHORT).show();
                } else if (this.action.equals("clear")) {
                    Toast.makeText(appContext, appContext.getResources().getString(R.string.msg_could_not_reset), Toast.LENGTH_SHORT).show();
                }
                success = false;
            }
            UploadActionHelper.notifyListeners(this.action.equals("clear") ? 401 : 400, Prefs.getInt("uid", 0), this.restaurantId, this.rate, 0, success, "");
        }
    }

    /**
     * Expects four strings: photo id, caption, restaurant id and with-tags value. On failure the
     * message at index 1 is toasted; listeners get code 201 with index 2 as data when present and
     * the photo id as tag.
     */
    public static class EditPhotoTask extends AsyncTask<String, Void, Object[]> {
        public String editPhotoID;

        public EditPhotoTask() {
        }

        @Override
        public Object[] doInBackground(String[] params) {
            // Stays a failed reply if the request throws.
            Object[] result = {"failed", UploadActionHelper.appContext.getResources().getString(R.string.msg_something_went_wrong), null};
            this.editPhotoID = params[0];
            String photoName = params[1];
            String resID = params[2];
            String withTags = params[3];
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("photo_id", this.editPhotoID);
            builder.add("caption", photoName);
            builder.add("res_id", resID);
            builder.add("with_tags", withTags);
            try {
                result = PostWrapper.submitAction(AppConfig2.getServer() + "editphoto.json?" + NetworkUtils.getQueryParams(), builder.build(), "edit photo");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            // The null check only guards the toast; the success comparison below still reads
            // result[0] directly.
            if (result[0] != null && result[0].equals("failed")) {
                Toast.makeText(UploadActionHelper.appContext, (String) result[1], Toast.LENGTH_SHORT).show();
            }
            UploadActionHelper.notifyListeners(201, Prefs.getInt("uid", 0), 0, result.length > 2 ? result[2] : null, 0, result[0].equals("failed") ^ true, this.editPhotoID);
        }
    }

    /**
     * Maps 150 to LIKE and 151 to UNLIKE for a fixed entity type; any other code sends no action
     * field. The whole reply array goes to listeners as data, under the caller's code, with the
     * entity id as tag.
     */
    public static class LikeExpertStoryTask extends AsyncTask<Object, Void, Object[]> {
        public String entityId;
        public int actionCode;

        public LikeExpertStoryTask() {
        }

        @Override
        public Object[] doInBackground(Object[] params) {
            // Default failed reply with a message, a false flag and 0, so listeners get a
            // four-element array even when the post throws.
            Object[] result = {"failed", UploadActionHelper.appContext.getResources().getString(R.string.msg_something_went_wrong), Boolean.FALSE, 0};
            this.entityId = (String) params[0];
            this.actionCode = ((Integer) params[1]).intValue();
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("entity_id", this.entityId);
            builder.add("entity_type", "SUBZONEEXPERT");
            if (this.actionCode == 150) {
                builder.add("action", "LIKE");
            } else if (this.actionCode == 151) {
                builder.add("action", "UNLIKE");
            }
            try {
                result = PostWrapper.submitAction(AppConfig2.getServer() + "like.json?", builder.build(), "like expert story");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            if (result[0].equals("failed")) {
                Toast.makeText(UploadActionHelper.appContext, (String) result[1], Toast.LENGTH_SHORT).show();
            }
            UploadActionHelper.notifyListeners(this.actionCode, Prefs.getInt("uid", 0), 0, result, 0, result[0].equals("failed") ^ true, this.entityId);
        }
    }

    /**
     * Maps 203 to "set" and 204 to "unset"; other codes send no action field. params[2] is read
     * but not sent.
     */
    public static class LikePhotoTask extends AsyncTask<Object, Void, Object[]> {
        public String photoId;
        public int actionCode;

        public LikePhotoTask() {
        }

        @Override
        public Object[] doInBackground(Object[] params) {
            Object[] result = {"failed", UploadActionHelper.appContext.getResources().getString(R.string.msg_something_went_wrong), null};
            this.photoId = (String) params[0];
            this.actionCode = ((Integer) params[1]).intValue();
            String commentSource = (String) params[2];
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("photo_id", this.photoId);
            if (this.actionCode == 203) {
                builder.add("action", "set");
            } else if (this.actionCode == 204) {
                builder.add("action", "unset");
            }
            try {
                result = PostWrapper.submitAction(AppConfig2.getServer() + "likephoto.json?", builder.build(), "like photo");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            // Passes index 2 of the reply as data, so every reply needs at least three elements;
            // the default failed reply has three.
            UploadActionHelper.notifyListeners(this.actionCode, Prefs.getInt("uid", 0), 0, result[2], 0, result[0].equals("failed") ^ true, this.photoId);
        }
    }

    /**
     * Like LikePhotoTask but for reviews: 103 sends "set", 104 "unset". Listeners get the review
     * id as entity and the comment source as tag.
     */
    public static class LikeReviewTask extends AsyncTask<Object, Void, Object[]> {
        public int reviewId;
        public int actionCode;
        public String commentSource;

        public LikeReviewTask() {
        }

        @Override
        public Object[] doInBackground(Object[] params) {
            Object[] result = {"failed", UploadActionHelper.appContext.getResources().getString(R.string.msg_something_went_wrong), null};
            this.reviewId = ((Integer) params[0]).intValue();
            this.actionCode = ((Integer) params[1]).intValue();
            this.commentSource = (String) params[2];
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("review_id", Integer.toString(this.reviewId));
            if (this.actionCode == 103) {
                builder.add("action", "set");
            } else if (this.actionCode == 104) {
                builder.add("action", "unset");
            }
            try {
                result = PostWrapper.submitAction(AppConfig2.getServer() + "likereview.json?", builder.build(), "like review");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            UploadActionHelper.notifyListeners(this.actionCode, Prefs.getInt("uid", 0), this.reviewId, result[2], 0, result[0].equals("failed") ^ true, this.commentSource);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Expects entity id, comment id, comment source and position as strings. The source picks the
     * code and endpoint: photo 902, review 802, check-in 1505, expert story 852. An unknown source
     * leaves the code at 0, sends nothing and returns the default failed reply.
     */
    public static class DeleteCommentTask extends AsyncTask<String, Void, Object[]> {
        public String commentID;
        public String entityID;
        public String commentSource;
        public int commentTypeCode;
        public String pos;
        public String baseUrl = AppConfig2.getServer();

        public DeleteCommentTask() {
        }

        @Override
        public Object[] doInBackground(String[] params) {
            this.entityID = params[0];
            this.commentID = params[1];
            this.commentSource = params[2];
            this.pos = params[3];
            if (this.commentSource.equals("photo_comment")) {
                this.commentTypeCode = 902;
            } else if (this.commentSource.equals("review_comment")) {
                this.commentTypeCode = 802;
            } else if (this.commentSource.equals("checkin_comment")) {
                this.commentTypeCode = 1505;
            } else if (this.commentSource.equals("expert_story_comment")) {
                this.commentTypeCode = 852;
            }
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("comment_id", this.commentID);
            // The default reply is a String[], so the listener data slot (index 0) is a string on
            // failure.
            Object[] result = new String[]{"failed", UploadActionHelper.appContext.getResources().getString(R.string.msg_something_went_wrong), "EDIT"};
            if (this.commentTypeCode == 902) {
                builder.add("photo_id", "" + this.entityID);
                try {
                    result = PostWrapper.submitAction(this.baseUrl + "delete_photo_comment.json?", builder.build(), "delete comment");
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else if (this.commentTypeCode == 802) {
                builder.add("review_id", "" + this.entityID);
                try {
                    result = PostWrapper.submitAction(this.baseUrl + "delete_review_comment.json?", builder.build(), "delete comment");
                } catch (Exception e2) {
                    ZCrashLogger.logException(e2);
                }
            } else if (this.commentTypeCode == 1505) {
                builder.add("checkin_id", "" + this.entityID);
                try {
                    result = PostWrapper.submitAction(this.baseUrl + "delete_checkin_comment.json?", builder.build(), "delete comment");
                } catch (Exception e3) {
                    ZCrashLogger.logException(e3);
                }
            } else if (this.commentTypeCode == 852) {
                // The expert-story endpoint receives only comment_id, with no entity field.
                try {
                    result = PostWrapper.submitAction(this.baseUrl + "deletecomment.json?", builder.build(), "delete comment");
                } catch (Exception e4) {
                    ZCrashLogger.logException(e4);
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            if (this.commentTypeCode == 802) {
                this.commentSource = this.commentTypeCode + "";
            } else if (this.commentTypeCode == 902) {
                this.commentSource = this.commentTypeCode + "";
            } else if (this.commentTypeCode == 1505) {
                this.commentSource = this.commentTypeCode + "";
            } else if (this.commentTypeCode == 852) {
                this.commentSource = this.commentTypeCode + "";
            } else {
                this.commentSource = this.commentTypeCode + "";
            }
            // Both comment id and position are parsed here, so both must be numeric strings.
            // Listeners get the comment id as entity, the first reply element as data and the
            // entity id as tag.
            UploadActionHelper.notifyListeners(this.commentTypeCode, Prefs.getInt("uid", 0), Integer.parseInt(this.commentID), result[0], Integer.parseInt(this.pos), result[0].equals("failed") ^ true, this.entityID);
        }
    }

    /**
     * Expects comment text, comment id, entity id, source and position. The source maps to 901,
     * 801, 1504 or 851 and picks the endpoint; an unknown source leaves the code at 0 and sends
     * nothing. position is parsed at the start of doInBackground, so a non-numeric value throws
     * before any request.
     */
    public static class EditCommentTask extends AsyncTask<String, Void, Object[]> {
        public String comment;
        public String commentID;
        public String entityID;
        public String commentSource;
        public int commentTypeCode;
        public int pos;
        public String baseUrl = AppConfig2.getServer();

        public EditCommentTask() {
        }

        @Override
        public Object[] doInBackground(String[] params) {
            comment = params[0];
            commentID = params[1];
            entityID = params[2];
            commentSource = params[3];
            pos = Integer.parseInt(params[4]);
            if (commentSource.equals("photo_comment")) {
                this.commentTypeCode = 901;
            } else if (commentSource.equals("review_comment")) {
                this.commentTypeCode = 801;
            } else if (commentSource.equals("checkin_comment")) {
                this.commentTypeCode = 1504;
            } else if (commentSource.equals("expert_story_comment")) {
                this.commentTypeCode = 851;
            }
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("client_id", AppConfig2.getClientId());
            builder.add("comment", comment);
            builder.add("comment_id", commentID);
            // The default reply holds an empty ZComment at index 2, so onPostExecute always has a
            // comment object to pass on.
            Object[] result = {"failed", UploadActionHelper.appContext.getResources().getString(R.string.msg_something_went_wrong), new ZComment()};
            if (this.commentTypeCode == 901) {
                builder.add("photo_id", "" + entityID);
                try {
                    result = PostWrapper.submitAction(baseUrl + "edit_photo_comment.json?", builder.build(), "edit comment");
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else if (this.commentTypeCode == 801) {
                builder.add("review_id", "" + entityID);
                try {
                    result = PostWrapper.submitAction(baseUrl + "edit_review_comment.json?", builder.build(), "edit comment");
                } catch (Exception e2) {
                    ZCrashLogger.logException(e2);
                }
            } else if (this.commentTypeCode == 1504) {
                builder.add("checkin_id", "" + entityID);
                try {
                    result = PostWrapper.submitAction(baseUrl + "edit_checkin_comment.json?", builder.build(), "edit comment");
                } catch (Exception e3) {
                    ZCrashLogger.logException(e3);
                }
            } else if (this.commentTypeCode == 851) {
                try {
                    result = PostWrapper.submitAction(baseUrl + "editcomment.json?", builder.build(), "edit comment");
                } catch (Exception e4) {
                    ZCrashLogger.logException(e4);
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            int action;
            if (commentSource.equals("review_comment")) {
                this.commentSource = this.commentTypeCode + "";
                action = 801;
            } else if (commentSource.equals("photo_comment")) {
                this.commentSource = this.commentTypeCode + "";
                action = 901;
            } else if (commentSource.equals("checkin_comment")) {
                this.commentSource = this.commentTypeCode + "";
                action = 1504;
            } else {
                this.commentSource = this.commentTypeCode + "";
                action = 851;
            }
            // The argument order differs from DeleteCommentTask: here the position fills the
            // entity slot and the parsed comment id fills the position slot, so listeners must
            // read them accordingly.
            UploadActionHelper.notifyListeners(action, Prefs.getInt("uid", 0), pos, result[2], Integer.parseInt(this.commentID), result[0].equals("failed") ^ true, entityID);
        }
    }

    public static class DeviceIdTask extends AsyncTask {
        // Stores a new app id (advertising id, else a random UUID) when none is saved; returns true only then
        public Boolean fetchDeviceId() {
            // The status is TRUE on both paths that store a new id and FALSE only when an id was
            // already saved.
            Boolean status = Boolean.TRUE;
            String deviceId = Prefs.getString("app_id", "");
            try {
                // A null stored value makes equals throw inside this try, which lands in the outer
                // catch and stores a random UUID.
                if (deviceId.equals("")) {
                    Context context = UploadActionHelper.appContext;
                    Long startTime = ActivityUtils.START_TIME;
                    String id;
                    try {
                        // A failed lookup or an empty advertising id both fall back to a random
                        // UUID.
                        id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                        if (id == null || id.length() == 0) {
                            id = UUID.randomUUID().toString();
                        }
                    } catch (Exception e) {
                        id = UUID.randomUUID().toString();
                    }
                    Prefs.putString("app_id", id);
                    return status;
                }
            } catch (Exception e) {
                Prefs.putString("app_id", String.valueOf(UUID.randomUUID()));
                return status;
            }
            // Only an already-stored id is attached to crash reports, and only when ZCrashLogger
            // accepts it as valid.
            if (ZCrashLogger.isValid(deviceId)) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("deviceId", deviceId);
            }
            return Boolean.FALSE;
        }

        @Override
        public Object doInBackground(Object[] params) {
            return fetchDeviceId();
        }

        @Override
        public void onPostExecute(Object o) {
            Boolean status = (Boolean) o;
            super.onPostExecute(status);
            // Listeners get code 2102, success true only when a new id was stored on this run.
            UploadActionHelper.notifyListeners(2102, Prefs.getInt("uid", 0), 0, null, 0, status, "");
        }
    }

    /**
     * Expects restaurant id, photo id and position as strings; only the photo id is posted.
     */
    public static class DeletePhotoTask extends AsyncTask<String, Void, Object[]> {
        public String deletePhotoId;
        public String position;

        public DeletePhotoTask() {
        }

        @Override
        public Object[] doInBackground(String[] params) {
            String deleteRestaurantId = params[0];
            this.deletePhotoId = params[1];
            this.position = params[2];
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("photo_id", "" + this.deletePhotoId);
            // Default failed reply carrying a message at index 1, which onPostExecute always
            // toasts.
            Object[] result = new String[]{"failed", UploadActionHelper.appContext.getResources().getString(R.string.msg_something_went_wrong)};
            try {
                result = PostWrapper.submitAction(AppConfig2.getServer() + "deletephoto.json?", builder.build(), "like photo");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            // The toast shows index 1 on success and failure alike, so the server reply must put a
            // displayable string there.
            Toast.makeText(UploadActionHelper.appContext, (String) result[1], Toast.LENGTH_SHORT).show();
            // Listeners get code 202 with the parsed position as entity, the status word as data
            // and the photo id as tag, matching the start event from deletePhoto.
            UploadActionHelper.notifyListeners(202, Prefs.getInt("uid", 0), Integer.parseInt(this.position), result[0], 0, result[0].equals("failed") ^ true, this.deletePhotoId);
        }
    }

    /**
     * Called by the delete dialogs after the row delete is queued and the ZalvoRix entry is
     * removed, just before the dialog is dismissed.
     */
    public interface UploadCallback {
        void onConfirmed();
    }
}
