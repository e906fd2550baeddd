package app.core.listeners.views.refresh;

/**
 * The owner of an empty-state view's refresh button; the view asks its owner to reload.
 */
public interface OnRefreshClickListener {
}
