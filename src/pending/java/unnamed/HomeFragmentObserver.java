/*
 * Observes events from a home fragment, with kind choosing the reaction. Kind 0 hides the search
 * overlay, kind 1 notifies the refresh handler, kind 2 starts a one-time order rating check, kind
 * 3 strips overlay rows from the adapter, and kind 4 launches the cafeteria screen. None of the
 * kinds reads the observed value, so any emission triggers the action.
 */
package unnamed;

import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK;
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment;
import com.library.tonguestun.faworderingsdk.home.HomeViewModel;
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingHelper;
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.overlay.RvOverlayData;
import com.zomato.ui.lib.utils.rv.data.UniversalRvData;

import java.util.ArrayList;
import java.util.Objects;

import app.home.observers2.HomeEventListener;
import app.orderrating.LoginDetailsCallback;
import user.profile.api.UserRepository;
import app.utils.BasePreferencesManager;

public final class HomeFragmentObserver<T> implements androidx.lifecycle.Observer {
    // Selects which of the home fragment's observers this instance acts as.
    public final int kind;
    public final Object owner;

    public HomeFragmentObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.kind;
        if (i == 0) {
            FWHomeFragment.hideSearchOverlay((FWHomeFragment) this.owner);
        } else if (i == 1) {
            // A null refresh handler makes kind 1 a no-op.
            HomeEventListener homeEventListener2 = ((FWHomeFragment) this.owner).refreshHandler;
            if (homeEventListener2 != null) {
                homeEventListener2.onHomeEvent();
            }
        } else if (i == 2) {
            FWHomeFragment fWHomeFragment = (FWHomeFragment) this.owner;
            FWHomeFragment.Companion companion = FWHomeFragment.Companion;
            HomeViewModel viewModel = fWHomeFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // The order rating check runs only once per SDK session.
            if (!PrivoLiaSDK.orderRatingChecked && !viewModel.skipOrderRating) {
                // The flag is set before the login-details fetch starts, so a later emission
                // cannot start another fetch even if this one fails.
                PrivoLiaSDK.orderRatingChecked = true;
                OrderRatingHelper orderRatingHelper = viewModel.getOrderRatingHelper();
                UserRepository userRepository = orderRatingHelper.userRepository;
                // A missing stored user id yields the empty default, which is still passed to the
                // fetch.
                String userId = BasePreferencesManager.getString("fw_user_id", "");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userId, "BasePreferencesManager.getString(FW_USER_ID, \"\")");
                userRepository.fetchLoginDetails(userId, new LoginDetailsCallback(orderRatingHelper));
            }
        } else if (i == 3) {
            // Iterates over a copy of the items so overlays can be removed from the adapter's list
            // at any position.
            for (UniversalRvData next : new ArrayList<UniversalRvData>(((FWHomeFragment) this.owner).getAdapter().items)) {
                if (next instanceof RvOverlayData) {
                    // Each position is looked up again in the live list because earlier removals
                    // shift later items. indexOf matches by equals, so equal duplicate overlays
                    // are still all removed, the first match each time.
                    int indexOf = ((FWHomeFragment) this.owner).getAdapter().items.indexOf(next);
                    ((FWHomeFragment) this.owner).getAdapter().removeItemAt(indexOf);
                }
            }
        } else if (i == 4) {
            FWHomeFragment.launchCafeteriaScreen((FWHomeFragment) this.owner);
        } else {
            // Kinds outside 0 to 4 throw a NullPointerException.
            throw null;
        }
    }
}
