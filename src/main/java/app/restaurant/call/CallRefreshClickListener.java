/*
 * A click listener that calls openMenu on the fragment it holds for every tap. It does not use the
 * tapped view.
 */
package app.restaurant.call;

import android.view.View;

import com.application.zomato.restaurant.RestaurantCallFragment;

public class CallRefreshClickListener implements View.OnClickListener {

    public final RestaurantCallFragment fragment;

    public CallRefreshClickListener(RestaurantCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openMenu();
    }
}
