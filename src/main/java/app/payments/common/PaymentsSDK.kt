package app.payments.common

/**
 * The app-wide payment context that screens set before a payment starts: the current city, the
 * client that pays, and the service (key and type) the payment is for.
 */
class PaymentsSDK private constructor() {

    /** The id of the city the payments run in; the location manager sets it on a city change. */
    var cityId: Int = 0
        private set

    var clientName: String? = null
    var key: String? = null
    var serviceType: String? = null

    fun setType(cityId: Int) {
        this.cityId = cityId
    }

    companion object {
        private val instance = PaymentsSDK()

        @JvmStatic
        fun getInstance(): PaymentsSDK = instance
    }
}
