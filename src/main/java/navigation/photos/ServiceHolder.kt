package navigation.photos

/**
 * Process-wide holder for the PhotoNavigator. It stays null until something assigns it, so callers
 * must handle null.
 */
class ServiceHolder {
    companion object {
        var instance: PhotoNavigator? = null
            set(value) {
                field = value
                service = value
            }

        /** The same bridge as [instance], as the static field the Java screens read. */
        @JvmField
        var service: PhotoNavigator? = null
    }
}
