package app.cart.checkout.task;

import app.cart.page.CartPresenterListener;

import okhttp3.FormBody;

/**
 * The debounced cart calculation: run 300 ms after it was posted, it sends the order through the
 * presenter that CallbackRegistry holds, unless a newer request has replaced it since.
 */
public class PendingPostTask implements Runnable {
    public final String orderString;
    public final FormBody.Builder formBuilder;
    public final int requestNumber;

    public PendingPostTask(String orderString, FormBody.Builder formBuilder, int requestNumber) {
        this.orderString = orderString;
        this.formBuilder = formBuilder;
        this.requestNumber = requestNumber;
    }

    @Override
    public void run() {
        if (CallbackRegistry.pendingTask == this) {
            CallbackRegistry.pendingTask = null;
        }
        if (CallbackRegistry.isRequestCurrent(requestNumber) && CallbackRegistry.listener instanceof CartPresenterListener) {
            ((CartPresenterListener) CallbackRegistry.listener).fragment.calculateCart(orderString, formBuilder, requestNumber);
        }
    }
}
