package app.menu.db

/**
 * Coordinates default to 0.0 when unknown, so zero means unset here.
 */
class Counter constructor(
    val id: String,
    val counterName: String,
    val code : String? = null,
    val label : String? = null,
    val latitude : Double = 0.0,
    val longitude : Double = 0.0

)
