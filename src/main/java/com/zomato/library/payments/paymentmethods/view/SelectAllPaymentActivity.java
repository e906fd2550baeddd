/*
 * Screen where the user picks or adds a payment method and hands the choice back to the screen
 * that started it. onCreate reads the extras and, only for known sources or a non-zero restaurant
 * id, binds a PaymentsViewModel and points the list at the adapter shared through
 * PaymentsViewModel. The static helpers take this activity as their first argument.
 * handleSubtypeSelection opens a follow-up screen for linking a wallet, adding a UPI handle,
 * choosing a bank or adding a card, and the finishWith helpers put the chosen method into the
 * result and finish. Any RESULT_OK from a follow-up screen is forwarded unchanged. The card flow
 * registers lifecycle-free observers that are kept in fields and removed before the next card tap
 * and in onDestroy.
 */
package com.zomato.library.payments.paymentmethods.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.zcardkit.views.activities.ZomatoAddCardActivity;
import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.BankSelectionActivity;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.upicollect.View.AddVPAActivity;
import com.zomato.library.payments.wallets.ZWallet;

import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.common.PaymentConfig;
import app.ui.base.ToolbarActivity;
import app.analytics4.AnalyticsHelper;
import app.analytics5.ZAnalyticEvent;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics3.PaymentAnalytics;
import app.util2.CommonHelpers;
import app.utils.Prefs;
import app.payments.databinding.PaymentMethodsBindingBase;
import app.payments.saved.viewmodel.PaymentsViewModel;
import app.payments.saved.callbacks.SelectAllPaymentActionListener;
import app.payments.saved.callbacks.SelectAllPaymentHolder;
import app.payments.saved.callbacks.SelectAllPaymentHostHolder;
import app.card.model.CardAddModel;
import app.card.livedata.CardAnalyticsLiveDataModel;
import app.card.expiry.JsonUtils;
import cards.add.CardLiveDataHub;
import cards.add.AddCardAnalyticsObserver;
import cards.add.PaymentActionObserver;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public class SelectAllPaymentActivity extends ToolbarActivity {
    public PaymentMethodsBindingBase binding;
    /**
     * Stays 0.0 unless the extra is present, and it is sent to analytics as a string; for example
     * 249.5 becomes "249.5".
     */
    public double subTotalAmount = 0.0;
    /**
     * Created on the first card tap using the API key from PaymentConfig, then reused on later
     * card taps.
     */
    public CardLiveDataHub cardAddManager;
    /**
     * Filled from the extras; defaults to "" when the extras exist but the key is missing, and
     * stays null when there are no extras at all.
     */
    public String source;
    public String voucherCode;
    public int resId;
    public String tabId;
    public boolean promoRemoved = false;
    /**
     * These four fields track the observers registered with observeForever in the card flow, so
     * that they can be removed later.
     */
    private LiveData<CardAnalyticsLiveDataModel> cardValidationSource;
    private AddCardAnalyticsObserver cardValidationObserver;
    private LiveData cardActionSource;
    private PaymentActionObserver cardActionObserver;

    /**
     * Used three ways: as a subtype type in the switch, as the result extra key in
     * finishWithBankTransfer, and as its analytics type value.
     */
    private static final String TYPE_BANK_TRANSFER = "bank_transfer";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK: {
                setResult(RESULT_OK, data);
                finish();
            } break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the back-tap event is still logged afterwards with
        // the subtotal as variable1.
        super.onBackPressed();
        String subTotalString = String.valueOf(subTotalAmount);
        String eventName = "O2AddPaymentMethodsBackTapped";
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
        analyticsEventBuilder.eventName = eventName;
        analyticsEventBuilder.variable1 = subTotalString;
        AnalyticsTracker.trackEvent(analyticsEventBuilder.build(), "");
    }

    @Override
    public void onDestroy() {
        // Observers added with observeForever are not tied to the lifecycle, so they are removed
        // before the activity is torn down.
        removeCardObservers();
        super.onDestroy();
    }

    private void removeCardObservers() {
        // An observer is removed only when both its source and the observer are set; all four
        // fields are then cleared, so calling this again does nothing.
        if (cardValidationSource != null && cardValidationObserver != null) {
            cardValidationSource.removeObserver(cardValidationObserver);
        }
        if (cardActionSource != null && cardActionObserver != null) {
            cardActionSource.removeObserver(cardActionObserver);
        }
        cardValidationSource = null;
        cardValidationObserver = null;
        cardActionSource = null;
        cardActionObserver = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout, sets it as the content view and returns the binding
        // that holds the toolbar and the recycler view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_payment);
        setupToolbarWithIconAction(binding.toolbar,"", "", null);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                source = bundle.getString("source", "");
                voucherCode = bundle.getString("voucher_code", "");
                resId = bundle.getInt("res_id", 0);
                tabId = bundle.getString("tab_id", "");

                if (bundle.containsKey("sub_total_amount"))
                    subTotalAmount = bundle.getDouble("sub_total_amount");


                // The list is set up only for these exact source strings or when res_id is
                // non-zero. For example, source "" with res_id 0 leaves the layout shown with no
                // view model and no adapter.
                if ("accounts_page".equals(source)
                        || "buy_treats_page".equals(source)
                        || "buy_tips_page".equals(source)
                        || "buy_gold_page"
                            .equals(source)
                        || "buy_events_page".equals(source)
                        || "galvotro_cart".equals(source)
                        || "infinity_cart".equals(source)
                        || "deals_cart".equals(source)
                        || "zomato_pay_cart".equals(source)
                        || "dine_master_cart".equals(source)
                        || "post_order_payment".equals(source)
                        || resId != 0) {
                    // The view model receives the whole extras bundle, not just the fields read
                    // above.
                    PaymentsViewModel paymentsViewModel = new PaymentsViewModel(new SelectAllPaymentActionListener(this), bundle);
                    binding.setViewModel(paymentsViewModel);
                    RecyclerView recyclerView = binding.recyclerView;
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    // The adapter is a static shared on PaymentsViewModel, so every instance of
                    // this screen attaches the same adapter object.
                    recyclerView.setAdapter(PaymentsViewModel.sharedRouter);
                    // The presenter refreshes the data first, and then the shared adapter is told
                    // to redraw all rows.
                    paymentsViewModel.presenter.refresh();
                    PaymentsViewModel.sharedRouter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Always logs the chosen method first, then routes by category and type. Wallet categories go
     * to wallet linking with request 201 whatever the type is. Otherwise upi_collect opens
     * AddVPAActivity (203), phonepe_checkout returns at once, bank_transfer and netbanking open
     * bank selection (202), and card starts the card-add flow. Any other type only logs the
     * analytics event.
     */
    public static void handleSubtypeSelection(SelectAllPaymentActivity activity, Subtype subtype, boolean promoRemoved) {
        PaymentAnalytics.trackPaymentMethodAdded(String.valueOf(activity.subTotalAmount), subtype.getType(), subtype.getDisplayText());

        if (subtype.getPaymentCategory().equals("third_party_wallets")
                || subtype.getPaymentCategory().equals("postpaid_wallets")) {
            Bundle bundle = new Bundle();
            // Wallet linking reads the subtype under "walletsubtype", while the other paths use
            // "subtype".
            bundle.putSerializable("walletsubtype", subtype);
            bundle.putString("source", activity.source);
            Intent intent = new Intent(activity, LinkWalletActivity.class);
            intent.putExtras(bundle);
            // remove_promo is put on the intent directly here, not into the bundle.
            intent.putExtra("remove_promo", promoRemoved);
            activity.startActivityForResult(intent, 201);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("subtype", subtype);
            bundle.putString("source", activity.source);

            switch (subtype.getType()) {
                case "upi_collect":
                    Intent intent = new Intent(activity, AddVPAActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 203);
                    break;
                case "phonepe_checkout":
                    // Builds the same result shape as finishWithSubtype but without its extra cash
                    // analytics event.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("generic_payment_method", subtype);
                    resultIntent.putExtra("remove_promo", promoRemoved);
                    activity.setResult(RESULT_OK, resultIntent);
                    activity.finish();
                    break;
                case TYPE_BANK_TRANSFER:
                case "netbanking": {
                    Intent bankSelectionIntent = new Intent(activity, BankSelectionActivity.class);
                    // The bundle at this point holds only subtype and source, so adding it after
                    // remove_promo overrides nothing.
                    bankSelectionIntent.putExtra("remove_promo", promoRemoved);
                    bankSelectionIntent.putExtras(bundle);
                    activity.startActivityForResult(bankSelectionIntent, 202);
                }
                break;
                case "card":
                    // If the presenter's repository was never initialised, the exception is logged
                    // and the "vault" key is left out of the bundle.
                    String paymentVaultId = null;
                    try {
                        paymentVaultId = SavedPaymentMethodsPresenter.getInstance().getPaymentSessionId();
                        bundle.putString("vault", paymentVaultId);
                    } catch (RepositoryNeverInitializedException e) {
                        ZCrashLogger.logException(e);
                    }

                    // In the card flow remove_promo travels inside the bundle handed to the card
                    // manager.
                    bundle.putBoolean("remove_promo", promoRemoved);
                    String apiKey = PaymentConfig.getInstance().key;
                    if (activity.cardAddManager == null) {
                            activity.cardAddManager = CardLiveDataHub.Companion.create(apiKey);
                    }

                    String userId = String.valueOf(Prefs.getUid());
                    bundle.putString("user_id", userId);
                    // Stays 0 when there is no provider or the provider reports 0, and that case
                    // is handled just below.
                    int countryId = 0;
                    PaymentConfig.Provider provider = PaymentConfig.getInstance().provider;
                    if (provider != null) {
                        countryId = provider.getCountryId();
                    }
                    // No known country: report it and fall back to country id 1
                    if (countryId == 0) {
                            countryId = 1;
                        int uid = Prefs.getUid();
                        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
                        analyticsEventBuilder.eventName = "CountryCode";
                        analyticsEventBuilder.variable1 = CommonHelpers.concat("Returned country code 0 for UserID ", uid);
                        AnalyticsTracker.trackEvent(analyticsEventBuilder.build(), "");
                    }
                    bundle.putString("country_id", Integer.toString(countryId));
                    // 1 only when source is exactly "accounts_page", otherwise 0.
                    int fromAccountsPage = activity.source.equals("accounts_page") ? 1 : 0;
                    // Fetched again for the model; it stays null if the repository is not
                    // initialised, giving for example CardAddModel(null, 0).
                    String sessionId = null;
                    try {
                        sessionId = SavedPaymentMethodsPresenter.getInstance().getPaymentSessionId();
                    } catch (RepositoryNeverInitializedException e) {
                        e.printStackTrace();
                    }
                    CardAddModel cardAddModel = new CardAddModel(sessionId, fromAccountsPage);
                    CardLiveDataHub manager = activity.cardAddManager;
                    // Both holders wrap this activity; the observers created below pass events
                    // through them back to the screen.
                    SelectAllPaymentHolder paymentActionObserver = new SelectAllPaymentHolder(activity);
                    SelectAllPaymentHostHolder cardAnalyticsObserver = new SelectAllPaymentHostHolder(activity);
                    MutableLiveData<CardAnalyticsLiveDataModel> mutableLiveData = new MutableLiveData<>();
                    // Each card tap puts fresh LiveData into the static hub fields, so the check
                    // below always finds no observers; the previous tap's observers are removed first.
                    activity.removeCardObservers();
                    CardLiveDataHub.cardValidationLiveData = mutableLiveData;
                    if (!mutableLiveData.hasObservers()) {
                        LiveData<CardAnalyticsLiveDataModel> liveData = CardLiveDataHub.cardValidationLiveData;
                        if (liveData != null) {
                            // observeForever is not tied to the lifecycle, so these observers are
                            // removed in onDestroy.
                            activity.cardValidationObserver = new AddCardAnalyticsObserver(manager, cardAnalyticsObserver);
                            activity.cardValidationSource = liveData;
                            liveData.observeForever(activity.cardValidationObserver);
                        }
                    }
                    // Same pattern as the validation LiveData: a fresh static LiveData on each
                    // tap, observed forever and remembered for removal.
                    CardLiveDataHub.addCardLiveData = new MutableLiveData<>();
                    MutableLiveData mutableLiveData2 = CardLiveDataHub.addCardLiveData;
                    if (!mutableLiveData2.hasObservers()) {
                        LiveData liveData2 = CardLiveDataHub.addCardLiveData;
                        if (liveData2 != null) {
                            activity.cardActionObserver = new PaymentActionObserver(manager, paymentActionObserver);
                            activity.cardActionSource = liveData2;
                            liveData2.observeForever(activity.cardActionObserver);
                        }
                    }
                    // Both observers wrap the same manager, whose service type is also passed on
                    // to the card screen.
                    bundle.putString("service_type", manager.getServiceType());
                    String addCardJson = JsonUtils.Companion.toJson(cardAddModel, CardAddModel.class);
                    // The card screen is launched only when the model serialises to non-null JSON;
                    // otherwise the tap ends with the observers still registered until the next
                    // tap or onDestroy.
                    if (addCardJson != null) {
                        bundle.putString("add_card_model", addCardJson);
                        manager.launchActivity(activity, bundle, ZomatoAddCardActivity.class);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the subtype under "generic_payment_method". Only when its type equals "cash",
     * ignoring case (so "CASH" also matches), does it also build a Firebase-enabled
     * add-payment-info event typed cash_on_delivery.
     */
    public static void finishWithSubtype(SelectAllPaymentActivity activity, Subtype subtype, boolean promoRemoved) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("generic_payment_method", subtype);
        resultIntent.putExtra("remove_promo", promoRemoved);
        PaymentAnalytics.trackPaymentMethodAdded(String.valueOf(activity.subTotalAmount), subtype.getType(), subtype.getDisplayText());
        if ("cash".equalsIgnoreCase(subtype.getType())) {
            String event = "fb_mobile_add_payment_info";
            HashMap analyticMap = CommonHelpers.singletonHashMap("type", "cash_on_delivery");
            ZAnalyticEvent.Builder zAnalyticEventBuilder = ZAnalyticEvent.builder();
            zAnalyticEventBuilder.eventName = event;
            zAnalyticEventBuilder.eventData = analyticMap;
            zAnalyticEventBuilder.firebaseEnabled = true;
            // The built event is handed to AnalyticsHelper.addDeviceInfo; the same pattern recurs
            // in the finishWith helpers below.
            AnalyticsHelper.addDeviceInfo(zAnalyticEventBuilder.build());
        }
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Returns the bank under "saved_bank" and logs its name as the display text with type "bank".
     */
    public static void finishWithBank(SelectAllPaymentActivity activity, ZBank bank, boolean promoRemoved) {
        PaymentAnalytics.trackPaymentMethodAdded(String.valueOf(activity.subTotalAmount), "bank", bank.getName());
        Intent resultIntent = new Intent();
        resultIntent.putExtra("saved_bank", bank);
        resultIntent.putExtra("remove_promo", promoRemoved);
        String event = "fb_mobile_add_payment_info";
        HashMap analyticMap = CommonHelpers.singletonHashMap("type", "netbanking");
        ZAnalyticEvent.Builder zAnalyticEventBuilder = ZAnalyticEvent.builder();
        zAnalyticEventBuilder.eventName = event;
        zAnalyticEventBuilder.eventData = analyticMap;
        zAnalyticEventBuilder.firebaseEnabled = true;
        AnalyticsHelper.addDeviceInfo(zAnalyticEventBuilder.build());
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Returns the card under "saved_card", using the card type and card name for the analytics
     * call.
     */
    public static void finishWithCard(SelectAllPaymentActivity activity, ZCard card, boolean promoRemoved) {
        PaymentAnalytics.trackPaymentMethodAdded(String.valueOf(activity.subTotalAmount), card.getType(), card.getCardName());
        Intent resultIntent = new Intent();
        resultIntent.putExtra("saved_card", card);
        resultIntent.putExtra("remove_promo", promoRemoved);
        String event = "fb_mobile_add_payment_info";
        HashMap analyticMap = CommonHelpers.singletonHashMap("type", "card");
        ZAnalyticEvent.Builder zAnalyticEventBuilder = ZAnalyticEvent.builder();
        zAnalyticEventBuilder.eventName = event;
        zAnalyticEventBuilder.eventData = analyticMap;
        zAnalyticEventBuilder.firebaseEnabled = true;
        AnalyticsHelper.addDeviceInfo(zAnalyticEventBuilder.build());
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Unlike the other finishers, this one makes no PaymentAnalytics call and puts no remove_promo
     * extra; the bank is returned under "bank_transfer".
     */
    public static void finishWithBankTransfer(SelectAllPaymentActivity activity, ZBank bank) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(TYPE_BANK_TRANSFER, bank);
        String event = "fb_mobile_add_payment_info";
        HashMap analyticMap = CommonHelpers.singletonHashMap("type", TYPE_BANK_TRANSFER);
        ZAnalyticEvent.Builder zAnalyticEventBuilder = ZAnalyticEvent.builder();
        zAnalyticEventBuilder.eventName = event;
        zAnalyticEventBuilder.eventData = analyticMap;
        zAnalyticEventBuilder.firebaseEnabled = true;
        AnalyticsHelper.addDeviceInfo(zAnalyticEventBuilder.build());
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }
    /**
     * Returns the wallet under "linked_wallet" and tags the extra event with type "wallet".
     */
    public static void finishWithWallet(SelectAllPaymentActivity activity, ZWallet wallet, boolean promoRemoved) {
        PaymentAnalytics.trackPaymentMethodAdded(String.valueOf(activity.subTotalAmount), wallet.getType(), wallet.getDisplayText());
        Intent resultIntent = new Intent();
        resultIntent.putExtra("linked_wallet", wallet);
        resultIntent.putExtra("remove_promo", promoRemoved);
        String event = "fb_mobile_add_payment_info";
        HashMap analyticMap = CommonHelpers.singletonHashMap("type", "wallet");
        ZAnalyticEvent.Builder zAnalyticEventBuilder = ZAnalyticEvent.builder();
        zAnalyticEventBuilder.eventName = event;
        zAnalyticEventBuilder.eventData = analyticMap;
        zAnalyticEventBuilder.firebaseEnabled = true;
        AnalyticsHelper.addDeviceInfo(zAnalyticEventBuilder.build());
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Returns the UPI data under "upi_data" and builds no add-payment-info event.
     */
    public static void finishWithUpi(SelectAllPaymentActivity activity, ZUpi upi, boolean promoRemoved) {
        PaymentAnalytics.trackPaymentMethodAdded(String.valueOf(activity.subTotalAmount), upi.getPaymentType(), upi.getDisplayName());
        Intent resultIntent = new Intent();
        resultIntent.putExtra("upi_data", upi);
        resultIntent.putExtra("remove_promo", promoRemoved);
        activity.setResult(RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Variables are sent in the order action source, popup title, action type.
     */
    public static void logPopupShown(String actionSource, String popupTitle, String actionType) {
        String eventName;
        eventName = "PaymentSelectionPopupShown";
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
        analyticsEventBuilder.eventName = eventName;
        analyticsEventBuilder.variable1 = actionSource;
        analyticsEventBuilder.variable2 = popupTitle;
        analyticsEventBuilder.variable3 = actionType;
        AnalyticsTracker.trackEvent(analyticsEventBuilder.build(), "");
    }

    /**
     * The order differs from logPopupShown: action source, action type, popup title, then the
     * position as a string (for example 2 becomes "2").
     */
    public static void logPopupActionClicked(String actionSource, String actionType, String popupTitle, int pos) {
        String eventName;
        eventName = "PaymentSelectionPopupActionClicked";
        AnalyticsEvent.AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEvent.builder();
        analyticsEventBuilder.eventName = eventName;
        analyticsEventBuilder.variable1 = actionSource;
        analyticsEventBuilder.variable2 = actionType;
        analyticsEventBuilder.variable3 = popupTitle;
        analyticsEventBuilder.variable4 = String.valueOf(pos);
        AnalyticsTracker.trackEvent(analyticsEventBuilder.build(), "");
    }

}
