package app.network.params

/** Request parameters as form text. */
object ParamsUtils {

    /** [params] with each value as text; entries with no value are left out, and no map gives an empty one. */
    fun toStringMap(params: Map<String, Any?>?): Map<String, String> =
        params.orEmpty().mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
}
