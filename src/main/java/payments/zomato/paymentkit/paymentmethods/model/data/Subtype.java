/*
 * Maps one payment-method entry from JSON: display texts with colors, an id, image, category,
 * type, status and visibility, offer and subtext strings, a linked wallet, and linking data for
 * wallets and for upi_collect. Gson fills every field by its @SerializedName key. Java
 * serialization carries all fields of the object, including those this class has no getter for.
 */
package payments.zomato.paymentkit.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.wallets.ZWallet;

/**
 * One entry of a payment method list. Fields use an "m" prefix except description,
 * walletLinkingData and velsaRenLinkingData, and all are read-only through getters except the
 * two linking-data fields.
 */
public class Subtype implements Serializable {
    @Expose
    @SerializedName("subtitle")
    private String mSubtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;
    @Expose
    @SerializedName("display_text")
    private String mDisplayText;
    @Expose
    @SerializedName("id")
    private Long mId;
    @Expose
    @SerializedName("image_url")
    private String mImageUrl;
    @Expose
    @SerializedName("linked_wallet")
    private ZWallet mLinkedWallet;
    @Expose
    @SerializedName("offer_text")
    private String mOfferText;
    @Expose
    @SerializedName("offer_text_color")
    private String mOfferTextColor;
    @Expose
    @SerializedName("payment_category")
    private String mPaymentCategory;
    @Expose
    @SerializedName("recharge_available")
    private int mRechargeAvailable;
    @Expose
    @SerializedName("status")
    private int mStatus;
    @Expose
    @SerializedName("subtext")
    private String mSubtext;
    @Expose
    @SerializedName("subtext_color")
    private String mSubtextColor;
    @Expose
    @SerializedName("type")
    private String mType;
    @Expose
    @SerializedName("visible")
    private Long mVisible;

    @Expose
    @SerializedName("wallet_linking_info")
    private WalletLinkingData walletLinkingData;

    @Expose
    @SerializedName("upi_collect_linking_data")
    private VelsaRenLinkingData velsaRenLinkingData;

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public Long getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPaymentCategory() {
        return mPaymentCategory;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public String getType() {
        return mType;
    }

    public VelsaRenLinkingData getVelsaRenLinkingData() {
        return velsaRenLinkingData;
    }

    public WalletLinkingData getWalletLinkingData() {
        return walletLinkingData;
    }

    public void setVelsaRenLinkingData(VelsaRenLinkingData velsaRenLinkingData) {
        this.velsaRenLinkingData = velsaRenLinkingData;
    }

    public void setWalletLinkingData(WalletLinkingData walletLinkingData) {
        this.walletLinkingData = walletLinkingData;
    }
}
