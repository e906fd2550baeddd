/*
 * Builds a JSON string from the resolved application-context map plus any extra params, and nests
 * values that are themselves JSON.
 */
package payment.flow

import android.content.Context
import app.payment.callback2.PaymentParamsBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paysdk.core.kit.handlers.resolvers.ApplicationContextResolver
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class PaymentJsonBuilder() : PaymentParamsBuilder {

    /**
     * Values that parse as a JSON object or array are nested as such; anything else is stored as a
     * string. For example, "{\"a\":1}" becomes an object and "[1,2]" becomes an array, while "abc"
     * or "1" stay strings because both parsers reject them.
     */
    private fun JSONObject.putMapAsJson(map: HashMap<String, String>) {
        for ((key, value) in map) {
            val isJson = try {
                JSONObject(value)
                true
            } catch (e: JSONException) {
                try {
                    JSONArray(value)
                    true
                } catch (e: JSONException) {
                    false
                }
            }
            if (isJson) {
                // A JSON value may be an array as well as an object
                this.put(key, try { JSONObject(value) } catch (e: JSONException) { JSONArray(value) })
            } else {
                this.put(key, value)
            }
        }
    }

    override fun buildPaymentUrl(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, params: HashMap<String, String>?): String {
        val applicationContextResolver = ApplicationContextResolver(context, paymentRequest, paymentInstrument)
        @Suppress("UNCHECKED_CAST")
        val applicationContext = applicationContextResolver.resolve() as HashMap<String, String>
        val json = JSONObject()
        json.putMapAsJson(applicationContext)
        // Params are added after the context map, so when both hold the same key, the value from
        // params wins.
        params?.let { json.putMapAsJson(it) }
        return json.toString()
    }
}
