/*
 * Callback for the SDK init request that copies the VSC certificate and the repeat-transaction
 * maximum amount from the response into the "payment_preferences" shared preferences. Each value
 * is written only when it is present.
 */
package app.paymentflow

import android.content.Context

import app.network.wrapper.ResponseWrapper
import app.payments.kit.api.ApiCallback

import retrofit2.Call
import retrofit2.Response

import payments.zomato.paymentkit.models.initializesdk.InitResponse

class InitCallback(private val context: Context) : ApiCallback<ResponseWrapper<InitResponse>>() {

    override fun onResponse(
        call: Call<ResponseWrapper<InitResponse>?>,
        response: Response<ResponseWrapper<InitResponse>?>
    ) {
        // A null body or a null wrapped response leaves both preferences untouched.
        val initResponse = response?.body()?.response
        initResponse?.vscCert?.let { vscCert ->
            val editor = context.getSharedPreferences("payment_preferences", 0).edit()
            // Casting to Any lets the runtime type check run. An Int is stored with putInt and
            // anything else as a String, so readers must use the getter that matches how the value
            // was written.
            if ((vscCert as Any) is Int) {
                editor.putInt("payments_vsc_cert", vscCert as Int)
            } else {
                editor.putString("payments_vsc_cert", vscCert as String?)
            }
            // apply writes in the background, and mode 0 is MODE_PRIVATE.
            editor.apply()
        }
        initResponse?.vscRepeatTxMaxAmount?.let { amount ->
            val editor = context.getSharedPreferences("payment_preferences", 0).edit()
            if ((amount as Any) is Int) {
                editor.putInt("payments_vsc_repeat_tx_max_amount", amount as Int)
            } else {
                editor.putString("payments_vsc_repeat_tx_max_amount", amount as String?)
            }
            editor.apply()
        }
    }

    override fun onFailure(call: Call<ResponseWrapper<InitResponse>?>, throwable: Throwable) {}
}
