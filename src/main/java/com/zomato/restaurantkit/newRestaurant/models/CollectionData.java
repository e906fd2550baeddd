/*
 * Describes one collection card in a horizontal list: its text, image, deeplink, id and place
 * count, plus the pixel size it is drawn at. Width and height are computed on each call from the
 * current screen width and the card type. The edge-marker setters record whether the card is first
 * or last in the list.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.ui.rv.data.ImpressionTrackable;
import app.list.data.edge.EdgeItemMarker;
import app.utils.ResourceHelper;


public class CollectionData extends HorizontalRvListItemData implements EdgeItemMarker, ImpressionTrackable, UniversalRvData {

    private String title;
    private String description;
    private String backgroundImageUrl;
    private int placesCount;
    private int id;
    private CardType cardType = CardType.WIDE;
    private int totalItems;
    private String deeplink;
    private int position;
    private boolean lastDataItem = false;
    private boolean firstDataItem = false;
    private String baseString;
    private boolean isTracked = false;

    public CollectionData(int type) {
        super(type);
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getBaseString() {
        return baseString;
    }

    /**
     * A TALL card is 1.5 times its width. With a 1080 px screen and 48 px side padding, the width
     * is 486 - 48 = 438 and the height is 657. A WIDE card's height ignores its width and is 45%
     * of the screen, which is 486 for 1080 px.
     */
    public int getCardHeight() {
        if (cardType == CardType.TALL) {
            return (int) (getCardWidth() * 1.5);
        } else {
            return Math.round(ViewUtils.getScreenWidth() * 0.45f);
        }

    }

    public CardType getCardType() {
        return cardType;
    }

    /**
     * With the same 1080 px screen and 48 px padding, a TALL card is 438 wide. A WIDE card that is
     * the only item spans the screen minus the padding on both sides, which is 984. Otherwise a
     * WIDE card takes 80% of the screen, which is 864.
     */
    public int getCardWidth() {

        if (cardType == CardType.TALL) {
            return (int) (ViewUtils.getScreenWidth() * 0.45f) - ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_side_padding);
        }

        //when there is only one item, then make the card full screen
        if (totalItems == 1) {
            return ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_side_padding ) * 2;
        } else {
            return Math.round(ViewUtils.getScreenWidth() * 0.8f);
        }
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getPlacesCount() {
        return placesCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFirstDataItem() {
        return firstDataItem;
    }

    public boolean isLastDataItem() {
        return lastDataItem;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setFirstItemData(boolean firstItem) {
        this.firstDataItem = firstItem;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setLastItemData(boolean lastItem) {
        this.lastDataItem = lastItem;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public boolean shouldTrack() {
        return !isTracked;
    }

    @Override
    public String toString() {
        // Joins the fields with no separators, and null text fields appear as "null".
        return title + description + placesCount + id + backgroundImageUrl;
    }

    @Override
    public void trackImpression(int vis) {

    }

    public enum CardType {
        WIDE,
        TALL
    }
}
