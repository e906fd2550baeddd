package app.ui.snippet.listener

/**
 * Marker interface without members.
 */
interface Marker2
