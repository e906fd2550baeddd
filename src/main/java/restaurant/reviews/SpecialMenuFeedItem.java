/*
 * Feed card for a special menu. setItem stores FeedSpecialMenuData, and the card shows the menu's
 * type, text and date range. It also serves as a photo carousel over the ZSpecialMenu's menu
 * pages. Page lookups check each link from the data to the page list and check the index against
 * the list size, returning false, 0 or an empty URL otherwise. Photo selections and the base click
 * both go to the SpecialMenuCallback, which also handles header snippet events.
 */
package restaurant.reviews;

import android.view.View;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.RestaurantMenu;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;

import app.identifier.Identifiable;
import app.restaurant.share.Shareable;
import app.ui.listener2.FeedHeaderProvider;
import app.ui.listener2.MerchantPostListener;
import app.ui.listener2.PhotoCarouselCallbacks;
import app.ui.listener2.RvDataListener;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;

public class SpecialMenuFeedItem extends BaseFeedItem<Shareable> implements PhotoCarouselCallbacks, FeedHeaderProvider, Identifiable {

    public FeedSpecialMenuData specialMenuData;
    public SpecialMenuCallback callback;

    public SpecialMenuFeedItem(SpecialMenuCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public int getBottomSeparatorType() {
        if (specialMenuData == null) {
            return 0;
        }
        return specialMenuData.getBottomSeperatorType();
    }

    @Override
    public Shareable getItemData() {
        return specialMenuData;
    }

    @Override
    public String getSubtitle() {
        if (specialMenuData == null)
            return "";
        ZSpecialMenu zSpecialMenu = specialMenuData.zSpecialMenu;
        return zSpecialMenu != null ? zSpecialMenu.getType() : "";
    }

    @Override
    public String getTitle() {
        if (specialMenuData == null)
            return "";
        ZSpecialMenu zSpecialMenu = specialMenuData.zSpecialMenu;
        return zSpecialMenu != null ? zSpecialMenu.getText() : "";
    }

    @Override
    public String getDescription() {
        if (specialMenuData == null)
            return "";
        ZSpecialMenu zSpecialMenu = specialMenuData.zSpecialMenu;
        // Uses the same date-range format as promos: the friendly start and end dates fill
        // start_date_to_end_date.
        return zSpecialMenu != null ? ResourceHelper.getStringWithArgs(R.string.start_date_to_end_date,
                specialMenuData.zSpecialMenu.getFriendlyStartDate(), specialMenuData.zSpecialMenu.getFriendlyEndDate()) : "";
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderData() {
        return callback;
    }

    @Override
    public FeedHeaderSnippet.FeedHeaderData getHeaderActions() {
        return specialMenuData == null ? null : specialMenuData.feedHeaderSnippetData;
    }

    @Override
    public boolean shouldShowDivider() {
        // The divider is hidden only when the separator type is 5; missing data counts as 0 and
        // keeps it.
        return (specialMenuData == null ? 0 : specialMenuData.getBottomSeperatorType()) != 5;
    }

    @Override
    public boolean hasVideo() {
        // 6 or more pages give true; 5 or fewer, or no pages at all, give false.
        return getMenuPageCount() > 5;
    }

    @Override
    public String getCarouselTitle() {
        // Unlike the thumbnail model, a card with no pages still gets a title, formatted with 0.
        return ResourceHelper.getStringWithArg(R.string.see_all_n, getMenuPageCount());
    }

    @Override
    public int getPageCount() {
        if (specialMenuData == null)
            return View.GONE;
        return specialMenuData.showShareButton() ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getBottomSeparatorVisibility() {
        // Reads specialMenuData directly, so data must be set before this is called.
        return specialMenuData.isShowBottomSeparator() ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onPhotoSelected(int selectedPosition) {
        if (callback != null) {
            // The index and the whole data object go to onItemAdded, even if no data has been set
            // yet.
            callback.onItemAdded(selectedPosition, specialMenuData);
        }
    }

    @Override
    public boolean isPhotoLoaded(int position) {
        // Gives true for indexes below the page count; a null or empty page list gives false.
        return specialMenuData != null && specialMenuData.zSpecialMenu != null
                && !CollectionUtils.isNullOrEmpty(specialMenuData.zSpecialMenu.getMenuPages()) && specialMenuData.zSpecialMenu.getMenuPages().size() > position;
    }

    @Override
    public String getPhotoUrlAt(int position) {
        // Besides the size check, a null page entry gives an empty URL; each page is cast to
        // RestaurantMenu to read its url.
        return specialMenuData != null && specialMenuData.zSpecialMenu != null
                && specialMenuData.zSpecialMenu.getMenuPages() != null
                && specialMenuData.zSpecialMenu.getMenuPages().size() > position
                && specialMenuData.zSpecialMenu.getMenuPages().get(position) != null
                ? ((RestaurantMenu) specialMenuData.zSpecialMenu.getMenuPages().get(position)).getUrl() : "";
    }

    @Override
    public void setItem(Shareable specialMenuData) {
        this.specialMenuData = (FeedSpecialMenuData) specialMenuData;
        notifyChange();
    }

    @Override
    public boolean isBookmarked() {
        // Special menu cards always report bookmarked.
        return true;
    }

    public final int getMenuPageCount() {
        // This count feeds hasVideo and getCarouselTitle; any missing link in the chain gives 0.
        return specialMenuData != null && specialMenuData.zSpecialMenu != null
                && specialMenuData.zSpecialMenu.getMenuPages() != null
                ? specialMenuData.zSpecialMenu.getMenuPages().size() : 0;
    }

    public interface SpecialMenuCallback extends BaseFeedItem.Callback, RvDataListener,
            FeedHeaderSnippet.SnippetClickListener, MerchantPostListener {

    }
}
