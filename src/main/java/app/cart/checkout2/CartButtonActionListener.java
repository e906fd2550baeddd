/*
 * Handles taps on the cart's bottom button: address and place-order calls go straight to the
 * presenter. A payment tap fires the presenter's click listener and logs a checkout event. Every
 * method casts the activity's presenter to OrderCartPresenter without a null check.
 */
package app.cart.checkout2;

import com.library.zomato.ordering.nitro.cart.CartButton;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.cart.page.OrderCartPresenter;

public class CartButtonActionListener implements CartButton.CartButtonListener {
    public final OrderCartActivity activity;

    public CartButtonActionListener(OrderCartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAddressClick() {
        ((OrderCartPresenter)activity.presenter).openAddressSearch();
    }

    @Override
    public void onPaymentClick() {
        OrderCartPresenter presenter = (OrderCartPresenter) activity.presenter;
        // Taps while the presenter is verifying are dropped, analytics included.
        if(!presenter.isVerifying) {
            if(presenter.ctaClickListener!=null){
                // The stored click listener is invoked with a null view.
                presenter.ctaClickListener.onClick(null);
            }
            String orderType = presenter.orderType;
            String deliveryMode = presenter.deliveryMode;
            // Pickup sends order type and delivery mode unchanged, nulls included; delivery swaps
            // nulls for "" and picks the quick-meals event name when that flag is set.
            if(MenuSingleton.INSTANCE.isPickupFlow()){
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "PUCartCheckoutActionClicked";
                builder.variable1 = orderType;
                builder.variable2 = deliveryMode;
                AnalyticsTracker.trackEvent(builder.build(), "");
            }else {
                boolean isQuickMeals = MenuSingleton.INSTANCE.isQuickMeals;
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = isQuickMeals ? "O2QuickMealsCartCheckoutActionClicked" : "O2CartCheckoutActionClicked";
                builder.variable1 = orderType == null ? "" : orderType;
                builder.variable2 = deliveryMode == null ? "" : deliveryMode;
                AnalyticsTracker.trackEvent(builder.build(), "");
            }
        }
    }


    @Override
    public void onPlaceOrderClick() {
        ((OrderCartPresenter)activity.presenter).openPaymentMethodPage();
    }
}
