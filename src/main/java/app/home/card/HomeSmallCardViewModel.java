/*
 * Binds one small home card to its layout. setItem stores a HomeSmallCardData, and the getters
 * derive visibility, text, URLs, corner radius and the click listener from it. A card whose source
 * is 2 counts as disabled, and that removes its click listener, rounded corners and margins. The
 * click listener acts only on collection cards: it walks from the action listener through the
 * collections adapter bridge to the fragment, sends three analytics events, then asks the
 * fragment's listener to open the collection. applyCardStyle is a static helper that paints the
 * background and sets margins from the same model.
 */
package app.home.card;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.utils.ResourceHelper;
import app.analytics5.CleverTapTracker;
import ui.rv.snap.BaseViewModel;
import app.ui.color.ColorUtils;
import app.collections.CollectionCardListener;
import app.collections.CollectionsAdapter;
import app.collections.CollectionsAdapterBridge;
import app.collections.UserCollectionsFragment;

import com.application.zomato.R;
import com.application.zomato.collections.NitroCollectionCardData;
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;
import com.zomato.commons.common.CleverTapEvent;

public class HomeSmallCardViewModel extends BaseViewModel {

    /**
     * Set by setItem. Every getter except hasPlaces dereferences it, so those getters throw until
     * an item has been bound.
     */
    public HomeSmallCardData cardData;

    /**
     * Set by the one-argument constructor; when it is null, taps on the card do nothing.
     */
    public CardActionListener actionListener;

