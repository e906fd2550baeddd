package app.zalvorix

/**
 * Carries no members; used only as a type tag.
 */
interface ZalvoRixMarker {
    // Marker interface
}
