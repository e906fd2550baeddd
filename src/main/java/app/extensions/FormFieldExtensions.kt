package app.extensions

/** The key a form field is kept under: its id, or "" for a field read back without one. */
fun String?.toFieldKey(): String = this ?: ""
