package com.zomato.library.payments.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bank transfer option of the payment page ("bank_transfer_options"): the bank it transfers
 * from. Only Gson sets the bank; it stays null when the key is absent.
 */
public class BankTransferOptionContainer implements Serializable {

    @SerializedName("bank_transfer_option")
    @Expose
    private ZBank bank;

    public ZBank getBank() {
        return bank;
    }
}
