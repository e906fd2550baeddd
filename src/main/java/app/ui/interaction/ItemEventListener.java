package app.ui.interaction;

/**
 * Listener for an item's empty state; it declares no callbacks of its own.
 */
public interface ItemEventListener {
}
