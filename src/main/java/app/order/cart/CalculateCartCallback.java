/*
 * Handles the failure side of a cart calculation request. It logs the throwable and, unless the
 * call was cancelled, still gives the host an empty CalculateCart with the original order JSON.
 * Success goes to the Function1 handed to the superclass.
 */
package app.order.cart;

import com.library.zomato.ordering.data.CalculateCart;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.BackgroundApiCallback;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;

/**
 * Callback for cart result.
 */
public class CalculateCartCallback extends BackgroundApiCallback<CalculateCart.Container> {

    public final CartHost host;
    public final String orderJson;

    public CalculateCartCallback(CartHost host, Function1 aCallback, String orderJson) {
        super(aCallback);
        this.host = host;
        this.orderJson = orderJson;
    }

    @Override
    public void onFailureImpl(Call<CalculateCart.Container> call, Throwable t) {
        ZCrashLogger.logException(t);

        // A cancelled call produces no result at all.
        if (!call.isCanceled()) {
            host.onCartResult(new CalculateCart(), orderJson);
        }
    }
}
