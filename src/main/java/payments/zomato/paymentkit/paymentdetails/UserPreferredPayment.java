/*
 * Describes the user's preferred payment for display: texts and their colors, an image URL,
 * category, method type and id, a status, and the DefaultPaymentObject holding the concrete
 * option. Category, method type, method id and image URL have getters but no setters, so only
 * deserialization sets them. The display texts, status and default object can also be changed
 * after parsing through setters.
 */
package payments.zomato.paymentkit.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPreferredPayment implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("description_color")
    private String descriptionColor;
    @Expose
    @SerializedName("display_text")
    private String displayText;
    @Expose
    @SerializedName("payment_category")
    private String paymentCategory;
    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;
    @Expose
    @SerializedName("default_payment_object")
    private DefaultPaymentObject defaultPaymentObject;
    @Expose
    @SerializedName("payment_method_id")
    private int paymentMethodId;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public UserPreferredPayment() {
        // Gson calls this no-argument constructor before it fills fields, so a reply without
        // "status", or with a JSON null there, leaves status at 1 rather than the int default 0.
        // An explicit 0 in the JSON still overrides it.
        status = 1;
    }

    public DefaultPaymentObject getDefaultPaymentObject() {
        return defaultPaymentObject;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setDefaultPaymentObject(DefaultPaymentObject defaultPaymentObject) {
        this.defaultPaymentObject = defaultPaymentObject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }
}
