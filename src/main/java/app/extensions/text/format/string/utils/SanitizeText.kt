package app.extensions.text.format.string.utils

/** The text as one line for a chip or pill: ends trimmed, each run of spaces and line breaks made one space. */
fun String.sanitizeText(): String = trim().replace(Regex("\\s+"), " ")
