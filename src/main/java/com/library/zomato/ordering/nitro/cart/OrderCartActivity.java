/*
 * The cart screen activity builds its view holder in onCreate, creates the OrderCartPresenter,
 * installs the list adapter and then loads the cart through refreshCart. The presenter calls back
 * into the public view methods to fill the header, list, checkout button and dialogs, and opens
 * payment and verification screens through the callback overrides. Each of those screens is
 * started for result with one of the request codes, and onActivityResult routes its answer back to
 * the presenter. The presenter must exist before refreshCart runs, because refreshCart calls it.
 * upiDeeplink and progressDialog are state kept across calls.
 */
package com.library.zomato.ordering.nitro.cart;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.zomato.library.payments.banks.ZBank;
import com.zomato.library.payments.cards.ZCard;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.ZUpi;
import payments.zomato.paymentkit.velsaren.dto.model.PollingData;
import com.zomato.library.payments.verification.data.BankVerificationIM;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.wallets.ZWallet;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.verification.view.UPIVerificationActivity;

import app.cart.checkout2.CartActionHandler;
import app.cart.checkout2.CartButtonActionListener;
import app.cart.page.CartPageBaseAdapter;
import app.cart.page.CartPageListener;
import app.cart.page.CartRecyclerDataBuilder;
import app.cart.page.OrderCartPresenter;
import app.deeplink.model.AppLink;
import app.ui.base.ToolbarActivity;
import app.utils.ResourceHelper;
import dialog.listeners.ZCustomDialog;

/**
 * The cart screen of the menu flow: the ordered items, bill and payment rows in a list, a header
 * with the delivery details, and the checkout button at the bottom. The
 * {@link OrderCartPresenter} loads and prices the cart and drives this view.
 */
public class OrderCartActivity extends ToolbarActivity implements CartPageListener {

  /**
   * onActivityResult switches on these codes, so every code started from this screen must stay
   * distinct from the others for its result to reach the right branch.
   */
  public static final int REQUEST_PHONE_VERIFICATION = 102;
  public static final int REQUEST_PROMO = 103;
  public static final int REQUEST_LINK_WALLET = 104;
  public static final int REQUEST_PAYMENT_VERIFICATION = 105;
  public static final int REQUEST_CARD_VERIFICATION = 106;
  public static final int REQUEST_CARD_CVV = 132;
  public static final int REQUEST_PAYMENT_DETAILS = 133;
  public static final int REQUEST_PAYMENT_METHOD = 1709;
  public static final int REQUEST_UPI_APP = 1710;

  /**
   * Created in onCreate after the views are bound; it is null before that, so no view callback may
   * reach it earlier.
   */
  public OrderCartPresenter presenter;
  public CartViews binding;
  /**
   * Created on the first showProgressDialog call and reused after that, so at most one progress
   * dialog exists per screen.
   */
  public ProgressDialog progressDialog;
  /**
   * Set in handleResult just before the UPI app opens, and read back when REQUEST_UPI_APP returns;
   * it holds the last link that was opened.
   */
  public String upiDeeplink;

  /**
   * The views of the cart layout.
   */
  public static class CartViews {
    public final View root;
    public final Toolbar toolbar;
    public final View toolbarDummy;
    public final ImageView imageView;
    public final int imageHeight;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final RecyclerView recyclerView;
    public final View contentContainer;
    public final View errorView;
    public final ProgressBar loader;
    public final View bottomContainer;
    public final CartButton paymentMethodView;
    public final TextView checkoutMessage;

