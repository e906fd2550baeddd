package app.common

/**
 * The text, or "" when it is null.
 */
fun emptyIfNull(text: String?): String = text ?: ""
