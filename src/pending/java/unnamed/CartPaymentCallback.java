/*
 * Observes Boolean streams on an ordering SDK cart fragment and drives its payment flow through
 * the view model's CheckoutViewModel repository. Id 1 fetches the default payment method when the
 * value is true. Id 2 copies a loading flag onto the cart button. Id 0, on true, launches payment
 * for the created order. Ids 0 and 1 return quietly when the fragment has no context, and other
 * ids throw a NullPointerException.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.library.tonguestun.faworderingsdk.cart.FWCartFragment;
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponse;
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponseAttributes;
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponseContainer;
import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton;
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK;
import com.zomato.commons.network.Resource;

import app.utils.Prefs;
import app.privolia.checkout.CartViewModel;
import app.checkout.ui.CheckoutViewModel;
import app.privolia.checkout.DefaultPaymentListener;
import app.order.privolia.sdk.config.CartManager;
import app.orderrating.ui.OverlayBindingBase;
import app.paymentflow.PaymentIntent;
import app.paymentflow.PaymentLaunchData;
import app.paymentflow.PaymentsManager;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest;

public final class CartPaymentCallback<T> implements Observer {
    /** Selects which observed value this instance handles. */
    public final int id;
    public final Object target;

    public CartPaymentCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                Boolean shouldFetch = (Boolean) obj;
                // A null value throws here, whereas id 0 treats null the same as false.
                Intrinsics.checkNotNull(shouldFetch);
                if (shouldFetch.booleanValue()) {
                    FWCartFragment cartFragment = (FWCartFragment) this.target;
                    FWCartFragment.Companion companion = FWCartFragment.Companion;
                    CartViewModel viewModel = cartFragment.getViewModel();
                    Context context = ((FWCartFragment) this.target).getContext();
                    // A null view model throws here, before the context is checked.
                    Objects.requireNonNull(viewModel);
                    if (context != null) {
                        // Loading is switched on here, and nothing in this handler switches it
                        // off.
                        viewModel.isLoading.setValue(Boolean.TRUE);
                        CheckoutViewModel checkoutViewModel = viewModel.repository;
                        Objects.requireNonNull(checkoutViewModel);
                        Intrinsics.checkNotNullParameter(context, "callingComponentContext");
                        PaymentsManager paymentsManager = checkoutViewModel.paymentKit;
                        if (paymentsManager != null) {
                            DefaultPaymentListener defaultPaymentListener = new DefaultPaymentListener(checkoutViewModel);
                            String merchantId = checkoutViewModel.merchantId;
                            // A missing stored phone number yields the given default rather than
                            // null.
                            String phoneNumber = Prefs.getString("fw_user_phone_number", "");
                            Intrinsics.checkNotNullExpressionValue(phoneNumber, "BasePreferencesManager.g\u2026FW_USER_PHONE_NUMBER, \"\")");
                            String paymentReference = null;
                            // The payment reference stays null when the SDK has no cart manager.
                            CartManager cartManager = PrivoLiaSDK.cartManager;
                            if (cartManager != null) {
                                paymentReference = cartManager.paymentReference;
                            }
                            // The request carries the merchant id, the phone number and the
                            // payment reference, and its other arguments are fixed literals or
                            // null.
                            paymentsManager.fetchDefaultPaymentMethod(defaultPaymentListener, new DefaultPaymentMethodRequest("", "1", null, null, paymentReference, phoneNumber, null, null, null, merchantId, 460, null));
                        }
                    }
                }
            } else if (i == 2) {
                Boolean isLoading = (Boolean) obj;
                // A null flag leaves the button untouched, and so does a null binding or button.
                if (isLoading != null) {
                    boolean booleanValue = isLoading.booleanValue();
                    OverlayBindingBase overlayBindingBase = ((FWCartFragment) this.target).binding;
                    NewCartButton newCartButton;
                    if (!(overlayBindingBase == null || (newCartButton = overlayBindingBase.cartButton) == null)) {
                        newCartButton.setLoading(booleanValue);
                    }
                }
            } else {
                throw null;
            }
        } else if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            FWCartFragment cartFragment = (FWCartFragment) this.target;
            FWCartFragment.Companion companion = FWCartFragment.Companion;
            CartViewModel viewModel = cartFragment.getViewModel();
            Context context = ((FWCartFragment) this.target).getContext();
            Objects.requireNonNull(viewModel);
            if (context != null) {
                CheckoutViewModel checkoutViewModel = viewModel.repository;
                // The payment hash comes from the result's data, then its data, then its
                // attributes. Any null link, or no result yet, falls back to an empty string.
                Resource value = checkoutViewModel.createOrderResult.getValue();
                CreateOrderResponse response;
                CreateOrderResponseContainer container;
                CreateOrderResponseAttributes attributes;
                String paymentHash;
                if (value == null || (response = (CreateOrderResponse) value.data) == null || (container = response.getData()) == null
                        || (attributes = container.getAttributes()) == null
                        || (paymentHash = attributes.getPaymentHash()) == null) {
                    paymentHash = "";
                }
                String paymentId = "";
                // createOrderResult is read again for the payment id, with the same fallback to an
                // empty string when any link is null.
                Resource latestValue = viewModel.repository.createOrderResult.getValue();
                if (latestValue != null) {
                    CreateOrderResponse createOrderResponse = (CreateOrderResponse) latestValue.data;
                    CreateOrderResponseContainer latestContainer;
                    CreateOrderResponseAttributes latestAttributes = null;
                    if (!(createOrderResponse == null || (latestContainer = createOrderResponse.getData()) == null)) {
                        latestAttributes = latestContainer.getAttributes();
                    }
                    String latestPaymentId;
                    if (!(latestAttributes == null || (latestPaymentId = latestAttributes.getPaymentId()) == null)) {
                        paymentId = latestPaymentId;
                    }
                }
                Intrinsics.checkNotNullParameter(context, "activityContext");
                Intrinsics.checkNotNullParameter(paymentHash, "paymentHash");
                Intrinsics.checkNotNullParameter(paymentId, "paymentId");
                PaymentsManager paymentsManager = checkoutViewModel.paymentKit;
                // With no payment manager the launch data is null and the fallback branch below
                // runs.
                PaymentLaunchData launchData = paymentsManager != null ? paymentsManager.getLaunchData(context, checkoutViewModel.getSelectedPaymentInstrument(), checkoutViewModel.buildPreOrderPaymentRequest()) : null;
                // Missing or disabled launch data posts the launch intent, or null when there is
                // none, paired with 901 on paymentIntentEvent. Only enabled launch data goes to
                // submitValdeLix with the payment id and hash.
                if (launchData == null || !launchData.enabled) {
                    MutableLiveData mutableLiveData = checkoutViewModel.paymentIntentEvent;
                    Object intentData = null;
                    PaymentIntent payIntent;
                    if (!(launchData == null || (payIntent = launchData.launchIntent) == null)) {
                        intentData = payIntent.intent;
                    }
                    // postValue delivers the pair later on the main thread, not during this call.
                    mutableLiveData.postValue(new Pair<>(intentData, 901));
                } else {
                    checkoutViewModel.submitValdeLix(context, paymentId, paymentHash);
                }
            }
        }
    }
}
