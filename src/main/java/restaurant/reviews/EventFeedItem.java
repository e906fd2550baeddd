/*
 * Feed card for a merchant event. setItem stores FeedMerchantEventData, and the getters turn it
 * into header text, visibility constants and separator settings, falling back to empty strings, 0
 * or GONE while no data is set. One EventCallback serves as the base click callback, the header
 * snippet listener and the target of the header and share click listeners. Both of those listeners
 * do nothing until data and a callback exist.
 */
package restaurant.reviews;

import android.view.View;

import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.ZEvent;

import app.identifier.Identifiable;
import app.restaurant.share.Shareable;
import app.ui.listener2.FeedHeaderProvider;
import app.ui.listener2.MerchantPostListener;
import app.ui.listener2.RestaurantHeaderData2;
import app.ui.listener2.RvDataListener;

public class EventFeedItem extends BaseFeedItem<Shareable> implements FeedHeaderProvider, RestaurantHeaderData2, Identifiable {

    public FeedMerchantEventData eventData;
    public EventCallback callback;

    /**
     * Header taps report the whole event data at position 0 through the callback's onItemAdded.
     */
    public View.OnClickListener headerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (callback != null && eventData != null)
                callback.onItemAdded(0, eventData);
        }
    };

    /**
     * Created during field initialisation and holds this item; each click calls onShareClicked.
     */
    public View.OnClickListener shareClickListener = new ShareClickListener(this);

    public EventFeedItem(EventCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public int getBottomSeparatorType() {
        if (eventData == null) {
            return 0;
        }
        return eventData.getBottomSeperatorType();
    }

    @Override
    public Shareable getItemData() {
        return eventData;
    }

    @Override
    public String getSubtitle() {
        // Fixed label that does not depend on the event data.
        return "EVENT";
    }

    @Override
    public String getTitle() {
        if (eventData == null) {
            return "";
        }
        ZEvent zEvent = eventData.zEvent;
        return zEvent != null ? zEvent.getTitle() : "";
    }

    @Override
    public int getPageCount() {
        // Returns a visibility constant driven by showShareButton, so the base getSelectedPosition
        // gives padding only when this is GONE.
        if (eventData == null)
            return View.GONE;
        return eventData.showShareButton() ? View.VISIBLE : View.GONE;
    }

    @Override
    public String getDescription() {
        if (eventData == null)
            return "";
        ZEvent zEvent = eventData.zEvent;
        return zEvent != null ? zEvent.getFriendlyTiming() : "";
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderData() {
        // Exposes the event callback as the header snippet's click listener.
        return callback;
    }

    @Override
    public FeedHeaderSnippet.FeedHeaderData getHeaderActions() {
        return eventData == null ? null : eventData.feedHeaderSnippetData;
    }

    @Override
    public int getBottomSeparatorVisibility() {
        if (eventData == null)
            return View.GONE;
        return eventData.isShowBottomSeparator() ? View.VISIBLE : View.GONE;
    }

    public void onShareClicked() {
        if (callback != null && eventData != null) {
            // Passes only the ZEvent, which may be null, not the wrapping data object.
            callback.onMerchantPostClicked(eventData.zEvent);
        }
    }

    @Override
    public void setItem(Shareable eventData) {
        // Replaces the data and notifies observers; an argument that is not FeedMerchantEventData
        // throws ClassCastException.
        this.eventData = (FeedMerchantEventData) eventData;
        notifyChange();
    }

    @Override
    public boolean shouldShowDivider() {
        // Event cards never show a divider and always report bookmarked, whatever the data holds.
        return false;
    }

    @Override
    public boolean isBookmarked() {
        return true;
    }

    public interface EventCallback extends BaseFeedItem.Callback, FeedHeaderSnippet.SnippetClickListener,
            RvDataListener, MerchantPostListener {

    }
}
