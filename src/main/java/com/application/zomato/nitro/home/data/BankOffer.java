/*
 * Holds one bank offer entry as Gson reads it from JSON, each field bound to its snake_case key
 * through SerializedName and Expose and reached through plain getters and setters.
 * HomeRecommendationCard carries a list of these under bank_offers. Numeric and flag fields use
 * wrapper types, so a key missing from the JSON leaves the field null rather than zero or false,
 * and callers must check before unboxing. Implementing Serializable lets the object be passed
 * along by Java serialization together with its parent card.
 */
package com.application.zomato.nitro.home.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankOffer implements Serializable {

    /**
     * Has no setter, so within this class only deserialization writes it.
     */
    @SerializedName("bg_color")
    @Expose
    private String bgColor;
    /**
     * Stays null, not zero, when city_id is missing from the response; the same holds for userId
     * and entityType.
     */
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("deeplink_url")
    @Expose
    private String deeplinkUrl;
    @SerializedName("entity_id")
    @Expose
    private String entityId;
    @SerializedName("entity_type")
    @Expose
    private Integer entityType;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("impression_ename")
    @Expose
    private String impressionEname;
    /**
     * Null when the key is absent, so unboxing it straight into a boolean condition throws
     * NullPointerException.
     */
    @SerializedName("show_right_arrow")
    @Expose
    private Boolean showRightArrow;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("tap_ename")
    @Expose
    private String tapEname;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public String getBgColor() {
        return bgColor;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getEntityId() {
        return entityId;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public String getIcon() {
        return icon;
    }

    public String getImpressionEname() {
        return impressionEname;
    }

    public Boolean getShowRightArrow() {
        return showRightArrow;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTapEname() {
        return tapEname;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImpressionEname(String impressionEname) {
        this.impressionEname = impressionEname;
    }

    public void setShowRightArrow(Boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTapEname(String tapEname) {
        this.tapEname = tapEname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
