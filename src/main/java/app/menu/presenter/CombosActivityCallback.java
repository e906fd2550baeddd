package app.menu.presenter;

/**
 * Marker type for the presenter's view; declares no methods.
 */
public interface CombosActivityCallback {
}
