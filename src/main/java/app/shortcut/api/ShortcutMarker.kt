package app.shortcut.api

/**
 * Gives the availability rules that shortcuts depend on.
 */

interface ShortcutMarker {

    /**
     * @return the availability rules by the dependency names that shortcuts refer to
     */
    fun getAvailabilities(): Map<String, ShortcutAvailability>

}
