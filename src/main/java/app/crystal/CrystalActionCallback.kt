package app.crystal

import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse

/**
 * Receives the answers of the crystal (order tracking) requests: the page itself and the result
 * of a postback action.
 */
interface CrystalActionCallback {
    fun onCrystalResponse(response: CrystalResponse)

    /** The throwable is null when the server answered without crystal data. */
    fun onCrystalResponseFailure(throwable: Throwable?)

    fun onActionResponse(response: CrystalActionResponse)
}
