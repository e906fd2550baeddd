/*
 * Menu item record linked to a counter through counterId; every field is fixed at construction
 * except quantity, which starts at zero.
 */
package app.menu.db

class MenuItem2 constructor(
    @JvmField val itemId: String,
    @JvmField val counterId: String,
    @JvmField val itemName: String,
    @JvmField val category: String,
    @JvmField val vegType: Int,
    @JvmField val vegTagImageUrl: String = "",
    @JvmField var quantity: Int = 0,
    @JvmField val price: Double = 0.0,
    @JvmField val enabled: Boolean = false,
    @JvmField val calories : String = ""
)
