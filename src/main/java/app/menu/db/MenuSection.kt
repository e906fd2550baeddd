/*
 * Pairs one counter with its items; both stay null until assigned.
 */
package app.menu.db

class MenuSection {

    @JvmField
    var counter: Counter? = null

    @JvmField
    var items: List<MenuItem2>? = null

}
