/*
 * Holds one bank entry as Gson reads it from JSON, binding each field to its key through
 * @SerializedName. Every field carries @Expose, so a Gson set to require that annotation still
 * reads and writes all of them. Callers read values through plain getters, and Container unwraps a
 * payload whose bank object sits under a "bank" key. Being Serializable lets an instance travel
 * whole through Java serialization, such as an Android intent extra.
 */
package payments.zomato.paymentkit.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZBank implements Serializable {

    /**
     * Int fields such as id, status and featured stay 0 when their keys are absent from the JSON;
     * String fields stay null.
     */
    @SerializedName("bank_id")
    @Expose
    public int id;

    @SerializedName("bank_code")
    @Expose
    public String code;

    @SerializedName("img_url")
    @Expose
    public String imageUrl;

    @SerializedName("bank_name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("description_color")
    @Expose
    private String mDescriptionColor;

    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("subtitle_color")
    @Expose
    private String mSubtitleColor;

    @SerializedName("last_updated")
    @Expose
    private String mLastUpdated;

    /**
     * The nested value has the same type, so a bank object can hold another bank object under
     * "bank", which Gson fills recursively.
     */
    @SerializedName("bank")
    @Expose
    private ZBank mBank;

    @SerializedName("offer_text")
    @Expose
    private String mOfferText;

    @SerializedName("offer_text_color")
    @Expose
    private String mOfferTextColor;

    @SerializedName("featured")
    @Expose
    public int featured;

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public static class Container implements Serializable {

        @SerializedName("bank")
        @Expose
        private ZBank bank;

        public ZBank getBank() {
            return bank;
        }
    }
}
