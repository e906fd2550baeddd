/*
 * Receives cart results with their order JSON and supplies the Handler that result delivery is
 * posted on.
 */
package app.order.cart;

import android.os.Handler;

import com.library.zomato.ordering.data.CalculateCart;

import retrofit2.Call;

public abstract class CartHost {

    public static Call<CalculateCart.Container> pendingCall;

    public abstract void onCartResult(CalculateCart calculateCart, String orderJsonString);
    public abstract Handler getHandler();
}
