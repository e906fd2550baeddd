/*
 * Loads the user's saved payment methods from the payments API, turns the parsed response into
 * recycler rows, and sends card, wallet and preference changes back to the server.
 * fetchSavedMethods reads the screen's extras into fields and enqueues the request.
 * buildPaymentItems reads paymentRepository, so that field must hold a response before it runs.
 * While rows are built, pendingHeader is set after each category header and cleared by the first
 * row added, which is marked expanded. Delete and update calls report through ResultCallback, and
 * a successful wallet removal calls refresh, which refetches the list.
 */
package app.payments.methods.network;

import android.os.Bundle;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.models.GsonGenericRemoveWalletResponse;
import com.zomato.library.payments.models.PaymentCategoryType;
import com.zomato.library.payments.paymentmethods.model.data.PaymentCategory;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.UserUsedPayment;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.payments.banks.model.PaymentResponse;
import app.payments.banks.model.UpiOptionResponse;
import app.payments.common.PaymentConfig;
import app.payments.common.PaymentUtils;
import app.payments.common.UpiHeaderProvider;
import app.payments.methods.data.PaymentMethodData;
import app.ui.SpanTextUtils;
import app.ui.action.ActionData2;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.network.ResponseParser;
import app.network.callback.BaseApiCallback;
import app.util2.CommonHelpers;
import app.wallet.task.WalletListTask;
import app.card.request.CardDeleteRequest;
import app.cards.view.Handler2;
import cards.add.CardApiClient;
import cards.add.CardLiveDataHub;
import cards.add.CardMessageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.FormBody;

public class SavedPaymentMethodsPresenter extends ActionData2<ActionData2.ActionCallback> {

    /**
     * Static handle read through getInstance; the constructor does not set it, so getInstance
     * throws until something assigns it.
     */
    public static SavedPaymentMethodsPresenter instance;
    /**
     * Wallets matched by id in refreshWalletItems to swap fresh wallet objects into rows that
     * already exist.
     */
    public final List<ZWallet> wallets = new ArrayList<>();
    public int cityId;
    public PaymentApi apiService;
    public String paymentInfoData;
    public String source;
    public int resId;
    public boolean isDelivery;
    public double subTotalAmount;
    public CardApiClient cardRepository;
    public String voucherCode;
    public String tipAmount;
    /**
     * Parsed payment-methods response. buildPaymentItems dereferences it without a null check,
     * while getPaymentSessionId tolerates null.
     */
    public PaymentResponse paymentRepository;
    public WalletListTask walletHelper;
    public boolean isProcessing;
    /**
     * Set after each category header is added and cleared by consumeHeaderFlag, so only the first
     * row after a header gets expanded set to true.
     */
    public boolean pendingHeader;

    /**
     * Defaults assume delivery with a zero subtotal until fetchSavedMethods reads the extras. The
     * API service is created once per presenter.
     */
    public SavedPaymentMethodsPresenter(String paymentMethodPageUrl, PaymentScreenListener baseActionCallback, Bundle extras) {
        super(paymentMethodPageUrl, baseActionCallback, extras);
        isDelivery = true;
        subTotalAmount = 0d;
        apiService = RetrofitHelper.createService(PaymentApi.class);
        pendingHeader = false;
    }

    /**
     * Throws RepositoryNeverInitializedException rather than returning null when instance is
     * unset.
     */
    public static SavedPaymentMethodsPresenter getInstance() throws RepositoryNeverInitializedException {
        if (instance == null) {
            throw new RepositoryNeverInitializedException();
        }
        return instance;
    }

