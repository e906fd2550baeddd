/*
 * Row model for one voucher in a promo list, with view type 2. The voucher and its validity flag
 * are fixed at construction. The loader flag, list position, payment method type and ID, order
 * mode, tracked flag and resource ID are filled in afterwards through their setters. The three
 * string fields start empty, so their getters return null only if a setter has stored null.
 */
package com.library.zomato.ordering.newpromos.view.model;

import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class PromoVHData extends CustomRecyclerViewData {
    private final Voucher voucher;
    private boolean showLoader;
    private final boolean isValid;
    /**
     * The position defaults to 0 and holds only what setPosition was last given. Nothing in this
     * class updates it when the list changes.
     */
    private int position;
    private String paymentMethodType = "";
    private String paymentMethodID = "";
    private String mode = "";
    private boolean isTracked;
    private int resID;

    public PromoVHData(Voucher voucher, boolean isValid) {
        this.voucher = voucher;
        this.isValid = isValid;
        this.type = 2;
        showLoader = false;
    }

    public String getMode() {
        return mode;
    }

    public String getPaymentMethodID() {
        return paymentMethodID;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public int getPosition() {
        return position;
    }

    public int getResID() {
        return resID;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    /**
     * Only the exact, case-sensitive string "pickup" counts as the pickup flow, so the default
     * empty mode does not.
     */
    public boolean isPickupFlow() {
        return "pickup".equals(this.mode);
    }

    public boolean isTracked() {
        return isTracked;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPaymentMethodID(String paymentMethodID) {
        this.paymentMethodID = paymentMethodID;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public void setShowLoader(boolean show) {
        this.showLoader = show;
    }

    /**
     * Starts false and changes only through this setter.
     */
    public void setTracked(boolean tracked) {
        isTracked = tracked;
    }

    public boolean showLoader() {
        return showLoader;
    }
}
