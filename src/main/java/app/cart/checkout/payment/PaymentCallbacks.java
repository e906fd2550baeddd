/*
 * Declares what a cart checkout screen must provide: loading and dialog display, promo and voucher
 * popups, notices when cart items are added, changed or removed, navigation to addresses, maps,
 * payment methods and charges, and two LegacyItem getters. Every method is abstract except the
 * four payment-outcome ones, which have empty default bodies.
 */
package app.cart.checkout.payment;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.zomato.library.payments.promos.VoucherPopUp;

import app.list.item.LegacyItem;

public interface PaymentCallbacks
{
	void hideBottomSheet();
	
	void showLoading();
	
	void hideLoading();
	
	void showApplyPromoPopup(PromoCodeDetails.ApplyPopupObject popupObject);
	
	void onPromoApplied();
	
	void setCheckoutVisible(boolean visible);
	
	void setButtonEnabled(boolean enabled);
	
	void showVoucherPopUp(VoucherPopUp voucherPopUp);
	
	/**
	 * Added, changed and removed items each have their own callback, so an implementer must handle
	 * all three to keep its list in step with the cart.
	 */
	void onOrderItemRemoved(OrderItem item);
	
	void onOrderItemChanged(OrderItem item, int position);
	
	void onCartUpdated();
	
	void onCouponRemoved();
	
	void refreshCart();
	
	void showSavedCards();
	
	void onAddressSelected();
	
	LegacyItem getPaymentHeader();
	
	/**
	 * Marks whether the row at the given position is being removed.
	 */
	void setProgress(boolean isBeingRemoved, int position);
	
	void showDialog(String title, String message);
	
	void showNoConnection();
	
	void showMessage(String message);
	
	void onOrderItemAdded(OrderItem item);
	
	void editSpecialInstructions();
	
	void launchGoogleMaps();
	
	void openLocationSearch();
	
	void openAddAddress();
	
	void closeCart();
	
	void openPaymentMethodPage();
	
	void showCharges();
	
	void onApplyPromoClicked();
	
	void showCancellationCharges();
	
	LegacyItem getRecommendationListener();
	
	/** Nothing in the cart reports payment outcomes through this type; an implementer may ignore them. */
	default void onPaymentSuccess() {}
	
	default void onPaymentFailed() {}
	
	default void onPaymentCancelled() {}
	
	default void onUpiVerified() {}
}
