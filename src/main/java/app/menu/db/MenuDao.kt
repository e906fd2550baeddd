/*
 * Storage contract for menu items and counters: lookups by id, inserts, item updates, deletes by
 * id, a full clear, and all sections.
 */
package app.menu.db

interface MenuDao {

    fun findItem(itemId : String) : MenuItem2?

    fun deleteItem(itemId : String)

    fun clearAll()

    fun findCounter(counterId : String) : Counter?

    fun deleteCounter(counterId : String)

    fun insertItem(menuItem : MenuItem2)

    fun updateItem(menuItem : MenuItem2)

    fun insertCounter(counter: Counter)

    fun getAllSections() : List<MenuSection>
}
