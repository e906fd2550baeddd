/*
 * When run, makes the cart activity's bottom container visible; it changes nothing else.
 */
package app.cart.checkout2;

import android.view.View;

import com.library.zomato.ordering.nitro.cart.OrderCartActivity;

public class CartVisibilityRunnable implements Runnable{
    public final OrderCartActivity activity;

    public CartVisibilityRunnable(OrderCartActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.binding.bottomContainer.setVisibility(View.VISIBLE);
    }
}
