package app.photodetails;

import app.cart.tracking.ActionCallback;

/**
 * Load callback type for the paginator.
 */
public interface PhotoDetailsCallback extends ActionCallback {
}
