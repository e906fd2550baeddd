package app.utils

/**
 * The text as a subtitle line: "" for a missing one, so a tab or header always gets a string.
 */
fun String?.asSubText(): String = this ?: ""
