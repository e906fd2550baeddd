/*
 * Describes a voucher or promo code as returned in JSON: id, validity, tab selection, expiry
 * details, discount amount, percentage and type, display texts and colours, and a nested
 * VoucherPopUp under "disable_promo_field". Validity and tab selection arrive as integers, and
 * their boolean accessors treat only the value 1 as true. The setters write 1 or 0 back, so a
 * value set through them reads back the same. message and lineCode are private and unannotated,
 * and code fills them through their setters.
 */
package com.zomato.library.payments.promos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZVoucher implements Serializable {

    @SerializedName("id")
    @Expose
    public int id;

    /**
     * An integer flag rather than a boolean. isValid() reads 1 as valid, and any other number,
     * such as 0 or 2, as invalid.
     */
    @SerializedName("valid")
    @Expose
    public int isValid;


    public String getBottomTextColor() {
        return bottomTextColor;
    }

    /**
     * Reads the field spelled disountAmount, which Gson fills from "discount_amount".
     */
    public double getDiscountAmount() {
        return disountAmount;
    }

    public void setDiscountAmount(double disountAmount) {
        this.disountAmount = disountAmount;
    }

    @SerializedName("selected_for_tab")
    @Expose
    public int selectedForTab;

    @SerializedName("hint")
    @Expose
    public String hint;

    /**
     * The class has an implicit no-arg constructor, so Gson runs these initialisers. A JSON object
     * without this key leaves the field as an empty string, not null.
     */
    @SerializedName("expiry_type")
    @Expose
    public String expiryType = "";

    @SerializedName("expiry_date")
    @Expose
    public String expiryDate = "";

    @SerializedName("expiry_count")
    @Expose
    public String expiryCount = "";

    @SerializedName("discount_amount")
    @Expose
    public double disountAmount;

    @SerializedName("discount_type")
    @Expose
    public String discountType = "";


    @SerializedName("name")
    @Expose
    public String name = "";

    @SerializedName("description")
    @Expose
    public String description = "";

    @SerializedName("discount_percentage")
    @Expose
    public float discountPercentage;


    @SerializedName("code")
    @Expose
    public String code = "";

    /**
     * hint, voucherDisplayText, bottomTextColor and bottomText have no initialiser, so they are
     * null when their keys are absent.
     */
    @SerializedName("voucher_display_text")
    @Expose
    public String voucherDisplayText;

    @SerializedName("bottom_text_color")
    @Expose
    public String bottomTextColor;

    @SerializedName("bottom_text")
    @Expose
    public String bottomText;

    /**
     * A pop-up description nested in the voucher JSON. It is null when the key is absent, so
     * callers must check before use.
     */
    @SerializedName("disable_promo_field")
    @Expose
    public VoucherPopUp disablePromoField;

    /**
     * True only when the stored integer is exactly 1.
     */
    public boolean isSelectedForTab() {
        return (selectedForTab == 1);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isValid() {
        return (isValid == 1);
    }

    /**
     * Stores 1 or 0 so that isValid() reports the same boolean back.
     */
    public void setValid(boolean valid) {
        if (valid){
            this.isValid = 1;
        }else {
            this.isValid = 0;
        }
    }

    /**
     * Uses the same 1 or 0 encoding as setValid, read by isSelectedForTab().
     */
    public void setSelectedForTab(boolean selectedForTab) {
        if (selectedForTab){
            this.selectedForTab = 1;
        }else {
            this.selectedForTab = 0;
        }

    }

    public String getHint() {
        return hint;
    }

    public String getExpiryType() {
        return expiryType;
    }

    public void setExpiryType(String expiryType) {
        this.expiryType = expiryType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryCount() {
        return expiryCount;
    }

    public void setExpiryCount(String expiryCount) {
        this.expiryCount = expiryCount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVoucherDisplayText() {
        return voucherDisplayText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public VoucherPopUp getDisablePromoField() {
        return disablePromoField;
    }

    /**
     * Has no JSON mapping. setMessage fills it, and it stays null otherwise.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLineCode() {
        return lineCode;
    }

    public void setLineCode(int lineCode) {
        this.lineCode = lineCode;
    }

    /**
     * Has no JSON mapping and defaults to 0 until setLineCode runs.
     */
    private int lineCode;
}
