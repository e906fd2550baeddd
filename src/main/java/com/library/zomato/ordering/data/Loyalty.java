/*
 * Holds loyalty details read from JSON: whether a discount is available, counts, the discount
 * amount, and display texts. Values are stored exactly as received, and each has a getter and a
 * setter. Nothing here checks that loyaltyCount stays within maxLoyaltyCount or totalLoyaltyCount,
 * or that the discount is positive.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Loyalty implements Serializable {

    /**
     * An int flag; its getter returns the raw value without turning it into a boolean.
     */
    @Expose
    @SerializedName("loyalty_discount_available")
    private int loyaltyDiscountAvailable;

    @Expose
    @SerializedName("loyalty_text")
    private String loyaltyText;

    /**
     * Read from "loyalty_heading", so the field and accessor names use "Header" while the JSON key
     * uses "heading".
     */
    @Expose
    @SerializedName("loyalty_heading")
    private String loyaltyHeader;

    /**
     * Counts that default to 0 when absent; this class keeps no relation between them.
     */
    @Expose
    @SerializedName("loyalty_count")
    private int loyaltyCount;

    @Expose
    @SerializedName("max_loyalty_count")
    private int maxLoyaltyCount;

    @Expose
    @SerializedName("loyalty_discount_text")
    private String loyaltyDiscountText;

    /**
     * A double, so a fractional discount is kept exactly as parsed.
     */
    @Expose
    @SerializedName("loyalty_discount")
    private double loyaltyDiscount;

    @Expose
    @SerializedName("total_loyalty_count")
    private int totalLoyaltyCount;

    /**
     * Named the same as its JSON key, and its accessors keep the underscore.
     */
    @Expose
    @SerializedName("loyalty_subtext")
    private String loyalty_subtext;

    public void setLoyaltyDiscountAvailable(int loyaltyDiscountAvailable) {
        this.loyaltyDiscountAvailable = loyaltyDiscountAvailable;
    }

    public int getLoyaltyDiscountAvailable() {
        return loyaltyDiscountAvailable;
    }

    public void setLoyaltyText(String loyaltyText) {
        this.loyaltyText = loyaltyText;
    }

    public String getLoyaltyText() {
        return loyaltyText;
    }

    public void setLoyaltyCount(int loyaltyCount) {
        this.loyaltyCount = loyaltyCount;
    }

    public int getLoyaltyCount() {
        return loyaltyCount;
    }

    public void setMaxLoyaltyCount(int maxLoyaltyCount) {
        this.maxLoyaltyCount = maxLoyaltyCount;
    }

    public int getMaxLoyaltyCount() {
        return maxLoyaltyCount;
    }

    public void setLoyaltyDiscountText(String loyaltyDiscountText) {
        this.loyaltyDiscountText = loyaltyDiscountText;
    }

    public String getLoyaltyDiscountText() {
        return loyaltyDiscountText;
    }

    public void setLoyaltyDiscount(double loyaltyDiscount) {
        this.loyaltyDiscount = loyaltyDiscount;
    }

    public double getLoyaltyDiscount() {
        return loyaltyDiscount;
    }

    public void setTotalLoyaltyCount(int totalLoyaltyCount) {
        this.totalLoyaltyCount = totalLoyaltyCount;
    }

    public int getTotalLoyaltyCount() {
        return totalLoyaltyCount;
    }

    public String getLoyaltyHeader() {
        return loyaltyHeader;
    }

    public void setLoyaltyHeader(String loyaltyHeader) {
        this.loyaltyHeader = loyaltyHeader;
    }

    public String getLoyalty_subtext() {
        return loyalty_subtext;
    }

    public void setLoyalty_subtext(String loyalty_subtext) {
        this.loyalty_subtext = loyalty_subtext;
    }
}
