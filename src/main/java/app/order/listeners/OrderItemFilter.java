/*
 * Two static filters that copy an OrderItem list into a new ArrayList in the same order, dropping
 * null entries and items that fail a per-item check.
 */
package app.order.listeners;

import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;
import java.util.Iterator;

public class OrderItemFilter {
    /**
     * Keeps items whose shouldDeterSendingItem() is false. A null input list yields an empty list,
     * never null.
     */
    public static ArrayList<OrderItem> filterSendableItems(ArrayList<OrderItem> items) {
        ArrayList<OrderItem> result = new ArrayList<>();
        if (items != null) {
            Iterator<OrderItem> it = items.iterator();
            while (true) {
                if (it.hasNext()) {
                    OrderItem item = it.next();
                    if (item != null && !item.shouldDeterSendingItem()) {
                        result.add(item);
                    }
                } else {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same walk as filterSendableItems but drops items whose isHidden() is true. For example, [a,
     * null, hidden b, c] yields [a, c].
     */
    public static ArrayList<OrderItem> filterVisibleItems(ArrayList<OrderItem> items) {
        ArrayList<OrderItem> result = new ArrayList<>();
        if (items != null) {
            Iterator<OrderItem> it = items.iterator();
            while (true) {
                if (it.hasNext()) {
                    OrderItem item = it.next();
                    if (item != null && !item.isHidden()) {
                        result.add(item);
                    }
                } else {
                    break;
                }
            }
        }
        return result;
    }
}
