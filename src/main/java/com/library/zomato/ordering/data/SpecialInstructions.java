/*
 * Holds a text length limit, a switch for item-level instructions with its identifier, and the
 * cart title, popup title, help text and placeholder shown around the input. All are read-only
 * after Gson fills them.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings for the special instructions screen.
 */

public class SpecialInstructions implements Serializable {

    /**
     * Stays -1 when the key is absent, a value no real length can take, so a missing limit can be
     * told apart from one that was sent.
     */
    @SerializedName("max_text_length")
    @Expose
    private int maxTextLength = -1;

    @SerializedName("should_enable_item_level_instructions")
    @Expose
    private int itemLevelInstructionsEnabled;

    @SerializedName("item_level_instruction_identifier")
    @Expose
    private String itemLevelInstructionsIdentifier;

    @SerializedName("cart_title")
    @Expose
    private String cartTitle;

    @SerializedName("popup_title")
    @Expose
    private String popupTitle;

    @SerializedName("help_text")
    @Expose
    private String helpText;

    @SerializedName("placeholder_text")
    @Expose
    private String placeholderText;

    public String getCartTitle() {
        return cartTitle;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getItemLevelInstructionsIdentifier() {
        return itemLevelInstructionsIdentifier;
    }

    public int getMaxTextLength() {
        return maxTextLength;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    /**
     * Only the exact value 1 turns this on. 0, which is also the default when the key is missing,
     * and any other number read as false.
     */
    public boolean isItemLevelInstructionsEnabled() {
        return (itemLevelInstructionsEnabled == 1);
    }
}
