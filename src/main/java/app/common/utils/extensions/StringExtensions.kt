package app.common.utils.extensions

/**
 * The string, or "" when it is null.
 */
fun String?.nonNull(): String = this ?: ""
