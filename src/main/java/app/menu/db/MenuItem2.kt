package app.menu.db

/**
 * Quantity is var because the steppers change it in place on each tap.
 */
class MenuItem2 constructor(
    val itemId: String,
    val counterId: String,
    val itemName: String,
    val category: String,
    val vegType: Int,
    val vegTagImageUrl: String = "",
    var quantity: Int = 0,
    val price: Double = 0.0,
    val enabled: Boolean = false,
    val calories : String = ""
)
