/*
 * Gson helpers for card models, plus a helper that posts analytics results to LiveData. The JSON
 * helpers share one Gson instance built with default settings and return null instead of throwing
 * when Gson raises a JsonParseException.
 */
package app.card.expiry

import app.card.livedata.CardAnalyticsLiveDataModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import androidx.lifecycle.MutableLiveData

class JsonUtils {
    companion object {

        @JvmField
        val gson: Gson = GsonBuilder().create()

        /**
         * Prints the stack trace and returns null on failure, so callers must handle null as
         * "could not serialize".
         */
        fun <T> toJson(model: T, clazz: Class<T>): String? {
            var modelString: String?
            try {
                modelString = gson.toJson(model, clazz)
            } catch (jsonParseException: JsonParseException) {
                jsonParseException.printStackTrace()
                modelString = null
            }
            return modelString
        }

        fun <T> fromJson(modelString: String, clazz: Class<T>): T? {
            var model: T?
            try {
                model = gson.fromJson(modelString, clazz)
            } catch (jsonParseException: JsonParseException) {
                jsonParseException.printStackTrace()
                model = null
            }
            return model
        }

        /**
         * Does nothing when liveData is null; a null resultCode sets the value to null, and
         * message is ignored. It uses setValue, so it must be called on the main thread.
         */
        fun postCardAnalytics(liveData: MutableLiveData<CardAnalyticsLiveDataModel>?, resultCode: Int?, message: String?) {
            liveData?.value = resultCode?.let {
                CardAnalyticsLiveDataModel(it, message)
            }
        }
    }

}
