/*
 * Gson builds each Offer through a custom deserializer that reads the "type" string, matches it
 * case-insensitively against six offer types and parses the nested object under a key equal to
 * that type into the matching data class. The result goes into offerData. If it is a
 * BaseOfferData, its own type is set to the same string. An unknown or missing type yields an
 * Offer with null offerData.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import app.network.ResponseParser
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(Offer.OfferDataJsonDeserializer::class)
data class Offer(@Expose @SerializedName(TYPE_KEY) val type: String? = null, val offerData: Any? = null) : Serializable {
    companion object {
        const val OFFER_TYPE_ABSOLUTE = "offer_type_absolute"
        const val OFFER_TYPE_BXGY = "offer_type_bxgy"
        const val OFFER_TYPE_FLATRATE = "offer_type_flatrate"
        const val OFFER_TYPE_FREEBIE = "offer_type_freebie"
        const val OFFER_TYPE_GENERIC = "offer_type_generic"
        const val OFFER_TYPE_PERCENTAGE = "offer_type_percentage"
        const val TYPE_KEY = "type"
    }

    class OfferDataJsonDeserializer : JsonDeserializer<Offer> {
        // Picks the data class from the offer type and reads the object stored under that same key.
        private fun deserializeJson(jsonObject: JsonObject?, typeName: String?): Any? {
            // Only the match ignores case. The lookup below uses the type as received, so
            // "OFFER_TYPE_BXGY" selects BxgyOffer but reads the key "OFFER_TYPE_BXGY".
            val token = when (typeName?.lowercase(Locale.ROOT)) {
                OFFER_TYPE_ABSOLUTE -> object : TypeToken<AbsoluteOffer>() {}.type
                OFFER_TYPE_BXGY -> object : TypeToken<BxgyOffer>() {}.type
                OFFER_TYPE_FLATRATE -> object : TypeToken<FlatRateOffer>() {}.type
                OFFER_TYPE_FREEBIE -> object : TypeToken<FreebieOffer>() {}.type
                OFFER_TYPE_GENERIC -> object : TypeToken<VoucherOffer>() {}.type
                OFFER_TYPE_PERCENTAGE -> object : TypeToken<PercentageOffer>() {}.type
                else -> null
            }
            // A null ResponseParser.gson or an unmatched type leaves offerData null.
            return token?.let { ResponseParser.gson?.fromJson<Any>(jsonObject?.get(typeName), it) }
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Offer {
            // asJsonObject throws if the element is not a JSON object.
            val jsonObject = json?.asJsonObject
            val type = ResponseParser.gson?.fromJson(jsonObject?.get(TYPE_KEY), String::class.java)
            val deserializedData: Any? = deserializeJson(jsonObject, type)
            (deserializedData as? BaseOfferData)?.type = type
            return Offer(type, deserializedData)
        }
    }
}
