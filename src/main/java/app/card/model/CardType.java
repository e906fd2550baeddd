/*
 * Gson model of one card type's input rules: display name, icon URL, format, accepted number
 * lengths, CVV length, expiry, regex and whether the Luhn check applies. Once a type is selected,
 * AddCardPresenter reads its lengths, cvvLength and luhn flag to judge typed card numbers and
 * CVVs.
 */
package app.card.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardType{

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("format")
    @Expose
    private String format;

    /**
     * Stays null when the JSON has no lengths. AddCardPresenter iterates this list and takes its
     * maximum, so a selected type needs it present and non-empty.
     */
    @SerializedName("lengths")
    @Expose
    private List<Integer> lengths = null;

    @SerializedName("expiry")
    @Expose
    private int expiry;

    @SerializedName("cvv_length")
    @Expose
    private int cvvLength;

    @SerializedName("global")
    @Expose
    private boolean global;

    @SerializedName("luhn")
    @Expose
    private boolean luhn;

    @SerializedName("regex")
    @Expose
    private String regex;

    public String getFormat() {
        return format;
    }

    public boolean isLuhn() {
        return luhn;
    }

    public List<Integer> getLengths() {
        return lengths;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public int getExpiry() {
        return expiry;
    }

    public String getRegex() {
        return regex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
