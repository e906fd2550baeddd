/*
 * Handles the change-location click from a combo adapter by checking the host activity's presenter
 * and the shared MenuSingleton state. If the presenter is attached, it opens the location search
 * screen for a result. It then sends analytics events that are chosen by pickup and read-only
 * mode. The guards run first, so an early return skips both the search launch and all tracking.
 */
package combos.listeners;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.location.search.ResultType;
import com.library.zomato.ordering.location.search.SearchType;
import com.library.zomato.ordering.nitro.combo.ui.CombosActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.location.core.LocationController;
import combo.menu.viewholder.listener.ComboViewHolderListener;
import app.menu.presenter.MenuPresenter;
import app.menu.MenuTrackingHelper;
import app.utils.ResourceHelper;

import java.util.Objects;

public final class ChangeLocationClickListener implements View.OnClickListener {
    public final ComboAdapter owner;

    public ChangeLocationClickListener(ComboAdapter comboAdapter) {
        this.owner = comboAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With no host set, the click does nothing.
        ComboViewHolderListener comboViewHolderListener = owner.comboHost;
        if (comboViewHolderListener == null) {
            return;
        }
        // The host is read as a CombosActivity to reach its presenter.
        MenuPresenter menuPresenter = ((CombosActivity) comboViewHolderListener).presenter;
        // A missing presenter or a pre-address state ends the click before any search or tracking.
        if (menuPresenter == null || MenuSingleton.instance.isPreAddress) {
            return;
        }
        // In read-only mode the restaurant check is skipped; otherwise both the menu info and its
        // restaurant must exist to go on.
        if (!MenuSingleton.instance.isReadOnly) {
            ZMenuInfo menuInfo = MenuSingleton.instance.menuInfo;
            if (menuInfo == null || menuInfo.getRestaurant() == null) {
                return;
            }
        }
        SearchType searchType = SearchType.INVALID;
        Integer valueOf = Integer.valueOf(MenuSingleton.instance.resId);
        String cityHint = ResourceHelper.getString(R.string.location_search_city_hint);
        // The search source follows the read-only flag: true gives QUICK_MEALS_MENU and false
        // gives ORDER_MENU.
        LocationSearchSource locationSearchSource = MenuSingleton.instance.isReadOnly ? LocationSearchSource.QUICK_MEALS_MENU : LocationSearchSource.ORDER_MENU;
        ResultType resultType = ResultType.EXTERNAL;
        // The config carries the restaurant id, the city hint text, the select-address title, the
        // chosen source and the EXTERNAL result type as positional arguments.
        LocationSearchActivityStarterConfig locationSearchActivityStarterConfig = new LocationSearchActivityStarterConfig(searchType, true, false, true, true, null, valueOf, cityHint, "", locationSearchSource, ResourceHelper.getString(R.string.select_address), false, false, false, true, resultType, true, null, null, false, null, false, null, null, false);
        // Only an attached presenter launches the search, but the tracking below runs either way.
        if (menuPresenter.isAttached) {
            LocationController.LocationHelper locationHelper = LocationController.companion;
            // The presenter stops listening for location updates before the search screen starts.
            locationHelper.getInstance().removeLocationListener(menuPresenter);
            // A null view throws NullPointerException here instead of being passed to
            // startForResult.
            CombosActivity combosActivity = (CombosActivity) menuPresenter.view;
            Objects.requireNonNull(combosActivity);
            // 977 is the request code for the location search result
            locationHelper.getInstance().startForResult(combosActivity, locationSearchActivityStarterConfig, 977);
        }
        LocationController.LocationHelper locationHelper2 = LocationController.companion;
        String str = "";
        // Both values default to an empty string, so with no location and no place, both event
        // variables are "".
        String entityName = locationHelper2.getLocationOrNull() != null ? locationHelper2.getLocationOrNull().getEntityName() : str;
        if (locationHelper2.getPlace() != null) {
            str = locationHelper2.getPlace().getPlaceId();
        }
        // The pickup flow picks the PU event name and every other flow picks O2; both send the
        // same two variables.
        if (MenuSingleton.instance.isPickupFlow()) {
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "PUQuickMealsChangeLocationClicked";
            builder.variable1 = entityName;
            builder.variable2 = str;
            AnalyticsTracker.trackEvent(builder.build(), "");
        } else {
            AnalyticsEvent.Builder builder2 = AnalyticsEvent.builder();
            builder2.eventName = "O2QuickMealsChangeLocationClicked";
            builder2.variable1 = entityName;
            builder2.variable2 = str;
            AnalyticsTracker.trackEvent(builder2.build(), "");
        }
        // This address-change tracking runs whether or not the search was launched.
        menuPresenter.trackAddressChange(true, "JumboEnameO2ChangeAddressMenuClickOldAddress");
        ZMenuInfo menuInfo2 = MenuSingleton.instance.menuInfo;
        Restaurant restaurant = menuInfo2 != null ? menuInfo2.getRestaurant() : null;
        String str2;
        // Pickup is checked first, so it wins over read-only: pickup gives Pickup_Menu, read-only
        // without pickup gives Quick_Meals_Menu, and otherwise Delivery_Menu.
        if (MenuSingleton.instance.isPickupFlow()) {
            str2 = "Pickup_Menu";
        } else {
            str2 = MenuSingleton.instance.isReadOnly ? "Quick_Meals_Menu" : "Delivery_Menu";
        }
        UserAddress userAddress = MenuSingleton.instance.userAddress;
        // The deliverability flag is false when no user address is stored.
        MenuTrackingHelper.trackChangeLocationClick(restaurant, str2, userAddress != null && userAddress.isRestaurantDelivers());
    }
}
