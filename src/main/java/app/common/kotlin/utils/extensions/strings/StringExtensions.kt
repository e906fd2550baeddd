package app.common.kotlin.utils.extensions.strings

/**
 * The string, or "" when it is null.
 */
fun String?.safe(): String = this ?: ""
