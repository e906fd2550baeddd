/*
 * Routes LiveData updates to a cart fragment, with the mode given at construction choosing one of
 * five bindings. Modes 0, 2 and 4 turn Boolean values into the cart button's loader, the button's
 * visibility and the list's visibility. Mode 1 asks the view model to refresh the cart. Mode 3
 * replaces the bill rows in the adapter's list with a single progress row. Each branch casts the
 * target to CartFragment, so mode and target must be paired when the observer is created.
 */
package unnamed;

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillProgressData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData;
import com.library.zomato.ordering.menucart.rv.data.cart.CartSeparatorSidePaddingData;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.menucart.views.CartFragment;
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;
import java.util.Iterator;

public final class CartStateObserver<T> implements androidx.lifecycle.Observer {
    /**
     * Chooses the branch of onChanged; only 0 to 4 are handled, and any other value makes every
     * update throw a NullPointerException.
     */
    public final int mode;
    /**
     * Stored as Object and cast to CartFragment in each branch, so a target of another type fails
     * with ClassCastException on the first update, not at construction.
     */
    public final Object target;

    public CartStateObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Because areEqual compares against these constants, a null update counts as neither true
        // nor false: no loader is shown, the button and list stay visible, and no refresh or
        // progress swap happens.
        Boolean bool = true;
        Boolean bool2 = false;
        // Used as the visibility in modes 2 and 4 (0 is View.VISIBLE, 8 is View.GONE) and as the
        // count of removed rows in mode 3.
        int i = 0;
        switch (this.mode) {
            case 0:
                CartFragment.requireCartButton((CartFragment) this.target).showLoader(kotlin.jvm.internal.Intrinsics.areEqual((Boolean) obj, bool));
                return;
            case 1:
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) obj, bool)) {
                    CartFragmentViewModel cartFragmentViewModel = ((CartFragment) this.target).cartViewModel;
                    // When the view model is not set yet, the refresh request is dropped.
                    if (cartFragmentViewModel != null) {
                        cartFragmentViewModel.refreshCart();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Boolean bool3 = (Boolean) obj;
                // Only an explicit false hides the button; true or null leave it visible.
                if (kotlin.jvm.internal.Intrinsics.areEqual(bool3, bool2)) {
                    i = 8;
                }
                CartFragment.requireCartButton((CartFragment) this.target).setVisibility(i);
                return;
            case 3:
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) obj, bool)) {
                    CartFragment cartFragment = (CartFragment) this.target;
                    UniversalAdapter requireAdapter = CartFragment.requireAdapter(cartFragment);
                    ArrayList<UniversalRvData> arrayList = requireAdapter.getItems();
                    Iterator<UniversalRvData> it = arrayList.iterator();
                    boolean z = false;
                    while (it.hasNext()) {
                        if (it.next() instanceof CartBillProgressData) {
                            z = true;
                            break;
                        }
                    }
                    // Only when no progress row is shown yet: replace the bill rows with a progress row.
                    if (!z) {
                        // Position of the first bill row, or -1 if there is none; bill items
                        // flagged as order-item savings never count, here or below, so they stay
                        // in the list.
                        int i2 = -1;
                        Iterator<UniversalRvData> it2 = arrayList.iterator();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "recyclerViewData.iterator()");
                        int i3 = 0;
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                            UniversalRvData universalRvData = (UniversalRvData) next;
                            if ((universalRvData instanceof CartBillItemData && !((CartBillItemData) universalRvData).getOrderItemsSaving())
                                    || universalRvData instanceof CartClickableBillItemData
                                    || universalRvData instanceof CartRemovableBillItemWithPopupData
                                    || universalRvData instanceof CartRemovableBillItemData) {
                                i2 = i3;
                                break;
                            }
                            i3++;
                        }
                        // Rows are removed through the iterator so the list can shrink during the
                        // walk.
                        Iterator<UniversalRvData> it3 = arrayList.iterator();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it3, "recyclerViewData.iterator()");
                        while (it3.hasNext()) {
                            Object next2 = it3.next();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next2, "iterator1.next()");
                            UniversalRvData universalRvData2 = (UniversalRvData) next2;
                            int indexOf = arrayList.indexOf(universalRvData2);
                            // indexOf is taken on the list after earlier removals, so it gives the
                            // row's current position, and with i2 of -1 every row passes the
                            // position test; the size check keeps get(indexOf + 1) in range, so a
                            // separator in the last row stays.
                            if (indexOf >= i2 && ((universalRvData2 instanceof CartBillItemData && !((CartBillItemData) universalRvData2).getOrderItemsSaving())
                                    || universalRvData2 instanceof CartClickableBillItemData
                                    || universalRvData2 instanceof CartRemovableBillItemWithPopupData
                                    || universalRvData2 instanceof CartRemovableBillItemData
                                    || (arrayList.size() > indexOf + 1 && universalRvData2 instanceof CartSeparatorSidePaddingData
                                    && (arrayList.get(indexOf + 1) instanceof CartBillItemData || arrayList.get(indexOf + 1) instanceof CartPaddingData)))) {
                                // Example: rows [header, billA, separator, padding, billB] with i2
                                // = 1: billA is removed (i = 1), the separator then sits at 1
                                // before padding and is removed (i = 2), padding stays, billB is
                                // removed (i = 3), and a progress row later lands at 1.
                                it3.remove();
                                i++;
                            }
                        }
                        // The adapter is told whenever one or more rows went.
                        if (i > 0) {
                            // The second argument is the number of rows removed from i2.
                            requireAdapter.notifyItemRangeRemoved(i2, i);
                        }
                        // The progress row takes the slot of the first removed bill row; when no
                        // bill row was found, nothing is inserted.
                        if (i2 >= 0) {
                            arrayList.add(i2, new CartBillProgressData());
                            requireAdapter.notifyItemInserted(i2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Boolean bool4 = (Boolean) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(bool4, bool2)) {
                    i = 8;
                }
                CartFragment.requireRecyclerView((CartFragment) this.target).setVisibility(i);
                return;
            default:
                throw null;
        }
    }
}
