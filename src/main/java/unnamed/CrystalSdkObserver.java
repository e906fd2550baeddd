/*
 * Observer for a CrystalFragmentV2 that ignores the changed value. Type 1 reloads the page, and
 * type 0 opens the order page for the view model's order id through the OrderSDK delegate.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2;

import app.crystal.order.contract.CrystalOrderPageActions;

public final class CrystalSdkObserver<T> implements Observer {
    public final int type;
    public final Object target;

    public CrystalSdkObserver(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            default: {
                throw null;
            }
            case 1: {
                ((CrystalFragmentV2) this.target).reloadPage();
                return;
            }
            // Type 0 continues after the switch.
            case 0: 
        }
        CrystalFragmentV2 fragment = (CrystalFragmentV2) this.target;
        OrderSDK orderSDK = OrderSDK.getInstance();
        FragmentActivity fragmentActivity = fragment.getActivity();
        CrystalOrderPageActions crystalOrderPageActions = fragment.getViewModel();
        // Without a view model, the order id passed on is null.
        String orderId = crystalOrderPageActions != null ? crystalOrderPageActions.getOrderId() : null;
        orderSDK.sdkDelegate.openOrderPage(fragmentActivity, orderId);
    }
}
