package app.util

/** A flag as tracking text: "true" or "false", and "" when it is not known. */
fun booleanToString(value: Boolean?): String = value?.toString() ?: ""

/** Tracking text that is never null: "" stands for a missing value. */
fun safeString(text: CharSequence?): String = text?.toString() ?: ""
