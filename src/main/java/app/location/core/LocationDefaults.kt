/*
 * Holds two mutable static values: a request counter and an enabled flag.
 */
package app.location.core

object LocationDefaults {

    @JvmField
    var requestCount: Int = 0

    @JvmField
    var locationEnabled: Boolean = false

}
