/*
 * Comparator for order items by their unit cost as doubles, with a shared stateless INSTANCE.
 */
package app.order.cart.response;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import java.util.Comparator;

/**
 * Orders by unit cost, ascending, so 10.0 sorts before 10.4.
 */
public final class UnitCostDifferenceComparator implements Comparator {
    public static final UnitCostDifferenceComparator INSTANCE = new UnitCostDifferenceComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        OrderItem orderItem = (OrderItem) obj;
        OrderItem orderItem2 = (OrderItem) obj2;
        MenuSingleton menuSingleton = MenuSingleton.instance;
        // Double.compare, unlike the < operator, orders NaN after every other value and -0.0
        // before 0.0, so the ordering stays total for sorting.
        return Double.compare(orderItem.getUnit_cost(), orderItem2.getUnit_cost());
    }
}
