/*
 * Gson model for a wallet API response: the wallet list, one fetched wallet, a page of credit
 * transactions with paging info, and a referral-promo flag. Fields carrying @SerializedName and
 * @Expose are filled from JSON keys. The un-annotated lists and zomatoWallet change only through
 * their setters or the live lists the getters return. Paging values are stored in one form and
 * handed out in another: has_more is an int read as text, and page is text read as an int.
 * Container is the outer envelope that holds this object under "response".
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZWalletWrapper implements Serializable {

    @SerializedName("can_apply_referral_promo")
    @Expose
    private boolean canApplyReferralPromo;

    private ZWallet zomatoWallet = new ZWallet();

    //array of all wallets
    @SerializedName("wallets")
    @Expose
    public ArrayList<ZWallet.Container> walletContainers = new ArrayList<>();

    /**
     * It has no annotations, so it is not mapped from the "wallets" key. It starts empty and
     * changes only through setWallets or by editing the list getWallets returns.
     */
    public ArrayList<ZWallet> wallets = new ArrayList<>();

    //contains the has_more status for the credits transaction list
    @SerializedName("has_more")
    @Expose
    private int has_more = 0;

    // when a specific wallet's data is fetched
    @SerializedName("wallet")
    @Expose
    private ZWallet zWallet;

    public boolean getCanApplyReferralPromo() {
        return canApplyReferralPromo;
    }

    /**
     * The int is turned into text, e.g. 1 gives "1", and the default 0 gives "0".
     */
    public String getHas_more() {
        return String.valueOf(has_more);
    }

    /**
     * pages is stored as a String from the "page" key; a missing key counts as the first page,
     * and a non-numeric value makes this throw NumberFormatException.
     */
    public int getPages() {
        if (pages == null) {
            return 1;
        }
        // The field starts as "0", so an instance whose "page" was never filled returns 0 here,
        // not 1. A "page" of "2" returns 2.
        return Integer.valueOf(pages);
    }

    public ZWallet getWallet() {
        return zWallet;
    }

    /**
     * This returns the live list, not a copy, so callers that edit it change this object.
     */
    public ArrayList<ZWallet.Container> getWalletContainers() {
        return walletContainers;
    }

    public ArrayList<ZWallet> getWallets() {
        return wallets;
    }

    public List<ZTransaction.Container> getZWalletTransactionContainerList() {
        return ZWalletTransactionContainerList;
    }

    public List<ZTransaction> getZWalletTransactionList() {
        return transactions;
    }

    public ZWallet getZomatowallet() {
        return zomatoWallet;
    }

    /**
     * This parses the text back. A null or non-numeric value such as "yes" throws
     * NumberFormatException and leaves has_more unchanged.
     */
    public void setHas_more(String has_more) {
        this.has_more = Integer.valueOf(has_more);
    }

    /**
     * The page is stored as decimal text, so setPages(3) followed by getPages() gives 3.
     */
    public void setPages(int pages) {
        this.pages = String.valueOf(pages);
    }

    public void setWalletContainers(ArrayList<ZWallet.Container> walletContainers) {
        this.walletContainers = walletContainers;
    }

    public void setWallets(ArrayList<ZWallet> wallets) {
        this.wallets = wallets;
    }

    public void setZWalletTransactionContainerList(List<ZTransaction.Container> ZWalletTransactionContainerList) {
        this.ZWalletTransactionContainerList = ZWalletTransactionContainerList;
    }

    public void setZWalletTransactionList(List<ZTransaction> transactions) {
        this.transactions = transactions;
    }

    public void setZomatowallet(ZWallet zomatowallet) {
        this.zomatoWallet = zomatowallet;
    }

    /**
     * This is the outer envelope: JSON shaped like {"response": {...}} is parsed here, and the
     * wallet data is then read through getWalletWrapper. It starts with an empty wrapper rather
     * than null.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private ZWalletWrapper walletWrapper = new ZWalletWrapper();

        public ZWalletWrapper getWalletWrapper() {
            return walletWrapper;
        }

        public void setWalletWrapper(ZWalletWrapper walletWrapper) {
            this.walletWrapper = walletWrapper;
        }
    }


    /*---------------------------------------------------------------------------------------------
                             Credits Transaction List Related Bindings
      ---------------------------------------------------------------------------------------------*/

    //wallet transactions
    public List<ZTransaction> transactions = new ArrayList<>();
    /**
     * The "transactions" key fills this list of containers. The plain transactions list above is
     * separate and is set only through setZWalletTransactionList.
     */
    @SerializedName("transactions")
    @Expose
    private List<ZTransaction.Container> ZWalletTransactionContainerList = new ArrayList<>();

    @SerializedName("page")
    @Expose
    private String pages = "0";


}
