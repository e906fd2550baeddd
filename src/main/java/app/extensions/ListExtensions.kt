package app.extensions

/** The item at [index], or null for a null list or an index outside it (negative included). */
fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)
