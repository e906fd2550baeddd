/*
 * Receives taps from the saved-payment-methods list and forwards them to the activity it was built
 * with. Selecting a wallet, bank, card, subtype or UPI logs analytics taken from the activity's
 * subtotal, balance, restaurant id and source, then calls the activity's matching confirm or
 * return method. A UPI that carries dialog text is first confirmed in a popup whose buttons are
 * handled by AddUpiDialogListener. The add-new and remove-card taps open other screens for a
 * result, under request codes 903 and 900. Most view-level click handlers do nothing and return
 * false.
 */
package app.payments.saved.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity;
import com.zomato.library.payments.paymentmethods.bank.data.AddBankIM;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics3.PaymentAnalytics;
import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter.PaymentMethodsListener;
import dialog.listeners.ZCustomDialog;

public class SavedMethodsCallback implements PaymentMethodsListener {

    public final SelectSavedPaymentMethodsActivity activity;

    public SavedMethodsCallback(SelectSavedPaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onWalletSelected(ZWallet wallet, int i2) {
        SelectSavedPaymentMethodsActivity activity2 = this.activity;
        PaymentAnalytics.trackPayLaterMethodSelected(activity2.tabId, activity2.res_id, activity2.subTotalAmount, wallet.getType());
        SelectSavedPaymentMethodsActivity activity3 = this.activity;
        PaymentAnalytics.trackSavedMethodSaveTapped(i2, activity3.subTotalAmount, activity3.paymentMethodBalance, wallet.getType(), wallet.getDisplayText(), String.valueOf(this.activity.res_id), this.activity.source);
        this.activity.confirmWalletSelection(wallet, false);
        return true;
    }

    @Override
    public boolean onBankSelected(ZBank bank, int i2) {
        SelectSavedPaymentMethodsActivity activity2 = this.activity;
        // Unlike the wallet and card handlers, the pay-later event here uses the activity's
        // paymentMethodType rather than a type read from the bank, and the save-tap event always
        // sends the fixed type "BANK".
        PaymentAnalytics.trackPayLaterMethodSelected(activity2.tabId, activity2.res_id, activity2.subTotalAmount, activity2.paymentMethodType);
        SelectSavedPaymentMethodsActivity activity3 = this.activity;
        PaymentAnalytics.trackSavedMethodSaveTapped(i2, activity3.subTotalAmount, activity3.paymentMethodBalance, "BANK", bank.getName(), String.valueOf(this.activity.res_id), this.activity.source);
        // Both flags are false here; onBankClick passes true for the second one.
        this.activity.confirmBankSelection(bank, false, false);
        return true;
    }

    @Override
    public boolean onCardSelected(ZCard card, int i2) {
        SelectSavedPaymentMethodsActivity activity2 = this.activity;
        PaymentAnalytics.trackPayLaterMethodSelected(activity2.tabId, activity2.res_id, activity2.subTotalAmount, card.getType());
        SelectSavedPaymentMethodsActivity activity3 = this.activity;
        PaymentAnalytics.trackSavedMethodSaveTapped(i2, activity3.subTotalAmount, activity3.paymentMethodBalance, card.getType(), card.getCardName(), String.valueOf(this.activity.res_id), this.activity.source);
        this.activity.confirmCardSelection(card, false);
        return true;
    }

    @Override
    public boolean onAddNewClick() {
        // AddBankIM is built from the city id held by the presenter of the activity's view model,
        // so that view model and its presenter must already exist when this tap arrives.
        SelectSavedPaymentMethodsActivity activity2 = this.activity;
        // 903: request code of the add bank screen
        AddBankActivity.start(activity2, 903, new AddBankIM(activity2.viewModel.presenter.cityId));
        return true;
    }

    @Override
    public boolean onSubtypeSelected(Subtype subtype, int i2) {
        // Subtypes log only the save tap; no pay-later selection event is sent for them.
        SelectSavedPaymentMethodsActivity activity2 = this.activity;
        PaymentAnalytics.trackSavedMethodSaveTapped(i2, activity2.subTotalAmount, activity2.paymentMethodBalance, subtype.getType(), subtype.getDisplayText(), String.valueOf(this.activity.res_id), this.activity.source);
        this.activity.confirmSubtypeSelection(subtype, false);
        return true;
    }

    @Override
    public boolean onWalletViewClick(View view, ZWallet zWallet, int i2) {
        return false;
    }

    @Override
    public boolean onCardClick(View view, ZCard zCard, int i2) {
        return false;
    }

    @Override
    public boolean onWalletPositionClick(ZWallet zWallet, int i2) {
        return false;
    }

    @Override
    public boolean onVelsaRenClick(ZUPICollect velsaRen) {
        // A collect-UPI tap skips analytics and returns the option to the activity at once.
        this.activity.returnVelsaRenResult(velsaRen);
        return true;
    }

    @Override
    public boolean onUpiViewClick(View view, ZUpi upi, int position) {
        return false;
    }

    @Override
    public boolean onUpiSelected(ZUpi upi, int i2) {
        SelectSavedPaymentMethodsActivity activity2 = this.activity;
        // The save tap is logged before the branch, so it is sent whether or not the confirmation
        // popup appears.
        PaymentAnalytics.trackSavedMethodSaveTapped(i2, activity2.subTotalAmount, activity2.paymentMethodBalance, upi.getPaymentType(), upi.getDisplayName(), String.valueOf(this.activity.res_id), this.activity.source);
        // Example: a UPI whose dialog text is null or "" is returned at once with false; any
        // non-empty text instead shows the popup, and only its positive button returns the UPI,
        // with true.
        if (TextUtils.isEmpty(upi.getDialogText())) {
            activity2.returnUpiResult(upi, false);
        } else {
            // Ask for confirmation before using the UPI option
            SelectAllPaymentActivity.logPopupShown(upi.getPaymentType(), String.valueOf(activity2.subTotalAmount), activity2.voucherCode);
            ZCustomDialog.Builder builder = new ZCustomDialog.Builder(activity2);
            // Title, message and both button labels all come from the UPI, so the server data
            // decides what the popup says.
            builder.titleText = upi.getPopUpTitle();
            builder.messageText = upi.getDialogText();
            builder.positiveText = upi.getPositivePopupText();
            builder.negativeText = upi.getNegativePopupText();
            builder.listener = new AddUpiDialogListener(activity2, upi);
            builder.show().setCancelable(true);
        }
        return true;
    }

    @Override
    public boolean onVelsaRenViewClick(View view, ZUPICollect velsaRen) {
        return false;
    }


    @Override
    public boolean onBankClick(ZBank bank) {
        this.activity.confirmBankSelection(bank, true, false);
        return false;
    }

    @Override
    public boolean onBankViewClick(View view, ZBank zBank) {
        return false;
    }

    @Override
    public boolean onBankViewAtClick(View view, ZBank zBank, int position) {
        return false;
    }

    @Override
    public boolean onBankAccountDetailClick(View view, BankAccountDetail bankDetails) {
        return false;
    }

    @Override
    public boolean onBankAccountClick(BankAccountDetail bankDetails) {
        return false;
    }

    @Override
    public boolean onRemoveCard(int position) {
        // Reads subtotal, method type and balance into locals, which the event carries in
        // variables 1, 4 and 5.
        SelectSavedPaymentMethodsActivity activity2 = this.activity;
        double d = activity2.subTotalAmount;
        String str = activity2.paymentMethodType;
        String str2 = activity2.paymentMethodBalance;
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "O2AddMorePaymentMethodClicked";
        builder.variable1 = String.valueOf(d);
        builder.variable4 = str;
        builder.variable5 = str2;
        AnalyticsTracker.trackEvent(builder.build(), "");
        // 900: request code of the screen listing all payment methods
        this.activity.startActivityForResult(
                new Intent(this.activity, SelectAllPaymentActivity.class).putExtras(this.activity.b),
                900);
        return true;
    }

}
