package app.extensions

/** The text, or a dash when there is none. */
fun String?.orDash(): String = if (isNullOrEmpty()) "-" else this
