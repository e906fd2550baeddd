/*
 * Comparator for order items that passes their unit costs to CurrencyFormatter.compareAmounts and
 * returns its result unchanged, so that method alone defines the order. Arguments that are not
 * OrderItem fail the casts with ClassCastException; INSTANCE is shared and stateless.
 */
package app.order.cart.response;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.location.CurrencyFormatter;

import java.util.Comparator;

public final class UnitCostAscComparator implements Comparator {
    public static final UnitCostAscComparator INSTANCE = new UnitCostAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        OrderItem orderItem = (OrderItem) obj;
        OrderItem orderItem2 = (OrderItem) obj2;
        MenuSingleton menuSingleton = MenuSingleton.instance;
        return CurrencyFormatter.compareAmounts(orderItem.getUnit_cost(), orderItem2.getUnit_cost());
    }
}
