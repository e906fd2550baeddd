package notification.channel

/**
 * What the notification module asks of the app for its notification channels. The app's
 * [app.bridge.ModuleRegistry] implements it and relies on its defaults; no member is called.
 */
interface ChannelProvider
