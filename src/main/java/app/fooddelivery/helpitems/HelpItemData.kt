package app.fooddelivery.helpitems

class HelpItemData(
    /**
     * Title of the help item. Required.
     */
    val title: String,
    /**
     * Subtitle of the help item. Required.
     */
    val subtitle: String,
    /**
     * Action text of the help item. Required.
     */
    val actionText: String
) {

    /**
     * Equality compares all three fields, and hashCode uses the same fields so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is HelpItemData && title == other.title && subtitle == other.subtitle && actionText == other.actionText)
    }

    /**
     * Fields are combined as ((title*31)+subtitle)*31+actionText; reordering changes hash values.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + actionText.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("HelpItemData(title=")
        sb.append(title)
        sb.append(", subtitle=")
        sb.append(subtitle)
        sb.append(", actionText=")
        sb.append(actionText)
        sb.append(")")
        return sb.toString()
    }
}