    /**
     * Each view is looked up once from the given root; an id missing from the layout leaves its
     * field null, with no check here.
     */
    public CartViews(View root) {
      this.root = root;
      toolbar = root.findViewById(R.id.toolbar);
      toolbarDummy = root.findViewById(R.id.toolbar_dummy);
      imageView = root.findViewById(R.id.header_image);
      // getDimensionPixelSize converts the dimension to whole pixels for the current display.
      imageHeight = root.getResources().getDimensionPixelSize(R.dimen.cart_header_image_height);
      headerTitle = root.findViewById(R.id.header_title);
      headerSubtitle = root.findViewById(R.id.header_subtitle);
      recyclerView = root.findViewById(R.id.recycler_view);
      contentContainer = root.findViewById(R.id.content_container);
      errorView = root.findViewById(R.id.error_view);
      loader = root.findViewById(R.id.loader);
      bottomContainer = root.findViewById(R.id.bottom_container);
      paymentMethodView = root.findViewById(R.id.cart_button);
      checkoutMessage = root.findViewById(R.id.checkout_message);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before CartViews looks up its views, or every lookup finds nothing.
    setContentView(R.layout.activity_order_cart);
    binding = new CartViews(findViewById(R.id.cart_root));
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    initPageSource();
    setupViews();
    presenter = new OrderCartPresenter(this);
    // The adapter is attached after the presenter exists, so any row built from it can reach the
    // presenter.
    binding.recyclerView.setAdapter(getCartAdapter());
    // Tapping the error view retries the load with the same intent extras the screen was opened
    // with.
    binding.errorView.setOnClickListener(v -> refreshCart(getIntent().getExtras()));
    refreshCart(getIntent().getExtras());
  }

  /**
   * The list adapter, built once and then kept on the list.
   */
  public CartPageBaseAdapter getCartAdapter() {
    // The first call finds no adapter and builds one; every later call returns that same instance,
    // so the overrides and cartActions are set only once.
    CartPageBaseAdapter adapter = (CartPageBaseAdapter) binding.recyclerView.getAdapter();
    if (adapter == null) {
      adapter = new CartRecyclerDataBuilder() {
        @Override
        public boolean isCompactMode() {
          // Read on each call, so a change to the shared flag takes effect on the next bind.
          return MenuSingleton.instance.paymentTestFlag;
        }

        @Override
        public void onPaymentItemUpdated(PaymentItemRvData data) {
          // The checkout button names the payment method that the payment row now shows.
          binding.paymentMethodView.setButtonSubText(data.getTitle());
        }
      };
      // Row actions go to a handler built with this activity.
      adapter.cartActions = new CartActionHandler(this);
      binding.recyclerView.setAdapter(adapter);
    }
    return adapter;
  }

  /**
   * The list that shows the cart, whose rows the presenter fills.
   */
  public CartPageBaseAdapter getCartPageView() {
    return getCartAdapter();
  }

  public void initPageSource() {
    // The page source lives on a shared singleton, so this overwrites whatever value an earlier
    // screen set.
    MenuSingleton.instance.pageSource = "Cart";
  }

  public void setupViews() {
    setupToolbarNoAction(binding.toolbar, ResourceHelper.getString(R.string.order_cart_title), true, 0);
    // The checkout button's address, payment and place order taps go to the presenter.
    binding.paymentMethodView.setCartButtonListener(new CartButtonActionListener(this));
  }

  /**
   * Loads the cart again, with the arguments the screen was opened with.
   */
  public void refreshCart(Bundle bundle) {
    // The error is hidden and the loader shown before the load starts; updateCartViews or
    // hideLoader takes the loader down again.
    setErrorViewVisible(false);
    showLoader(true);
    presenter.onResumeCart(bundle);
  }

  public void onDataChanged(boolean dataChanged) {
    updateCartViews(dataChanged);
  }

