package f.a.a.a.cart

import com.library.zomato.ordering.db.SavedCartDB

/**
 * A holder class that has a reference to [SavedCartDB].
 */
object SavedCartHolder {
    /**
     * Null until it is assigned, so readers must check it before use.
     */
    var savedCartDb: SavedCartDB? = null

}
