package app.ui.callbacks

/**
 * Common type of the interaction listeners that cards and renderers are handed; the views cast
 * it to the listener they serve (for example [RestaurantClickListener]).
 */
interface BaseListener
