package app.ext

/**
 * Small helpers the menu and cart read lists and texts through.
 */

/** The string, or "" when it is null. */
fun String?.orEmptyString(): String = this ?: ""

/** The element at [index], or null when the list is null or the index is out of range. */
fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

/** The element counted from the end: -1 is the last one; null when out of range. */
fun <T> List<T>.getFromEnd(index: Int): T? = getOrNull(size + index)

/** Each "{key}" of the text replaced by its value in [values]; keys not in the map stay. */
fun String.replacePlaceholders(values: Map<String, String>): String =
    values.entries.fold(this) { text, (key, value) -> text.replace("{$key}", value) }
