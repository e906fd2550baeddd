package app.menu.griditem;

import android.content.Intent;
import android.view.View;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.di.ProviderRegistry;
import app.bridge.ReviewRouter;
import ordering.menu.combo.listener.MenuPageAdapter.MenuItemListenerHolder;
import app.navigation.AppReviewRouter;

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
    // Without a listener holder there is no view to get a context from, so nothing is logged or
    // opened.
    if (holder.listener != null) {
      MenuItemListenerHolder listenerHolder = (MenuItemListenerHolder) holder.listener;

      int resId = MenuSingleton.instance.resId;
      AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
      builder.eventName = "JumboEnameO2MenuReviews";
      builder.label = String.valueOf(resId);
      AnalyticsEvent analyticsEvent = builder.build();

      AnalyticsTracker.trackEvent(analyticsEvent, "");
      // Assumes the singleton's menu info and restaurant are set; otherwise this throws.
      int restaurantId = MenuSingleton.instance.menuInfo.getRestaurant().getId();
      ReviewRouter reviewRouter = ProviderRegistry.reviewRouter;
      // The registered review router must be an AppReviewRouter for this cast to succeed.
      Intent intent = ((AppReviewRouter) reviewRouter).createReviewIntent(listenerHolder.view.getContext(), restaurantId, "o2_menu_page", null);
      // Starts the activity from the holder view's context, so that context must be able to launch
      // activities.
      listenerHolder.view.getContext().startActivity(intent);
    }
  }
}
