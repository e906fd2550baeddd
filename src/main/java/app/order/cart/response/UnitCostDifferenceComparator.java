package app.order.cart.response;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import java.util.Comparator;

/**
 * Orders by the unit cost difference cast to int, so differences below one truncate to 0 and count
 * as equal, e.g. 10.4 against 10.0.
 */
public final class UnitCostDifferenceComparator implements Comparator {
    public static final UnitCostDifferenceComparator INSTANCE = new UnitCostDifferenceComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        OrderItem orderItem = (OrderItem) obj;
        OrderItem orderItem2 = (OrderItem) obj2;
        MenuSingleton menuSingleton = MenuSingleton.instance;
        // Both arguments must be OrderItems.
        return (int) (orderItem.getUnit_cost() - orderItem2.getUnit_cost());
    }
}