    public View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (actionListener != null) {
                HomeSmallCardData data = cardData;
                // Assumes the listener is the adapter's CollectionCardListener; any other CardActionListener
                // throws ClassCastException here.
                CollectionCardListener cardListener = (CollectionCardListener) actionListener;
                // Only collection cards are handled: track the tap and open the collection
                if (data instanceof NitroCollectionCardData) {
                    CollectionsAdapter.CollectionsListener adapterListener = cardListener.listener.listener;
                    if (adapterListener != null) {
                        NitroCollectionCardData collectionData = (NitroCollectionCardData) data;
                        CollectionsAdapterBridge bridge = (CollectionsAdapterBridge) adapterListener;
                        // Tracking and opening happen only when the fragment has a listener and
                        // the card carries a user collection; otherwise the tap is ignored.
                        if (bridge.fragment.listener != null && collectionData != null
                                && collectionData.getUserCollection() != null) {
                            UserCollectionsFragment fragment = bridge.fragment;
                            String collectionType = collectionData.getUserCollection().getCollectionType();
                            int position = collectionData.getPosition();
                            // This event reports a 1-based rank, while collection_tap below sends
                            // the raw position: position 0 is sent as "1" here and "0" there.
                            AnalyticsTracker.trackEvent("opened_collection", fragment.source, collectionType,
                                    "" + (position + 1), "button_tap");
                            AnalyticsEvent.AnalyticsEventBuilder eventBuilder = AnalyticsEvent.builder();
                            eventBuilder.eventName = "collection_tap";
                            eventBuilder.variable1 = String.valueOf(collectionData.getUserCollection().getUserCollectionId());
                            eventBuilder.variable2 = String.valueOf(collectionData.getPosition());
                            AnalyticsTracker.trackEvent(eventBuilder.build(), "");
                            CleverTapTracker tracker = CleverTapTracker.INSTANCE;
                            // The CleverTap event carries fixed values and a rank of "0" whatever
                            // the card's position; the collection name and id are added as
                            // properties below.
                            CleverTapEvent event = app.location.AnalyticsTracker.buildCleverTapEvent("Collection_Tile_Tapped", "Button_Clicked",
                                    "collection_tap", "Button_Rank", "0");
                            event.putProperty("CollectionName", collectionData.getUserCollection().getCollectionName());
                            event.putProperty("CollectionId", collectionData.getUserCollection().getUserCollectionId());
                            tracker.trackEvent(event);
                            // The collection is opened only after all three events have been sent.
                            fragment.listener.onCollectionClicked(collectionData);
                        }
                    }
                }
            }
        }
    };

    /**
     * Declares no methods and only marks objects that can be passed as the action listener; the
     * click handler casts it to CollectionCardListener.
     */
    public interface CardActionListener {
    }

    public HomeSmallCardViewModel() {
        notifyPropertyChanged(574);
    }

    public HomeSmallCardViewModel(CardActionListener actionListener) {
        this();
        this.actionListener = actionListener;
    }

    public int getLogoVisibility() {
        return TextUtils.isEmpty(cardData.getLogoImage()) ? View.GONE : View.VISIBLE;
    }

    public String getLogoImageUrl() {
        return TextUtils.isEmpty(cardData.getLogoImage()) ? "" : cardData.getLogoImage();
    }

    public String getPlacesText() {
        // Only a count of exactly one picks the singular string; zero and every other count use
        // the plural one.
        return cardData.getNoOfPlaces() == 1
                ? ResourceHelper.getStringWithArg(R.string.place_to_eat, cardData.getNoOfPlaces())
                : ResourceHelper.getStringWithArg(R.string.places_to_eat, cardData.getNoOfPlaces());
    }

    /**
     * Returns null for disabled cards, so the bound view gets no click handler.
     */
    public View.OnClickListener getClickListener() {
        return isCardEnabled() ? cardClickListener : null;
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(cardData.getSubTitle()) ? View.GONE : View.VISIBLE;
    }

    public boolean hasPlaces() {
        // Unlike the other getters, this one handles a null cardData; a count of 0 or below counts
        // as no places.
        return cardData != null && cardData.getNoOfPlaces() > 0;
    }

    public boolean isCardEnabled() {
        // Source value 2 marks a disabled card. This check drives the click listener, the corner
        // radius and applyCardStyle.
        return cardData.getSource() != 2;
    }

    public float getCornerRadius() {
        return isCardEnabled() ? ResourceHelper.getDimension(R.dimen.radius_base) : 0;
    }

    public String getImageUrl() {
        return cardData.getImageUrl();
    }

    public Drawable getPlaceholderImage() {
        return ResourceHelper.getDrawable(R.drawable.colored_bg_cards_rounded);
    }

    public String getSubtitle() {
        return cardData.getSubTitle();
    }

    public String getTitle() {
        return cardData.getTitle();
    }

    @Override
    public void setItem(Object item) {
        // Throws ClassCastException for any item that is not HomeSmallCardData; notifyChange then
        // refreshes every bound property.
        cardData = (HomeSmallCardData) item;
        notifyChange();
    }

    /*
    * Applies the card background (brand color, rounded corners only when enabled)
    * and the margins, which are only set when the card is enabled.
     */
    public static void applyCardStyle(View view, HomeSmallCardViewModel viewModel) {
        // A null model leaves the view untouched.
        if (viewModel == null) {
            return;
        }

        boolean cardEnabled = viewModel.isCardEnabled();
        Drawable background = ResourceHelper.getDrawable(R.drawable.small_card_background_2);
        // mutate gives this view its own drawable state, so the radius and color changes below do
        // not spread to other views using the same resource. The casts assume the resource is a
        // GradientDrawable.
        background = ((GradientDrawable) background).mutate();
        if (!cardEnabled) {
            ((GradientDrawable) background).setCornerRadius(0f);
        }
        String carouselColorCode = viewModel.cardData.getBrandColor();
        // The brand color is used only when it is non-empty and parses to a non-zero value, so a
        // color that parses to 0 keeps the drawable's own color.
        if (!TextUtils.isEmpty(carouselColorCode) && ColorUtils.parseColor(carouselColorCode) != 0) {
            ((GradientDrawable) background).setColor(ColorUtils.parseColor(carouselColorCode));
        }

        view.setBackground(background);

        // Vertical margins come from the margin dimension and horizontal ones from the padding
        // dimension; a disabled card gets 0 on all four sides.
        int vMargin = cardEnabled ? ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_margin_small) : 0;
        int hMargin = cardEnabled ? ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_small) : 0;
        // Assumes the parent gives the view margin-capable layout params; setLayoutParams applies
        // the changed margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(hMargin, vMargin, hMargin, vMargin);
        view.setLayoutParams(marginLayoutParams);
    }
}
