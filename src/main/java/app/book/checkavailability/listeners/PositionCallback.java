/*
 * Callback that reports a new integer position through a single method.
 */
package app.book.checkavailability.listeners;

public interface PositionCallback {
    void onPositionChanged(int position);
}
