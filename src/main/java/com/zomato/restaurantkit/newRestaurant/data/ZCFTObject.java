/*
 * Holds a cost figure parsed by Gson: a value string, an is_numeric flag, relative and maximum
 * relative values, a symbol for non-numeric display and several cost texts. getIsNumeric converts
 * the int flag to a boolean. Only value and costText have setters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZCFTObject implements Serializable {

    @SerializedName("is_numeric")
    @Expose
    private int isNumeric;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("max_relative_value")
    @Expose
    private int maxRelativeValue;
    @SerializedName("non_numberic_symbol")
    @Expose
    private String nonNumbericSymbol;
    @SerializedName("relative_value")
    @Expose
    private int relativeValue;
    @SerializedName("cost_text")
    @Expose
    private String costText;
    @SerializedName("cost_text_search")
    @Expose
    private String costTextForSearch;
    @SerializedName("cost_extra_text")
    @Expose
    private String costExtraText;

    public String getCostExtraText() {
        return costExtraText;
    }

    public int getRelativeValue() {
        return relativeValue;
    }

    /**
     * Boxes the primitive int, so the result is never null, and a missing key yields 0.
     */
    public Integer getMaxRelativeValue() {
        return maxRelativeValue;
    }

    public String getNonNumbericSymbol() {
        return nonNumbericSymbol;
    }

    public String getValue() {
        return value;
    }

    /**
     * True only when "is_numeric" is exactly 1; 0 or any other number gives false.
     */
    public boolean getIsNumeric() {
        return isNumeric == 1;
    }

    public String getCostTextForSearch() {
        return costTextForSearch;
    }

    public String getCostText() {
        return costText;
    }

    public void setCostText(String costText) {
        this.costText = costText;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
