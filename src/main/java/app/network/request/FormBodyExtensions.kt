package app.network.request

import okhttp3.FormBody

/**
 * Adds the form field only when it has a value (neither null nor empty).
 */
fun FormBody.Builder.addFormFieldIfPresent(name: String, value: String?): FormBody.Builder {
    if (!value.isNullOrEmpty()) add(name, value)
    return this
}
