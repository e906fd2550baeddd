/*
 * Holds one banner as read from JSON by Gson, plus two values the app sets itself and the JSON
 * never fills. The exposed String fields carry the text, colours, images, button and deep link,
 * and each has a plain getter. The class extends CustomRecyclerViewData, so a banner can be used
 * as a row in that adapter's data list. The impression flag and the int banner type are set and
 * read locally, not parsed.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class Banner extends CustomRecyclerViewData {

    /**
     * These int codes are meant for setBannerType and getBannerType, not for the JSON "type" key,
     * which is a String.
     */
    public static final int BANNER_TYPE_INFORMATIVE = 1;
    public static final int BANNER_TYPE_OFFER = 2;
    public static final int BANNER_TYPE_ZPL = 3;

    /**
     * This is a padding-type string, compared against bannerPaddingType and not against the int
     * banner type.
     */
    public static final String PADDING_TYPE_NO_PADDING = "no_padding";

    @Expose
    @SerializedName("banner_id")
    public String bannerId;

    /**
     * The JSON key "type" fills this padding string. The int bannerType below is a separate value.
     */
    @Expose
    @SerializedName("type")
    public String bannerPaddingType;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("button_icon")
    public String buttonIcon;

    @Expose
    @SerializedName("img_url")
    public String imgUrl;

    @Expose
    @SerializedName("button_text")
    public String buttonText;

    @Expose
    @SerializedName("title_color")
    public String titleColor;

    @Expose
    @SerializedName("sub_title")
    public String subTitle;

    @Expose
    @SerializedName("deep_link")
    public String deepLink;

    @Expose
    @SerializedName("sub_title_color")
    public String subTitleColor;

    @Expose
    @SerializedName("highlight_text")
    public String highlightText;

    @Expose
    @SerializedName("highlight_text_color")
    public String hightlighTextColor;

    @Expose
    @SerializedName("bg_color")
    public String bgColor;

    @Expose
    @SerializedName("bg_img")
    public String bgImage;

    @Expose
    @SerializedName("button_color")
    public String buttonColor;

    public boolean isImpressionTracked() {
        return isImpressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        isImpressionTracked = impressionTracked;
    }

    private boolean isImpressionTracked;

    /**
     * The value is set by calling code, for example to BANNER_TYPE_OFFER (2). It stays 0 until
     * set, which matches none of the three constants.
     */
    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public int getBannerType() {
        return bannerType;
    }

    private int bannerType;

    /**
     * This is a boxed Integer, so it is null when the key is absent rather than 0. Callers must
     * handle null before unboxing.
     */
    @Expose
    @SerializedName("should_display_cross")
    public Integer shouldDisplayCross;

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerPaddingType() {
        return bannerPaddingType;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonIcon() {
        return buttonIcon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getHightlighTextColor() {
        return hightlighTextColor;
    }

    public Integer getShouldDisplayCross() {
        return shouldDisplayCross;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getBgColor() {

        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }
}
