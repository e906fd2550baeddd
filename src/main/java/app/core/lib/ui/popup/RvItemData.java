package app.core.lib.ui.popup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A confirmation popup sent with an item (a saved card's "popup_data"): its title, message and the
 * texts of its positive and negative buttons.
 */
public class RvItemData implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("positive_text")
    private String positiveText;
    @Expose
    @SerializedName("negative_text")
    private String negativeText;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }
}
