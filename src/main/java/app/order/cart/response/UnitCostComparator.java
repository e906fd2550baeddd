/*
 * Comparator that orders order items by unit cost through CurrencyFormatter.compareAmounts,
 * exactly as UnitCostAscComparator does, and returns that method's result as it is. Arguments must
 * be OrderItem or the casts throw ClassCastException.
 */
package app.order.cart.response;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import app.location.CurrencyFormatter;

import java.util.Comparator;

public final class UnitCostComparator implements Comparator {
    public static final UnitCostComparator INSTANCE = new UnitCostComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        OrderItem orderItem = (OrderItem) obj;
        OrderItem orderItem2 = (OrderItem) obj2;
        MenuSingleton menuSingleton = MenuSingleton.instance;
        return CurrencyFormatter.compareAmounts(orderItem.getUnit_cost(), orderItem2.getUnit_cost());
    }
}
