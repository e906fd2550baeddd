package app.collections

/**
 * List helpers of the screens that import them from here.
 */
object ListUtils {
    /** The item at the index, or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? =
        if (list != null && index >= 0 && index < list.size) list[index] else null
}
