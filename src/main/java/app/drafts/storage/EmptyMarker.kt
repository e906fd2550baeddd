package app.drafts.storage

/**
 * Marker type with no members.
 */
interface EmptyMarker
