/*
 * A click listener whose every tap calls openMenu on the fragment given at construction, whichever
 * view was tapped.
 */
package app.restaurant.call;

import android.view.View;

import com.application.zomato.restaurant.RestaurantCallFragment;

public class CallRetryClickListener implements View.OnClickListener {

    public final RestaurantCallFragment fragment;

    public CallRetryClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openMenu();
    }
}
