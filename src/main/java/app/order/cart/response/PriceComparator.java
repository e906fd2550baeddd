/*
 * Comparator that orders menu items by price, lowest first, and returns 0 for equal prices. Both
 * arguments must be ZMenuItem or the casts throw ClassCastException; INSTANCE lets callers share
 * one stateless comparator.
 */
package app.order.cart.response;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;

import java.util.Comparator;

public final class PriceComparator implements Comparator {
    public static final PriceComparator INSTANCE = new PriceComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ZMenuItem zMenuItem = (ZMenuItem) obj;
        ZMenuItem zMenuItem2 = (ZMenuItem) obj2;
        MenuSingleton menuSingleton = MenuSingleton.instance;
        if (zMenuItem.getPrice() > zMenuItem2.getPrice()) {
            return 1;
        }
        return zMenuItem.getPrice() < zMenuItem2.getPrice() ? -1 : 0;
    }
}
