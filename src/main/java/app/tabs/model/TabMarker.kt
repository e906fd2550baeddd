package app.tabs.model

/**
 * Marker type with no members; only its presence on a type matters.
 */
interface TabMarker
