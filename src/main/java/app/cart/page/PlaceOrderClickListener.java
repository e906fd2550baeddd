/*
 * Click handler for placing the order. It logs a payment-button event with the restaurant id,
 * total, phone and address id, asks the presenter to submit payment, and then builds a second
 * analytics event for the place-order tap from the menu singleton, the restaurant and the payment
 * selection. The second event is built inside a try block, so any exception there is only logged
 * to the crash logger after submission has already run. Missing restaurant, order or wallet data
 * fall back to empty strings, zeros or -1.
 */
package app.cart.page;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics5.CleverTapTracker;
import app.location.CurrencyFormatter;
import app.location.core.LocationController;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.library.payments.wallets.ZWallet;

public final class PlaceOrderClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public PlaceOrderClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    OrderCartPresenter fragment = this.fragment;
    int id = MenuSingleton.instance.resId;
    String totalAmount = fragment.getAmountString();
    String phone = MenuSingleton.instance.phone;
    UserAddress userAddress = MenuSingleton.instance.userAddress;
    // With no address, the reported address id is 0.
    int addressId = userAddress == null ? 0 : userAddress.getId();
    OrderSDK.getInstance();
    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
    builder.eventName = "JumboEnameO2PaymentButtonClicked";
    builder.variable1 = String.valueOf(id);
    builder.variable2 = totalAmount;
    builder.variable3 = phone;
    builder.variable4 = String.valueOf(addressId);
    AnalyticsTracker.track(builder.build(), "");
    this.fragment.submitPayment();
    try {
      // Credits used start as the selected wallet's balance, or -1 when no such wallet exists.
      double usedZomatoCredits = fragment.paymentSelection.zomatoWallet != null ?
          fragment.paymentSelection.zomatoWallet.getBalance() : -1D;

      // Credits count only when the selection is available and credits are switched on, and they
      // are capped at the grand total. For example, a balance of 300 against a total of 250
      // reports 250. In every other case -1 marks that no credits were used.
      if (fragment.paymentSelection.isAvailable && MenuSingleton.instance.zCreditsSelected) {
        double grandTotal = MenuSingleton.instance.totalAmount;
        if (grandTotal < usedZomatoCredits) {
          usedZomatoCredits = grandTotal;
        }
      } else {
        usedZomatoCredits = -1D;
      }

      Order order = MenuSingleton.instance.order;
      ZMenuInfo menuInfo = MenuSingleton.instance.menuInfo;
      Restaurant restaurant = menuInfo != null ? menuInfo.getRestaurant() : null;
      double aggregateRatingNumber;
      // The rating falls back to 0 when the restaurant or its user rating is missing.
      if (restaurant != null && restaurant.getUserRating() != null) {
        aggregateRatingNumber = restaurant.getUserRating().getAggregateRatingNumber();
      } else {
        aggregateRatingNumber = 0d;
      }

      double walletBalance;
      CleverTapTracker tracker = CleverTapTracker.INSTANCE;
      // Pickup restaurants get the PU event name; everything else, including a missing restaurant,
      // gets the O2 name.
      CleverTapEvent event = app.location.AnalyticsTracker.createEvent(
          restaurant != null && restaurant.getIsPickupFlow() ? "PU_Place_Order_Tapped" :
              "O2_Place_Order_Tapped");

      String propertyValue;
      event.putProperty("Restaurant_ID", MenuSingleton.instance.resId);
      event.putProperty("Restaurant_Name", restaurant != null ? restaurant.getName() : "");
      event.putProperty("Count_Of_Unique_Items_Added",
          order != null && order.getDishes() != null ? order.getDishes().size() : 0);
      event.putProperty("Subtotal", MenuSingleton.getDiscountedSubtotal());
      event.putProperty("Pre_Discount_Subtotal", MenuSingleton.instance.getSubtotal());

      MenuSingleton menuSingleton = MenuSingleton.instance;
      event.putProperty("Promo_Code_Discount_Amount", menuSingleton.getLastTotalCost(menuSingleton.order.getVoucher_discounts()));
      event.putProperty("Zomato_Credits_Used", usedZomatoCredits);
      event.putProperty("Grand_Total", MenuSingleton.instance.totalAmount);
      event.putProperty("Total_Savings", MenuSingleton.instance.discount);
      event.putProperty("User_Logged_In", CurrencyFormatter.isLoggedIn());
      UserAddress currentAddress = MenuSingleton.instance.userAddress;
      // The restaurant is reported as not serviceable when there is no address.
      event.putProperty("Restaurant_Serviceable",
          currentAddress != null && currentAddress.isRestaurantDelivers());
      event.putProperty("Is_New_Cart", MenuSingleton.instance.isEmptyCart);
      if (restaurant != null) {
        propertyValue = restaurant.getAverageDeliveryTimeDisplay();
      } else {
        propertyValue = "";
      }

      event.putProperty("DDT", propertyValue);
      boolean hasMinOrder = restaurant != null;
      // The minimum order falls back to 0 when there is no restaurant.
      event.putProperty("MOQ", hasMinOrder ? restaurant.getMinOrder() : (double) 0);
      if (restaurant != null) {
        propertyValue = restaurant.getCostPerPerson();
      } else {
        propertyValue = "";
      }

      event.putProperty("Cost_Per_Person", propertyValue);
      event.putProperty("Rating", aggregateRatingNumber);
      if (restaurant != null) {
        propertyValue = restaurant.getCuisines();
      } else {
        propertyValue = "";
      }

      event.putProperty("Cuisines", propertyValue);
      ZVoucher voucher = MenuSingleton.instance.voucher;
      event.putProperty("Promo_Code_Applied", voucher == null ? "" : voucher.getCode());
      event.putProperty("Page_Source", MenuSingleton.instance.pageSource);
      event.putProperty("Current_Payment_Method_Name",
          MenuSingleton.instance.getDeliveryLabel());
      LocationController.LocationHelper locationCompanion = LocationController.Companion;
      String placeType;
      // The place type comes from the location controller and is empty when no place is set.
      if (locationCompanion.getPlace() != null) {
        placeType = locationCompanion.getPlace().getPlaceType();
      } else {
        placeType = "";
      }

      event.putProperty("Place_Type", placeType);
      ZWallet wallet;
      // A balance is reported only when the payment is a wallet and a wallet object exists;
      // otherwise it is -1.
      if (MenuSingleton.instance.isWallet()
          && (wallet = MenuSingleton.instance.wallet) != null) {
        walletBalance = wallet.getBalance();
      } else {
        walletBalance = -1.0D;
      }

      event.putProperty("Current_Payment_Method_Balance", walletBalance);
      tracker.trackEvent(event);
    } catch (Exception e) {
      // Only this analytics event is lost; payment submission already ran before the try block.
      ZCrashLogger.logException(e);
    }

  }
}
