package app.ui.listener

/**
 * Marker interface.
 */
interface Marker2
