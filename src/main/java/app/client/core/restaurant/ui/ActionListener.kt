package app.client.core.restaurant.ui

/**
 * The role of a restaurant screen that takes its items' actions; no caller asks it for anything
 * of its own, the actions come through the screen's other listeners.
 */
interface ActionListener
