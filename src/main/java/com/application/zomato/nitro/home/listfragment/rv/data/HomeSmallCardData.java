/*
 * Holds the display values for a small home card in a recycler list, built either from explicit
 * values or by copying from a HomeRecommendationCard. The copying constructor snapshots the card's
 * fields, so later changes to the card do not reach the title, images or count held here, though
 * the card stays reachable through getCard. getType supplies the constant view type the list uses
 * for this item.
 */
package com.application.zomato.nitro.home.listfragment.rv.data;

import com.application.zomato.nitro.home.data.HomeRecommendationCard;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.list.item.Typed;

import java.io.Serializable;

public class HomeSmallCardData implements Typed, Serializable, UniversalRvData {

    private String title;
    private String subTitle;
    private int noOfPlaces;
    private String imageUrl;
    private String logoImage;
    private String brandColor;
    /**
     * Every constructor overwrites this initializer, and setSource can change it afterwards.
     */
    private int source = 0;
    private String deeplink;

    /**
     * Set only by the card constructor or by setCard; the other constructors leave it null.
     */
    private HomeRecommendationCard card;

    public HomeSmallCardData(String title, String subTitle, int noOfPlaces,
                             String imageUrl, String logoImage, String brandColor, int source) {
        // Delegates with deeplink set to an empty string, so getDeeplink does not return null for
        // objects built this way unless setDeeplink later passes null.
        this(title,subTitle,noOfPlaces,imageUrl,logoImage,brandColor,source,"");
    }

    public String getBrandColor() {
        return brandColor;
    }

    public HomeRecommendationCard getCard() {
        return card;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public int getNoOfPlaces() {
        return noOfPlaces;
    }

    public int getSource() {
        return source;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCard(HomeRecommendationCard card) {
        this.card = card;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public HomeSmallCardData(String title, String subTitle, int noOfPlaces,
                             String imageUrl, String logoImage, String brandColor,
                             int source, String deeplink) {

        this.title = title;
        this.subTitle = subTitle;
        this.noOfPlaces = noOfPlaces;
        this.imageUrl= imageUrl;
        this.logoImage = logoImage;
        this.brandColor = brandColor;
        this.source = source;
        this.deeplink = deeplink;
    }

    /**
     * card must be non-null and so must its countItems, since unboxing a null Integer into
     * noOfPlaces throws NullPointerException.
     */
    public HomeSmallCardData(HomeRecommendationCard card, int source) {

        this.title = card.getTitle();
        this.subTitle = card.getSubtitle();
        this.noOfPlaces = card.getCountItems();
        this.imageUrl= card.getMainImage();
        this.logoImage = card.getLogoImage();
        this.brandColor = card.getCardColor();
        this.source = source;
        this.deeplink = card.getDeeplink();
        this.card = card;
    }

    @Override
    public int getType() {
        return 110;
    }

}