    /**
     * Copies the subtype's recharge flag, texts and colors onto its linked wallet, keeping any
     * popup data the wallet already has, then appends one row for it. Postpaid wallets are titled
     * with the display text alone and are disabled. Others show the balance, e.g. display text
     * "Wallet" and balance "100" give "Wallet (100)". The zomato_credits category gets
     * subtypeIndex 4 and no saved-label description; other categories get 3.
     */
    public final void addLinkedWalletItem(ArrayList<CustomRecyclerViewData> methods,
                                          Subtype subtype,
                                          boolean isSpecialMethod,
                                          boolean isSubMethod) {
        ZWallet wallet = subtype.getLinkedWallet();
        final String category = subtype.getPaymentCategory();
        wallet.setRechargeAvailable(subtype.getRechargeAvailable());
        wallet.setDescription(subtype.getDescription());
        wallet.setDescriptionColor(subtype.getDescriptionColor());
        wallet.setSubtitle(subtype.getSubtitle());
        wallet.setSubtitleColor(subtype.getSubtitleColor());
        if (wallet.getPopupData() == null) {
            wallet.setPopupData(subtype.getPopupData());
        }
        PaymentMethodData method = new PaymentMethodData();
        method.id = subtype.getImageUrl();
        method.title = wallet.getmWalletType().equals("postpaid_wallet") ? subtype.getDisplayText() : String.format("%s (%s)", subtype.getDisplayText(), wallet.getBalance_display());
        method.subtitle = subtype.getSubtitle();
        method.iconUrl = subtype.getDescription();
        method.expanded = consumeHeaderFlag();
        // An empty color string falls back to the default text color; otherwise the string is
        // parsed with parseColorSafe.
        method.type = TextUtils.isEmpty(subtype.getSubtitleColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(subtype.getSubtitleColor());
        method.order = TextUtils.isEmpty(subtype.getDescriptionColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(subtype.getDescriptionColor());
        method.selected = true;
        // Off the accounts page the proceed icon is used. On it, special methods get the
        // three-dots icon unless the category is zomato_credits, and non-special ones get the
        // proceed icon.
        method.hint = isNotAccountsPage() ? ResourceHelper.getString2(R.string.iconfont_proceed) : (isSpecialMethod) ? ResourceHelper.getString2(category.equals("zomato_credits") ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical) : ResourceHelper.getString2(R.string.iconfont_proceed);
        method.description = (isSpecialMethod || category.equals("zomato_credits")) ? null : ResourceHelper.getString2(R.string.payment_saved);
        method.wallet = wallet;
        method.subtypeIndex = category.equals("zomato_credits") ? 4 : 3;
        method.enabled = !wallet.getmWalletType().equals("postpaid_wallet");
        method.available = PaymentUtils.isMethodActive(subtype);
        method.status = ResourceHelper.getColor3(R.color.color_red);
        method.visible = isSubMethod;
        method.tag = wallet.getmWalletType();
        methods.add(method.toPaymentMethodItem());
    }

    /**
     * Appends a plain row for a subtype with no linked wallet. It uses the same color fallbacks as
     * addLinkedWalletItem, a fixed subtypeIndex of 999, and the subtype's type as tag.
     */
    public final void addSubtypeItem(ArrayList<CustomRecyclerViewData> methods,
                                     Subtype subtype,
                                     boolean isSubMethod) {
        PaymentMethodData method = new PaymentMethodData();
        method.id = subtype.getImageUrl();
        method.title = subtype.getDisplayText();
        method.subtitle = subtype.getSubtitle();
        method.iconUrl = subtype.getDescription();
        method.expanded = consumeHeaderFlag();
        method.type = TextUtils.isEmpty(subtype.getSubtitleColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(subtype.getSubtitleColor());
        method.order = TextUtils.isEmpty(subtype.getDescriptionColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(subtype.getDescriptionColor());
        method.selected = true;
        method.subtype = subtype;
        method.available = PaymentUtils.isMethodActive(subtype);
        method.subtypeIndex = 999;
        method.visible = isSubMethod;
        method.tag = subtype.getType();
        methods.add(method.toPaymentMethodItem());
    }

    /**
     * Adds rows for a category's subtypes. Linked wallets are always added. Unlinked subtypes are
     * all added when isSpecialMethod is false; when it is true, only those whose type
     * PaymentUtils.isSpecialMethodType accepts are added. A null subtype list adds nothing.
     */
    public final void addCategorySubtypes(ArrayList<CustomRecyclerViewData> methods, PaymentCategory paymentCategory, boolean isSpecialMethod) {
        if (paymentCategory.getSubtypes() != null) {
            for (Subtype subtype : paymentCategory.getSubtypes()) {

                if (subtype.getLinkedWallet() != null) {
                    // Linked Wallet category
                    addLinkedWalletItem(methods, subtype, isSpecialMethod, false);
                } else {
                    if (!isSpecialMethod) {
                        addSubtypeItem(methods, subtype, false);
                    }

                    if (isSpecialMethod && PaymentUtils.isSpecialMethodType(subtype.getType())) {
                        addSubtypeItem(methods, subtype, false);
                    }
                }
            }
        }
    }

    /**
     * Appends a UPI row tagged "upi" with subtypeIndex 5. paymentCategoryType is read only on the
     * accounts page with isSubMethod true, so buildPaymentItems can pass null here because it
     * passes isSubMethod false.
     */
    public final void addUpiItem(ArrayList<CustomRecyclerViewData> methods, ZUpi upi, PaymentCategoryType paymentCategoryType, boolean isSubMethod) {
        PaymentMethodData method = new PaymentMethodData();
        method.id = upi.getImageUrl();
        method.title = upi.getDisplayName();
        method.subtitle = upi.getSubtitle();
        method.iconUrl = upi.getDescription();
        method.type = TextUtils.isEmpty(upi.getSubtitleColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(upi.getSubtitleColor());
        method.order = TextUtils.isEmpty(upi.getDescriptionColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(upi.getDescriptionColor());
        method.expanded = consumeHeaderFlag();
        method.upi = upi;
        method.available = PaymentUtils.isMethodActive(upi);
        method.subtypeIndex = 5;
        method.hint = isNotAccountsPage() ? ResourceHelper.getString2(R.string.iconfont_proceed) : isSubMethod ? ResourceHelper.getString2(paymentCategoryType.getCategory().equals(PaymentCategoryType.ZOMATO_WALLET.getCategory()) ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical) : ResourceHelper.getString2(R.string.iconfont_proceed);
        method.selected = true;
        method.tag = "upi";

        methods.add(method.toPaymentMethodItem());
    }

    /**
     * Reads the screen's extras into fields, defaulting missing numbers to 0, strings to empty and
     * delivery to true. It then enqueues the payment-methods request, whose response goes to
     * PaymentMethodsResponseHandler.
     */
    public void fetchSavedMethods() {
        resId = extras.getInt("res_id", 0);
        source = extras.getString("source", "");
        voucherCode = extras.getString("voucher_code", "");
        tipAmount = extras.getString("tip_amount", "");
        cityId = extras.getInt("city_id", 0);
        paymentInfoData = extras.getString("payment_info_data", "");
        isDelivery = extras.getBoolean("is_delivery", true);

        // Without this key the previous subTotalAmount stays, which starts at 0 from the
        // constructor.
        if (extras.containsKey("sub_total_amount")) {
            subTotalAmount = extras.getDouble("sub_total_amount");
        }

        String relatedCategory;
        // Maps the calling screen to the server's category code, e.g. "deals_cart" sends
        // "ZOMATO_DEALS". Unknown sources fall back to the configured key, or null when that key
        // is empty.
        switch (source) {
            case "order_cart_page":
                relatedCategory = "DELIVERY";
                break;
            case "infinity_cart":
                relatedCategory = "INFINITY";
                break;
            case "deals_cart":
                relatedCategory = "ZOMATO_DEALS";
                break;
            case "buy_gold_page":
                relatedCategory = "RED";
                break;
            case "dine_master_cart":
                relatedCategory = "CONTACTLESS_DINING";
                break;
            case "buy_events_page":
                relatedCategory = "ZEVENTS";
                break;
            case "buy_tips_page":
                relatedCategory = "ZTIP";
                break;
            case "buy_treats_page":
                relatedCategory = "ZA_SUBSCRIPTION";
                break;
            case "galvotro_cart":
                relatedCategory = "GALVOTRO";
                break;
            case "post_order_payment":
                relatedCategory = "DELIVERY_BP";
                break;
            case "zomato_pay_cart":
                relatedCategory = "CASHLESS";
                break;
            default:
                relatedCategory = TextUtils.isEmpty(PaymentConfig.getInstance().key) ? null : PaymentConfig.getInstance().key;
                break;
        }

        String deliveryMode = isDelivery ? "delivery" : "takeaway";

        // Zero ids and empty strings are sent as null. The accounts page sends 1 in the second
        // argument and other sources send null. UPI headers come from UpiHeaderProvider, and the
        // last argument is "delivery" or "takeaway".
        apiService.getPaymentMethods(
                resId == 0 ? null : resId,
                Objects.equals(source, "accounts_page") ? 1 : null,
                relatedCategory,
                TextUtils.isEmpty(voucherCode) ? null : voucherCode,
                subTotalAmount,
                TextUtils.isEmpty(tipAmount) ? null : tipAmount,
                cityId == 0 ? null : cityId,
                !TextUtils.isEmpty(paymentInfoData) ? paymentInfoData : null,
                UpiHeaderProvider.Companion.getHeaders(),
                deliveryMode
        ).enqueue(new PaymentMethodsResponseHandler(this));
    }

    /**
     * Builds the rows in display order: an optional pay header, then for each category a type-2
     * header followed by its rows. Third-party wallet categories that contain a paytm subtype list
     * paytm first, then an other-wallets group. UPI categories list the response's UPI options,
     * and every other category lists its subtypes.
     */
    public List<CustomRecyclerViewData> buildPaymentItems() {
        ArrayList<CustomRecyclerViewData> dataList = new ArrayList<>(5);

        String payPageHeader = getPayHeaderText();
        if (!TextUtils.isEmpty(payPageHeader)) {
            // Inserted at index 0 of an empty list, so it is always the first row.
            dataList.add(0, new PaymentPageHeaderItem(payPageHeader));
        }

        // Dereferenced without checks, so paymentRepository and its nested response must be
        // non-null here.
        List<PaymentCategory> categories = paymentRepository.getResponse().getPaymentMethods().getPaymentCategories();
        if (categories != null) {

            for (PaymentCategory category : categories) {
                final HeaderRvData header = new HeaderRvData(category.getTitle(), category.getSubtitle());
                header.setType(2);
                dataList.add(header);
                // Arms the expanded flag for the first row this category adds.
                pendingHeader = true;

                // Fills in missing popup data on this category's used banks, cards and UPI options
                // from its subtypes before any rows are built.
                attachPopupData(category.getSubtypes(), category.getUserUsedPayments());

                if (category.getPaymentCategoryType() == PaymentCategoryType.THIRD_PARTY_WALLET) {

                    // Scans for a subtype of type "paytm"; without one, the category is handled
                    // like any other.
                    List<Subtype> thirdPartyMethods = category.getSubtypes();
                    boolean hasPaytm = false;
                    if (!CollectionUtils.isNullOrEmpty(thirdPartyMethods)) {
                        for (Subtype subtype : thirdPartyMethods) {
                            if (subtype.getType().equals("paytm")) {
                                hasPaytm = true;
                                break;
                            }
                        }
                    }
                    // Without paytm the wallets are listed like any other category
                    if (!hasPaytm) {
                        addCategorySubtypes(dataList, category, false);
                        continue;
                    }

                    List<Subtype> walletSubTypes = category.getSubtypes();
                    if (CollectionUtils.isNullOrEmpty(walletSubTypes)) {
                        continue;
                    }

                    // add paytm separately
                    if (!CollectionUtils.isNullOrEmpty(walletSubTypes)) {
                        // Only the first paytm subtype is used. It is added as a linked-wallet row
                        // or a plain row and consumes the category's expanded flag.
                        Subtype paytm = null;
                        for (Subtype subtype : walletSubTypes) {
                            if (subtype.getType().equals("paytm")) {
                                paytm = subtype;
                                break;
                            }
                        }
                        if (paytm != null) {
                            if (paytm.getLinkedWallet() != null) {
                                addLinkedWalletItem(dataList, paytm, false, false);
                            } else {
                                addSubtypeItem(dataList, paytm, false);
                            }
                        }
                    }

                    // Adding separate section for other wallets
                    boolean childVisible = true;
                    if (!CollectionUtils.isNullOrEmpty(walletSubTypes)) {
                        // Title of the group row that collects every non-paytm wallet of this
                        // category.
                        final String title = ResourceHelper.getString2(R.string.other_wallets);
                        ArrayList<String> otherWalletsList = new ArrayList<>(5);
                        ArrayList<CustomRecyclerViewData> otherWalletsData = new ArrayList<>(5);

                        // Get list of other wallets
                        boolean isWalletSelected = false;
                        // Each non-paytm subtype becomes a sub-method row in otherWalletsData, and
                        // its non-empty display text is collected for the group's summary line.
                        // isWalletSelected becomes true when any of these subtypes has a linked
                        // wallet.
                        if (!CollectionUtils.isNullOrEmpty(walletSubTypes)) {
                            for (Subtype walletSubtype : walletSubTypes) {
                                if (walletSubtype.getType().equals("paytm")) {
                                    continue;
                                }

                                // Getting a list of all other wallets
                                if (!walletSubtype.getDisplayText().isEmpty()) {
                                    otherWalletsList.add(walletSubtype.getDisplayText());
                                }

                                if (walletSubtype.getLinkedWallet() != null) {
                                    addLinkedWalletItem(otherWalletsData, walletSubtype, false, true);
                                    isWalletSelected = true;
                                } else {
                                    addSubtypeItem(otherWalletsData, walletSubtype, true);
                                }
                            }
                        }

                        String leftSubtext = "";
                        if (!otherWalletsList.isEmpty()) {
                            // Example: other wallets with display texts A and B give the summary
                            // "A, B". With none, the summary stays empty.
                            leftSubtext = TextUtils.join(", ", otherWalletsList);
                        }

                        OtherWalletItem otherWalletItem = new OtherWalletItem(title, leftSubtext, isWalletSelected, otherWalletsData);
                        // The group row is added only when its wallets list is non-empty.
                        if (otherWalletItem.wallets.size() > 0) {
                            dataList.add(otherWalletItem);
                        }

                        // The group's enabled state decides whether the same non-paytm wallets are
                        // also added directly to the main list below it.
                        childVisible = otherWalletItem.enabled;
                    }

                    // Builds the non-paytm rows a second time, now into dataList as sub-method
                    // rows, skipping paytm again.
                    if (childVisible) {
                        if (!CollectionUtils.isNullOrEmpty(walletSubTypes)) {
                            for (Subtype walletSubtype : walletSubTypes) {
                                if (walletSubtype.getType().equals("paytm")) {
                                    continue;
                                }

                                if (walletSubtype.getLinkedWallet() != null) {
                                    addLinkedWalletItem(dataList, walletSubtype, false, true);
                                } else {
                                    addSubtypeItem(dataList, walletSubtype, true);
                                }
                            }
                        }
                    }
                } else if (category.getPaymentCategoryType() == PaymentCategoryType.UPI) {

                    // UPI rows come from the response-wide upiOptions, not from the category's
                    // subtypes. A category with no options adds only its header.
                    List<Subtype> walletSubTypes = category.getSubtypes();
                    List<UpiOptionResponse> upiOptions = paymentRepository.getResponse().getPaymentMethods().getUpiOptions();

                    if (CollectionUtils.isNullOrEmpty(upiOptions)) {
                        continue;
                    }

                    String paymentType = "";
                    PaymentCategoryType paymentCategoryType = null;
                    // The first subtype, when present with a type, supplies the payment type and
                    // category type given to every UPI option; otherwise they stay empty and null.
                    if (CollectionUtils.isNullOrEmpty(walletSubTypes) || walletSubTypes.get(0) == null || walletSubTypes.get(0).getType() == null) {
                    } else {
                        paymentType = walletSubTypes.get(0).getType();
                        paymentCategoryType = walletSubTypes.get(0).getPaymentCategoryType();
                    }

                    for (UpiOptionResponse upiOption : upiOptions) {
                        // Options without a UPI object are skipped.
                        if (upiOption.getUpiOption() == null) {
                            continue;
                        }

                        ZUpi upi = upiOption.getUpiOption();
                        // Each option is tagged with the payment type before its row is built.
                        upi.setPaymentType(paymentType);
                        addUpiItem(dataList, upi, paymentCategoryType, false);
                    }
                } else {
                    addCategorySubtypes(dataList, category, false);
                }
            }
        }

        return dataList;
    }

    /**
     * Follows response, payment methods, card vault settings and session id. A null anywhere on
     * that chain is logged and yields an empty string, as does a null repository.
     */
    public String getPaymentSessionId() {
        if (paymentRepository != null) {
            try {
                return paymentRepository.getResponse().getPaymentMethods().getCardVaultSettings().getSessionId();
            } catch (NullPointerException exception) {
                ZCrashLogger.logException(exception);
                return "";
            }
        }

        return "";
    }

    /**
     * Serializes the current row order to JSON. Only PaymentMethodItem rows are counted, so the
     * index skips headers and groups. For [header, item X, other-wallets group, item Y], X gets
     * value 0 and Y gets value 1. Each entry carries the row's extraInfo as type and its subtitle
     * as name.
     */
    public String serializeMethodOrder(List<CustomRecyclerViewData> items) {
        ArrayList<PaymentMethodRequestBody> requestBody = new ArrayList<>();
        int index = 0;
        for (CustomRecyclerViewData item : items) {
            if (item instanceof PaymentMethodItem) {
                PaymentMethodItem paymentMethodItem = (PaymentMethodItem) item;
                PaymentMethodRequestBody body = new PaymentMethodRequestBody(paymentMethodItem.extraInfo, index, paymentMethodItem.subtitle);
                requestBody.add(body);
                index++;
            }
        }

        return ResponseParser.toJson(requestBody);
    }

    /**
     * Returns null when sub_total is missing or empty; otherwise a sub_total of "250" gives "Pay
     * 250".
     */
    public String getPayHeaderText() {
        if (!extras.containsKey("sub_total") || TextUtils.isEmpty(extras.getString("sub_total"))) {
            return null;
        }

        return CommonHelpers.concatStrings("Pay ", extras.getString("sub_total"));
    }

    /**
     * Posts the method id, type and preference status as form fields. The reply goes to
     * GenericResponseCallback with this presenter and the caller's callback.
     */
    public final void updatePaymentMethod(long paymentMethodId, String paymentMethodType, String preferenceStatus, final ResultCallback callback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("payment_method_id", String.valueOf(paymentMethodId));
        formBody.add("payment_method_type", paymentMethodType);
        formBody.add("pref_status", preferenceStatus);

        apiService.overridePaymentPref(formBody.build()).enqueue(new GenericResponseCallback(this, callback));
    }

    /**
     * Notifies the target of completion, runs the subclass hook, then refetches the methods using
     * the current extras.
     */
    public void refresh() {
        target.onComplete();
        new HashMap<>(1);
        onInitHook();
        new HashMap<>(1);
        fetchSavedMethods();
    }

    /**
     * Empty hook that refresh runs before the refetch.
     */
    public void onInitHook() {
        /* Child can override this*/
    }

    /*

        Interfaces Section

     */
    public interface ResultCallback {
        /**
         * Receives the server's message. The shown callers pass null to onFailure when the request
         * failed or the response could not be unwrapped.
         */
        void onSuccess(String message);

        void onFailure(String message);
    }

    public interface PaymentScreenListener extends ActionData2.ActionCallback {
        void onPaymentRetry();
    }

    /** The card removal's listener: the caller's result callback and the presenter whose list is refreshed. */
    public static class FetchCallback implements Handler2 {
        public final ResultCallback callback;
        public final SavedPaymentMethodsPresenter presenter;

        public FetchCallback(ResultCallback callback, SavedPaymentMethodsPresenter presenter) {
            this.callback = callback;
            this.presenter = presenter;
        }
    }

    /**
     * One entry of the JSON built by serializeMethodOrder: type, position and name. Being an inner
     * class, each instance is tied to a presenter.
     */
    public class PaymentMethodRequestBody {
        @Expose
        @SerializedName("payment_method_type")
        public String paymentMethodType;

        @Expose
        @SerializedName("value")
        public int value;

        @Expose
        @SerializedName("payment_method_name")
        public String paymentMethodName;

        public PaymentMethodRequestBody(String paymentMethodType, int value, String name) {
            this.paymentMethodType = paymentMethodType;
            this.value = value;
            this.paymentMethodName = name;
        }
    }


    /**
     * Creates the card client on first use with the configured key, then posts the card id. The
     * result goes to resultCallback, and a removed card refreshes the list.
     */
    public void deleteCard(int id, final ResultCallback resultCallback) {

        CardDeleteRequest request = new CardDeleteRequest(id);
        if (cardRepository == null) {
            cardRepository = new CardApiClient(PaymentConfig.getInstance().key);
        }

        CardApiClient client = cardRepository;
        Handler2 listener = new FetchCallback(resultCallback, this);
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("card_id", String.valueOf(request.getCardID()));
        FormBody body = formBody.build();
        String key = client.getKey();
        // The response goes to CardMessageCallback with a live-data hub built from the same client
        // key, and with the FetchCallback listener.
        client.cardService.removeCard(key, body).enqueue(new CardMessageCallback(new CardLiveDataHub(key), listener));
    }

    /**
     * Posts the wallet id with the configured key. A parsed status of "success" reports the
     * server's message and then refreshes the list, and any other status reports the server's
     * message as a failure. A network failure, an unsuccessful or empty response, or a missing
     * inner object reports null.
     */
    public void deleteWallet(final int id, final ResultCallback resultCallback) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("wallet_id", String.valueOf(id));

        apiService.removeWallet(PaymentConfig.getInstance().key, formBody.build()).enqueue(new BaseApiCallback<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>() {
            @Override
            public void onFailureImpl(Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> call, Throwable throwable) {
                resultCallback.onFailure(null);
            }

            @Override
            public void onResponseImpl(Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> call, Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> response) {
                if (response.isSuccessful() && (response.body() != null)) {
                    GsonGenericRemoveWalletResponse result = response.body().getRemoveWalletResponse();
                    if (result != null) {
                        if ("success".equals(result.getStatus())) {
                            resultCallback.onSuccess(result.getMessage());
                            refresh();
                        } else {
                            resultCallback.onFailure(result.getMessage());
                        }
                    } else {
                        resultCallback.onFailure(null);
                    }
                } else {
                    resultCallback.onFailure(null);
                }
            }
        });
    }

    /**
     * Pairs every subtype with every used payment. It copies the subtype's popup data onto a used
     * bank, card or UPI option when the types match ("bank", "card", "upi") and that option has
     * none, so the first matching subtype wins. Returns at once when either list is null.
     */
    public final void attachPopupData(List<Subtype> subtypeList, List<UserUsedPayment> userUsedPaymentModels) {
        if ((subtypeList == null) || (userUsedPaymentModels == null)) {
            return;
        }

        for (Subtype subtype : subtypeList) {
            for (UserUsedPayment userUsedPayment : userUsedPaymentModels) {
                if (userUsedPayment.getBank() != null) {
                    ZBank bank = userUsedPayment.getBank();
                    if (bank.getPopupData() == null && "bank".equals(subtype.getType())) {
                        bank.setPopupData(subtype.getPopupData());
                    }
                }

                if (userUsedPayment.getCard() != null) {
                    ZCard card = userUsedPayment.getCard();
                    if (card.getPopupData() == null && "card".equals(subtype.getType())) {
                        card.setPopupData(subtype.getPopupData());
                    }
                }

                if (userUsedPayment.getUpiOption() != null) {
                    ZUpi upi = userUsedPayment.getUpiOption();
                    if (upi.getPopupData() == null && "upi".equals(subtype.getType())) {
                        upi.setPopupData(subtype.getPopupData());
                    }
                }
            }
        }
    }

    /**
     * Returns true once after pendingHeader is set, then false until it is set again.
     */
    public final boolean consumeHeaderFlag() {
        if (pendingHeader) {
            pendingHeader = false;
            return true;
        }
        return false;
    }

    /**
     * True for every source except "accounts_page", including an empty or null source.
     */
    public final boolean isNotAccountsPage() {
        return !"accounts_page".equals(source);
    }

    /**
     * Updates rows in place and returns the same list. Rows whose balance is 3 or 4 get the wallet
     * from wallets with the same id. That wallet takes over the old wallet's recharge flag,
     * description, subtitle, colors and popup data, and the row's subtitle is rebuilt with the new
     * balance. Every payment row is deselected, and other-wallets groups are handled by recursing
     * into their wallet lists.
     */
    public List<CustomRecyclerViewData> refreshWalletItems(List<CustomRecyclerViewData> existingMethods) {

        for (CustomRecyclerViewData data : existingMethods) {
            if (data instanceof PaymentMethodItem) {
                PaymentMethodItem paymentMethod = (PaymentMethodItem) data;
                if ((paymentMethod != null) && (paymentMethod.wallet != null)) {
                    ZWallet oldWallet = paymentMethod.wallet;
                    if (paymentMethod.balance == 3 || paymentMethod.balance == 4) {
                        for (ZWallet wallet : wallets) {
                            if (wallet.getWallet_id() == oldWallet.getWallet_id()) {
                                paymentMethod.wallet = wallet;
                                wallet.setRechargeAvailable(oldWallet.getRechargeAvailable());
                                // Postpaid wallets show the display text only; others add the
                                // balance in parentheses, e.g. "Wallet (100)".
                                paymentMethod.subtitle = wallet.getmWalletType().equals("postpaid_wallet") ? wallet.getDisplayText() : String.format("%s (%s)", wallet.getDisplayText(), wallet.getBalance_display());
                                wallet.setDescription(oldWallet.getDescription());
                                wallet.setDescriptionColor(oldWallet.getDescriptionColor());
                                wallet.setSubtitle(oldWallet.getSubtitle());
                                wallet.setSubtitleColor(oldWallet.getSubtitleColor());
                                wallet.setPopupData(oldWallet.getPopupData());
                                break;
                            }
                        }
                    }
                }
                paymentMethod.selected = false;
            } else if (data instanceof OtherWalletItem) {
                OtherWalletItem otherWalletItem = (OtherWalletItem) data;
                // The return value is ignored because the group's rows are updated in place.
                refreshWalletItems(otherWalletItem.wallets);
            }
        }


        return existingMethods;
    }
}
