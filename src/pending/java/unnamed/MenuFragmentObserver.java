/*
 * Dispatches LiveData events from a MenuFragment by a fixed type code, ignoring the observed
 * value. Types 0–3 and 8 forward to the fragment's communicator. Type 4 opens the photo picker
 * when hasOldAccessToken() is true and starts login otherwise, and type 5 always starts login.
 * Type 6 reopens the saved cart's menu and finishes the host activity. Type 7 calls the app bar's
 * f and then notifies the communicator. Any type outside 0–8 throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.databinding.FragmentOrderMenuBinding;
import com.library.zomato.ordering.renvilin.UserLoggedInAction;
import com.library.zomato.ordering.menucart.models.OrderType;
import com.library.zomato.ordering.menucart.views.MenuFragment;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource;
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.ui.SpanTextUtils;
import app.common.ui.utils.ActivityUtils;
import app.cart.menu.CartProvider;
import f.a.a.a.cart.SavedCart;
import menucart.customisation.MenuViewModel;
import app.location.CurrencyFormatter;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

public final class MenuFragmentObserver<T> implements Observer {
    // Selects which MenuFragment event this observer handles.
    public final int type;
    /**
     * Held as Object and cast to MenuFragment inside each case, so a wrong object fails only when
     * an event arrives.
     */
    public final Object fragment;

    public MenuFragmentObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override // n7.r.Observer
    public final void onChanged(Object t) {
        // These defaults carry into case 4: with no view model, cart provider or restaurant, the
        // picker gets res_id 0 and res_name null.
        String str = null;
        int i = 0;
        switch (this.type) {
            case 0:
                MenuFragment.getCommunicator((MenuFragment) this.fragment).onBackClicked();
                return;
            case 1:
                MenuFragment.getCommunicator((MenuFragment) this.fragment).onShareClicked();
                return;
            case 2:
                MenuFragment.getCommunicator((MenuFragment) this.fragment).onSearchClicked();
                return;
            case 3:
                MenuFragment.getCommunicator((MenuFragment) this.fragment).setCartVisible(true);
                return;
            case 4:
                MenuFragment menuFragment = (MenuFragment) this.fragment;
                MenuFragment.Companion companion = MenuFragment.Companion;
                FragmentActivity activity = menuFragment.getActivity();
                // A detached fragment has no activity, so the event is dropped without opening
                // anything.
                if (activity != null) {
                    // When this check fails, the user is sent to login instead of the photo
                    // picker.
                    if (SpanTextUtils.hasOldAccessToken()) {
                        Bundle bundle = new Bundle();
                        MenuViewModel menuViewModel = menuFragment.menuViewModel;
                        if (menuViewModel != null) {
                            CartProvider cartStateProvider = menuViewModel.getCartStateProvider();
                            if (cartStateProvider != null) {
                                i = cartStateProvider.getResId();
                            }
                        }
                        bundle.putInt("res_id", i);
                        MenuViewModel menuViewModel2 = menuFragment.menuViewModel;
                        if (menuViewModel2 != null) {
                            CartProvider cartStateProvider2 = menuViewModel2.getCartStateProvider();
                            if (cartStateProvider2 != null) {
                                RestaurantCompact restaurant = cartStateProvider2.getRestaurant();
                                if (restaurant != null) {
                                    str = restaurant.getName();
                                }
                            }
                        }
                        bundle.putString("res_name", str);
                        // The source tells the picker that it was opened for a photo upload.
                        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD);
                        Intent intent = new Intent(activity, SelectMediaActivity.class);
                        intent.putExtras(bundle);
                        // Started from the fragment, so the picker's result comes back to the
                        // fragment with request code 2331.
                        menuFragment.startActivityForResult(intent, 2331);
                        return;
                    }
                    CurrencyFormatter.startLogin(activity, UserLoggedInAction.CUSTOM);
                    return;
                }
                return;
            case 5:
                MenuFragment menuFragment2 = (MenuFragment) this.fragment;
                MenuFragment.Companion companion2 = MenuFragment.Companion;
                FragmentActivity activity2 = menuFragment2.getActivity();
                if (activity2 != null) {
                    CurrencyFormatter.startLogin(activity2, UserLoggedInAction.CUSTOM);
                    return;
                }
                return;
            case 6:
                // Skips everything when the host activity is invalid or the fragment has no
                // context.
                if (!ActivityUtils.isActivityInvalid(((MenuFragment) this.fragment).getActivity())) {
                    Context context = ((MenuFragment) this.fragment).getContext();
                    if (context != null) {
                        SavedCart savedCart = ZUtilKT.getSavedCart();
                        String deliveryMode = null;
                        // A missing saved cart is only logged, with the current time in
                        // milliseconds appended to the message. Nothing opens and the activity
                        // stays.
                        if (savedCart == null) {
                            ZCrashLogger.logMessage("Saved Cart was null" + System.currentTimeMillis());
                            return;
                        }
                        Bundle bundle2 = new Bundle();
                        // The saved cart's resId is used both for the res_id extra and for the
                        // menu to open.
                        bundle2.putInt("res_id", savedCart.resId);
                        bundle2.putBoolean("IS_BOTTOM_SHEET_MODE", true);
                        OrderType orderType = savedCart.orderType;
                        // delivery_mode stays null when the saved cart has no order type.
                        if (orderType != null) {
                            deliveryMode = orderType.getDeliveryModePickup();
                        }
                        bundle2.putString("delivery_mode", deliveryMode);
                        // Opens the saved restaurant's menu in bottom-sheet mode first; only then
                        // is the current host activity finished.
                        OrderSDK.openMenu(savedCart.resId, context, bundle2, null, "");
                        Activity activity3 = ((MenuFragment) this.fragment).getActivity();
                        if (activity3 != null) {
                            activity3.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                FragmentOrderMenuBinding fragmentOrderMenuBinding = ((MenuFragment) this.fragment).binding;
                // A null binding means the view was never set up.
                // throwUninitializedPropertyAccessException then reports "binding", and the
                // communicator is not notified.
                if (fragmentOrderMenuBinding != null) {
                    fragmentOrderMenuBinding.appbar.f(false, true, true);
                    // Notified only after the app bar call has returned.
                    MenuFragment.getCommunicator((MenuFragment) this.fragment).onAppBarCollapsed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 8:
                MenuFragment.getCommunicator((MenuFragment) this.fragment).onRefreshRequested();
                return;
            default:
                // Any type outside 0–8 throws when an event arrives.
                throw null;
        }
    }
}
