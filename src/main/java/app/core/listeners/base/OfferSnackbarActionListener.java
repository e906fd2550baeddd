package app.core.listeners.base;

/**
 * Marker for screens that act on offer snackbar actions; it declares no members of its own.
 */
public interface OfferSnackbarActionListener {
}
