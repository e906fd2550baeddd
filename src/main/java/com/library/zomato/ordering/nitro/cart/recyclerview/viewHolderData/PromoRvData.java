/*
 * State for the promo code entry row: the current ZVoucher, any error message, whether the field
 * is hidden, the code typed so far and a few display flags. The fields are public and also have
 * accessors, so callers can change them either way. getType is overridden to return 20 whatever
 * the inherited type field holds. showDefaultMessage combines the stored flag with the voucher's
 * state.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PromoRvData extends CustomRecyclerViewData {

    public ZVoucher zVoucher;

    /**
     * The constructor does not set this, so it starts false until setShowDefaultMessage is called.
     */
    public boolean showDefaultMessage;

    public String errorMessage;

    public boolean shouldHidePromoField;

    public String promoCodeEntered;

    /**
     * Not set by the constructor, so it stays false until its setter or a direct write changes it.
     */
    public boolean dontChangeUnderLineColor;

    public boolean fromOrder = false;

    public boolean isFromOrder() {
        return fromOrder;
    }

    public void setFromOrder(boolean fromOrder) {
        this.fromOrder = fromOrder;
    }

    public String getPromoCodeEntered() {
        return promoCodeEntered;
    }

    public void setPromoCodeEntered(String promoCodeEntered) {
        this.promoCodeEntered = promoCodeEntered;
    }

    public PromoRvData(ZVoucher zVoucher, String errorMessage, boolean shouldHidePromoField, String promoCodeEntered){
        this.zVoucher = zVoucher;
        this.errorMessage = errorMessage;
        this.shouldHidePromoField = shouldHidePromoField;
        this.promoCodeEntered = promoCodeEntered;
    }

    public boolean isShouldHidePromoField() {
        return shouldHidePromoField;
    }

    public void setShouldHidePromoField(boolean shouldHidePromoField) {
        this.shouldHidePromoField = shouldHidePromoField;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ZVoucher getzVoucher() {
        return zVoucher;
    }

    /**
     * Returns the stored flag only when there is no voucher or the voucher's
     * getDisablePromoField() is null; any non-null value there forces false. For example, a true
     * flag with no voucher gives true, while a true flag with a voucher whose disable-promo value
     * is set gives false.
     */
    public boolean showDefaultMessage() {
        
        boolean showNow = false;
        if(zVoucher == null || zVoucher.getDisablePromoField() == null){
            showNow = showDefaultMessage;
        }
        return showNow;
    }

    public void setzVoucher(ZVoucher zVoucher) {
        this.zVoucher = zVoucher;
    }

    public void setShowDefaultMessage(boolean showDefaultMessage) {
        this.showDefaultMessage = showDefaultMessage;
    }

    /**
     * Fixed view type 20; unlike the promo rows that write the type field in their constructors,
     * this one does not depend on that field.
     */
    @Override
    public int getType() {
        return 20;
    }

    public boolean isDontChangeUnderLineColor() {
        return dontChangeUnderLineColor;
    }

    public void setDontChangeUnderLineColor(boolean dontChangeUnderLineColor) {
        this.dontChangeUnderLineColor = dontChangeUnderLineColor;
    }
}
