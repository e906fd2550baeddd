package app.restaurant.menu;

import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType;

import java.util.List;

// Static holder for the restaurant's menu types.
public class MenuTypeStore {
  /**
   * Shared mutable static with no synchronization; it stays null until some caller assigns it.
   */
  public static List<RestaurantMenuType> menuTypes;
}
