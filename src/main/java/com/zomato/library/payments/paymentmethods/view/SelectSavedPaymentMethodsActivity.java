/*
 * Lets the user pick a saved payment method (bank, bank transfer, card, wallet, generic subtype,
 * UPI or UPI collect) and hands it back to the launching screen as an activity result. When opened
 * from "accounts_page", it instead adds or refreshes saved methods in place. onCreate reads the
 * launch extras and, for the listed sources or a nonzero res_id, builds one
 * SavedMethodsListViewModel shared by both layouts and loads the list. onActivityResult unpacks a
 * method chosen on a child screen and routes it either to the presenter or through a confirm
 * method. Each confirm method returns at once or first shows a popup; each return method sets
 * RESULT_OK with one method extra plus "remove_promo" and finishes.
 */
package com.zomato.library.payments.paymentmethods.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cards.add.CardLiveDataHub;

import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;

import app.payments.common.PaymentConfig;
import app.payments.databinding.BottomSheetBindingBase;
import app.payments.databinding.LabelCellsBindingBase;
import app.payments.saved.callbacks.SavedMethodsCallback;
import app.payments.saved.callbacks.SavedPaymentActionListener;
import app.payments.saved.callbacks.SavedPaymentEditHandler;
import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter.PaymentMethodsListener;
import app.payments.saved.viewmodel.AddBankResultListener;
import app.payments.saved.viewmodel.SavedMethodsListViewModel;
import app.payments.saved.viewmodel.SaveMethodsResultListener;
import app.ui.base.ToolbarActivity;
import app.analytics4.AnalyticsHelper;
import app.analytics5.ZAnalyticEvent;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import dialog.listeners.ZCustomDialog;

import java.util.HashMap;

public class SelectSavedPaymentMethodsActivity extends ToolbarActivity {

    /**
     * Logged as the clicked position for a popup's positive button; the negative button logs
     * DEFAULT_POSITION + 1, so the two positions are 0 and 1.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Holds the activity's content view; its bottomSheet container is the parent used to inflate
     * bottomSheetBinding.
     */
    public BottomSheetBindingBase activityBinding;
    /**
     * Inflated without being attached, and its root view is handed to the view model as rootView;
     * both bindings share the same view model.
     */
    public LabelCellsBindingBase bottomSheetBinding;
    /**
     * Set only inside onCreate's source check, yet onActivityResult dereferences it in every
     * branch, so those result paths expect the list to have been set up.
     */
    public SavedMethodsListViewModel viewModel;

    /**
     * The full launch extras, passed unchanged to the view model constructor.
     */
    public Bundle b;
    public CardLiveDataHub paymentBinding;
    /**
     * Defaults to 0; any nonzero value enables the list setup even when source is not one of the
     * listed pages.
     */
    public int res_id;
    /**
     * Defaults to "" when extras exist; "accounts_page" switches onActivityResult from returning a
     * result to saving or refreshing in place.
     */
    public String source;
    public String tabId;

