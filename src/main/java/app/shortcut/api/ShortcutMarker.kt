package app.shortcut.api

/**
 * Marker interface.
 */

interface ShortcutMarker
