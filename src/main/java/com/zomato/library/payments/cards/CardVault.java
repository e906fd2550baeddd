/*
 * Gson-mapped serializable holder for a card's vault type, read from and written to the JSON key
 * vault_type through a plain getter and setter.
 */
package com.zomato.library.payments.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardVault implements Serializable {

    @SerializedName("vault_type")
    @Expose
    public String vaultType;

    public String getVaultType() {
        return vaultType;
    }

    public void setVaultType(String vaultType) {
        this.vaultType = vaultType;
    }
}
