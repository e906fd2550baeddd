/*
 * Drives a restaurant's merchant-post list. The constructor builds an interactor from the
 * arguments and starts its reload, and buildItems turns the interactor's posts into adapter rows.
 * Taps on those rows become Listener calls such as opening a post, a photo gallery or a share.
 * Bookmark state flows both ways: toggles go to the restaurant and the bookmark request, and
 * setWishlisted writes the flag back into the bookmark row. After onDestroy, the destroyed flag
 * and the null view make the view-facing callbacks return early.
 */
package app.restaurant.detail;

import android.os.Bundle;

import app.cache.OrderRequestHub;
import app.bridge.AppUtils;
import app.list.item.GenericItemAdapter;
import app.list.item.LegacyItem;
import app.list.item.Typed;
import app.restaurant.merchantpost.RestaurantPostPresenter;
import app.restaurant.merchantpost.WishlistView;
import app.restaurant.share.Shareable;
import app.ui.listener2.RvDataListener;
import f.b.b.b.recycler.NitroRecyclerViewModel;
import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.application.zomato.newRestaurant.models.merchantPost.MerchantPostEvent;
import com.application.zomato.newRestaurant.models.merchantPost.MerchantPostMenu;
import com.application.zomato.newRestaurant.models.merchantPost.MerchantPostPromo;
import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.GenericPost;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;

import restaurant.reviews.EventFeedItem;
import restaurant.reviews.PromoFeedItem;
import restaurant.reviews.SpecialMenuFeedItem;

import java.util.ArrayList;
import java.util.List;

