/*
 * Turns a notification action JSON object into a NotificationAction, reading the title as a string
 * and each click action through parseAction. The result has no trackingParams, and a null input
 * gives an action with every field null.
 */
package com.zomato.notifications.notification.parser

import app.action.types.ActionItemDataToken
import app.network.ResponseParser
import app.notifications.NotificationsController
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.notifications.notification.data.NotificationAction
import java.lang.reflect.Type

class NotificationActionJsonDeserializer() :
        JsonDeserializer<NotificationAction> {

    override fun deserialize(
            json: JsonElement?, typeOfT: Type?,
            context: JsonDeserializationContext?):
            NotificationAction? {
        return NotificationAction(
                json?.asJsonObject?.get(NotificationAction.TITLE)?.asString,
                parseAction(json?.asJsonObject, NotificationAction.PRIMARY_CLICK_ACTION),
                parseAction(json?.asJsonObject, NotificationAction.SECONDARY_CLICK_ACTION))
    }

    /**
     * Decodes a click action using the type from ActionItemDataToken. It does this only when a
     * controller instance with a tracker exists and the key is one of the two click-action keys;
     * otherwise it returns null without reading the JSON.
     */
    fun parseAction(jsonObject: JsonObject?, action: String): Any? {
        val notificationsController: NotificationsController? = NotificationsController.getInstance()
        val type: Type? = if (notificationsController == null || notificationsController.tracker == null)
            null
        else when (action) {
            NotificationAction.PRIMARY_CLICK_ACTION, NotificationAction.SECONDARY_CLICK_ACTION -> ActionItemDataToken().type
            else -> null
        }
        val jsonElement = jsonObject?.get(action)
        return if (type != null) ResponseParser.gson?.fromJson(jsonElement, type) else null
    }
}
