/*
 * Declares behaviour only, with no state or defaults: a host implementation answers the enabled
 * and login checks, opens screens from an Activity, Context or FragmentActivity, and reports
 * events, and because it extends LocationContextProvider an implementer must also satisfy that
 * interface.
 */
package app.nutrition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.library.zomato.ordering.home.data.GalvotroCartActionData;
import com.library.zomato.ordering.home.data.GalvotroSignupActionData;
import com.library.zomato.ordering.restaurant.data.TypeTokenProvider;
import com.zomato.zdatakit.restaurantModals.Review;

import app.location.core.LocationContextProvider;
import restaurant.photo.carousel.CarouselHost;
import restaurant.photo.carousel.CarouselListener;

import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;

/**
 * Entry points the host app supplies for Galvotro screens: feature flags, login and signup flows,
 * cart, address, restaurant and URL navigation, and event tracking.
 */
public interface GalvotroNavigator extends LocationContextProvider {
    /**
     * Returns an Intent built for the given Context and int i; what i selects is left to the
     * implementation.
     */
    Intent createIntent(Context context, int i);

    Fragment getRenvilinFragment(HashMap<String, String> hashMap, boolean z);

    TypeTokenProvider getTypeTokenProvider();

    /**
     * Both action handlers take a FragmentActivity rather than a plain Activity, so
     * implementations can work with its fragments.
     */
    void handleCartAction(FragmentActivity fragmentActivity, GalvotroCartActionData galvotroCartActionData);

    void handleSignupAction(FragmentActivity fragmentActivity, GalvotroSignupActionData galvotroSignupActionData);

    /**
     * Five parameterless checks follow, which callers can consult to decide whether a flow is
     * available before calling the launch and open methods.
     */
    boolean isCartEnabled();

    boolean isFeatureEnabled();

    boolean isLoggedIn();

    boolean isRenvilinEnabled();

    boolean isGalvotroEnabled();

    void launchAddress(Activity activity, Bundle bundle);

    void launchCart(Activity activity);

    void navigate(Activity activity);

    void launchLoginFlow(Context context, Bundle bundle, String str);

    void launchOrder(Activity activity, String str);

    void openLogin(Activity activity, String str, Bundle bundle);

    void openRenvilin(Context context, Bundle bundle);

    void openRestaurant(Activity activity, String str, int i);

    void openSignup(Context context, Bundle bundle);

    void openUrl(Context context, String str);

    void startLogin(Activity activity, boolean z, String str);

    void submitReview(Activity activity, int i, Review review);

    void trackEvent(String str);

    CarouselHost getPaymentOption(CarouselListener carouselListener);
}
