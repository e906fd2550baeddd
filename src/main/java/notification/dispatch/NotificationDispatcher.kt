package notification.dispatch

import notification.channel.ChannelManager

/**
 * What the messaging service hands a push payload to: the sink that shows, cancels and tracks
 * notifications, and the channel settings that pick and check the payload's channel.
 */
class NotificationDispatcher(
    @JvmField val sink: NotificationSink?,
    @JvmField val channelInfo: ChannelManager
)
