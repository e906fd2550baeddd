/*
 * Gson-mapped Serializable model of a payment methods response: raw lists of per-item container
 * objects as they arrive in the JSON, plus last-used ids, int flags and display settings. The
 * static parse methods unwrap each container list into a parallel flat list on the same object,
 * and setPaymentMethodCollectionData runs all of them in one call, so it has to run after
 * deserialization and before any flat list such as getBanks or getPaymentMethods is read. Methods
 * in the third_party_wallet category are split into their own list and replaced in the main list
 * by one synthetic parent entry. clone makes a shallow copy.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.CardVault;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.wallets.ZWallet;

import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMethodsCollection implements Serializable, Cloneable{

    /**
     * Optional banner read from banners_group; no initializer, so it is null when absent.
     */
    @Expose
    @SerializedName("banners_group")
    private ZBanner banner;

    /**
     * The last-used ids are ints and stay 0 when the response omits them.
     */
    @Expose
    @SerializedName("last_wallet_id")
    public int lastWalletId;

    @Expose
    @SerializedName("last_bank_id")
    public int lastBankId;

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber = "";

    /**
     * Raw list of wrapper objects; read by parseValidPaymentContainersIntoPaymentMethodsArray,
     * which fills paymentMethods and availableThirdPartyWallets from it.
     */
    @Expose
    @SerializedName("valid_payment_methods")
    public ArrayList<PaymentMethod.ValidPaymentMethodContainer> paymentMethodsContainer = new ArrayList<>();

    @Expose
    @SerializedName("last_payment_method_type")
    public String lastPaymentMethodType = "";

    @Expose
    @SerializedName("last_payment_method_id")
    public String lastPaymentMethodId = "";

    @Expose
    @SerializedName("wallets")
    public ArrayList<ZWallet.Container> walletContainers = new ArrayList<>();

    @Expose
    @SerializedName("cards")
    public ArrayList<ZCard.Container> cardContainers = new ArrayList<>();

    @Expose
    @SerializedName("valid_card_types")
    public ArrayList<ValidCardTypeStringContainer> validCardTypeContainers = new ArrayList<>();

    @Expose
    @SerializedName("banks")
    public ArrayList<ZBank.Container> bankContainers = new ArrayList<>();

    /**
     * This and emailRequired are ints read back as booleans that are true only for exactly 1; the
     * boolean setters write 1 or 0.
     */
    @Expose
    @SerializedName("send_verification_value")
    public int sendVerificationValue = 0;

    @Expose
    @SerializedName("email_required")
    public int emailRequired = 0;

    /**
     * The flat lists and third-party fields from here on carry no Gson annotations; in this code
     * they are filled only by the static parse methods, and each list starts empty until then.
     */
    public ArrayList<PaymentMethod> availableThirdPartyWallets = new ArrayList<>();
    public ArrayList<ZWallet> wallets = new ArrayList<>();
    public ArrayList<ZBank> banks = new ArrayList<>();
    public ArrayList<ZCard> cards = new ArrayList<>();
    public ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    public ArrayList<String> validCardTypes = new ArrayList<>();
    /**
     * Derived flags for the synthetic third-party-wallet entry, set while parsing payment methods
     * and never reset there, so a second parse on the same object can keep a true visibility from
     * the first.
     */
    public boolean thirdPartyWalletIsVisible;
    public int thirdPartyWalletStatus;

    /**
     * Starts as a new CardVault, while the two card info strings below have no initializer and are
     * null when absent.
     */
    @Expose
    @SerializedName("card_vault_settings")
    private CardVault cardVault = new CardVault();

    @Expose
    @SerializedName("card_info_payments_page")
    private String cardInfoPaymentsPage;

    @Expose
    @SerializedName("card_info_payments_settings")
    private String cardInfoPaymentsSettings;

    /**
     * Raw subtext wrappers; setPaymentMethodSubtextData unwraps them into subtextDataArrayList.
     */
    @Expose
    @SerializedName("subtext_section")
    public ArrayList<SubtextData.Container> subtextDataContainers = new ArrayList<>();

    public ArrayList<SubtextData> subtextDataArrayList = new ArrayList<>();

    @Expose
    @SerializedName("currency")
    private String currency = "";

    /**
     * Only the exact value "suffix" marks the currency as a suffix; the default empty string, null
     * and any other value, such as "Suffix", mean prefix.
     */
    @Expose
    @SerializedName("currency_affix")
    private String currencyAffix = "";

    @Expose
    @SerializedName("show_retain_card")
    private int showRetainCard = 0;

    /**
     * Replaces banks with a new list holding each container's bank in source order; a null
     * collection or null container list leaves everything unchanged, while an empty container list
     * replaces banks with an empty list. Null banks from containers are added as-is.
     */
    public static void parseBankContainersIntoBankArray(PaymentMethodsCollection methodsCollection) {
        if(methodsCollection != null && methodsCollection.getBankContainers() != null) {
            ArrayList<ZBank> zBanks = new ArrayList<>();

            for(ZBank.Container zBankContainer : methodsCollection.getBankContainers()) {
                zBanks.add(zBankContainer.getBank());
            }

            methodsCollection.setBanks(zBanks);
        }
    }

    /**
     * Same pattern as the bank parse: builds a new card list in container order and swaps it in
     * with setCards, doing nothing when the collection or its container list is null.
     */
    public static void parseCardContainersIntoCardArray(PaymentMethodsCollection methodsCollection) {
        if(methodsCollection != null && methodsCollection.getCardContainers() != null) {
            ArrayList<ZCard> zCards = new ArrayList<>();

            for(ZCard.Container zCardContainer : methodsCollection.getCardContainers()) {
                zCards.add(zCardContainer.getCard());
            }

            methodsCollection.setCards(zCards);
        }
    }

    /**
     * Collects each container's card_type string, null included, into a new list that replaces
     * validCardTypes.
     */
    public static void parseValidCardTypeContainersIntoCardTypeArray(PaymentMethodsCollection methodsCollection) {
        if(methodsCollection != null && methodsCollection.getValidCardTypeContainers() != null) {
            ArrayList<String> validCardTypes = new ArrayList<>();

            for(ValidCardTypeStringContainer ValidCardTypeStringContainer : methodsCollection.getValidCardTypeContainers()) {
                validCardTypes.add(ValidCardTypeStringContainer.getValidCardType());
            }

            methodsCollection.setValidCardTypes(validCardTypes);
        }
    }

    /**
     * Walks the valid-method containers once, routing methods whose category equals
     * "third_party_wallet" ignoring case into a separate list and all others into the main list in
     * source order. Every container, its method and its category must be non-null, or the loop
     * throws a NullPointerException.
     */
    public static void parseValidPaymentContainersIntoPaymentMethodsArray(PaymentMethodsCollection methodsCollection) {
        if(methodsCollection != null && methodsCollection.getPaymentMethodsContainer() != null) {
            ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
            ArrayList<PaymentMethod> thirdPartyWallet = new ArrayList<>();
            for(PaymentMethod.ValidPaymentMethodContainer ValidPaymentContainer : methodsCollection.getPaymentMethodsContainer()) {
                if (ValidPaymentContainer.getValidPaymentMethod().getPaymentCategory().equalsIgnoreCase("third_party_wallet")) {
                    // Visibility is only ever raised here, so one visible third-party wallet makes
                    // the whole group visible.
                    if (ValidPaymentContainer.getValidPaymentMethod().isVisible()) {
                        methodsCollection.setThirdPartyWalletIsVisible(true);
                    }
                    // Only positive statuses are copied, and a later one overwrites an earlier
                    // one: statuses 2, 0, 3 leave 3, while 2, 0 leave 2.
                    if (ValidPaymentContainer.getValidPaymentMethod().getStatus() > 0) {
                        methodsCollection.setThirdPartyWalletStatus(ValidPaymentContainer.getValidPaymentMethod().getStatus());
                    }
                    thirdPartyWallet.add(ValidPaymentContainer.getValidPaymentMethod());
                } else {
                    paymentMethods.add(ValidPaymentContainer.getValidPaymentMethod());
                }
            }
            methodsCollection.setAvailableThirdPartyWallets(thirdPartyWallet);
            // The parent entry is appended after all other methods and only when at least one
            // third-party wallet was found. For example, containers for a card (category "card"),
            // wallet A (third_party_wallet, visible 1, status 2) and wallet B (third_party_wallet,
            // visible 0, status 0) give paymentMethods = [card, parent with status 2 and visible
            // 1] and availableThirdPartyWallets = [A, B].
            if (methodsCollection.getAvailableThirdPartyWallets() != null && methodsCollection.getAvailableThirdPartyWallets().size() > 0) {
                // The parent keeps PaymentMethod defaults elsewhere: empty category, message and
                // image, and recharge available.
                PaymentMethod thirdPartyWalletParent = new PaymentMethod();
                thirdPartyWalletParent.setType("third_party_wallet");
                thirdPartyWalletParent.setStatus(methodsCollection.getThirdPartyWalletStatus());
                thirdPartyWalletParent.setIsVisible(methodsCollection.isThirdPartyWalletIsVisible());
                paymentMethods.add(thirdPartyWalletParent);
            }
            methodsCollection.setPaymentMethods(paymentMethods);
        }
    }

    /**
     * Unwraps wallet containers into the list read by getUserWallets, which is the wallets field
     * rather than walletContainers.
     */
    public static void parseWalletContainersIntoWalletArray(PaymentMethodsCollection methodsCollection) {
        if(methodsCollection != null && methodsCollection.getWalletContainers() != null) {
            ArrayList<ZWallet> userWallets = new ArrayList<>();

            for(ZWallet.Container userWalletContainer : methodsCollection.getWalletContainers()) {
                userWallets.add(userWalletContainer.getWallet());
            }

            methodsCollection.setUserWallets(userWallets);
        }
    }

    /**
     * Runs every unwrap step on the same collection after deserialization. Each step reads only
     * its own container list and writes its own flat fields, so no step depends on another's
     * output; a null argument passes through every step as a no-op.
     */
    public static void setPaymentMethodCollectionData(PaymentMethodsCollection pmc) {
        parseBankContainersIntoBankArray(pmc);
        parseWalletContainersIntoWalletArray(pmc);
        parseCardContainersIntoCardArray(pmc);
        parseValidPaymentContainersIntoPaymentMethodsArray(pmc);
        parseValidCardTypeContainersIntoCardTypeArray(pmc);
        setPaymentMethodSubtextData(pmc);
    }

    /**
     * Unwraps subtext containers into subtextDataArrayList with the same null handling as the
     * other parse methods.
     */
    public static void setPaymentMethodSubtextData(PaymentMethodsCollection methodCollection) {
        if(methodCollection != null && methodCollection.getSubtextDataContainers() != null) {
            ArrayList<SubtextData> subtexts = new ArrayList<>();

            for(SubtextData.Container subtextDataContainer : methodCollection.getSubtextDataContainers()) {
                subtexts.add(subtextDataContainer.getSubtextData());
            }

            methodCollection.setSubtextDataArrayList(subtexts);
        }
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares every list and nested object with
     * the original: adding to a list through one is visible through the other, but replacing a
     * list with a setter, as the parse methods do, affects only that instance. Because the class
     * implements Cloneable, the catch branch is not expected to run.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    public ArrayList<PaymentMethod> getAvailableThirdPartyWallets() {
        return availableThirdPartyWallets;
    }

    public ArrayList<ZBank.Container> getBankContainers() {
        return bankContainers;
    }

    public ArrayList<ZBank> getBanks() {
        return banks;
    }

    public ZBanner getBanner() {
        return banner;
    }

    public ArrayList<ZCard.Container> getCardContainers() {
        return cardContainers;
    }

    public String getCardInfoPaymentsPage() {
        return cardInfoPaymentsPage;
    }

    public String getCardInfoPaymentsSettings() {
        return cardInfoPaymentsSettings;
    }

    public CardVault getCardVault() {
        return cardVault;
    }

    public ArrayList<ZCard> getCards() {
        return cards;
    }

    public String getCurrency() {
        return currency;
    }

    public int getLastBankId() {
        return lastBankId;
    }

    public String getLastPaymentMethodId() {
        return lastPaymentMethodId;
    }

    public String getLastPaymentMethodType() {
        return lastPaymentMethodType;
    }

    public int getLastWalletId() {
        return lastWalletId;
    }

    public ArrayList<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public ArrayList<PaymentMethod.ValidPaymentMethodContainer> getPaymentMethodsContainer() {
        return paymentMethodsContainer;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public ArrayList<SubtextData> getSubtextDataArrayList() {
        return subtextDataArrayList;
    }

    public ArrayList<SubtextData.Container> getSubtextDataContainers() {
        return subtextDataContainers;
    }

    public int  getThirdPartyWalletStatus() {
        return thirdPartyWalletStatus;
    }


    /**
     * Returns the unwrapped wallets field, not the raw walletContainers, which getWalletContainers
     * returns.
     */
    public ArrayList<ZWallet> getUserWallets() {
        return wallets;
    }

    public ArrayList<ValidCardTypeStringContainer> getValidCardTypeContainers() {
        return validCardTypeContainers;
    }

    public ArrayList<String> getValidCardTypes() {
        return validCardTypes;
    }

    public ArrayList<ZWallet.Container> getWalletContainers() {
        return walletContainers;
    }

    public boolean isCurrencySuffix() {
        return currencyAffix != null && currencyAffix.equals("suffix");
    }

    public boolean isEmailRequired() {
        return emailRequired == 1;
    }

    public boolean isShowRetainCard() {
        return showRetainCard == 1;
    }

    public boolean isThirdPartyWalletIsVisible() {
        return thirdPartyWalletIsVisible;
    }

    /**
     * Shares its name with the sendVerificationValue field, which Java allows because fields and
     * methods live in separate namespaces; returns the flag as a boolean, true only for 1.
     */
    public boolean sendVerificationValue() {
        return sendVerificationValue == 1;
    }

    public void setAvailableThirdPartyWallets(ArrayList<PaymentMethod> availableThirdPartyWallets) {
        this.availableThirdPartyWallets = availableThirdPartyWallets;
    }

    public void setBankContainers(ArrayList<ZBank.Container> bankContainers) {
        this.bankContainers = bankContainers;
    }

    public void setBanks(ArrayList<ZBank> banks) {
        this.banks = banks;
    }

    public void setBanner(ZBanner banner) {
        this.banner = banner;
    }

    public void setCardContainers(ArrayList<ZCard.Container> cardContainers) {
        this.cardContainers = cardContainers;
    }

    public void setCardInfoPaymentsPage(String cardInfoPaymentsPage) {
        this.cardInfoPaymentsPage = cardInfoPaymentsPage;
    }

    public void setCardInfoPaymentsSettings(String cardInfoPaymentsSettings) {
        this.cardInfoPaymentsSettings = cardInfoPaymentsSettings;
    }

    public void setCardVault(CardVault cardVault) {
        this.cardVault = cardVault;
    }

    public void setCards(ArrayList<ZCard> cards) {
        this.cards = cards;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmailRequired(boolean emailRequired) {
        this.emailRequired = emailRequired ? 1 : 0;
    }

    /**
     * Writes "suffix" or "prefix", so after this call isCurrencySuffix reflects the argument.
     */
    public void setIsCurrencySuffix(boolean isSuffix) {
        if (isSuffix) {
            currencyAffix = "suffix";
        } else {
            currencyAffix = "prefix";
        }
    }

    public void setLastBankId(int bankId) {
        lastBankId = bankId;
    }

    public void setLastPaymentMethodId(String lastPaymentMethodId) {
        this.lastPaymentMethodId = lastPaymentMethodId;
    }

    public void setLastPaymentMethodType(String type) {
        this.lastPaymentMethodType = type;
    }

    public void setLastWalletId(int walletId) {
        this.lastWalletId = walletId;
    }

    public void setPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setPaymentMethodsContainer(ArrayList<PaymentMethod.ValidPaymentMethodContainer> paymentMethodsContainer) {
        this.paymentMethodsContainer = paymentMethodsContainer;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSendVerificationValue(boolean sendVV) {
        sendVerificationValue = sendVV ? 1 : 0;
    }

    public void setSubtextDataArrayList(ArrayList<SubtextData> subtextDataArrayList) {
        this.subtextDataArrayList = subtextDataArrayList;
    }

    public void setSubtextDataContainers(ArrayList<SubtextData.Container> subtextDataContainers) {
        this.subtextDataContainers = subtextDataContainers;
    }

    public void setThirdPartyWalletIsVisible(boolean thirdPartyWalletIsVisible) {
        this.thirdPartyWalletIsVisible = thirdPartyWalletIsVisible;
    }

    public void setThirdPartyWalletStatus(int thirdPartyWalletStatus) {
        this.thirdPartyWalletStatus = thirdPartyWalletStatus;
    }

    public void setUserWallets(ArrayList<ZWallet> wallets) {
        this.wallets = wallets;
    }

    public void setValidCardTypeContainers(ArrayList<ValidCardTypeStringContainer> validCardTypeContainers) {
        this.validCardTypeContainers = validCardTypeContainers;
    }

    public void setValidCardTypes(ArrayList<String> validCardTypes) {
        this.validCardTypes = validCardTypes;
    }

    public void setWalletContainers(ArrayList<ZWallet.Container> wallets) {
        this.walletContainers = wallets;
    }

    /**
     * Wrapper matching one JSON object whose card_type key holds a card type name;
     * parseValidCardTypeContainersIntoCardTypeArray flattens a list of these into validCardTypes.
     */
    public static class ValidCardTypeStringContainer implements Serializable, Cloneable{
        public String getValidCardType() {
            return validCardType;
        }

        public void setValidCardType(String validCardType) {
            this.validCardType = validCardType;
        }

        @Expose
        @SerializedName("card_type")
        private String validCardType;
    }
}
