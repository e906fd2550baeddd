/*
 * Feed card for a merchant promo, built from FeedMerchantPromoData stored through setItem. It
 * reuses the base click routing with a PromoCallback and overrides header text, colors and
 * separator rules. The subtitle is the promo type, the title is empty, and the description is a
 * date range.
 */
package restaurant.reviews;

import androidx.databinding.Observable;
import android.view.View;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import app.identifier.Identifiable;
import app.restaurant.share.Shareable;
import app.ui.listener2.FeedHeaderProvider;
import app.ui.listener2.MerchantPostListener;
import app.utils.ResourceHelper;

public class PromoFeedItem extends BaseFeedItem<Shareable> implements FeedHeaderProvider, Observable, Identifiable {

    public FeedMerchantPromoData promoData;
    public PromoCallback callback;

    public PromoFeedItem(PromoCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public int getBottomSeparatorType() {
        if (promoData == null)
            return 0;
        return promoData.getBottomSeperatorType();
    }

    @Override
    public Shareable getItemData() {
        return promoData;
    }

    @Override
    public int getBookmarkCount() {
        // Replaces the base red with a blue color for promo cards.
        return ResourceHelper.getColor3(R.color.z_color_blue);
    }

    @Override
    public String getSubtitle() {
        if (promoData == null)
            return "";
        ZPromo zPromo = promoData.zPromo;
        return zPromo != null ? zPromo.getType() : "";
    }

    @Override
    public String getTitle() {
        // not displaying title for PROMOS
        return "";
    }

    @Override
    public String getDescription() {
        if (promoData == null)
            return "";
        ZPromo zPromo = promoData.zPromo;
        // The friendly start and end dates fill the start_date_to_end_date string; without a
        // ZPromo the description is empty.
        return zPromo != null ? ResourceHelper.getStringWithArgs(R.string.start_date_to_end_date,
                promoData.zPromo.getFriendlyStartDate(), promoData.zPromo.getFriendlyEndDate()) : "";
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderData() {
        return callback;
    }

    @Override
    public FeedHeaderSnippet.FeedHeaderData getHeaderActions() {
        return promoData == null ? null : promoData.feedHeaderSnippetData;
    }

    @Override
    public int getTotalPhotos() {
        // Returns a white color value instead of the base -1.
        return ResourceHelper.getColor3(R.color.color_white);
    }

    @Override
    public boolean shouldShowDivider() {
        // Missing data counts as type 0, so the divider shows unless the separator type is exactly
        // 5.
        return (promoData == null ? 0 : promoData.getBottomSeperatorType()) != 5;
    }

    @Override
    public int getBottomSeparatorVisibility() {
        // Reads promoData directly, so setItem must have supplied data before this is called.
        return promoData.isShowBottomSeparator() ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getPageCount() {
        if (promoData == null)
            return View.GONE;
        // Returns View.VISIBLE or View.GONE from showShareButton; the base getSelectedPosition
        // depends on this value.
        return promoData.showShareButton() ? View.VISIBLE : View.GONE;
    }

    @Override
    public void setItem(Shareable promoData) {
        this.promoData = (FeedMerchantPromoData) promoData;
        notifyChange();
    }

    @Override
    public boolean isBookmarked() {
        // Promo cards always report not bookmarked.
        return false;
    }

    /**
     * Unlike the event and special menu callbacks, this one does not extend RvDataListener.
     */
    public interface PromoCallback extends BaseFeedItem.Callback, FeedHeaderSnippet.SnippetClickListener,
            MerchantPostListener {

    }
}
