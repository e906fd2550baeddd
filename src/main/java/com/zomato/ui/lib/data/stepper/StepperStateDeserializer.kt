/*
 * Turns JSON such as {"type": "disabled", "disabled": {...}} into a StepperState. The type string
 * picks the subclass, and the object stored under the key of that same name is parsed by the app's
 * shared Gson.
 */
package com.zomato.ui.lib.data.stepper

import app.core.state.AppBridgeHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StepperStateDeserializer : JsonDeserializer<Any?> {
    val typeKey = "type"
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // A null or unknown type, a missing payload, or a missing bridge or Gson each gives null.
        // A json value that is not an object throws from asJsonObject.
        val asJsonObject = json?.asJsonObject
        val key = asJsonObject?.get(typeKey)?.asString
        val des = when (key) {
            StepperData.STATE_ENABLED -> StepperState.EnabledState::class.java
            StepperData.STATE_DISABLED -> StepperState.DisabledState::class.java
            else -> null
        }

        // The state's payload sits under the key named by its type.
        return des?.let {
            // The !! cannot fail here, because des is non-null only when a type was read from
            // asJsonObject.
            asJsonObject!!.get(key)?.asJsonObject?.let { jsonObject ->
                AppBridgeHolder.bridge?.gson?.fromJson(jsonObject, des)
            }
        }
    }
}
