/*
 * Serializable holder for the wallet link form. LinkWalletActivity reads it from the
 * link_wallet_model extra, displays it and updates its country fields. The first four string
 * fields start as "", while countryIsdCode and paymentCategory start as null. The setters assign
 * values without any checks.
 */
package com.zomato.library.payments.linkpaytm;

import java.io.Serializable;

public class LinkWalletModel implements Serializable {
    public String walletType = "";

    public String walletName = "";

    public String email = "";

    public String phone = "";

    public int countryId;

    /**
     * Kept without the "+". The activity adds the "+" when it displays the code.
     */
    public String countryIsdCode;

    public String paymentCategory;

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryIsdCode(String countryIsdCode) {
        this.countryIsdCode = countryIsdCode;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }
}
