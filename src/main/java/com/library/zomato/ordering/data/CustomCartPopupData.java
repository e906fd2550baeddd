/*
 * Holds the data for a cart popup read from JSON. It has a header with an image, a title and two
 * subtitles, a body with a title and one subtitle, and a primary button. Every class here exposes
 * getters only, so instances are filled by deserialization. A part missing from the JSON comes
 * back as null from its getter, since no field has a default.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextData;

public class CustomCartPopupData {

    @Expose
    @SerializedName("header_data")
    private HeaderData headerData;

    @Expose
    @SerializedName("body_data")
    private BodyData bodyData;

    @Expose
    @SerializedName("primary_button")
    private ButtonData primaryButton;

    public BodyData getBodyData() {
        return bodyData;
    }

    public HeaderData getHeaderData() {
        return headerData;
    }

    public ButtonData getPrimaryButton() {
        return primaryButton;
    }

    /**
     * Declared as an inner rather than static class, so each instance is tied to an enclosing
     * CustomCartPopupData.
     */
    public class HeaderData {

        @Expose
        @SerializedName("image")
        private ImageData image;

        @Expose
        @SerializedName("title")
        private TextData title;

        @Expose
        @SerializedName("subtitle1")
        private TextData subtitle1;

        @Expose
        @SerializedName("subtitle2")
        private TextData subtitle2;

        public ImageData getImage() {
            return image;
        }

        public TextData getSubtitle1() {
            return subtitle1;
        }

        public TextData getSubtitle2() {
            return subtitle2;
        }

        public TextData getTitle() {
            return title;
        }
    }

    public class BodyData {
        @Expose
        @SerializedName("title")
        private TextData title;

        @Expose
        @SerializedName("subtitle1")
        private TextData subtitle1;

        public TextData getSubtitle1() {
            return subtitle1;
        }

        public TextData getTitle() {
            return title;
        }
    }

}
