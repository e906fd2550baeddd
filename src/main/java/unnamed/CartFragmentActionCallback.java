/*
 * Sends LiveData updates to a cart fragment, and the id chosen at construction decides which
 * handler runs on each onChanged. Ids 1 to 4 ignore the value and, in turn, scroll the list to the
 * top, refresh the view model, report the cart dismissed, or hide the confetti view. Id 5 builds a
 * payment client from the cart provider's service type and country, stores it on the fragment, and
 * hands it to the view model, its repo and the promo session. Id 0 removes matching rows from the
 * adapter, and any other id throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.menucart.repo.CartRepoImpl;
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.menucart.views.CartFragment;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import app.payments.kit.PaymentKitClient;
import app.payments.kit.model.PaymentConfig;
import app.ui.rv.adapter.BaseListAdapter;
import app.cart.menu.CartProvider;
import app.promo.cart.PromoCartSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import payments.zomato.commons.paymentkitutils.PaymentInstrument;

public final class CartFragmentActionCallback<T> implements Observer {
    /** Selects which cart action this instance handles. */
    public final int id;
    /**
     * Every branch casts this to CartFragment, so an instance built with any other object fails
     * with ClassCastException on the first update.
     */
    public final Object target;

    /**
     * One class serves several observers: pass the handler id and the fragment it should act on.
     */
    public CartFragmentActionCallback(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // The payload carries no data and only the arrival of the event matters; a
                // non-null value that is not a Void would fail this cast.
                Void ignored = (Void) obj;
                CartFragment.requireRecyclerView((CartFragment) this.target).scrollToPosition(0);
            } else if (i == 2) {
                Void ignored = (Void) obj;
                CartFragmentViewModel viewModel = ((CartFragment) this.target).cartViewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                }
            } else if (i == 3) {
                Void ignored = (Void) obj;
                CartFragment.requireCommunicator((CartFragment) this.target).onCartDismissed();
            } else if (i == 4) {
                Void ignored = (Void) obj;
                ImageView imageView = ((CartFragment) this.target).lottieSuccessConfettiView;
                if (imageView != null) {
                    // 8 is View.GONE, so the confetti view also gives up its layout space.
                    imageView.setVisibility(8);
                } else {
                    // An unset confetti view is raised as an uninitialized-property error instead
                    // of being skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("lottieSuccessConfettiView");
                    throw null;
                }
            } else if (i == 5) {
                Void ignored = (Void) obj;
                // With no cart provider nothing is built, and paymentHelper keeps whatever value
                // it already had.
                CartProvider cartProvider = ((CartFragment) this.target).get(CartProvider.class);
                if (cartProvider != null) {
                    CartFragment cartFragment = (CartFragment) this.target;
                    Context context = cartFragment.getContext();
                    // A detached fragment has no context, and this throws instead of building a
                    // client without one.
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    // String.valueOf turns the provider's country id into the text form that
                    // PaymentConfig takes.
                    String countryId = String.valueOf(cartProvider.getCountryId());
                    String serviceType = cartProvider.getServiceType();
                    // The client is stored on the fragment first, because the view model, the repo
                    // and the promo session below all read it back from paymentHelper.
                    cartFragment.paymentHelper = new PaymentKitClient(context, new PaymentConfig(serviceType, countryId));
                    CartFragment currentFragment = (CartFragment) this.target;
                    CartFragmentViewModel cartFragmentViewModel = currentFragment.cartViewModel;
                    if (cartFragmentViewModel != null) {
                        PaymentKitClient paymentKitClient = currentFragment.paymentHelper;
                        Intrinsics.checkNotNull(paymentKitClient);
                        Intrinsics.checkNotNullParameter(paymentKitClient, "client");
                        // The view model and its repo receive the same client instance, so both
                        // work through one client.
                        cartFragmentViewModel.setCartActions(paymentKitClient);
                        CartRepoImpl cartRepoImpl = cartFragmentViewModel.getCartRepo();
                        Objects.requireNonNull(cartRepoImpl);
                        Intrinsics.checkNotNullParameter(paymentKitClient, "client");
                        cartRepoImpl.setPaymentSdkClient(paymentKitClient);
                    }
                    // The promo session is optional. When it exists it gets the new client and the
                    // provider's current payment instrument, and its promoRequest is reset to
                    // null.
                    PromoCartSession session = PromoCartSession.Companion.getInstance();
                    if (session != null) {
                        PaymentKitClient sessionClient = ((CartFragment) this.target).paymentHelper;
                        PaymentInstrument paymentInstrument = cartProvider.getPaymentDataProvider().paymentInstrument;
                        session.paymentAccount = sessionClient;
                        session.paymentInstrument = paymentInstrument;
                        session.promoRequest = null;
                    }
                }
            } else {
                // Ids outside 0 to 5 throw a NullPointerException.
                throw null;
            }
        } else {
            Void ignored = (Void) obj;
            CartFragment cartFragment = (CartFragment) this.target;
            BaseListAdapter baseListAdapter = cartFragment.adapter;
            if (baseListAdapter != null) {
                // The iterator walks the adapter's own list, so iterator.remove changes the data
                // the adapter shows.
                ArrayList items = baseListAdapter.getItems();
                Iterator iterator = items.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "recyclerViewData.iterator()");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "outeriterator.next()");
                    UniversalRvData universalRvData = (UniversalRvData) next;
                    // The index is read before removal so notifyItemRemoved reports where the row
                    // was. For example, removing c from [a,b,c,d] reports 2, and d then moves to
                    // index 2. indexOf returns the first equal element, so duplicates report the
                    // earlier position.
                    int indexOf = items.indexOf(universalRvData);
                    // drop emptied rail items and the type 28/29 snippets
                    if ((universalRvData instanceof CartOrderItemData) && Intrinsics.areEqual(((CartOrderItemData) universalRvData).isEmulatingRailItem(), Boolean.TRUE) && ((CartOrderItemData) universalRvData).getOrderItem().quantity == 0 || (universalRvData instanceof V2ImageTextSnippetDataType29) || (universalRvData instanceof V2ImageTextSnippetDataType28)) {
                        // Removing through the iterator, not the list, avoids
                        // ConcurrentModificationException during the loop.
                        iterator.remove();
                        BaseListAdapter currentAdapter = cartFragment.adapter;
                        if (currentAdapter != null) {
                            currentAdapter.notifyItemRemoved(indexOf);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }
                return;
            }
            // A null adapter is raised as an uninitialized-property error, and no rows are
            // touched.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
