/*
 * Carries the parsed content of one push notification. Payloads are made only through Builder,
 * which can start from an id and a channel, copy an existing payload, or read a flat string map of
 * push data. When reading the map, JSON-encoded fields such as the action buttons and the extra
 * tracking data are decoded. build hands the builder to the private constructor, which turns a
 * null channel id into an empty string. Command maps the raw command string to a known value.
 */
package com.zomato.notifications.notification.data

import android.text.TextUtils
import app.network.ResponseParser
import notification.data.NotificationActionList
import app.notifications.helpers.TrackExtras

class NotificationPayload private constructor(
        val notificationId: Int, val channelId: String, val title: String?,
        val subtext: String?, val command: String?, val deeplink: String?,
        val message: String?, var action: String?,
        val trackId: String?, val thumb: String?,
        val imageUrl: String?, val isTrackingActive: Boolean,
        val extraData: Map<String, String>?, val rawData: Map<String, String>?,
        val primaryAction: NotificationAction?,
        val secondaryAction: NotificationAction?, val tertiaryAction: NotificationAction?) {
    /**
     * This is not set by the constructor or the builder, so every payload starts non-sticky and
     * callers set it afterwards.
     */
    var isSticky = false

    private constructor(builder: Builder) : this(
        builder.notificationId,
        builder.channelId ?: "",
        builder.title,
        builder.subtext,
        builder.command,
        builder.deeplink,
        builder.message,
        builder.action,
        builder.trackId,
        builder.thumb,
        builder.imageUrl,
        builder.isTrackingActive, builder.extraData,
        builder.rawData,
        builder.primaryAction, builder.secondaryAction, builder.tertiaryAction
    ) {
    }

    enum class Command(val command: String) {
        PUSH("push"), POP("pop"), SILENT("silent"), NONE("");

        companion object {
            /**
             * Compares case-insensitively, and an unmatched or null input falls back to NONE; for
             * example "Push" gives PUSH and "refresh" gives NONE.
             */
            private fun findByCommand(command: String?): Command {
                for (commandItem in values()) {
                    if (commandItem.command.equals(command, ignoreCase = true)) {
                        return commandItem
                    }
                }

                return NONE
            }

            @JvmStatic
            operator fun get(command: String?): Command {
                return findByCommand(command)
            }
        }
    }

    companion object {

        class Builder {
            val notificationId: Int
            var channelId: String?
            var title: String? = null
            var subtext: String? = null
            /**
             * Defaults to the empty string of NONE rather than null.
             */
            var command: String? = Command.NONE.command
            var deeplink: String? = null
            var message: String? = null
            var action: String? = null
            var trackId: String? = null
            var thumb: String? = null
            var imageUrl: String? = null
            var isTrackingActive = false
            var extraData: Map<String, String>? = null
            /**
             * Starts as an empty map, so builders that are not made from a string map still pass a
             * non-null rawData.
             */
            var rawData: Map<String, String> = HashMap()
            var primaryAction: NotificationAction? = null
            var secondaryAction: NotificationAction? = null
            var tertiaryAction: NotificationAction? = null

            constructor(notificationId: Int, channelId: String?) {
                this.notificationId = notificationId
                this.channelId = channelId
            }

            /**
             * Copies every field except rawData and isSticky, so the copy's rawData is a fresh
             * empty map and the built payload is not sticky.
             */
            constructor(notificationPayload: NotificationPayload) : this(notificationPayload.notificationId,
                    notificationPayload.channelId) {
                this.title = notificationPayload.title
                this.subtext = notificationPayload.subtext
                this.message = notificationPayload.message
                this.deeplink = notificationPayload.deeplink
                this.action = notificationPayload.action
                this.trackId = notificationPayload.trackId
                this.thumb = notificationPayload.thumb
                this.imageUrl = notificationPayload.imageUrl
                this.command = notificationPayload.command
                this.isTrackingActive = notificationPayload.isTrackingActive
                this.extraData = notificationPayload.extraData
                this.primaryAction = notificationPayload.primaryAction
                this.secondaryAction = notificationPayload.secondaryAction
                this.tertiaryAction = notificationPayload.tertiaryAction
            }

            /**
             * Derives the numeric id from the hash of the notification_id string, so "1" gives 49;
             * a missing key gives 0.
             */
            constructor(jsonMap: Map<String, String>) : this(jsonMap["notification_id"]?.hashCode() ?: 0,
                    jsonMap["channel_id"]) {
                title = jsonMap["title"]
                message = jsonMap["message"]
                deeplink = jsonMap["deeplink"]
                subtext = jsonMap["subtext"]
                action = jsonMap["action"]
                trackId = jsonMap["track_id"]
                thumb = jsonMap["thumb"]
                imageUrl = jsonMap["image_url"]
                command = jsonMap["command"] ?: Command.NONE.command
                // Gson returns null for a missing action_buttons value, which leaves all three
                // actions null.
                val actions = ResponseParser.gson.fromJson(jsonMap["action_buttons"],
                        NotificationActionList::class.java)
                if (actions != null) {
                    primaryAction = actions.primaryButton
                    secondaryAction = actions.secondaryButton
                    tertiaryAction = actions.tertiaryButton
                }
                // Only the exact integer 1 turns tracking on. A missing key compares null to 1 and
                // gives false, and text such as "yes" is caught as a bad number and also gives
                // false.
                isTrackingActive = try {
                    jsonMap["active_tracking"]?.toInt() == 1
                } catch (e: NumberFormatException) {
                    false
                }
                val notifExtraData = jsonMap["notif_extra_data"]
                // Skips decoding when the value is absent or empty, which leaves extraData null.
                if (!TextUtils.isEmpty(notifExtraData)) {
                    extraData = TrackExtras.deserialize(notifExtraData!!)
                }
                // Keeps the whole input map, including the keys already read above.
                rawData = jsonMap
            }

            fun build(): NotificationPayload {
                return NotificationPayload(this)
            }
        }
    }
}
