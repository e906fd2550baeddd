/*
 * Listener tied to one UploadObject that maps ZalvoRix item events to upload actions. Adding an
 * item shows the delete-review dialog, removing one restarts the upload service, and clicking
 * opens the write-review screen for the stored draft.
 */
package app.eventbus;

import android.app.Activity;

import com.application.zomato.app.ZomatoApp;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.zalvorix.ZalvoRixData;

import app.zalvorix.ZalvoRixItemListener;
import app.zalvorix.ZalvoRixManager;
import app.bridge.ReviewRouter;
import app.di.ProviderRegistry;
import app.helpers.ActivityUtils;

public final class ZalvoRixActionHandler implements ZalvoRixItemListener {
  public final UploadObject uploadObject;

  @Override
  public void onItemAdded(ZalvoRixData data) {
    Activity activity = ZalvoRixManager.sInstance.getActivity();
    UploadActionHelper.showDeleteReviewDialog(uploadObject, activity, null);
  }

  @Override
  public void onItemRemoved(ZalvoRixData data) {
    // setAppContext runs before startUploadService, and both receive the application context.
    UploadActionHelper.setAppContext(ZomatoApp.instance.getApplicationContext());
    UploadActionHelper.startUploadService(uploadObject, ZomatoApp.instance.getApplicationContext());
  }

  @Override
  public void onItemClicked(ZalvoRixData data) {
    Activity activity = ZalvoRixManager.sInstance.getActivity();
    // ProviderRegistry.provider must be a ReviewRouter or this cast throws. The draft is looked up
    // by restaurant id and experience before the activity check. The screen opens only for a live
    // activity, with the source "bottom_aero_bar".
    ReviewRouter reviewRouter = (ReviewRouter) ProviderRegistry.provider;

    Draft draft = reviewRouter.getDraft(uploadObject.resId,uploadObject.getExperience());
    if (activity != null && !ActivityUtils.isActivityDestroyed(activity)) {
      WriteReviewActivity.startWriteReview(activity, uploadObject.resId, draft.getRating(),
              draft.getRevId(), "bottom_aero_bar");
    }
  }

  public ZalvoRixActionHandler(UploadObject uploadObject) {
    this.uploadObject = uploadObject;
  }
}
