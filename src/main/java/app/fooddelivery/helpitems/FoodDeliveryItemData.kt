/*
 * Holds three required strings: a title, a subtitle and an action text. Two instances are equal
 * when all three match, and hashCode is built from the same fields so that equal items agree.
 */
package app.fooddelivery.helpitems

class FoodDeliveryItemData(
    val title: String,
    val subtitle: String,
    val actionText: String
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is FoodDeliveryItemData && title == other.title && subtitle == other.subtitle && actionText == other.actionText)
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with factor 31, so equal items always hash alike.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + actionText.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("FoodDeliveryItemData(title=")
        sb.append(title)
        sb.append(", subtitile=")
        sb.append(subtitle)
        sb.append(", actionText=")
        sb.append(actionText)
        sb.append(")")
        return sb.toString()
    }
}
