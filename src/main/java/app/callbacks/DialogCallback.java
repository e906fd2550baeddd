package app.callbacks;

/**
 * Hands the value picked in a booking selector (a date, a party size, a session or a deal slot)
 * back to the screen that opened it.
 */
public interface DialogCallback {
    void onResult(Object obj);
}
