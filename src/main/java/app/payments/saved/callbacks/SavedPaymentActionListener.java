/*
 * Every event of the saved methods list ends either in a popup menu or in nothing. An options tap
 * builds a PopupMenu anchored on the tapped view, with a menu resource and a listener from the
 * view model package. For cards and banks, the chosen item (or the bank's id) is first written to
 * the activity's view model, because those menu listeners are built with the view model alone.
 * Wallet, UPI, VelsaRen and bank account listeners are given their item directly. Add and
 * remove-card events are passed on to a SavedMethodsCallback made for the same activity.
 */
package app.payments.saved.callbacks;

import android.view.View;
import android.widget.PopupMenu;

import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.ZWallet;

import app.payments.saved.viewmodel.BankTransferMenuListener;
import app.payments.saved.viewmodel.CardMenuListener;
import app.payments.saved.viewmodel.RemoveBankAccountMenuListener;
import app.payments.saved.viewmodel.RemoveBankMenuListener;
import app.payments.saved.viewmodel.RemoveUpiMenuListener;
import app.payments.saved.viewmodel.RemoveVelsaRenMenuListener;
import app.payments.saved.viewmodel.SavedMethodsListViewModel;
import app.payments.saved.viewmodel.WalletMenuListener;
import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter.PaymentMethodsListener;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;

/**
 * The saved methods list of the accounts page, where methods are managed rather than picked: a
 * method's options button opens its menu (rename or delete a card, recharge or remove a wallet,
 * remove a bank, UPI id or bank account), whose items the view model's menu listeners handle.
 * Adding a method works as on the picking screen; picking a method does nothing here.
 */
public class SavedPaymentActionListener implements PaymentMethodsListener {

    /**
     * Its viewModel is read on each options tap and is where the chosen card, wallet or bank id is
     * stored for the menu listeners.
     */
    public final SelectSavedPaymentMethodsActivity activity;
    /**
     * Built once per listener from the same activity; onAddNewClick and onRemoveCard return
     * whatever it returns.
     */
    public final SavedMethodsCallback addCallback;

    public SavedPaymentActionListener(SelectSavedPaymentMethodsActivity activity) {
        this.activity = activity;
        this.addCallback = new SavedMethodsCallback(activity);
    }

    /**
     * Inflates menuRes into a popup anchored at the tapped view and shows it at once; item clicks
     * go only to the given listener, and the returned menu is not kept by any caller here.
     */
    private PopupMenu showMenu(View anchor, int menuRes, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.inflate(menuRes);
        menu.setOnMenuItemClickListener(listener);
        menu.show();
        return menu;
    }

    @Override
    public boolean onCardClick(View view, ZCard card, int position) {
        // selectedCard must be set before the menu opens, since CardMenuListener receives only the
        // view model and has no other way to learn which card was tapped.
        SavedMethodsListViewModel viewModel = activity.viewModel;
        viewModel.selectedCard = card;
        showMenu(view, R.menu.payments_card_options, new CardMenuListener(viewModel));
        return true;
    }

    @Override
    public boolean onWalletViewClick(View view, ZWallet wallet, int position) {
        SavedMethodsListViewModel viewModel = activity.viewModel;
        // The wallet is both stored on the view model and handed to WalletMenuListener.
        viewModel.selectedWallet = wallet;
        showMenu(view, R.menu.payments_wallet_options, new WalletMenuListener(viewModel, wallet));
        return true;
    }

    @Override
    public boolean onUpiViewClick(View view, ZUpi zUpi, int position) {
        // UPI ids and VelsaRen entries share the renamedupi_vpa_option menu and differ only in
        // their listener, which gets the item itself; nothing is stored on the view model.
        showMenu(view, R.menu.renamedupi_vpa_option, new RemoveUpiMenuListener(activity.viewModel, zUpi));
        return true;
    }

    @Override
    public boolean onVelsaRenViewClick(View view, ZUPICollect zupiCollect) {
        showMenu(view, R.menu.renamedupi_vpa_option, new RemoveVelsaRenMenuListener(activity.viewModel, zupiCollect));
        return true;
    }

    @Override
    public boolean onBankViewClick(View view, ZBank bank) {
        SavedMethodsListViewModel viewModel = activity.viewModel;
        // The bank's id goes into requestCode for the menu listener. A BANK_TRANSFER bank gets
        // BankTransferMenuListener, any other bank RemoveBankMenuListener, both on the same
        // payments_bank_options menu.
        viewModel.requestCode = bank.getId();
        PopupMenu.OnMenuItemClickListener listener = bank.getMethodType() == PaymentMethodType.BANK_TRANSFER
                ? new BankTransferMenuListener(viewModel) : new RemoveBankMenuListener(viewModel);
        showMenu(view, R.menu.payments_bank_options, listener);
        return true;
    }

    @Override
    public boolean onBankViewAtClick(View view, ZBank bank, int position) {
        // The position is dropped, so both bank tap paths open the same menu.
        return onBankViewClick(view, bank);
    }

    @Override
    public boolean onBankAccountDetailClick(View view, BankAccountDetail bankAccountDetail) {
        // Bank accounts use their own menu resource and receive the account directly.
        showMenu(view, R.menu.payments_bank_account_options, new RemoveBankAccountMenuListener(activity.viewModel, bankAccountDetail));
        return true;
    }

    @Override
    public boolean onAddNewClick() {
        return addCallback.onAddNewClick();
    }

    @Override
    public boolean onRemoveCard(int position) {
        return addCallback.onRemoveCard(position);
    }

    /**
     * All pick events return false with no side effects, unlike the options handlers, which return
     * true after showing a menu.
     */
    @Override
    public boolean onCardSelected(ZCard card, int position) {
        return false;
    }

    @Override
    public boolean onWalletSelected(ZWallet wallet, int position) {
        return false;
    }

    @Override
    public boolean onUpiSelected(ZUpi zUpi, int position) {
        return false;
    }

    @Override
    public boolean onSubtypeSelected(Subtype subtype, int position) {
        return false;
    }

    @Override
    public boolean onWalletPositionClick(ZWallet wallet, int position) {
        return false;
    }

    @Override
    public boolean onBankSelected(ZBank bank, int position) {
        return false;
    }

    @Override
    public boolean onBankAccountClick(BankAccountDetail bankAccountDetail) {
        return false;
    }

    @Override
    public boolean onBankClick(ZBank zBank) {
        return false;
    }

    @Override
    public boolean onVelsaRenClick(ZUPICollect zupiCollect) {
        return false;
    }
}
