package app.vendor.common.utils.text.strings

object ListUtils {
    /**
     * The text itself, or an empty string for null.
     */
    @JvmStatic
    fun nonNullOrEmpty(text: String?): String = text ?: ""
}
