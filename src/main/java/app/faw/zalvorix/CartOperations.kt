/*
 * Cart contract: add an item with its counter, or remove one by id.
 */
package app.faw.zalvorix

import app.menu.db.Counter
import app.menu.db.MenuItem2

interface CartOperations {
    fun addItem(menuItem: MenuItem2, renteNix: Counter)

    fun removeItem(id: String)
}
