/*
 * Click handler that opens location search from the cart. It seeds the search with the menu's
 * current address, the restaurant id and the presenter's search source. If the built config has a
 * map location, that location's entity latitude and longitude are replaced with the location
 * controller's current coordinates before navigation.
 */
package app.cart.page;

import android.view.View;

import app.location.core.LocationController;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

public final class LocationClickListener implements View.OnClickListener {

  public final OrderCartPresenter fragment;

  public LocationClickListener(OrderCartPresenter fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    if (fragment.isAttached) {
      MenuSingleton instance = MenuSingleton.instance;
      // Both menuInfo and its restaurant must be present, or building the config throws.
      LocationSearchActivityStarterConfig config =
          new LocationSearchActivityStarterConfig(
              instance.userAddress,
              Integer.valueOf(instance.menuInfo.getRestaurant().getId()),
              fragment.getSearchSource(), null, false);
      if (config.getMapConfig() != null
          && config.getMapConfig().getZomatoLocation() != null) {
        ZomatoLocation zomatoLocation = config.getMapConfig().getZomatoLocation();
        LocationController.LocationHelper companion = LocationController.Companion;
        zomatoLocation.setEntityLatitude(companion.getLatitude());
        config.getMapConfig().getZomatoLocation().setEntityLongitude(companion.getLongitude());
      }
      OrderCartActivity activity = (OrderCartActivity) fragment.cartView;
      // The navigator receives 977 as the request code for this search.
      LocationController.Companion.getLocationNavigator().openLocationSearch(activity, config, 977);
    }
  }
}
