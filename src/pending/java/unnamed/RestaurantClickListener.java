/*
 * Handles clicks on a RestaurantFragment, where the mode selects back navigation, sharing or a
 * bookmark toggle. The toggle keeps its state in the fragment's hasPendingRefresh flag. It pushes
 * the new value, in order, to the bookmark text, the activity's loading listener, the info-bar
 * bookmark count and the review view. Each path returns without effect when the activity, view
 * model or interactor it needs is absent.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.collection.callback.ReviewView;
import app.host.callbacks.LoadingStateListener;
import app.host.callbacks.RestaurantInteractor;
import app.restaurant.detail.RestaurantShopfrontViewModel;

import com.application.zomato.newRestaurant.view.RestaurantFragment;
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData;
import com.library.zomato.ordering.data.BaseUserActionButtonData;
import com.library.zomato.ordering.data.BookmarkUserActionButtonData;
import com.library.zomato.ordering.data.NewRestaurant;
import com.library.zomato.ordering.data.ShareData;
import com.library.zomato.ordering.data.UserActionButton;

import kotlin.jvm.internal.Reflection;

public final class RestaurantClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 and 1 are identical: both press back on the activity unless it is finishing.
        switch (this.mode) {
            case 0:
                FragmentActivity activity = ((RestaurantFragment) this.fragment).getActivity();
                if (activity != null) {
                    FragmentActivity backActivity = activity.isFinishing() ? null : (FragmentActivity) activity;
                    if (backActivity != null) {
                        backActivity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                FragmentActivity activity2 = ((RestaurantFragment) this.fragment).getActivity();
                if (activity2 != null) {
                    FragmentActivity backActivity2 = activity2.isFinishing() ? null : (FragmentActivity) activity2;
                    if (backActivity2 != null) {
                        backActivity2.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Sharing needs the view model, its loaded restaurant, that restaurant's share
                // metadata and an interactor; if any of them is missing, the click has no effect.
                RestaurantShopfrontViewModel shopfrontViewModel = ((RestaurantFragment) this.fragment).viewModel;
                if (shopfrontViewModel != null) {
                    NewRestaurant newRestaurant = shopfrontViewModel.sharedData.restaurant;
                    ShareData share = (newRestaurant == null || newRestaurant.getMetaData() == null) ? null : newRestaurant.getMetaData().getShare();
                    if (share != null) {
                        RestaurantInteractor interactor = ((RestaurantFragment) this.fragment).interactor;
                        if (interactor != null) {
                            interactor.shareRestaurant(share);
                            return;
                        }
                    }
                }
                return;
            case 3:
                ((RestaurantFragment) this.fragment).setBookmarkText(((RestaurantFragment) this.fragment).hasPendingRefresh ^= true);
                FragmentActivity activity3 = ((RestaurantFragment) this.fragment).getActivity();
                // Only an activity that implements LoadingStateListener hears about the change.
                LoadingStateListener loadingStateListener = activity3 instanceof LoadingStateListener ? (LoadingStateListener) activity3 : null;
                if (loadingStateListener != null) {
                    loadingStateListener.onLoadingChanged(((RestaurantFragment) this.fragment).hasPendingRefresh);
                }
                // Position of the info-bar item in the fragment's list, used below to refresh its
                // bookmark button; null or -1 means there is no such item, and that refresh is
                // skipped.
                Integer indexOfItemType = ((RestaurantFragment) this.fragment).indexOfItemType(Reflection.getOrCreateKotlinClass(ItemResInfoBarData.class));
                BaseUserActionButtonData baseUserActionButtonData = null;
                Integer valueOf = null;
                if (((RestaurantFragment) this.fragment).viewModel != null) {
                    RestaurantShopfrontViewModel restaurantShopfrontViewModel = ((RestaurantFragment) this.fragment).viewModel;
                    if (!(restaurantShopfrontViewModel.sharedData == null || (baseUserActionButtonData = restaurantShopfrontViewModel.sharedData.getUserActionButton(UserActionButton.Companion.getTYPE_BOOKMARK())) == null)) {
                        BookmarkUserActionButtonData bookmarkUserActionButtonData = baseUserActionButtonData instanceof BookmarkUserActionButtonData ? (BookmarkUserActionButtonData) baseUserActionButtonData : null;
                        // The count is adjusted from the last loaded count: for a stored count of
                        // 10, bookmarking gives 11 and unbookmarking gives 9. A missing count
                        // leaves valueOf null and skips the update.
                        if (((RestaurantFragment) this.fragment).hasPendingRefresh) {
                            if (!(bookmarkUserActionButtonData == null || bookmarkUserActionButtonData.getCount() == null)) {
                                valueOf = Integer.valueOf(bookmarkUserActionButtonData.getCount().intValue() + 1);
                            }
                        } else if (!(bookmarkUserActionButtonData == null || bookmarkUserActionButtonData.getCount() == null)) {
                            valueOf = Integer.valueOf(bookmarkUserActionButtonData.getCount().intValue() - 1);
                        }
                        if (!(indexOfItemType == null || indexOfItemType.intValue() == -1)) {
                            if (valueOf != null) {
                                valueOf.intValue();
                                RestaurantFragment restaurantFragment = (RestaurantFragment) this.fragment;
                                restaurantFragment.updateBookmarkAction(restaurantFragment.hasPendingRefresh, valueOf, indexOfItemType);
                            }
                        }
                    }
                }
                // The review view is updated even when the view model or the bookmark data was
                // missing above, always with 1 and an empty string as the fixed arguments.
                ReviewView reviewView = ((RestaurantFragment) this.fragment).reviewView;
                if (reviewView != null) {
                    reviewView.setLikeState(1, ((RestaurantFragment) this.fragment).hasPendingRefresh, "");
                    return;
                }
                return;
            default:
                // Other modes throw a NullPointerException.
                throw null;
        }
    }

    public RestaurantClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
