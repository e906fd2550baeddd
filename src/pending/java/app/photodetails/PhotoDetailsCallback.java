package app.photodetails;

import app.ui.action.ActionCallback;

/**
 * Load callback type for the paginator.
 */
public interface PhotoDetailsCallback extends ActionCallback {
}
