/*
 * Models one home screen recommendation card as Gson parses it, carrying display fields alongside
 * several typed item lists. The raw card_type string is kept as received and turned into a
 * HomeCardType only when getCardType is called, so an unknown value surfaces as INVALID instead of
 * failing the parse. Which list is filled depends on the card type, and any list whose key is
 * absent stays null. HomeSmallCardData copies the title, subtitle, count, images, colour and
 * deeplink from a card and keeps a reference to the card itself.
 */
package com.application.zomato.nitro.home.data;

import com.application.zomato.data.ZAdsObject;
import com.application.zomato.data.ZCollectionItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.api.data.Brand;
import com.zomato.zdatakit.restaurantModals.ZCollection;

import app.infinity.model.InfinityDineOutBGModel;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeRecommendationCard implements Serializable {

    /**
     * Stored as the raw server string; read through getCardType and written through setCardType.
     */
    @SerializedName("card_type")
    @Expose
    private String cardType;
    /**
     * res_tiles and ad_tiles deserialize into the same element type from two separate keys.
     */
    @SerializedName("res_tiles")
    @Expose
    private ArrayList<ZAdsObject> resTiles;
    @SerializedName("bank_offers")
    @Expose
    private ArrayList<BankOffer> bankOffers;
    @SerializedName("collections")
    @Expose
    private ArrayList<ZCollection> collections;
    @SerializedName("cuisines")
    @Expose
    private ArrayList<HomeCuisineResponse> cuisines;
    @SerializedName("brands")
    @Expose
    private ArrayList<Brand> brands;
    @SerializedName("restaurants")
    @Expose
    private ArrayList<ZCollectionItem> restaurants;
    @SerializedName("ad_tiles")
    @Expose
    private ArrayList<ZAdsObject> adTiles;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("card_color")
    @Expose
    private String cardColor;
    @SerializedName("recommendation_card_id")
    @Expose
    private String recommendationCardId;
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("main_image")
    @Expose
    private String mainImage;
    @SerializedName("logo_image")
    @Expose
    private String logoImage;
    /**
     * Wrapper type that is null when absent; HomeSmallCardData unboxes it into an int.
     */
    @SerializedName("count_items")
    @Expose
    private Integer countItems;
    @SerializedName("recommendation_card_type")
    @Expose
    private String recommendationCardType;
    @SerializedName("product_image_url")
    @Expose
    private String productImageUrl;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;

    /**
     * Filled from the bg_layout key despite the field name.
     */
    @SerializedName("bg_layout")
    @Expose
    private InfinityDineOutBGModel multiLineSection;

    /**
     * Each list getter returns the stored list itself, so changes made through it alter this card.
     */
    public ArrayList<ZAdsObject> getAdTiles() {
        return adTiles;
    }

    public ArrayList<BankOffer> getBankOffers() {
        return bankOffers;
    }

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public String getCardColor() {
        return cardColor;
    }

    /**
     * Converts on every call: "CARD_TYPE_SINGLE_CARD" gives SINGLE, and a missing card_type gives
     * INVALID.
     */
    public HomeCardType getCardType() {
        return HomeCardType.getType(cardType);
    }

    public ArrayList<ZCollection> getCollections() {
        return collections;
    }

    public Integer getCountItems() {
        return countItems;
    }

    public ArrayList<HomeCuisineResponse> getCuisines() {
        return cuisines;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getMainImage() {
        return mainImage;
    }

    public InfinityDineOutBGModel getMultiLineSection() {
        return multiLineSection;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getRecommendationCardId() {
        return recommendationCardId;
    }

    public String getRecommendationCardType() {
        return recommendationCardType;
    }

    public ArrayList<ZAdsObject> getResTiles() {
        return resTiles;
    }

    public ArrayList<ZCollectionItem> getRestaurants() {
        return restaurants;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSubtitle() {return subtitle;}

    public String getTitle() {
        return title;
    }

    public void setCardColor(String cardColor) {
        this.cardColor = cardColor;
    }

    /**
     * Takes the raw wire string, not an enum; getCardType returns INVALID if the string matches no
     * constant.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCountItems(Integer countItems) {
        this.countItems = countItems;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setRecommendationCardId(String recommendationCardId) {
        this.recommendationCardId = recommendationCardId;
    }

    public void setRecommendationCardType(String recommendationCardType) {
        this.recommendationCardType = recommendationCardType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
