package app.tracking.core.common.interfaces.callbacks;

/**
 * Marks a list row whose data takes part in tracking (the cart's tip row); the rows declare no
 * tracking member of their own.
 */
public interface TrackingCallback {
}
