package app.location.core

/**
 * Attributes of the location-detection performance trace (such as whether the detection came
 * with data), kept by name as the trace attributes are written: as strings.
 */
object LocationTraceAttributes {
    val attributes = HashMap<String, String>()

    @JvmStatic
    fun setAttribute(name: String, value: Boolean) {
        attributes[name] = value.toString()
    }
}
