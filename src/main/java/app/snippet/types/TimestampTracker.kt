package app.snippet.types

import java.util.LinkedHashMap

/**
 * Holds a timestamp per string key, kept in insertion order, with a fixed delay value.
 */
class TimestampTracker(val delayMillis: Long) {

    companion object {
        const val DEFAULT_DELAY = 500L
    }

    val timestamps: LinkedHashMap<String, Long>  = LinkedHashMap()

}
