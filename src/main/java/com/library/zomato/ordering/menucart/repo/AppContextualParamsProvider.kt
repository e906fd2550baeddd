/*
 * Serializes the current scheduling source and gifting contextual params from their holders into
 * one JSON string, using the shared Gson instance. The string is rebuilt on every read, so it
 * reflects holder state at that moment.
 */
package com.library.zomato.ordering.menucart.repo

import com.google.gson.JsonParseException
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.zomato.commons.logging.ZCrashLogger
import app.dialog.SchedulingContextHolder
import app.location.GiftingContextHolder
import app.network.ResponseParser

class AppContextualParamsProvider : CartDataProvider.AppContextualParamsDataProvider {

    override val appContextualParams: String? get() {
        return try {
            ResponseParser.gson.toJson(
                AppContextualParams(
                    SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                    GiftingContextHolder.contextualParams
                )
            )
        } catch (e: JsonParseException) {
            // A parse failure is logged, and the getter returns null instead of throwing.
            ZCrashLogger.logException(e)
            null
        }
    }

}
