package app.cart.checkout.payment;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.zomato.library.payments.promos.VoucherPopUp;

import app.list.item.LegacyItem;

/**
 * Hooks the cart and checkout screen exposes for loading, promo, cart and payment outcome events.
 */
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
	
	void onOrderItemRemoved(OrderItem item);
	
	void onOrderItemChanged(OrderItem item, int position);
	
	void onCartUpdated();
	
	void onCouponRemoved();
	
	void refreshCart();
	
	void showSavedCards();
	
	void onAddressSelected();
	
	void onPaymentSuccess();
	
	void onPaymentFailed();
	
	void onPaymentCancelled();
	
	LegacyItem getPaymentHeader();
	
	/**
	 * Shows or hides progress, using the given colour.
	 */
	void setProgress(boolean show, int color);
	
	void showDialog(String title, String message);
	
	void showNoConnection();
	
	void showMessage(String message);
	
	void onUpiVerified();
}
