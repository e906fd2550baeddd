package app.fw.formerror

data class FormFieldErrorText(val key: String,
                              val error: String?) {

    // A missing error counts the same as an empty one
    override fun equals(other: Any?): Boolean {
        // The error is compared as "" when null, so a null error and an empty one are equal even
        // though hashCode still tells them apart.
        return other is FormFieldErrorText && other.key == key && (other.error ?: "") == (error ?: "")
    }
}
