package common.base.modules.helpers

/**
 * Number parsing of the payment kit's amounts, which arrive as strings.
 */
object CoroutineUtils {

    /** The number in [text], or 0 when there is none or it does not parse. */
    fun parseNumber(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0
}
