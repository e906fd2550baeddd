/*
 * Supplies review-related screens and services to other modules: review display intents, the
 * review service instance, stored drafts for the current user, the order SDK flag, login and
 * signup navigation, and photo upload. uploadPhotos turns picked photos into upload objects and
 * inserts a database row to obtain an upload id. It then records the batch under that id and
 * starts the upload service.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.drafts.storage.UploadEntity;
import app.cache2.AppPreferences;
import app.eventbus.UploadActionHelper;
import app.eventbus.UploadDbUpdater;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.UploadObjectWrapper;
import com.application.zomato.db.DraftDBWrapper;
import com.application.zomato.review.display.view.ReviewDisplayActivity;
import com.application.zomato.upload.UploadDBWrapperAddClosure;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.reviews.display.network.ReviewServiceImpl;
import com.zomato.library.garsario.photos.photos.model.Photo;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import java.util.ArrayList;

import app.concurrent.CoroutineUtils;
import review.callbacks.ReviewService;
import app.di.Provider;
import navigation.photos.PhotoNavigator;

public class ReviewRouter implements Provider {
    public final ZomatoApp app;

    public ReviewRouter(ZomatoApp app) {
        this.app = app;
    }

    public Intent createReviewIntent(Context ctx, int resId, String pageKey, ReviewTag reviewTag) {
        return ReviewDisplayActivity.Companion.createIntent(ctx, resId, pageKey, reviewTag, null, null, null);
    }

    public ReviewService getReviewService() {
        return ReviewServiceImpl.Companion.getINSTANCE();
    }

    /**
     * Looks the draft up by restaurant id, the current user id from AppPreferences.getUid2() and
     * pageKey, through a new DraftDBWrapper on each call.
     */
    public Draft getDraft(int resId, String pageKey) {
        DraftDBWrapper wrapper = new DraftDBWrapper(ZomatoApp.instance);
        return wrapper.getDraft(resId, AppPreferences.getUid2(), pageKey);
    }

    public Boolean isOrderEnabled() {
        return OrderSDK.getInstance().enabled;
    }

    /**
     * Opens the login screen, not a review screen, tagged with source ReviewPage; the caller is
     * not finished.
     */
    public void openReviewPage(Activity activity) {
        AppUtils.openLoginScreen(false, activity, "ReviewPage");
    }

    /** Opens login for an action that needs it, as openReviewPage; source names the action. */
    public void startLogin(Activity activity, String source) {
        AppUtils.openLoginScreen(false, activity, source);
    }

    /**
     * Does nothing when the order SDK has no delegate set; otherwise the delegate opens its signup
     * screen with the given extras.
     */
    public void openOrderScreen(Context ctx, Bundle extras) {
        PhotoNavigator nav = OrderSDK.getInstance().sdkDelegate;
        if (nav != null) {
            nav.openSignup(ctx, extras);
        }
    }

    /**
     * A null list returns at once; every upload object shares resId and revId, and pageKey is used
     * as the restaurant name.
     */
    public void uploadPhotos(ArrayList<Photo> photos, int resId, String pageKey, int revId, String triggerSource) {
        if (photos == null) return;
        int n = photos.size();
        ArrayList<UploadObject> uploadObjects = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            Photo p = photos.get(i);
            UploadObject up = new UploadObject();
            up.setImageUri(p.getImageUri());
            up.timeStamp = System.currentTimeMillis() / 1000;
            up.caption = p.getCaption();
            up.resId = resId;
            up.resName = pageKey;
            up.revId = revId;
            uploadObjects.add(up);
        }
        UploadObjectWrapper wrapper = new UploadObjectWrapper();
        wrapper.setUploadObjects(uploadObjects);
        wrapper.setRestaurantName(pageKey);
        wrapper.setTimestamp(System.currentTimeMillis() / 1000);
        wrapper.setRestaurantId(resId);
        wrapper.setJumboTrigger("");
        wrapper.setTriggerSource(triggerSource);
        UploadDbUpdater upd = UploadDbUpdater.INSTANCE;
        UploadEntity entity = upd.createRecord(0, 0);
        // Blocks until a new record is inserted, so its row id can become the wrapper's upload id
        // before updateUpload records the batch.
        Long id = (Long) CoroutineUtils.runBlocking(null, new UploadDBWrapperAddClosure(entity), 1, null);
        wrapper.setUploadId(id.intValue());
        upd.updateUpload(wrapper);
        // The helper gets the application object as context before the upload service is started
        // with it.
        UploadActionHelper.setAppContext(this.app);
        UploadActionHelper.startWrapperUploadService(wrapper, this.app);
    }
}
