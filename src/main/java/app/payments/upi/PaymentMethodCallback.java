/*
 * Declares the callbacks an implementer receives: view-state setters and loader control, error and
 * alert display, analytics and navigation through Bundles and AppLinks, and events for order
 * placement, payment-method selection, polling and bank verification. It holds no state and
 * requires no call order of its own; each implementer decides what every callback does.
 */
package app.payments.upi;

import android.os.Bundle;

import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.velsaren.dto.model.PollingData;
import com.zomato.library.payments.verification.data.BankVerificationIM;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.wallets.ZWallet;

import app.deeplink.model.AppLink;
import dialog.listeners.ZCustomDialog;

public interface PaymentMethodCallback {

  void setVisible(boolean isVisible);

  void setLoading(boolean isLoading);

  void setButtonEnabled(boolean isEnabled);

  void setProgressVisible(boolean isVisible);

  void hideLoader();

  void showError(String message);

  void sendAnalytics(Bundle args);

  void openScreen(Bundle bundle);

  void handleResult(AppLink appLink);

  void handleArguments(Bundle args);

  void handleResultBundle(Bundle result);

  void onOrderPlaced(MakeOnlineOrderResponse data);

  void onUrlOpened(String url);

  void onPaymentCallback(Bundle args);

  /**
   * The selection and removal callbacks share one shape: the item plus two flags, isChecked and
   * isPrevious, whose meaning is set by the caller.
   */
  void onCardSelected(ZCard card, boolean isChecked, boolean isPrevious);

  void onUpiSelected(ZUpi upi, boolean isChecked, boolean isPrevious);

  void onBankSelected(ZBank bank, boolean isChecked, boolean isPrevious);

  void onBankRemoved(ZBank bank, boolean isChecked, boolean isPrevious);

  void onWalletSelected(ZWallet wallet, boolean isChecked, boolean isPrevious);

  void onSubtypeSelected(Subtype subtype, boolean isChecked, boolean isPrevious);

  void onPollingStarted(InitModel initModel, PollingData pollingData);

  /**
   * These two results carry an int myKey beside the model, and the interface leaves its use to the
   * implementer.
   */
  void onInitModelLoaded(InitModel result, int myKey);

  void onBankVerificationResult(BankVerificationIM result, int myKey);

  void onBundleReceived(Bundle bundle);

  void onSubmitRequest(String title, String desc, String positiveButtonText,
          String negativeButtonText, ZCustomDialog.ButtonListener listener);

  void showAlert(String title, String msg, String positive, String negative);
}
