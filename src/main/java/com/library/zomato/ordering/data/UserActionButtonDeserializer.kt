/*
 * Gson deserializer that turns one JSON object into a UserActionButton. It picks the concrete data
 * class from the "type" value, then parses the "data" element with ResponseParser's shared Gson
 * instance.
 */
package com.library.zomato.ordering.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class UserActionButtonDeserializer : JsonDeserializer<UserActionButton> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UserActionButton? {

        // The element must be a JSON object; the cast throws otherwise.
        val jsonObject = json as JsonObject

        // Without a type key no button is built, so the entry comes out as null, even inside a
        // list.
        if (!jsonObject.has(UserActionButton.TYPE)) {
            return null
        }

        val jsonDATA = jsonObject.get(UserActionButton.DATA)

        val jsonType: JsonElement = jsonObject.get(UserActionButton.TYPE)
        val type = jsonType.asString

        var data: BaseUserActionButtonData? = null

        // Matching uses exact string equality. For example, {"type":"SHARE","data":{...}} parses
        // data as ShareUserActionButtonData, while an unknown type such as "LIKE" falls through
        // and leaves data null.
        when (type) {
            UserActionButton.TYPE_BOOKMARK -> data = ResponseParser.gson.fromJson(jsonDATA, object : TypeToken<BookmarkUserActionButtonData>() {

            }.type)
            UserActionButton.TYPE_REVIEW -> data = ResponseParser.gson.fromJson(jsonDATA, object : TypeToken<ReviewUserActionButtonData>() {

            }.type)
            UserActionButton.TYPE_PHOTO -> data = ResponseParser.gson.fromJson(jsonDATA, object : TypeToken<PhotoUserActionButtonData>() {

            }.type)
            UserActionButton.TYPE_DIRECTION -> data = ResponseParser.gson.fromJson(jsonDATA, object : TypeToken<DirectionActionButtonData>() {

            }.type)
            UserActionButton.TYPE_SHARE -> data = ResponseParser.gson.fromJson(jsonDATA, object : TypeToken<ShareUserActionButtonData>() {

            }.type)
            UserActionButton.TYPE_CALL -> data = ResponseParser.gson.fromJson(jsonDATA, object : TypeToken<CallUserActionData>() {

            }.type)
            UserActionButton.TYPE_REPORT -> data = ResponseParser.gson.fromJson(jsonDATA, object : TypeToken<ReportActionButtonData>() {

            }.type)
        }

        // A button is returned for any type that is present, known or not, so callers must handle
        // null data.
        val userActionButton = UserActionButton()
        userActionButton.type = type
        userActionButton.data = data
        return userActionButton
    }
}
