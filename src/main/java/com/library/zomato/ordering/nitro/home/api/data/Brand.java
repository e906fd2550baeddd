/*
 * Holds one brand's display data (name, colours, image, links, outlet text and a count), filled
 * from JSON by Gson using the keys in the @SerializedName annotations. The annotated fields are
 * reached through plain getters and setters that do no checks, so any of them stays null when its
 * key is absent. The four fields without annotations sit beside that mapping. Three of them are
 * public, have no accessors and are read or written directly.
 */
package com.library.zomato.ordering.nitro.home.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field is non-transient, so Java serialization covers the unannotated fields too.
 */
public class Brand implements Serializable {

    @SerializedName("ads_meta_data")
    @Expose
    private ArrayList<KeyValue> adsMetaDeta;

    @SerializedName("brand_color")
    @Expose
    private String brandColor;

    @SerializedName("brand_name")
    @Expose
    private String brandName;

    @SerializedName("deeplink_url")
    @Expose
    private String deeplinkUrl;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Boxed Integer: an absent num_found leaves it null, and unboxing getNumFound() into an int
     * then throws NullPointerException.
     */
    @SerializedName("num_found")
    @Expose
    private Integer numFound;

    @SerializedName("obp_url")
    @Expose
    private String obpUrl;

    @SerializedName("outlet_text")
    @Expose
    private String outletText;

    @SerializedName("text_color")
    @Expose
    private String textColor;

    /**
     * Plain int, so it reads 0 until assigned.
     */
    public int chainId;

    public String resIds;

    private String subText;

    /**
     * Separate from deeplinkUrl; nothing here keeps the two in step.
     */
    public String deeplink;

    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;
    }

    public void setAdsMetaDeta(ArrayList<KeyValue> adsMetaDeta) {
        this.adsMetaDeta = adsMetaDeta;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getNumFound() {
        return numFound;
    }

    public void setNumFound(Integer numFound) {
        this.numFound = numFound;
    }

    public String getObpUrl() {
        return obpUrl;
    }

    public void setObpUrl(String obpUrl) {
        this.obpUrl = obpUrl;
    }

    public String getOutletText() {
        return outletText;
    }

    public void setOutletText(String outletText) {
        this.outletText = outletText;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
