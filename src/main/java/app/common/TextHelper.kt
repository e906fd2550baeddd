package app.common

/**
 * Text as a view shows it: a missing string shows as empty text.
 */
object TextHelper {
    @JvmStatic
    fun toDisplayText(text: String?): CharSequence = text ?: ""
}
