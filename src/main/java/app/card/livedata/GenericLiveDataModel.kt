/*
 * Carries a success flag and a non-null message, with equality and hashing over both.
 */
package app.card.livedata

class GenericLiveDataModel(
    val success: Boolean,
    val message: String
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is GenericLiveDataModel &&
                success == other.success &&
                message == other.message
    }

    override fun hashCode(): Int {
        // The flag maps to 1 or 0, so true gives 31 plus the message hash after the next line.
        var result = if (success) 1 else 0
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "GenericLiveDataModel(" +
                "success=$success, " +
                "message=$message" +
                ")"
    }

}
