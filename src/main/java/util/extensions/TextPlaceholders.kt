package util.extensions

/**
 * The text with each "{key}" placeholder replaced by its value (a null value by ""); a null text
 * gives "".
 */
fun String?.getText(values: Map<String, String?>): CharSequence {
    var text = this ?: return ""
    values.forEach { (key, value) -> text = text.replace("{$key}", value.orEmpty()) }
    return text
}
