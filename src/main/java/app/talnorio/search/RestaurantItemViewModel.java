/*
 * Backs one restaurant row in the picker and acts on a tap. openTargetScreen reads the target from
 * the hosting search view model's extras. It then opens photo selection, opens review writing, or
 * returns the chosen restaurant to the calling activity as a result. Each route first hides the
 * keyboard and uses the activity held by the selection handler. setItem stores the row and
 * notifies bound views.
 */
package app.talnorio.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.talnorio.TalnoRioActivity;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.bridge.AppUtils;
import app.bridge.ReviewRouter;
import app.di.ProviderRegistry;
import ui.rv.snap.BaseViewModel;
import app.utils.KeyboardHelper;

import java.io.Serializable;

public class RestaurantItemViewModel extends BaseViewModel {
    /**
     * Row data set by setItem; openTargetScreen reads its restaurant.
     */
    public RestaurantListItem item;
    /**
     * Copied from the adapter when the row's holder is created; null makes taps do nothing.
     */
    public RestaurantListAdapter.ItemClickListener listener;

    public void openTargetScreen() {
        RestaurantListAdapter.ItemClickListener clickListener = this.listener;
        if (clickListener != null) {
            RestaurantCompact restaurant = this.item.restaurant;
            // The click is handled by the hosting fragment, which routes by the requested target
            TalnoRioSearchViewModel fragment = ((TalnoRioSearchViewModel.RestaurantClickHandler) clickListener).viewModel;
            Bundle args = fragment.extras;
            // Without extras or a callback there is no target or activity to use, so the tap is
            // ignored.
            if (args != null && fragment.callback != null) {
                // A missing or unrecognised target matches no branch below and does nothing.
                TalnoRioActivity.Target target = (TalnoRioActivity.Target) args.get("target");
                if (target == TalnoRioActivity.Target.TARGET_PHOTOS) {
                    // The callback must be a TalnoRioActivity.SelectionHandler; this route opens
                    // media selection with the restaurant id and name and the photo-upload source.
                    TalnoRioActivity.SelectionHandler handler = (TalnoRioActivity.SelectionHandler) fragment.callback;
                    KeyboardHelper.hideKeyboard(handler.activity);
                    Intent intent = new Intent(handler.activity, SelectMediaActivity.class);
                    intent.putExtra("res_id", restaurant.getId());
                    intent.putExtra("res_name", restaurant.getName());
                    intent.putExtra("source", SelectMediaSource.PHOTO_UPLOAD);
                    handler.activity.startActivity(intent);
                } else if (target == TalnoRioActivity.Target.TARGET_REVIEW) {
                    TalnoRioActivity.SelectionHandler handler = (TalnoRioActivity.SelectionHandler) fragment.callback;
                    KeyboardHelper.hideKeyboard(handler.activity);
                    Activity activity = handler.activity;
                    // Signed-in users go straight to the review editor; otherwise the activity is
                    // handed to the registered ReviewRouter's openReviewPage.
                    if (AppUtils.isUserLoggedIn()) {
                        // The rating is narrowed to float, then widened to double, so the extra is
                        // stored as a double.
                        double userRating = (float) restaurant.getRating_user();
                        Intent intent = new Intent(activity, WriteReviewActivity.class);
                        intent.putExtra("res_id", restaurant.getId());
                        // The cast selects the Serializable overload, so the extra is explicitly
                        // stored as null.
                        intent.putExtra("user_review", (Serializable) null);
                        intent.putExtra("user_rating", userRating);
                        intent.putExtra("user_review_id", restaurant.getMyReviewId());
                        intent.putExtra("trigger_page", "restaurant_list_page");
                        activity.startActivity(intent);
                    } else {
                        ((ReviewRouter) ProviderRegistry.provider).openReviewPage(activity);
                    }
                } else if (target == TalnoRioActivity.Target.TARGET_PHOTOS_RESULT) {
                    TalnoRioActivity.SelectionHandler handler = (TalnoRioActivity.SelectionHandler) fragment.callback;
                    KeyboardHelper.hideKeyboard(handler.activity);
                    Intent intent = new Intent();
                    intent.putExtra("res_id", restaurant.getId());
                    intent.putExtra("res_name", restaurant.getName());
                    // RESULT_OK with res_id and res_name goes back to the activity that started
                    // this one for a result, and finish() then closes the picker.
                    handler.activity.setResult(Activity.RESULT_OK, intent);
                    handler.activity.finish();
                }
            }
        }
    }

    @Override
    public void setItem(Object o) {
        // The cast needs a RestaurantListItem; the adapter creates this model only for view type 1
        // rows, the type that RestaurantListItem reports.
        this.item = (RestaurantListItem) o;
        notifyChange();
    }
}
