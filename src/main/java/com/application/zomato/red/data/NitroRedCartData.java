package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.text.TextData;

import java.io.Serializable;

/**
 * The cart that the red/zevents calculate_cart call answers with (read through
 * {@link CartResponse2}); the payment page shows its heading as the cart summary.
 */
public class NitroRedCartData implements Serializable {
    @SerializedName("heading")
    @Expose
    private String heading;

    public String getHeading() {
        return heading;
    }

    /**
     * The calculate_cart response: the cart under "response".
     */
    public static class CartResponse2 implements Serializable {
        @SerializedName("response")
        @Expose
        public NitroRedCartData response;
    }

    /**
     * The header of a plan page; its title is shown as a message when the page loads.
     */
    public static class NavigationHeader implements Serializable {
        @SerializedName("title")
        @Expose
        private TextData title;

        public TextData getTitle() {
            return title;
        }
    }
}
