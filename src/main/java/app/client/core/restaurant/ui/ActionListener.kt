package app.client.core.restaurant.ui

/**
 * The restaurant detail screen's role for action callbacks; it declares no members, the screen's
 * actions arrive through its other listener roles.
 */
interface ActionListener
