/*
 * Gson-mapped Serializable line item: an item name, a numeric cost alongside a separately supplied
 * display string, an optional leading image and optional colours, all reached through plain
 * getters and setters. No field carries @SerializedName, so each JSON key comes from the Java
 * field name through the Gson instance's naming policy, and renaming a field changes the key it
 * reads.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.zomato.ui.lib.data.image.ImageData;

import java.io.Serializable;

public class BillInfo implements Serializable{

    @Expose
    private ImageData prefixImageData;

    @Expose
    public String itemName = "";
    /**
     * The numeric cost and displayCost are set independently; nothing here derives one from the
     * other, so they can disagree.
     */
    @Expose
    public double cost = 0;
    @Expose
    public String displayCost = "";
    @Expose
    public String type = "";

    /**
     * The colour fields and prefixImageData have no initializer and stay null when absent, unlike
     * itemName, displayCost and type, which default to an empty string.
     */
    @Expose
    private String borderColor;
    @Expose
    private String bgColor;
    @Expose
    private String displayCostColor;

    @Expose
    public String itemNameColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public double getCost() {
        return cost;
    }

    public String getDisplayCost() {
        return displayCost;
    }

    public String getDisplayCostColor() {
        return displayCostColor;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNameColor() {
        return itemNameColor;
    }

    public ImageData getPrefixImageData() {
        return prefixImageData;
    }

    public String getType() {
        return type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDisplayCost(String displayCost) {
        this.displayCost = displayCost;
    }

    public void setDisplayCostColor(String displayCostColor) {
        this.displayCostColor = displayCostColor;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNameColor(String itemNameColor) {
        this.itemNameColor = itemNameColor;
    }

    public void setPrefixImageData(ImageData prefixImageData) {
        this.prefixImageData = prefixImageData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
