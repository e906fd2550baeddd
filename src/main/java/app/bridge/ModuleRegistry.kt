/*
 * Implements ChannelProvider with no body, so it uses only the interface's defaults.
 */
package app.bridge

import notification.channel.ChannelProvider

class ModuleRegistry : ChannelProvider
