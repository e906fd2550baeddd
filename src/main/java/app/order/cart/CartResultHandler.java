/*
 * Turns a Retrofit response into a CalculateCart and delivers it, with the order JSON, to the host
 * on the host's Handler. Errors while unpacking are logged and a fallback cart is delivered.
 */
package app.order.cart;

import com.library.zomato.ordering.data.CalculateCart;
import com.zomato.commons.logging.ZCrashLogger;

import kotlin.jvm.functions.Function1;
import retrofit2.Response;

/**
 * Handler for cart callback result.
 */
public final class CartResultHandler implements Function1 {

    public final CartHost host;
    public final String orderJson;

    public CartResultHandler(CartHost host, String orderJson) {
        this.host = host;
        this.orderJson = orderJson;
    }

    @Override
    public Object invoke(Object result) {
        Response<?> apiResponse = (Response<?>) result;

        // This empty cart is delivered only if getCart throws. If a later step throws, cart
        // already holds the returned cart, which is then delivered partly processed.
        CalculateCart cart = new CalculateCart();

        try {
            cart = ((CalculateCart.Container) apiResponse.body()).getCart();
            cart.getOrder().populateItemLists();
            cart.setOrderJson(orderJson);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

        final CalculateCart finalCart = cart;
        // Delivery is queued on the Handler, and invoke returns true at once without waiting for
        // it.
        host.getHandler().post(() -> {
            host.onCartResult(finalCart, orderJson);
        });

        return true;
    }
}
