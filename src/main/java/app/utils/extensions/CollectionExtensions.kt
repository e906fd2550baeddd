package app.utils.extensions

/** Copies every entry of [map] into this one; a null map adds nothing. */
fun <K, V> MutableMap<K, V>.putAllSafely(map: Map<out K, V>?) {
    if (map != null) putAll(map)
}

/** The element at [index], or null when the index is outside the list. */
fun <T> List<T>.getSafely(index: Int): T? = getOrNull(index)