  /**
   * Shows the content once cart data is there; a change redraws the list.
   */
  public void updateCartViews(boolean dataChanged) {
    showLoader(false);
    setContentVisible(true);
    // notifyDataSetChanged redraws every row; the check skips this when no adapter is attached
    // yet.
    if (dataChanged && binding.recyclerView.getAdapter() != null) {
      binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
  }

  public void setHeaderData(String orderCartType, String subtitle, boolean isPayOnline, String deliveryTimeText,
      boolean isOrderLocation, boolean hideDeliveryTime) {
    binding.headerTitle.setText(orderCartType);
    // With deliveryTimeText "30 mins" and hideDeliveryTime false, the subtitle line reads "30
    // mins"; if hideDeliveryTime is true or the time text is empty, it falls back to subtitle, and
    // if that is empty too the line is hidden.
    String text = hideDeliveryTime || TextUtils.isEmpty(deliveryTimeText) ? subtitle : deliveryTimeText;
    binding.headerSubtitle.setText(text);
    binding.headerSubtitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  public void onAddressUpdated() {
    presenter.refreshCart();
  }

  /**
   * An item's quantity changed: its row and the total are redrawn.
   */
  public void updateCartItem(OrderItem orderItem, double cartTotal) {
    // Redraws the whole list rather than the one row.
    getCartAdapter().notifyDataSetChanged();
  }

  public void setCheckoutButton(String message, String action, boolean enabled) {
    // The empty error message hides the message line above the button.
    setCheckoutButtonWithMessage(message, action, "", enabled);
  }

  /**
   * The button shows the message as its title and the action under it; an error message shows
   * above the button.
   */
  public void setCheckoutButtonWithMessage(String message, String action, String errorMessage, boolean enabled) {
    binding.paymentMethodView.setTitle(message);
    binding.paymentMethodView.setButtonSubText(action);
    binding.paymentMethodView.applyEnabledState(enabled);
    binding.checkoutMessage.setText(errorMessage);
    // TextUtils.isEmpty treats null like an empty string, so a null error message also hides the
    // line.
    binding.checkoutMessage.setVisibility(TextUtils.isEmpty(errorMessage) ? View.GONE : View.VISIBLE);
  }

  public void setContentVisible(boolean visible) {
    binding.contentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    // The bottom container follows the content, so the checkout button is hidden whenever the
    // content is.
    binding.bottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setErrorViewVisible(boolean visible) {
    binding.errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showLoader(boolean show) {
    binding.loader.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void showToast(String message) {
    // A null or empty message shows no toast.
    if (!TextUtils.isEmpty(message)) {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
  }

  public void showMessage(String message) {
    // The dialog has no title and only an OK button, with no listener.
    showAlertDialog("", message, ResourceHelper.getString(R.string.ok), "", null);
  }

  public void showAlertDialog(String title, String message, String positive, String negative,
      ZCustomDialog.ButtonListener listener) {
    showAlertDialog(title, message, positive, negative, listener, true);
  }

  public void showAlertDialog(String title, String message, String positive, String negative,
      ZCustomDialog.ButtonListener listener, boolean cancelable) {
    // No dialog is built once the activity is finishing.
    if (isFinishing()) {
      return;
    }
    ZCustomDialog.Builder builder = new ZCustomDialog.Builder(this);
    builder.titleText = title;
    builder.messageText = message;
    // An empty positive label falls back to OK, so the dialog always has a positive button.
    builder.positiveText = TextUtils.isEmpty(positive) ? ResourceHelper.getString(R.string.ok) : positive;
    builder.negativeText = negative;
    builder.listener = listener;
    // Cancelability is applied to the dialog that show returns.
    builder.show().setCancelable(cancelable);
  }

  public void showVoucherDialog(String title, String message, String positive, String negative,
      ZCustomDialog.ButtonListener listener) {
    // Not cancelable, so the dialog only closes through one of its buttons.
    showAlertDialog(title, message, positive, negative, listener, false);
  }

  public void showReorderAlert(String title, String message) {
    showAlertDialog(title, message, ResourceHelper.getString(R.string.ok), "", null);
  }

  public void showPaymentFailedDialog(String title, String message, String retryText, String changeMethodText) {
    // Retry submits the payment again through the presenter; the negative button opens the payment
    // method page instead. The dialog cannot be cancelled, so one of the two must be chosen.
    showAlertDialog(title, message, retryText, changeMethodText, new ZCustomDialog.ButtonListener() {
      @Override
      public void onPositiveClicked(ZCustomDialog dialog) {
        dialog.dismiss();
        presenter.submitPayment();
      }

      @Override
      public void onNegativeClicked(ZCustomDialog dialog) {
        dialog.dismiss();
        presenter.openPaymentMethodPage();
      }
    }, false);
  }

  public void showProgressDialog(String message) {
    if (progressDialog == null) {
      // Not cancelable, so the back button cannot close it while the payment step runs.
      progressDialog = new ProgressDialog(this);
      progressDialog.setCancelable(false);
    }
    progressDialog.setMessage(message);
    // The message is updated on each call, but the dialog is not shown when the activity is
    // finishing.
    if (!isFinishing()) {
      progressDialog.show();
    }
  }

  public void dismissProgressDialog() {
    // Does nothing when no dialog was ever created or it is already hidden.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public void openPhoneVerification(Bundle bundle) {
    startActivityForResult(new Intent(this, PersonalDetailsActivity.class).putExtras(bundle), REQUEST_PHONE_VERIFICATION);
  }

  public void openPaymentVerification(Bundle bundle) {
    startActivityForResult(new Intent(this, PaymentWebviewActivity.class).putExtras(bundle), REQUEST_PAYMENT_VERIFICATION);
  }

  /**
   * The order went through: the menu flow is told with the order and the screen closes.
   */
  public void onOrderVerified(MakeOnlineOrderResponse response) {
    Intent intent = new Intent();
    // The response goes back under the key "order_response" with RESULT_OK to the screen that
    // started this one, and this screen then closes.
    intent.putExtra("order_response", response);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The UPI and verification results reach the presenter whatever the result code; the other
    // screens refresh the cart only on RESULT_OK, so backing out of them leaves the cart as it
    // was.
    switch (requestCode) {
      case REQUEST_UPI_APP:
        // The stored link goes with the result so the presenter knows which UPI request came back.
        presenter.handleUpiResult(data, upiDeeplink);
        break;
      case REQUEST_PAYMENT_VERIFICATION:
      case REQUEST_CARD_VERIFICATION:
        presenter.handleVerificationResult(data);
        break;
      case REQUEST_CARD_CVV:
      case REQUEST_PAYMENT_DETAILS:
      case REQUEST_PAYMENT_METHOD:
      case REQUEST_PHONE_VERIFICATION:
      case REQUEST_PROMO:
      case REQUEST_LINK_WALLET:
        if (resultCode == RESULT_OK) {
          presenter.refreshCart();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    // The progress dialog is closed before the activity is destroyed, so it does not outlive its
    // window.
    dismissProgressDialog();
    super.onDestroy();
  }

  /* PaymentMethodCallback: the payment handler reports to the cart screen. */

  @Override
  public void setVisible(boolean isVisible) {
    setContentVisible(isVisible);
  }

  @Override
  public void setLoading(boolean isLoading) {
    binding.paymentMethodView.setLoading(isLoading);
  }

  @Override
  public void setButtonEnabled(boolean isEnabled) {
    binding.paymentMethodView.applyEnabledState(isEnabled);
  }

  @Override
  public void setProgressVisible(boolean isVisible) {
    if (isVisible) {
      // Shown with an empty message.
      showProgressDialog("");
    } else {
      dismissProgressDialog();
    }
  }

  @Override
  public void hideLoader() {
    showLoader(false);
  }

  @Override
  public void showError(String message) {
    showToast(message);
  }

  /**
   * A saved card needs its CVV: the payments screen asks for it.
   */
  @Override
  public void sendAnalytics(Bundle args) {
    // The flag is added to the caller's bundle itself; an OK result from the container screen then
    // refreshes the cart through onActivityResult.
    args.putBoolean("CardCVVFragment", true);
    startActivityForResult(new Intent(this, PaymentsFragmentContainerActivity.class).putExtras(args), REQUEST_CARD_CVV);
  }

  @Override
  public void openScreen(Bundle bundle) {
    openPaymentVerification(bundle);
  }

  /**
   * Opens the link in the UPI app that it names; the payment handler reads the app's result.
   */
  @Override
  public void handleResult(AppLink appLink) {
    // The link is saved before the launch, because the result comes back to onActivityResult,
    // where only this field still holds it.
    upiDeeplink = appLink.getUri();
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upiDeeplink));
    // setPackage limits the view intent to the named UPI app.
    intent.setPackage(appLink.getPackageName());
    startActivityForResult(intent, REQUEST_UPI_APP);
  }

  @Override
  public void handleArguments(Bundle args) {
    // This screen and the one opened in onPaymentCallback share REQUEST_PAYMENT_METHOD, so an OK
    // result from either refreshes the cart the same way.
    startActivityForResult(new Intent(this, SelectSavedPaymentMethodsActivity.class).putExtras(args), REQUEST_PAYMENT_METHOD);
  }

  @Override
  public void handleResultBundle(Bundle result) {
    startActivityForResult(new Intent(this, PaymentsFragmentContainerActivity.class).putExtras(result), REQUEST_PAYMENT_DETAILS);
  }

  @Override
  public void onOrderPlaced(MakeOnlineOrderResponse data) {
    onOrderVerified(data);
  }

  @Override
  public void onUrlOpened(String url) {
    // The URL goes to the payment webview under "checkout_url"; its answer is handled as a payment
    // verification result.
    Bundle bundle = new Bundle();
    bundle.putString("checkout_url", url);
    openPaymentVerification(bundle);
  }

  @Override
  public void onPaymentCallback(Bundle args) {
    startActivityForResult(new Intent(this, SelectAllPaymentActivity.class).putExtras(args), REQUEST_PAYMENT_METHOD);
  }

  @Override
  public void onCardSelected(ZCard card, boolean isChecked, boolean isPrevious) {
    // Each instrument callback, whatever was selected or removed, only asks the presenter to
    // redraw the view.
    presenter.refreshView();
  }

  @Override
  public void onUpiSelected(ZUpi upi, boolean isChecked, boolean isPrevious) {
    presenter.refreshView();
  }

  @Override
  public void onBankSelected(ZBank bank, boolean isChecked, boolean isPrevious) {
    presenter.refreshView();
  }

  @Override
  public void onBankRemoved(ZBank bank, boolean isChecked, boolean isPrevious) {
    presenter.refreshView();
  }

  @Override
  public void onWalletSelected(ZWallet wallet, boolean isChecked, boolean isPrevious) {
    presenter.refreshView();
  }

  @Override
  public void onSubtypeSelected(Subtype subtype, boolean isChecked, boolean isPrevious) {
    presenter.refreshView();
  }

  @Override
  public void onPollingStarted(InitModel initModel, PollingData pollingData) {
    // The loader stays up while polling runs and comes down in onInitModelLoaded.
    showLoader(true);
  }

  @Override
  public void onInitModelLoaded(InitModel result, int myKey) {
    showLoader(false);
    // The UPI verification screen is started with the loaded model and the same key.
    UPIVerificationActivity.Companion.start(this, result, myKey);
  }

  @Override
  public void onBankVerificationResult(BankVerificationIM result, int myKey) {
    // After a bank verification answer the whole cart is loaded again.
    presenter.refreshCart();
  }

  @Override
  public void onBundleReceived(Bundle bundle) {
    // Reloads the cart with the given bundle instead of the intent extras.
    refreshCart(bundle);
  }

  @Override
  public void onSubmitRequest(String title, String desc, String positiveButtonText, String negativeButtonText,
      ZCustomDialog.ButtonListener listener) {
    // The request dialog cannot be cancelled, so the listener always gets a button choice.
    showAlertDialog(title, desc, positiveButtonText, negativeButtonText, listener, false);
  }

  @Override
  public void showAlert(String title, String msg, String positive, String negative) {
    // A cancelable dialog with no listener.
    showAlertDialog(title, msg, positive, negative, null);
  }
}
