/*
 * Gson-mapped Serializable holder for a payment option, with one slot per kind (card, bank,
 * wallet, UPI option, bank transfer, UPI collect), each read from its own JSON key.
 * getDefaultPaymentObject collapses the slots into a single BankListener by fixed priority, so
 * callers need not know which kind was stored. The string constants repeat the JSON keys of the
 * slots.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;

import app.payments.banks.model.BankListener;

import java.io.Serializable;

public class DefaultPaymentObject implements Serializable {

    @Expose
    @SerializedName("upi_option")
    private ZUpi upiOption;

    @Expose
    @SerializedName("card")
    private ZCard card;

    @Expose
    @SerializedName("wallet")
    private ZWallet wallet;

    @Expose
    @SerializedName("bank")
    private ZBank bank;

    @Expose
    @SerializedName("bank_transfer")
    private ZBank bankTransferOption;

    @Expose
    @SerializedName("upi_collect")
    private ZUPICollect velsaRen;

    public static final String BANK = "bank";
    public static final String CARD = "card";
    public static final String LINKED_WALLET = "wallet";
    public static final String UPI = "upi_option";
    public static final String UPI_COLLECT = "upi_collect";
    public static final String BANK_TRANSFER = "bank_transfer";

    public ZBank getBank() {
        return bank;
    }

    public ZBank getBankTransferOption() {
        return bankTransferOption;
    }

    public ZCard getCard() {
        return card;
    }

    /**
     * Returns the first non-null slot in the order card, bank, wallet, UPI option, bank transfer,
     * UPI collect, or null when all are empty; for example, a response carrying both a wallet and
     * a UPI option yields the wallet. Every slot type must implement BankListener for these
     * returns to compile.
     */
    public BankListener getDefaultPaymentObject() {
        if (card != null) {
            return card;
        } else if (bank != null) {
            return bank;
        } else if (wallet != null) {
            return wallet;
        } else if (upiOption != null) {
            return upiOption;
        } else if (bankTransferOption != null) {
            return bankTransferOption;
        } else if(velsaRen != null) {
            return velsaRen;
        } else {
            return null;
        }
    }

    public ZUPICollect getVelsaRen() {
        return velsaRen;
    }

    public ZUpi getUpiOption() {
        return upiOption;
    }

    public ZWallet getWallet() {
        return wallet;
    }

    public void setBank(ZBank bank) {
        this.bank = bank;
    }

    public void setCard(ZCard card) {
        this.card = card;
    }

    public void setVelsaRen(ZUPICollect velsaRen) {
        this.velsaRen = velsaRen;
    }

    public void setUpiOption(ZUpi upiOption) {
        this.upiOption = upiOption;
    }

    public void setWallet(ZWallet wallet) {
        this.wallet = wallet;
    }
}
