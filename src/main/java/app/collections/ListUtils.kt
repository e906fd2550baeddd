package app.collections

/**
 * List helpers that tolerate a position outside the list.
 */
object ListUtils {

    /** The item at index, or null when index is outside the list. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? =
        if (list != null && index in list.indices) list[index] else null
}
