/*
 * Holds one card type's checking and display rules as read from JSON by Gson. Each field is bound
 * to its snake_case key by @SerializedName and marked with @Expose, so a Gson built with exposure
 * filtering still fills it. Getters cover the parts used to check input, while global and
 * displayName are stored with no accessor.
 */
package x9.a.h.e.cardops;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardSpec {

    @SerializedName("regex")
    @Expose
    private String regex;
    @SerializedName("luhn")
    @Expose
    private boolean luhn;
    @SerializedName("lengths")
    @Expose
    private List<Integer> lengths = null;
    @SerializedName("expiry")
    @Expose
    private int expiry;
    @SerializedName("cvv_length")
    @Expose
    private int cvvLength;
    @SerializedName("format")
    @Expose
    private String format;
    @SerializedName("global")
    @Expose
    private boolean global;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public int getCvvLength() {
        return cvvLength;
    }

    public int getExpiry() {
        return expiry;
    }

    public String getFormat() {
        return format;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Integer> getLengths() {
        return lengths;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isLuhn() {
        return luhn;
    }

}
