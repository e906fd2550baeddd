package app.menu.db

/**
 * Groups the items shown under one counter; either field may be null.
 */
class MenuSection {

    var counter: Counter? = null

    var items: List<MenuItem2>? = null

}
