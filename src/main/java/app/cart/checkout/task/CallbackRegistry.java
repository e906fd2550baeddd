package app.cart.checkout.task;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The debounce state of the cart calculation: the one pending post (replaced by each new one on the
 * handler), the number of the latest request, and the listener that holds the cart presenter.
 * A response is applied only while its request is still the latest.
 */
public final class CallbackRegistry {

    /** What the cart page registers while its calculation is pending. */
    public interface Listener {
    }

    public static Listener listener;
    public static Handler handler;
    public static Runnable pendingTask;
    public static final AtomicInteger counter = new AtomicInteger();

    private CallbackRegistry() {
    }

    public static boolean isRequestCurrent(int requestCode) {
        return requestCode == counter.get();
    }
}
