/*
 * Carries dialog text parsed from JSON by Gson: a message, a title and captions for close and
 * continue buttons, the two captions having no getter in this class.
 */
package x9.a.h.e.cardops;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DialogContent {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("close_title")
    @Expose
    private String closeTitle;
    @SerializedName("continue_title")
    @Expose
    private String continueTitle;

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

}
