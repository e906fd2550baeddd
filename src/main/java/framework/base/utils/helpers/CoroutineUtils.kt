package framework.base.utils.helpers

/**
 * Number parsing of the payment kit's amounts, which arrive as strings.
 */
object CoroutineUtils {

    /** The number in [text], or 0 when there is none or it does not parse. */
    fun toFloatValue(text: String?): Float = text?.trim()?.toFloatOrNull() ?: 0f
}