    /**
     * Overwritten by getString without a default, so these become null when the key is absent
     * despite the "" initial values.
     */
    public String paymentMethodType = "";
    public String paymentMethodBalance = "";
    /**
     * voucherCode and subTotalAmount only feed the popup analytics logs, where the amount is sent
     * as text, e.g. 250.0 becomes "250.0".
     */
    public String voucherCode;
    public double subTotalAmount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the inflate below, which needs activityBinding.bottomSheet as its parent
        // for layout params.
        activityBinding = (BottomSheetBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_select_saved_payment_methods);
        bottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_sheet_saved_payment, activityBinding.bottomSheet, false);
        // The toolbar gets empty title and subtitle strings and no action listener.
        setupToolbarWithIconAction(activityBinding.toolbar, "", "", null);

        Intent intent = getIntent();
        if (intent != null) {
            b = intent.getExtras();

            if (b != null) {
                res_id = b.getInt("res_id", 0);
                source = b.getString("source", "");
                tabId = b.getString("tab_id", "");

                b.getString("payment_method");
                paymentMethodType = b.getString("payment_method_type");
                paymentMethodBalance = b.getString("payment_method_balance");
                voucherCode = b.getString("voucher_code", "");
                if (b.containsKey("sub_total_amount")) {
                    subTotalAmount = b.getDouble("sub_total_amount");
                }

                // Any other source with res_id 0 leaves viewModel null and no list is loaded.
                if (source.equals("accounts_page")
                        || source.equals("buy_treats_page")
                        || source.equals("buy_tips_page")
                        || source.equals("buy_gold_page")
                        || source.equals("buy_events_page")
                        || source.equals("galvotro_cart")
                        || source.equals("infinity_cart")
                        || source.equals("deals_cart")
                        || source.equals("zomato_pay_cart")
                        || source.equals("dine_master_cart")
                        || source.equals("post_order_payment")
                        || res_id != 0) {
                    // "accounts_page" gets the action listener used for managing methods; every
                    // other source gets the callback used when a method is picked and returned.
                    PaymentMethodsListener listener = source.equals("accounts_page") ? new SavedPaymentActionListener(this) : new SavedMethodsCallback(this);
                    // onActivityResult later casts viewModel.callback to SavedPaymentEditHandler
                    // to show toasts.
                    viewModel = new SavedMethodsListViewModel(listener, new SavedPaymentEditHandler(this), b);
                    activityBinding.setViewModel(viewModel);
                    bottomSheetBinding.setViewModel(viewModel);
                    // rootView is assigned before the property change is announced and the list is
                    // refreshed, so the bottom sheet root is available when they run.
                    viewModel.rootView = bottomSheetBinding.getRoot();
                    viewModel.notifyPropertyChanged(67);
                    viewModel.presenter.refresh();
                }

            }
        }
    }

    /**
     * bankTransfer selects both the analytics "type" and the result key: true yields key and type
     * "bank_transfer", false yields "saved_bank". The built event is passed to
     * AnalyticsHelper.addDeviceInfo before the result is set.
     */
    public final void returnBankResult(ZBank savedBank,boolean remove_promo,boolean bankTransfer) {
        String bankType = bankTransfer ? "bank_transfer" : "saved_bank";
        ZAnalyticEvent.Builder eventBuilder = ZAnalyticEvent.builder();
        eventBuilder.eventName = "fb_mobile_add_payment_info";
        eventBuilder.eventData = CommonHelpers.singletonHashMap("type",bankType);
        eventBuilder.firebaseEnabled = true;
        ZAnalyticEvent zAnalyticEvent = eventBuilder.build();
        AnalyticsHelper.addDeviceInfo(zAnalyticEvent);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(bankType, savedBank);
        returnIntent.putExtra("remove_promo", remove_promo);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Returns a card under "saved_card" after building the same add-payment-info event with type
     * "card".
     */
    public final void returnCardResult(ZCard savedCard,boolean remove_promo) {
        ZAnalyticEvent.Builder eventBuilder = ZAnalyticEvent.builder();
        eventBuilder.eventName = "fb_mobile_add_payment_info";
        eventBuilder.eventData = CommonHelpers.singletonHashMap("type","card");
        eventBuilder.firebaseEnabled = true;
        ZAnalyticEvent zAnalyticEvent = eventBuilder.build();
        AnalyticsHelper.addDeviceInfo(zAnalyticEvent);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("saved_card", savedCard);
        returnIntent.putExtra("remove_promo", remove_promo);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Only a subtype whose type equals "cash" ignoring case builds an event, typed
     * "cash_on_delivery"; other subtypes, and a null subtype, are returned with no event.
     */
    public final void returnSubtypeResult(Subtype subtype,boolean remove_promo){
        HashMap<String, Object> addPaymentEventsMap = new HashMap<>();
        if(subtype!=null && "cash".equalsIgnoreCase(subtype.getType())){
            addPaymentEventsMap.put("type","cash_on_delivery");
            ZAnalyticEvent.Builder eventBuilder = ZAnalyticEvent.builder();
            eventBuilder.eventName = "fb_mobile_add_payment_info";
            eventBuilder.eventData = addPaymentEventsMap;
            eventBuilder.firebaseEnabled = true;
            ZAnalyticEvent zAnalyticEvent = eventBuilder.build();
            AnalyticsHelper.addDeviceInfo(zAnalyticEvent);
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("generic_payment_method", subtype);
        returnIntent.putExtra("remove_promo", remove_promo);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Returns a wallet under "linked_wallet" after building the add-payment-info event with type
     * "wallet".
     */
    public final void returnWalletResult(ZWallet linkedWallet,boolean remove_promo) {
        ZAnalyticEvent.Builder eventBuilder = ZAnalyticEvent.builder();
        eventBuilder.eventName = "fb_mobile_add_payment_info";
        eventBuilder.eventData = CommonHelpers.singletonHashMap("type","wallet");
        eventBuilder.firebaseEnabled = true;
        ZAnalyticEvent zAnalyticEvent = eventBuilder.build();
        AnalyticsHelper.addDeviceInfo(zAnalyticEvent);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("linked_wallet", linkedWallet);
        returnIntent.putExtra("remove_promo", remove_promo);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * A null bank is ignored, which lets onActivityResult call this for every result key. Empty
     * dialog text returns at once with the caller's remove_promo. Otherwise a popup is shown whose
     * positive button returns with remove_promo forced to true, while the negative button only
     * dismisses and keeps the activity open.
     */
    public final void confirmBankSelection(final ZBank bank, final boolean isBankTransfer, final boolean remove_promo){
        if(bank != null){
            if(TextUtils.isEmpty(bank.getDialogText())){
                returnBankResult(bank,remove_promo,isBankTransfer);
            }
            else {
                // Bank popups log the fixed type "bank"; the other confirm methods log the item's
                // own getType().
                SelectAllPaymentActivity.logPopupShown("bank",String.valueOf(subTotalAmount),voucherCode);
                ZCustomDialog.Builder dialogBuilder = new ZCustomDialog.Builder(this);
                dialogBuilder.titleText = bank.getPopUpTitle();
                dialogBuilder.messageText = bank.getDialogText();
                dialogBuilder.positiveText = bank.getPositivePopupText();
                dialogBuilder.negativeText = bank.getNegativePopupText();
                dialogBuilder.listener = new ZCustomDialog.ButtonListener() {
                    @Override
                    public void onPositiveClicked(ZCustomDialog dialog) {
                        // finish() does not stop this method, so the click log below still runs
                        // after the result is set.
                        returnBankResult(bank,true,isBankTransfer);
                        SelectAllPaymentActivity.logPopupActionClicked("bank",String.valueOf(subTotalAmount),voucherCode,DEFAULT_POSITION);
                    }
                    @Override
                    public void onNegativeClicked(ZCustomDialog dialog) {
                        dialog.dismiss();
                        // The negative button is logged with position 1 (DEFAULT_POSITION + 1).
                        SelectAllPaymentActivity.logPopupActionClicked("bank",String.valueOf(subTotalAmount),voucherCode,DEFAULT_POSITION+1);
                    }

                };
                ZCustomDialog dialog = dialogBuilder.show();
                dialog.setCancelable(true);
            }
        }
    }

    /**
     * Same flow as confirmBankSelection for a card: null is ignored, empty dialog text returns
     * directly, and accepting the popup returns with remove_promo true.
     */
    public final void confirmCardSelection(final ZCard savedCard, final boolean remove_promo){
        if(savedCard != null){
            if(TextUtils.isEmpty(savedCard.getDialogText())){
                returnCardResult(savedCard,remove_promo);
            }
            else {
                // The card's own type is logged as the popup type, unlike the fixed "bank" used
                // for banks.
                SelectAllPaymentActivity.logPopupShown(savedCard.getType(),String.valueOf(subTotalAmount),voucherCode);

                ZCustomDialog.Builder dialogBuilder = new ZCustomDialog.Builder(this);
                dialogBuilder.titleText = savedCard.getPopUpTitle();
                dialogBuilder.messageText = savedCard.getDialogText();
                dialogBuilder.positiveText = savedCard.getPositivePopupText();
                dialogBuilder.negativeText = savedCard.getNegativePopupText();
                dialogBuilder.listener = new ZCustomDialog.ButtonListener() {
                    @Override
                    public void onPositiveClicked(ZCustomDialog dialog) {
                        returnCardResult(savedCard,true);
                        SelectAllPaymentActivity.logPopupActionClicked(savedCard.getType(),String.valueOf(subTotalAmount),voucherCode,DEFAULT_POSITION);
                    }
                    @Override
                    public void onNegativeClicked(ZCustomDialog dialog) {
                        dialog.dismiss();
                        SelectAllPaymentActivity.logPopupActionClicked(savedCard.getType(),String.valueOf(subTotalAmount),voucherCode,DEFAULT_POSITION+1);
                    }

                };
                ZCustomDialog dialog = dialogBuilder.show();
                dialog.setCancelable(true);
            }
        }
    }

    /**
     * Same popup flow for a generic subtype; returnSubtypeResult adds the cash analytics event
     * only for cash subtypes.
     */
    public final void confirmSubtypeSelection(final Subtype subtype, final boolean remove_promo){
        if(subtype != null){
            if(TextUtils.isEmpty(subtype.getDialogText())){
                returnSubtypeResult(subtype,remove_promo);
            }
            else {
                SelectAllPaymentActivity.logPopupShown(subtype.getType(),String.valueOf(subTotalAmount),voucherCode);

                ZCustomDialog.Builder dialogBuilder = new ZCustomDialog.Builder(this);
                dialogBuilder.titleText = subtype.getPopUpTitle();
                dialogBuilder.messageText = subtype.getDialogText();
                dialogBuilder.positiveText = subtype.getPositivePopupText();
                dialogBuilder.negativeText = subtype.getNegativePopupText();
                dialogBuilder.listener = new ZCustomDialog.ButtonListener() {
                    @Override
                    public void onPositiveClicked(ZCustomDialog dialog) {
                        // Accepting the popup always returns with remove_promo true, whatever the
                        // caller passed.
                        returnSubtypeResult(subtype,true);
                        SelectAllPaymentActivity.logPopupActionClicked(subtype.getType(),String.valueOf(subTotalAmount),voucherCode,DEFAULT_POSITION);
                    }
                    @Override
                    public void onNegativeClicked(ZCustomDialog dialog) {
                        dialog.dismiss();
                        SelectAllPaymentActivity.logPopupActionClicked(subtype.getType(),String.valueOf(subTotalAmount), voucherCode,DEFAULT_POSITION+1);
                    }

                };
                ZCustomDialog dialog = dialogBuilder.show();
                dialog.setCancelable(true);
            }
        }
    }

    /**
     * A null value returns without finishing; unlike the card, bank and wallet paths, no analytics
     * event is built.
     */
    public final void returnUpiResult(ZUpi upiData, boolean remove_promo){
        if(upiData == null){
            return;
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("upi_data", upiData);
        returnIntent.putExtra("remove_promo", remove_promo);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The result is returned under "upi_collect" with remove_promo always false; a null value
     * leaves the activity open.
     */
    public final void returnVelsaRenResult(ZUPICollect linkedVPA) {
        if(linkedVPA == null){
            return;
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("upi_collect", linkedVPA);
        returnIntent.putExtra("remove_promo", false);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Same popup flow for a wallet: null is ignored, empty dialog text returns directly, and
     * accepting the popup returns with remove_promo true.
     */
    public final void confirmWalletSelection(final ZWallet wallet, final boolean remove_promo) {
        if(wallet != null){
            if(TextUtils.isEmpty(wallet.getDialogText())){
                returnWalletResult(wallet,remove_promo);
            } else {
                SelectAllPaymentActivity.logPopupShown(wallet.getType(),String.valueOf(subTotalAmount),voucherCode);

                ZCustomDialog.Builder dialogBuilder = new ZCustomDialog.Builder(this);
                dialogBuilder.titleText = wallet.getPopUpTitle();
                dialogBuilder.messageText = wallet.getDialogText();
                dialogBuilder.positiveText = wallet.getPositivePopupText();
                dialogBuilder.negativeText = wallet.getNegativePopupText();
                dialogBuilder.listener = new ZCustomDialog.ButtonListener() {
                    @Override
                    public void onPositiveClicked(ZCustomDialog dialog) {
                        returnWalletResult(wallet,true);
                        SelectAllPaymentActivity.logPopupActionClicked(wallet.getType(),String.valueOf(subTotalAmount),voucherCode,DEFAULT_POSITION);
                    }
                    @Override
                    public void onNegativeClicked(ZCustomDialog dialog) {
                        dialog.dismiss();
                        SelectAllPaymentActivity.logPopupActionClicked(wallet.getType(),String.valueOf(subTotalAmount),voucherCode,DEFAULT_POSITION+1);
                    }

                };
                ZCustomDialog dialog = dialogBuilder.show();
                dialog.setCancelable(true);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 900 carries the method picked on a child screen; it is acted on only with
        // RESULT_OK and non-null data.
        if (requestCode == 900) {
            if (resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();

                // Each key is read with getSerializable; an absent key yields null, so later
                // checks skip every kind not present in the result.
                ZBank savedBank = (ZBank) extras.getSerializable("saved_bank");
                ZBank savedBankTransfer = (ZBank) extras.getSerializable("bank_transfer");
                ZCard savedCard = (ZCard) extras.getSerializable("saved_card");
                ZWallet linkedWallet = (ZWallet) extras.getSerializable("linked_wallet");
                Subtype genericPaymentMethod = (Subtype) extras.getSerializable("generic_payment_method");
                ZUpi upiData = (ZUpi) extras.getSerializable("upi_data");
                // This result arrives under "linked_vpa", but returnVelsaRenResult passes it on
                // under "upi_collect". Callers must read that key.
                ZUPICollect linkedVPA = (ZUPICollect) extras.getSerializable("linked_vpa");
                // Defaults to false when the child screen did not send the flag.
                boolean remove_promo = data.getBooleanExtra("remove_promo", false);

                // On the accounts page a chosen method is saved or the list reloaded, and the
                // activity stays open instead of returning a result.
                if (source.equals("accounts_page")) {
                    if (savedBank != null) {
                        // Shows loading with no error before the server update; the listener
                        // receives the view model to report the outcome.
                        viewModel.setLoadingAndError(true, false);
                        viewModel.presenter.updatePaymentMethod(savedBank.getId(), "netbanking", "add", new AddBankResultListener(viewModel));
                    }

                    if (savedBankTransfer != null) {
                        viewModel.setLoadingAndError(true, false);
                        // A bank transfer is added with the "bank_transfer" type, while a saved
                        // bank above uses "netbanking".
                        viewModel.presenter.updatePaymentMethod(savedBankTransfer.getId(), "bank_transfer", "add", new AddBankResultListener(viewModel));
                    }

                    if (savedCard != null) {
                        // A card is not sent through updatePaymentMethod. A local broadcast with
                        // METHOD_TYPE "CARD" and ACTION "ADDED" goes out on the PaymentConfig
                        // context, then the list is reloaded.
                        Intent intent = new Intent("PAYMENT_METHOD_CHANGED_BROADCAST");
                        intent.putExtra("METHOD_TYPE", "CARD");
                        intent.putExtra("ACTION", "ADDED");
                        LocalBroadcastManager.getInstance(PaymentConfig.getInstance().context).sendBroadcast(intent);
                        viewModel.presenter.refresh();
                    }

                    if (linkedWallet != null) {
                        viewModel.presenter.refresh();
                    }

                    if (upiData != null) {
                        viewModel.setLoadingAndError(true, false);
                        // UPI is added by its UPI id and its own payment type, and the outcome
                        // goes to SaveMethodsResultListener instead of AddBankResultListener.
                        viewModel.presenter.updatePaymentMethod(upiData.getUpiId(), upiData.getPaymentType(), "add", new SaveMethodsResultListener(viewModel));
                    }

                    if (linkedVPA != null) {
                        viewModel.presenter.refresh();
                    }

                } else {
                    // Each confirm and return call ignores a null argument, so only the kinds
                    // present in the result act. The bank call is made twice, with isBankTransfer
                    // false for "saved_bank" and true for "bank_transfer".
                    confirmBankSelection(savedBank, false, remove_promo);
                    confirmBankSelection(savedBankTransfer, true, remove_promo);
                    confirmCardSelection(savedCard, remove_promo);
                    confirmWalletSelection(linkedWallet, remove_promo);
                    confirmSubtypeSelection(genericPaymentMethod, remove_promo);
                    returnUpiResult(upiData, remove_promo);
                    returnVelsaRenResult(linkedVPA);
                }
            }
        } else if (requestCode == 903 && resultCode == RESULT_OK) {
            if (source.equals("accounts_page")) {
                viewModel.presenter.refresh();
            }
        } else if (requestCode == 901 && resultCode == RESULT_OK) {
            viewModel.presenter.refresh();
        } else if (requestCode == 902 && resultCode == 79) {
            viewModel.presenter.refresh();
        } else if (requestCode == 910) {
            Bundle b = null;
            if (data != null) {
                b = data.getExtras();
            }
            viewModel.setLoadingAndError(false, false);
            // 999 reloads the list, 998 shows the transaction-cancelled toast, and 997 shows the
            // "message" extra only when the data carries a non-empty one.
            if (resultCode == 999) {
                viewModel.presenter.refresh();
            } else if (resultCode == 998) {
                ((SavedPaymentEditHandler) viewModel.callback).showToast(ResourceHelper.getString(R.string.payment_transaction_cancelled));
            } else if (resultCode == 997 && b != null && b.containsKey("message")) {
                String message = b.getString("message");
                if (!TextUtils.isEmpty(message)) {
                    ((SavedPaymentEditHandler) viewModel.callback).showToast(message);
                }
            }
        }
    }
}
