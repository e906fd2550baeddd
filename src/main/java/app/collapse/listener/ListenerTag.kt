package app.collapse.listener

/**
 * Marker interface with no members.
 */
interface ListenerTag
