/*
 * Provides a single shared instance of a refund listener that declares no members of its own.
 */
package app.order.summary.click;

import app.refund.RefundViewHolder.RefundListener;

public final class NoOpListener implements RefundListener {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
