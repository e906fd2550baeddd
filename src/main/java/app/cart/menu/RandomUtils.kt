/*
 * Holds one shared java.util.Random, which JvmField exposes to Java as a static field.
 */
package app.cart.menu

import java.util.Random

object RandomUtils {
    @JvmField
    val random: Random = Random()
}
