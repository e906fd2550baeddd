/*
 * A click listener whose taps do nothing. Its constructor accepts a fragment but keeps no
 * reference to it.
 */
package app.restaurant.call;

import android.view.View;

import com.application.zomato.restaurant.RestaurantCallFragment;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(RestaurantCallFragment fragment) {}

    @Override
    public void onClick(View view) {}
}
