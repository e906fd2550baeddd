/*
 * Builds and holds the list shown on the saved-payment-methods screen. The constructor creates the
 * adapter and a presenter from the extras, and the presenter reports through the
 * PaymentScreenListener defined here. On a successful load it walks the payment categories in the
 * repository response and turns each saved bank, card, UPI and collect-UPI into a row, then
 * appends category subtypes, the bank account, an add-method or only-method message row and an
 * add-bank row, and logs an impression event. The bindable loading and error flags are switched by
 * that listener, handleError and removeNetbankingMethod, and every toast goes through the callback
 * cast to SavedPaymentEditHandler.
 */
package app.payments.saved.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.models.PaymentCategoryType;
import com.zomato.library.payments.paymentmethods.model.data.BankAccountDetail;
import com.zomato.library.payments.paymentmethods.model.data.PaymentCategory;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.UserUsedPayment;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.AddMethodItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.AddUserBankItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMessageItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.payments.common.PaymentUtils;
import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter;
import app.shared.modules.payments.ui.methods.PaymentMethodsAdapter.PaymentMethodsListener;
import app.payments.methods.data.PaymentMethodData;
import app.payments.methods.network.SavedPaymentMethodsPresenter;
import app.payments.saved.callbacks.SavedPaymentEditHandler;
import app.ui.SpanTextUtils;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.util.ArrayList;
import java.util.List;

public class SavedMethodsListViewModel extends BaseObservable {

    /**
     * Static: the adapter of the most recently constructed view model replaces any earlier one for
     * all readers of this field.
     */
    public static PaymentMethodsAdapter sharedRouter;
    public SavedPaymentMethodsPresenter presenter;

    /**
     * Must also be a SavedPaymentEditHandler at run time, because every toast path casts it to
     * that type and would throw ClassCastException otherwise.
     */
    public ResultCallback callback;

    public int pageState;

    @Deprecated
    public String legacySource;

    public View rootView;

    public boolean isLoading;
    public boolean isError;
    public final SavedPaymentMethodsPresenter.PaymentScreenListener listener;

    public ZWallet selectedWallet;

    public ZCard selectedCard;

    /** The id of the bank whose options menu is open; its remove option removes that bank. */
    public int requestCode;

    public boolean hasPendingChanges;

