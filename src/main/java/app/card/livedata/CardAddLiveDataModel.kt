/*
 * Pairs a response code with an arbitrary payload. Equality and hashing cover both fields, so two
 * instances with an equal code and an equal payload can stand in for each other as values.
 */
package app.card.livedata

class CardAddLiveDataModel(
    val responseCode: Int,
    val any: Any
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is CardAddLiveDataModel &&
                responseCode == other.responseCode &&
                any == other.any
    }

    override fun hashCode(): Int {
        var result = responseCode.hashCode()
        result = 31 * result + any.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardAddLiveDataModel(" +
                "responseCode=$responseCode, " +
                "any=$any" +
                ")"
    }

}
