package app.menu.griditem;

import android.content.Intent;
import android.view.View;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.di.ProviderRegistry;
import app.bridge.ReviewRouter;
import ordering.menu.combo.listener.MenuPageAdapter.MenuItemListenerHolder;

/**
 * Logs a menu-reviews analytics event and opens the review screen for the current restaurant.
 */
public final class ReviewsClickListener implements View.OnClickListener {

  public final MenuHeaderViewHolder holder;

  public ReviewsClickListener(MenuHeaderViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    // Without a listener holder (the header is not attached to a page) nothing is logged or
    // opened.
    if (holder.listener != null) {
      MenuItemListenerHolder listenerHolder = (MenuItemListenerHolder) holder.listener;

      int resId = MenuSingleton.instance.resId;
      AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
      builder.eventName = "JumboEnameO2MenuReviews";
      builder.variable1 = String.valueOf(resId);
      AnalyticsEvent analyticsEvent = builder.build();

      AnalyticsTracker.trackEvent(analyticsEvent, "");
      // Assumes the singleton's menu info and restaurant are set; otherwise this throws.
      int restaurantId = MenuSingleton.instance.menuInfo.getRestaurant().getId();
      ReviewRouter reviewRouter = (ReviewRouter) ProviderRegistry.provider;
      // The registered provider must be the ReviewRouter for this cast to succeed.
      Intent intent = reviewRouter.createReviewIntent(v.getContext(), restaurantId, "o2_menu_page", null);
      // Starts the activity from the holder view's context, so that context must be able to launch
      // activities.
      v.getContext().startActivity(intent);
    }
  }
}
