package app.shared.kotlin.extensions.cart.helpers

/** True for a null or empty list. */
fun isListEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

/** The element at [index], or null when the list is null or too short. */
fun <T> getSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

fun toNonNullString(text: String?): String = text ?: ""
