package app.util2

/**
 * A rating or amount that is worth showing: present and above zero.
 */
fun Double?.isValid(): Boolean = this != null && this > 0.0

/**
 * The text, or "" for none.
 */
fun String?.toNonNullString(): String = this ?: ""
