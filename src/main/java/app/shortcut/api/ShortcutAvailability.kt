package app.shortcut.api

/**
 * The responsibility of [ShortcutAvailability] is to provide an interface for tracking the availability of the shortcut.
 * Shortcuts depending on an unavailable [ShortcutAvailability] are dropped.
 */

interface ShortcutAvailability {

    /**
     * value reflecting the availability of the shortcut.
     */
    fun isAvailable(): Boolean

}