public class MerchantPostPresenter extends NitroRecyclerViewModel implements
        LegacyItem, EventFeedItem.EventCallback, SpecialMenuFeedItem.SpecialMenuCallback, PromoFeedItem.PromoCallback, RvDataListener, WishlistView,
        BookmarkItemViewModel.BookmarkListener {

    /**
     * Holds the restaurant and its posts; it is set in the constructor, and onDestroy and
     * onBookmarkToggled use it without a null check.
     */
    public RestaurantPostPresenter interactor;
    public Listener view;
    public boolean destroyed = false;

    /**
     * createInteractor is called during construction, so an override runs before any subclass
     * field is set.
     */
    public MerchantPostPresenter(Bundle args, Listener listener) {
        this.view = listener;
        interactor = createInteractor(this, args);
        interactor.reload();
    }

    /**
     * Hooks read by buildItems; an override returning false drops the bookmark row or the section
     * header.
     */
    public boolean showBookmarkItem() {
        return true;
    }

    public boolean showSectionHeader() {
        return true;
    }

    @Override
    public void onMerchantPostClicked(MerchantPost merchantPost) {
        if (view != null && merchantPost != null) {
            view.openPost(interactor.restaurant, new ZMerchantPost(merchantPost));
        }
    }

    @Override
    public void onUserClicked(UserSnippetData userSnippetData) {

    }

    @Override
    public void onFollowToggled(UserSnippetData userSnippetData, boolean z) {

    }

    @Override
    public void onRestaurantClicked(RestaurantSnippetData restaurantSnippetData) {

    }

    @Override
    public void onRestaurantStateChanged(RestaurantSnippetData restaurantSnippetData, boolean z) {
    }

    @Override
    public void onCancel() {
        if (interactor == null) {
            return;
        }
        ((MerchantPostAdapter) getAdapter()).updateItems(interactor.buildFeedData());
        ((MerchantPostAdapter) getAdapter()).updateItems(buildItems(interactor.merchantPosts));
    }

    @Override
    public void setWishlisted(boolean bookmark) {
        if (!isViewAttached()) {
            return;
        }

        if (interactor == null) {
            return;
        }

        List<?> items = ((MerchantPostAdapter) getAdapter()).items;
        if (CollectionUtils.isNullOrEmpty(items)) {
            return;
        }

        // Stops at the first bookmark row and refreshes only that position; buildItems puts that
        // row first.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MerchantPostAdapter.MerchantPostBookmarkItemData) {
                ((MerchantPostAdapter.MerchantPostBookmarkItemData) items.get(i)).isBookmarked = bookmark;
                ((MerchantPostAdapter) getAdapter()).notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onItemClicked(Shareable o) {
        if (!isViewAttached()) {
            return;
        }
        if (o instanceof Shareable) {
            // The item supplies its own share text; the view decides how to share it.
            view.shareText(o.getShareMessage());
        }
    }

    @Override
    public void onBookmarkToggled(boolean bookmark) {

        if (!isViewAttached()) {
            return;
        }

        // A logged-out user only gets the login prompt; the flag and the bookmark request are sent
        // only when the user is logged in and a restaurant is loaded.
        if (AppUtils.isLoggedIn()) {
            if (interactor.restaurant != null) {
                interactor.restaurant.setWishlistFlag(bookmark);
                OrderRequestHub.toggleBookmark(bookmark, interactor.restaurant.getId(), "", "");
            }
        } else {
            view.showLoginPrompt();
        }
    }

    @Override
    public GenericItemAdapter buildAdapter() {
        return newAdapter();
    }

    /**
     * Kept as separate factory methods so a subclass can supply its own adapter or interactor.
     */
    public MerchantPostAdapter newAdapter() {
        return new MerchantPostAdapter(this);
    }

    public RestaurantPostPresenter createInteractor(WishlistView wishlistView, Bundle args) {
        return new RestaurantPostPresenter(wishlistView, args);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Builds rows in this order: bookmark row, section header, one row per post of a known type,
     * and last an empty overlay when the input list is null or empty. E.g. [event, null, promo]
     * gives [bookmark, header, event, promo], and an empty list gives [bookmark, header, overlay].
     * With the bookmark row on, interactor must be non-null.
     */
    public List<Typed> buildItems(List<ZMerchantPost> merchantPosts) {
        int position = 0;
        RestaurantCompact restaurant = interactor == null ? null : interactor.restaurant;
        List items = new ArrayList<>();

        if (!CollectionUtils.isNullOrEmpty(merchantPosts)) {
            for (ZMerchantPost merchantPost : merchantPosts) {
                if (merchantPost == null) {
                    continue;
                }

                Object item = null;
                // The wrapped post's concrete type picks the row class; any type other than the
                // four below gives no row.
                Object data = merchantPost.getMerchantPost();

                // Event, promo and menu rows get bottom separator type 0; generic post rows keep
                // their default.
                if (data instanceof ZEvent) {
                    item = new MerchantPostEvent(restaurant, (ZEvent) data);
                    ((MerchantPostEvent) item).setBottomSeperatorType(0);
                } else if (data instanceof ZPromo) {
                    item = new MerchantPostPromo(restaurant, (ZPromo) data);
                    ((MerchantPostPromo) item).setBottomSeperatorType(0);
                } else if (data instanceof ZSpecialMenu) {
                    item = new MerchantPostMenu(restaurant, (ZSpecialMenu) data);
                    ((MerchantPostMenu) item).setBottomSeperatorType(0);
                } else if (data instanceof GenericPost) {
                    // A missing restaurant gives restaurant id 0, as trackRestaurantClick does.
                    item = new GenericPostData((GenericPost) data, restaurant != null ? restaurant.getId() : 0);
                }

                if (item == null) {
                    continue;
                }

                items.add(item);
            }
        }

        // Taken from the input, not from the rows built, so a list holding only nulls or unknown
        // types shows the bookmark and header but no overlay.
        boolean isEmpty = CollectionUtils.isNullOrEmpty(merchantPosts);
        if (showBookmarkItem()) {
            // Inserted at index 0, with the header then at 1, ahead of the post rows already
            // added; it starts bookmarked only when the restaurant is in the user's wishlist.
            items.add(position, new MerchantPostAdapter.MerchantPostBookmarkItemData((this.interactor.restaurant != null && this.interactor.restaurant.isUserWishlist())));
            position++;
        }

        if (showSectionHeader()) {
            items.add(position, new MerchantPostAdapter.MerchantPostSectionHeaderData());
        }

        if (isEmpty) {
            NitroOverlayData emptyOverlayData = new FeedNitroOverlayData();
            emptyOverlayData.setNcvType(2);
            emptyOverlayData.setOverlayType(1);
            items.add(emptyOverlayData);
        }

        return items;
    }

    /**
     * Both checks matter: destroyed stays true after onDestroy, and view may also be null as
     * passed to the constructor.
     */
    public final boolean isViewAttached() {
        return !destroyed && view != null;
    }

    @Override
    public void onDestroy() {
        // The interactor is detached first; then the flag and the view are cleared so later
        // callbacks stop early; then the parent cleans up.
        interactor.onDetach();
        destroyed = true;
        this.view = null;
        super.onDestroy();
    }


    /** A like toggled on a post's photo: the index is the photo's position within the post. */
    @Override
    public void onItemUpdated(int index, UniversalRvData item, boolean isLiked) {
        if (!isViewAttached() || !(item instanceof FeedPhotoItemRvData)) {
            return;
        }
        FeedPhotoItemRvData photoItem = (FeedPhotoItemRvData) item;
        // index picks a photo within the post; an index at or past the list's end sends no like.
        if (photoItem.zPhotoDetails != null && index < photoItem.zPhotoDetails.size()) {
            NewsFeedRepository.sendPhotoLike(photoItem.zPhotoDetails.get(index), photoItem.groupId, isLiked);
        }
    }

    @Override
    public void onClick2() {
    }

    @Override
    public void onItemAdded(int position, UniversalRvData item) {
        if (!isViewAttached()) {
            return;
        }
        if (view == null) {
            return;
        }

        // Opens the gallery at position with a header that depends on the row: menu pages under
        // the menu title, event photos under the special event title, and generic post photos
        // under the post's own title. A menu or event row without data opens nothing, and other
        // row types are ignored.
        if (item instanceof FeedSpecialMenuData) {
            ZSpecialMenu menu = ((FeedSpecialMenuData) item).zSpecialMenu;
            if (menu == null) {
                return;
            }

            view.openPhotoGallery(AppUtils.getMenuUrls(menu.getMenuPages()), position, ResourceHelper.getString(R.string.menu));

        } else if (item instanceof FeedMerchantEventData) {
            ZEvent event = ((FeedMerchantEventData) item).zEvent;
            if (event == null) {
                return;
            }

            view.openPhotoGallery(AppUtils.getPhotoUrls(event.getEventPhotos()), position, ResourceHelper.getString(R.string.special_event_title));

        } else if (item instanceof GenericPostData) {
            GenericPostData data = (GenericPostData) item;
            view.openPhotoGallery(AppUtils.getPhotoUrls(data.getGenericPost().getPhotos()), position, data.getGenericPost().getTitle());
        }
    }

    /**
     * Implemented by the hosting screen; this presenter never calls it after onDestroy, since view
     * is cleared then.
     */
    public interface Listener {

        void openPhotoGallery(String[] urls, int initialIndex, String headerText);

        void openPost(RestaurantCompact restaurant, ZMerchantPost post);

        void shareText(String string);

        void showLoginPrompt();
    }
}
