/*
 * Describes one menu variant as parsed from JSON and gives it a deepCopy whose nested data is
 * detached from the original. The copy first goes through a Java-serialization round trip in an
 * in-memory byte buffer. If any step throws, the exception is logged and the item is rebuilt by a
 * Gson JSON round trip instead.
 */
package com.library.zomato.ordering.nutrition.models

import app.network.ResponseParser
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The generated copy() is shallow and shares nested objects such as displayData, which is why
 * deepCopy exists.
 */
data class NutritionMenuItem(
    @Expose
    @SerializedName("sku_id")
    var skuId: Int? = null,

    @Expose
    @SerializedName("variant_id")
    val variantId: Int? = null,

    @Expose
    @SerializedName("postback_data")
    val postbackData: String? = null,

    @Expose
    @SerializedName("cost")
    val cost: Double? = null,

    @Expose
    @SerializedName("mrp")
    val mrp: Double? = null,

    @Expose
    @SerializedName("max_quantity")
    val maxQuantity: Int? = null,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null,

    @Expose
    @SerializedName("enabled")
    val enabled: Int? = null,

    @Expose
    @SerializedName("properties_data")
    val propertiesData: NutritionMenuItemPropertiesData? = null,

    @Expose
    @SerializedName("property_id")
    val propertyId: String? = null,

    @Expose
    @SerializedName("selected")
    var selected: Int? = null,

    @Expose
    @SerializedName("display_data")
    var displayData: NutritionMenuDisplayData? = null,

    ) : Serializable {
    fun deepCopy(): NutritionMenuItem {
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(this)
            // Flushing pushes the stream's buffered block data into the byte array before it is
            // read back.
            objectOutputStream.flush()
            objectOutputStream.close()
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the full
            // written buffer.
            byteArrayOutputStream.close()
            val buffer = byteArrayOutputStream.toByteArray()
            val byteArrayInputStream = ByteArrayInputStream(buffer)
            val objectInputStream = ObjectInputStream(byteArrayInputStream)
            objectInputStream.readObject() as NutritionMenuItem
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            // The fallback keeps only what the shared Gson instance writes and reads back.
            val gson: Gson = ResponseParser.gson
            gson.fromJson(gson.toJson(this), NutritionMenuItem::class.java)
        }
    }
}
