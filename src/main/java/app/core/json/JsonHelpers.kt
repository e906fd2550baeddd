/*
 * Parses JSON objects into string-keyed hash maps with the Gson held by AppBridgeHolder.bridge,
 * and merges them into caller maps. Parsing returns null when no bridge or Gson is set or the text
 * fails to parse, and the merge functions then leave the target map unchanged.
 */
package app.core.json

import app.core.state.AppBridgeHolder
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

/**
 * JSON parsing and map merging helpers
 */
interface JsonHelpers {
  companion object JsonMapHelper {
    val mapType = object : TypeToken<HashMap<String, Any>>(){}.type

    fun mergeJson(map: HashMap<String, Any>, jsonStr: String?) {
      val jsonMap = jsonStr?.let { parseJson(it) }
      // Keys from the JSON replace any existing entries under the same key.
      jsonMap?.let { map.putAll(it) }
    }

    // Copies entries with a non-empty string key and a non-null value; failures are ignored
    fun putAllSafe(map: HashMap<String, Any>, otherMap: Map<*, *>?) {
      otherMap?.let { other ->
        runCatching {
          for (entry in other.entries) {
            val key = entry.key as? String
            if (!key.isNullOrEmpty()) {
              entry.value?.let { map[key] = it }
            }
          }
        }
      }
    }

    fun parseJson(jsonStr: String): HashMap<String, Any>? {
      return runCatching {
          AppBridgeHolder.bridge?.gson?.fromJson<HashMap<String, Any>>(jsonStr, mapType)
        }.getOrNull()
    }

    fun mergeJsonWithDecimals(map: HashMap<String, Any>, jsonStr: String?) {
      val jsonMap = jsonStr?.let {
        parseJson(it)?.apply {
          // Only top-level Double values are converted; Doubles inside nested maps or lists stay
          // as they are.
          for (key in this.keys) {
            val value = this[key]
            if (value is Double) {
              // A parsed 2.50 becomes 2.5, while 100.0 strips to 1E+2 with scale -2, which
              // setScale(0) turns back into 100.
              this[key] = BigDecimal.valueOf(value).stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it }
            }
          }
        }
      }
      jsonMap?.let { map.putAll(it) }
    }
  }
}
