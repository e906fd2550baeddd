package app.location

import app.events.EventType

/**
 * The key is this object's canonical class name, so renaming or moving it changes the key.
 */
object KeyProviderCharlie: EventType {
    /** Bundle keys the menu screen reads its init model's deep link and source params from. */
    const val keyInteractionSource = CurrencyFormatter.DEEP_LINK_KEY
    const val keyInteractionSourceFallback = "deep_link"
    const val keySourceParams = CurrencyFormatter.SOURCE_PARAMS_KEY

    override val key: String get() {
        return KeyProviderCharlie::class.java.canonicalName
    }
}
