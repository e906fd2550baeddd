/*
 * Fetches the payment kit access token; the callback may take any supertype of the response.
 */
package app.payment.service

import app.network.Callback
import com.library.tonguestun.faworderingsdk.payments.models.PaymentKitAceesTokenResponse

public interface PaymentTokenService {
    fun fetchAccessToken(callback: Callback<in PaymentKitAceesTokenResponse>)
}
