/*
 * Gson model of the payment page: the user's contact details and country, card messaging strings,
 * card vault settings, and the lists of banks, payment categories, bank transfer options and UPI
 * options the page offers. Each field is filled from the snake_case JSON key named in its
 * annotation. List and object fields stay null when their key is absent. The getters hand back the
 * parsed references themselves rather than copies.
 */
package app.payments.banks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.BankTransferOptionContainer;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetailContainer;
import com.zomato.library.payments.paymentmethods.model.data.PaymentCategory;

import java.util.List;

public class PaymentPageData {

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("country_isd_code")
    @Expose
    private String countryIsdCode;

    /**
     * Primitive int, so a missing country_id key leaves 0, which cannot be told apart from a
     * country id of 0 sent by the server.
     */
    @SerializedName("country_id")
    @Expose
    private int countryId;

    @SerializedName("card_info_payments_page")
    @Expose
    private String cardInfoPaymentsPage;

    @SerializedName("card_reverse_transaction_message")
    @Expose
    private String cardReverseTransactionMessage;

    @SerializedName("card_info_payments_settings")
    @Expose
    private String cardInfoPaymentsSettings;

    @SerializedName("banks")
    @Expose
    private List<ZBank> banks;

    /**
     * Flag fields such as this one are boxed Longs, so a key absent from the JSON leaves null
     * instead of 0, and callers that unbox them must check for null first.
     */
    @SerializedName("show_retain_card")
    @Expose
    private Long showRetainCard;

    /**
     * Declared as a list of Object, so Gson fills it with its generic types: maps for JSON
     * objects, Double for numbers and String for text.
     */
    @SerializedName("valid_card_types_data")
    @Expose
    private List<Object> validCardTypesData = null;

    @SerializedName("card_vault_settings")
    @Expose
    private VaultInfo cardVaultSettings;

    @SerializedName("send_verification_value")
    @Expose
    private Long sendVerificationValue;

    @SerializedName("email_required")
    @Expose
    private Long emailRequired;

    @SerializedName("payment_categories")
    @Expose
    private List<PaymentCategory> paymentCategories = null;

    @SerializedName("bank_account_details")
    @Expose
    private BankAccountDetailContainer bankAccountDetails = null;

    @SerializedName("bank_transfer_options")
    @Expose
    private List<BankTransferOptionContainer> bankTransferOptions = null;

    @SerializedName("upi_options")
    @Expose
    private List<UpiOptionResponse> upiOptions = null;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getCountryIsdCode() {
        return countryIsdCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public List<ZBank> getBanks() {
        return banks;
    }

    public VaultInfo getCardVaultSettings() {
        return cardVaultSettings;
    }

    public List<PaymentCategory> getPaymentCategories() {
        return paymentCategories;
    }

    public BankAccountDetailContainer getBankAccountDetails() {
        return bankAccountDetails;
    }

    public List<BankTransferOptionContainer> getBankTransferOptions() {
        return bankTransferOptions;
    }

    public List<UpiOptionResponse> getUpiOptions() {
        return upiOptions;
    }


}
