/*
 * Each pick event becomes a static call on SelectAllPaymentActivity that returns the method, and
 * the handler then returns true. The click and position variants forward to the matching pick
 * handler, so both paths end the same way. Banks are split by method type before returning.
 * Options-button, add, remove and VelsaRen events return false and do nothing.
 */
package app.payments.saved.callbacks;

import android.view.View;

import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.wallets.ZWallet;

import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter.PaymentMethodsListener;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;

/**
 * The list of all payment methods: tapping a method picks it, and the screen returns it (a
 * subtype that needs a further screen, such as a wallet to link, is routed there first). The
 * options buttons of saved methods do nothing here.
 */
public class SelectAllPaymentActionListener implements PaymentMethodsListener {

    /**
     * Passed to every static finish or selection call on SelectAllPaymentActivity.
     */
    public final SelectAllPaymentActivity activity;

    public SelectAllPaymentActionListener(SelectAllPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCardSelected(ZCard card, int position) {
        // Cards, wallets, UPI ids and non-transfer banks all pass false as the third argument of
        // their finish call.
        SelectAllPaymentActivity.finishWithCard(activity, card, false);
        return true;
    }

    @Override
    public boolean onCardClick(View view, ZCard card, int position) {
        // The tapped view is ignored; the position passes through unchanged.
        return onCardSelected(card, position);
    }

    @Override
    public boolean onWalletSelected(ZWallet wallet, int position) {
        SelectAllPaymentActivity.finishWithWallet(activity, wallet, false);
        return true;
    }

    @Override
    public boolean onWalletPositionClick(ZWallet wallet, int position) {
        return onWalletSelected(wallet, position);
    }

    @Override
    public boolean onUpiSelected(ZUpi zUpi, int position) {
        SelectAllPaymentActivity.finishWithUpi(activity, zUpi, false);
        return true;
    }

    @Override
    public boolean onSubtypeSelected(Subtype subtype, int position) {
        // Subtypes go to handleSubtypeSelection rather than a finish method, so the activity
        // itself decides where the pick leads.
        SelectAllPaymentActivity.handleSubtypeSelection(activity, subtype, false);
        return true;
    }

    @Override
    public boolean onBankSelected(ZBank bank, int position) {
        // The position is dropped so that both bank paths share the method type split in
        // onBankClick.
        return onBankClick(bank);
    }

    @Override
    public boolean onBankClick(ZBank zBank) {
        // A BANK_TRANSFER bank finishes through finishWithBankTransfer, which takes no flag; any
        // other method type goes to finishWithBank with false.
        if (zBank.getMethodType() == PaymentMethodType.BANK_TRANSFER) {
            SelectAllPaymentActivity.finishWithBankTransfer(activity, zBank);
        } else {
            SelectAllPaymentActivity.finishWithBank(activity, zBank, false);
        }
        return true;
    }

    /**
     * Options-button taps on saved UPI ids, wallets, banks and bank accounts return false, since
     * methods are picked here, not managed.
     */
    @Override
    public boolean onUpiViewClick(View view, ZUpi zUpi, int position) {
        return false;
    }

    @Override
    public boolean onWalletViewClick(View view, ZWallet wallet, int position) {
        return false;
    }

    @Override
    public boolean onAddNewClick() {
        return false;
    }

    @Override
    public boolean onBankAccountClick(BankAccountDetail bankAccountDetail) {
        return false;
    }

    @Override
    public boolean onBankAccountDetailClick(View view, BankAccountDetail bankAccountDetail) {
        return false;
    }

    @Override
    public boolean onBankViewClick(View view, ZBank bank) {
        return false;
    }

    @Override
    public boolean onBankViewAtClick(View view, ZBank bank, int position) {
        return false;
    }

    /**
     * VelsaRen entries are neither picked nor given a menu by this listener.
     */
    @Override
    public boolean onVelsaRenClick(ZUPICollect zupiCollect) {
        return false;
    }

    @Override
    public boolean onVelsaRenViewClick(View view, ZUPICollect zupiCollect) {
        return false;
    }

    /**
     * Card removal is not handled on this screen; the call returns false.
     */
    @Override
    public boolean onRemoveCard(int position) {
        return false;
    }
}
