/*
 * Mutable row data for a credit entry in the cart: an info string plus two flags, one for a
 * loading state and one for whether credit is enabled. No constructor is declared, so every field
 * starts at its default and is changed only through the setters.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class ZCreditViewHolderData extends CustomRecyclerViewData {

    private String creditInfo;
    private boolean loader;
    /**
     * The explicit false matches Java's default, so a new instance shows credit disabled, and
     * loader is also false until set.
     */
    private boolean creditEnabled = false;

    public String getCreditInfo() {
        return creditInfo;
    }

    public boolean isCreditEnabled() {
        return creditEnabled;
    }

    public boolean isLoader() {
        return loader;
    }

    public void setCreditEnabled(boolean creditEnabled) {
        this.creditEnabled = creditEnabled;
    }

    public void setCreditInfo(String creditInfo) {
        this.creditInfo = creditInfo;
    }

    public void setLoader(boolean loader) {
        this.loader = loader;
    }
}
