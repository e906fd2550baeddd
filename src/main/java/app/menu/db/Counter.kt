/*
 * Immutable counter record: required id and name, optional code and label, and coordinates that
 * default to zero.
 */
package app.menu.db

class Counter constructor(
    @JvmField val id: String,
    @JvmField val counterName: String,
    @JvmField val code : String? = null,
    @JvmField val label : String? = null,
    @JvmField val latitude : Double = 0.0,
    @JvmField val longitude : Double = 0.0

)
