/*
 * Describes one voucher as Gson reads it from JSON: display text and images, an apply button,
 * terms, a code and offer id, payment flow data and an optional bottom container. Two nested
 * classes carry whether the promo applies, with its error message, and the bottom container's text
 * and colours. Most members are plain getters and setters. isEnabled supplies a default when its
 * key is absent, and the two additional-info flags can be changed after parsing. Serializable lets
 * the whole object, nested parts included, go through Java serialization.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.restaurant.data.ImageData;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.TagData;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.organisms.BaseTrackingData;
import com.zomato.ui.lib.snippets.ZIconWithTextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Voucher extends BaseTrackingData implements Serializable {
    @SerializedName("top_tag")
    @Expose
    private TagData tag;
    /**
     * Final and preset to an empty list, and no setter replaces it, so a freshly constructed
     * voucher never returns null from getPhotos; callers get the live list, not a copy.
     */
    @SerializedName("images")
    @Expose
    private final List<ImageData> photos = new ArrayList<>();
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("sub_title2")
    @Expose
    private TextData subTitle2;
    @SerializedName("sub_title3")
    @Expose
    private TextData subTitle3;
    @SerializedName("apply_button")
    @Expose
    private ButtonData applyButton;
    /**
     * Null when the key is absent, unlike photos, so callers must check before iterating.
     */
    @SerializedName("terms")
    @Expose
    private List<String> terms = null;
    @SerializedName("applicability")
    @Expose
    private Applicability applicability;
    /**
     * voucher_code and offer_id identify the voucher; offerId is a primitive int, so a missing key
     * reads as 0.
     */
    @SerializedName("voucher_code")
    @Expose
    private String voucherCode;
    @SerializedName("offer_id")
    @Expose
    private int offerId;
    @SerializedName("apply_text")
    @Expose
    private String applyText;
    @SerializedName("know_more_text")
    @Expose
    private String knowMoreText;
    /**
     * Payment-method data read from the payment_flow_data key, kept under a different field name.
     */
    @SerializedName("payment_flow_data")
    @Expose
    private PromoPaymentInfoContainer promoPaymentMethodInfo;
    /**
     * Both additional-info flags come from JSON but can also be changed through setters after
     * parsing, and each has an accessor named without the get prefix.
     */
    @SerializedName("is_additional_info_fetched")
    @Expose
    private boolean isAdditionalInfoFetched;
    @SerializedName("should_fetch_additional_info")
    @Expose
    private boolean shouldFetchAdditionalInfo;
    /**
     * A boxed Boolean so a missing key can be told apart from false; see isEnabled.
     */
    @SerializedName("is_enabled")
    @Expose
    private Boolean isEnabled;
    @Expose
    @SerializedName("bottom_container")
    private BottomContainer bottomContainer;

    @SerializedName("subtitles_list")
    @Expose
    private List<ZIconWithTextData> verticalSubTitles;

    public Applicability getApplicability() {
        return applicability;
    }

    public ButtonData getApplyButton() {
        return applyButton;
    }

    public String getApplyText() {
        return applyText;
    }

    public BottomContainer getBottomContainer() {
        return bottomContainer;
    }

    public String getImage() {
        return image;
    }

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public int getOfferId() {
        return offerId;
    }

    public List<ImageData> getPhotos() {
        return photos;
    }

    public PromoPaymentInfoContainer getPromoPaymentMethodInfo() {
        return promoPaymentMethodInfo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public TextData getSubTitle2() {
        return subTitle2;
    }

    public TextData getSubTitle3() {
        return subTitle3;
    }

    public TagData getTag() {
        return tag;
    }

    public List<String> getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public List<ZIconWithTextData> getVerticalSubTitles() {
        return verticalSubTitles;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public boolean isAdditionalInfoFetched() {
        return isAdditionalInfoFetched;
    }

    /**
     * Treats an absent is_enabled key as enabled: null yields true, and only an explicit false
     * disables the voucher.
     */
    public boolean isEnabled() {
        return isEnabled == null ? true : isEnabled;
    }

    public void setAdditionalInfoFetched(boolean additionalInfoFetched) {
        isAdditionalInfoFetched = additionalInfoFetched;
    }

    public void setApplicability(Applicability applicability) {
        this.applicability = applicability;
    }

    public void setApplyText(String applyText) {
        this.applyText = applyText;
    }

    public void setBottomContainer(BottomContainer bottomContainer) {
        this.bottomContainer = bottomContainer;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKnowMoreText(String knowMoreText) {
        this.knowMoreText = knowMoreText;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setShouldFetchAdditionalInfo(boolean shouldFetchAdditionalInfo) {
        this.shouldFetchAdditionalInfo = shouldFetchAdditionalInfo;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public boolean shouldFetchAdditionalInfo() {
        return shouldFetchAdditionalInfo;
    }

    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * Voucher, and serializing it also serializes that voucher.
     */
    public class Applicability implements Serializable {
        @SerializedName("is_applicable_promo")
        @Expose
        private boolean isApplicablePromo;
        @SerializedName("error_message")
        @Expose
        private String errorMessage;

        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * True when the promo can be applied; when false, getErrorMessage carries the server's
         * error_message, if one was sent.
         */
        public boolean isIsApplicablePromo() {
            return isApplicablePromo;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public void setIsApplicablePromo(boolean isApplicablePromo) {
            this.isApplicablePromo = isApplicablePromo;
        }
    }

    /**
     * Holds the title, subtitle, background and border colours read from bottom_container. With
     * getters only, its fields are set only by deserialization. Like Applicability, it is a
     * non-static inner class tied to its Voucher.
     */
    public class BottomContainer implements Serializable {
        @SerializedName("title")
        @Expose
        private TextData title;
        @SerializedName("subtitle")
        @Expose
        private TextData subtitle;
        @SerializedName("bg_color")
        @Expose
        private ColorData bgColor;
        @SerializedName("border_color")
        @Expose
        private ColorData borderColor;

        public ColorData getBgColor() {
            return bgColor;
        }

        public ColorData getBorderColor() {
            return borderColor;
        }

        public TextData getSubtitle() {
            return subtitle;
        }

        public TextData getTitle() {
            return title;
        }
    }
}