    public SavedMethodsListViewModel(PaymentMethodsListener paymentMethodsListener, ResultCallback callback, Bundle extras) {

        sharedRouter = new PaymentMethodsAdapter(paymentMethodsListener);
        // Notifies property id 599 once the new adapter is in place; at this point the presenter
        // and listener do not exist yet.
        notifyPropertyChanged(599);
        listener = new SavedPaymentMethodsPresenter.PaymentScreenListener() {
            @Override
            public void onClick2() {
                // A raw list is used because header, payment rows and message rows are of
                // different types; 5 is only the initial capacity.
                ArrayList items = new ArrayList<>(5);
                String text = presenter.getPayHeaderText();
                // The optional pay header is put at index 0, ahead of the fixed section header;
                // when its text is null or empty the section header becomes the first item.
                if (!TextUtils.isEmpty(text)) {
                    items.add(0, new PaymentPageHeaderItem(text));
                }

                String title = ResourceHelper.getString2(R.string.payments_saved_payment_methods);
                CustomRecyclerViewData headerData = new HeaderRvData(title, "");
                headerData.setType(2);
                items.add(headerData);


                // Raised before any rows exist; each row built below fills expanded from
                // presenter.consumeHeaderFlag(), so the presenter decides from this flag which
                // rows get it.
                presenter.pendingHeader = true;

                // getResponse() and getPaymentMethods() are used without null checks, so a
                // response must already be loaded when this callback runs; only the category list
                // itself may be null.
                List<PaymentCategory> activeCategoryItems = presenter.paymentRepository.getResponse().getPaymentMethods().getPaymentCategories();
                if (activeCategoryItems != null) {
                    for (PaymentCategory category : activeCategoryItems) {

                        // Popup data is attached for every category, including categories with no
                        // saved payments.
                        presenter.attachPopupData(category.getSubtypes(), category.getUserUsedPayments());

                        // One saved payment can produce several rows, because bank, card, UPI and
                        // collect-UPI are each checked on their own, in that order.
                        if (!CollectionUtils.isNullOrEmpty(category.getUserUsedPayments())) {
                            for (final UserUsedPayment userUsedPayment : category.getUserUsedPayments()) {
                                if (userUsedPayment.getBank() != null) {
                                    final ZBank bank = userUsedPayment.getBank();
                                    PaymentMethodData data = new PaymentMethodData();
                                    data.id = TextUtils.isEmpty(bank.getImageUrl()) ? CommonHelpers.newBuilderWithString("drawable://").append(R.drawable.netbanking).toString() : bank.getImageUrl();
                                    data.title = bank.getName();
                                    data.subtitle = bank.getSubtitle();
                                    data.iconUrl = bank.getDescription();
                                    // A null or empty colour string gives the default text colour,
                                    // otherwise parseColorSafe reads it; type takes the subtitle
                                    // colour and order the description colour, the same pattern
                                    // used for cards and collect-UPI below.
                                    data.type = TextUtils.isEmpty(bank.getSubtitleColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(bank.getSubtitleColor());
                                    data.order = TextUtils.isEmpty(bank.getDescriptionColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(bank.getDescriptionColor());
                                    data.selected = true;
                                    data.expanded = presenter.consumeHeaderFlag();
                                    // The trailing icon is the proceed glyph when
                                    // isNotAccountsPage is true and the three-dots menu glyph
                                    // otherwise.
                                    data.hint = ResourceHelper.getString2(presenter.isNotAccountsPage() ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical);
                                    data.bank = bank;
                                    data.available = PaymentUtils.isMethodActive(bank);
                                    // subtypeIndex tells row kinds apart: 1 for a bank, 2 for a
                                    // card, 8 for a collect-UPI and 6 for the bank account row,
                                    // while tag groups them as "bank", "card" or "upi".
                                    data.subtypeIndex = 1;
                                    data.tag = "bank";
                                    data.status = ResourceHelper.getColor3(R.color.color_red);
                                    items.add(data.toPaymentMethodItem());
                                }

                                if (userUsedPayment.getCard() != null) {
                                    final ZCard card = userUsedPayment.getCard();
                                    PaymentMethodData data = new PaymentMethodData();
                                    data.id = card.getImageUrl();
                                    data.title = card.getCardName();
                                    data.subtitle = card.getSubtitle();
                                    data.iconUrl = card.getDescription();
                                    data.type = TextUtils.isEmpty(card.getSubtitleColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(card.getSubtitleColor());
                                    data.order = TextUtils.isEmpty(card.getDescriptionColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(card.getDescriptionColor());
                                    data.expanded = presenter.consumeHeaderFlag();
                                    data.selected = true;
                                    data.hint = ResourceHelper.getString2(presenter.isNotAccountsPage() ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical);
                                    data.card = card;
                                    data.subtypeIndex = 2;
                                    data.available = PaymentUtils.isMethodActive(card);
                                    data.tag = "card";
                                    data.status = ResourceHelper.getColor3(R.color.color_red);
                                    items.add(data.toPaymentMethodItem());
                                }

                                final ZUpi upi = userUsedPayment.getUpiOption();
                                // A saved UPI is shown only when its category has subtypes and the
                                // first one is not null; that first subtype supplies both the
                                // payment type copied onto the UPI and the category type passed to
                                // addUpiItem.
                                if (upi != null && !CollectionUtils.isNullOrEmpty(category.getSubtypes())) {
                                    Subtype subtype = category.getSubtypes().get(0);
                                    if (subtype != null) {
                                        upi.setPaymentType(subtype.getType());
                                        presenter.addUpiItem(items, upi, subtype.getPaymentCategoryType(), true);
                                    }
                                }

                                final ZUPICollect velsaRen = userUsedPayment.getCollectUPI();
                                if (velsaRen != null) {
                                    PaymentMethodData data = new PaymentMethodData();
                                    data.id = velsaRen.getImageUrl();
                                    data.title = velsaRen.getName();
                                    data.subtitle = velsaRen.getSubtitle();
                                    data.iconUrl = velsaRen.getDescription();
                                    data.type = TextUtils.isEmpty(velsaRen.getSubtitleColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(velsaRen.getSubtitleColor());
                                    data.order = TextUtils.isEmpty(velsaRen.getDescriptionColor()) ? ResourceHelper.getColor3(R.color.z_text_color) : SpanTextUtils.parseColorSafe(velsaRen.getDescriptionColor());
                                    data.selected = true;
                                    data.expanded = presenter.consumeHeaderFlag();
                                    data.hint = ResourceHelper.getString2(presenter.isNotAccountsPage() ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical);
                                    data.velsaRen = velsaRen;
                                    data.available = PaymentUtils.isMethodActive(velsaRen);
                                    data.subtypeIndex = 8;
                                    data.tag = "upi";
                                    data.status = ResourceHelper.getColor3(R.color.color_red);
                                    items.add(data.toPaymentMethodItem());
                                }
                            }
                        }

                        // The category's subtype rows are added after all of its saved-payment
                        // rows, so each category's saved methods come first.
                        presenter.addCategorySubtypes(items, category, true);

                    }
                }

                // The bank account row is added once, after all categories, and only when both the
                // details wrapper and its detail are present.
                if (presenter.paymentRepository.getResponse().getPaymentMethods().getBankAccountDetails() != null
                        && presenter.paymentRepository.getResponse().getPaymentMethods().getBankAccountDetails().getBankAccountDetail() != null) {
                    BankAccountDetail detail = presenter.paymentRepository.getResponse().getPaymentMethods().getBankAccountDetails().getBankAccountDetail();
                    PaymentMethodData data = new PaymentMethodData();
                    data.title = detail.getAccountName();
                    data.iconUrl = detail.getAccountNo();
                    data.id = detail.getImageUrl();
                    // Only status 1 marks the account as available; any other value shows it as
                    // unavailable.
                    data.available = detail.getStatus() == 1;
                    data.expanded = presenter.consumeHeaderFlag();
                    data.selected = true;
                    // This icon is chosen from presenter.source instead of isNotAccountsPage: an
                    // empty source, "buy_treats_page" or "buy_gold_page" gives the proceed glyph
                    // and any other source gives the three-dots glyph. presenter.source must not
                    // be null here, since equals is called on it.
                    data.hint = ResourceHelper.getString2((!presenter.source.equals("") && !presenter.source.equals("buy_treats_page") && !presenter.source.equals("buy_gold_page")) ? R.string.iconfont_three_dots_vertical : R.string.iconfont_proceed);
                    data.bankAccount = detail;
                    data.subtypeIndex = 6;
                    data.tag = "bank";
                    items.add(data.toPaymentMethodItem());
                }

                List<PaymentCategory> paymentCategories = presenter.paymentRepository.getResponse().getPaymentMethods().getPaymentCategories();
                // Example: categories [CASH] add no add-method row but a message built from the
                // first category's title; [CASH, card] or a single non-cash category add
                // AddMethodItem; a null or empty list adds neither row.
                if (!CollectionUtils.isNullOrEmpty(paymentCategories) && !(paymentCategories.size() == 1 && paymentCategories.get(0).getPaymentCategoryType() == PaymentCategoryType.CASH)
                        && paymentCategories.size() >= 1) {
                    items.add(new AddMethodItem());
                } else if (!CollectionUtils.isNullOrEmpty(paymentCategories)) {
                    String paymentText = ResourceHelper.getStringWithArgs(R.string.only_payment_message, paymentCategories.get(0).getTitle());
                    items.add(new PaymentMessageItem(paymentText));
                }

                // The add-bank row depends only on shouldAddAddAccountDetailView, whether or not
                // an account row was added above.
                if (presenter.paymentRepository.getResponse().getPaymentMethods().getBankAccountDetails() != null
                        && presenter.paymentRepository.getResponse().getPaymentMethods().getBankAccountDetails().shouldAddAddAccountDetailView()) {
                    AddUserBankItem item = new AddUserBankItem();
                    items.add(item);
                }

                // The full list replaces the adapter's items in one step, followed by a full
                // data-set refresh.
                sharedRouter.setItems(items);
                sharedRouter.notifyDataSetChanged();

                // The event name is chosen by isProcessing, which this constructor sets to false,
                // so the save impression is sent unless the flag is switched elsewhere. Both
                // events carry presenter.resId as text in variable1 and the serialized order of
                // the built rows in variable2.
                if (presenter.isProcessing) {
                    final String mode = String.valueOf(presenter.resId);
                    final String deliveryAddress = presenter.serializeMethodOrder(items);
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "O2AddPaymentMethodsPaymentImpressions";
                    builder.variable1 = mode;
                    builder.variable2 = deliveryAddress;
                    AnalyticsTracker.trackEvent(builder.build(), "");
                } else {
                    final String mode = String.valueOf(presenter.resId);
                    final String deliveryAddress = presenter.serializeMethodOrder(items);
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "O2SavePaymentMethodsPaymentImpressions";
                    builder.variable1 = mode;
                    builder.variable2 = deliveryAddress;
                    AnalyticsTracker.trackEvent(builder.build(), "");
                }
                // Loading and error are cleared only after the list is set and the impression is
                // logged.
                setLoadingState(SavedMethodsListViewModel.this, false, false);
            }

            @Override
            public void onError(String message) {
                setLoadingState(SavedMethodsListViewModel.this, false, true);
            }

            @Override
            public void onPaymentRetry() {
                // Retry first lets the presenter refresh wallet entries inside the current adapter
                // items, then asks the adapter to refresh its payment method rows.
                presenter.refreshWalletItems(sharedRouter.getItems());
                sharedRouter.refreshPaymentMethodItems();
            }

            @Override
            public void onComplete() {
                // Completion turns the loader on; it is cleared again by onClick2, onError,
                // onCancel or handleError.
                setLoadingState(SavedMethodsListViewModel.this, true, false);
            }

            /** A cancelled load only stops the loader. */
            @Override
            public void onCancel() {
                setLoadingState(SavedMethodsListViewModel.this, false, false);
            }
        };
        // The callback and presenter are assigned after the listener is built; the listener reads
        // presenter only when the presenter calls it back.
        this.callback = callback;
        presenter = new SavedPaymentMethodsPresenter("", listener, extras);
        // Publishes this presenter through a static field, replacing any instance placed there
        // earlier, including one from PaymentsViewModel.
        SavedPaymentMethodsPresenter.instance = presenter;
        // False here picks the O2SavePaymentMethodsPaymentImpressions event in onClick2;
        // PaymentsViewModel sets true on its own presenter.
        presenter.isProcessing = false;
    }

    /**
     * Static version of setLoadingAndError: writes isLoading then isError, notifying property ids
     * 217 and 629 after each write.
     */
    public static void setLoadingState(SavedMethodsListViewModel viewModel, boolean isLoading, boolean isError) {
        viewModel.isLoading = isLoading;
        viewModel.notifyPropertyChanged(217);

        viewModel.isError = isError;
        viewModel.notifyPropertyChanged(629);
    }

    /**
     * A null message falls back to the generic try-again string. Both flags are then cleared, so a
     * failed request ends with a toast and no error state, while the listener's onError sets
     * isError.
     */
    public void handleError(String s) {
        if (s == null) {
            s = ResourceHelper.getString2(R.string.error_try_again);
        }
        ((SavedPaymentEditHandler) callback).showToast(s);
        setLoadingAndError(false, false);
    }

    /**
     * Turns the loader on before the request, then asks the presenter to run the "remove" action
     * on method type "netbanking" for the id widened to long; a failure goes through handleError
     * and a success only shows the returned message as a toast.
     */
    public final void removeNetbankingMethod(int id) {
        setLoadingAndError(true, false);
        presenter.updatePaymentMethod((long) id, "netbanking", "remove",
                new SavedPaymentMethodsPresenter.ResultCallback() {
                    @Override
                    public void onFailure(String msg) {
                        handleError(msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        ((SavedPaymentEditHandler) callback).showToast(msg);
                    }
                });
    }

    /**
     * Instance counterpart of setLoadingState, notifying property id 217 after isLoading and 629
     * after isError.
     */
    public final void setLoadingAndError(boolean loading, boolean error) {
        isLoading = loading;
        notifyPropertyChanged(217);

        isError = error;
        notifyPropertyChanged(629);
    }

    /**
     * An empty interface; the object passed for it must also be a SavedPaymentEditHandler, since
     * every toast casts it to that type.
     */
    public interface ResultCallback {
    }
}
