package app.restaurant.detail

/**
 * Marker interface with no members; it carries no behaviour of its own.
 */
interface RestaurantPageMarker
