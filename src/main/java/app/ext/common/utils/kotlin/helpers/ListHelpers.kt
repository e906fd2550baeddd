package app.ext.common.utils.kotlin.helpers

/** The element at [position], or null for a null list or a position outside it. */
fun <T> List<T>?.getItemOrNull(position: Int): T? = this?.getOrNull(position)
