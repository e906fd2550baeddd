package app.common

/**
 * Text helpers of the ordering screens.
 */
object OrderGroundUtils {
    /** The text, or "" when it is null. */
    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""
}
