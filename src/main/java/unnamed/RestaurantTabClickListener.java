/*
 * Routes clicks from two views of a TabbedRestaurantActivity to the same collapseBottomSheet call,
 * so the type code only decides whether the click is accepted.
 */
package unnamed;

import android.view.View;

import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;

public final class RestaurantTabClickListener implements View.OnClickListener {
    public final int type;
    public final Object activity;

    public RestaurantTabClickListener(int i, Object obj) {
        this.type = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 act alike; any other type throws a NullPointerException.
        switch (this.type) {
            case 0:
                ((TabbedRestaurantActivity) this.activity).collapseBottomSheet();
                return;
            case 1:
                ((TabbedRestaurantActivity) this.activity).collapseBottomSheet();
                return;
            default:
                throw null;
        }
    }
}
