package f.a.a.a.cart

interface CartSource {
    /** The saved cart, or null when none is stored. */
    fun getSavedCart(): SavedCart?

    /** Stores the cart, replacing a stored cart with the same key. */
    fun insert(savedCart: SavedCart)

    /** Removes every saved cart. */
    fun deleteAll()

    /** The same as [deleteAll]. */
    fun clear()

    /** The same as [deleteAll]. */
    fun clearSavedCart()

    /** The same as [insert]. */
    fun insertSavedCart(savedCart: SavedCart)
}
