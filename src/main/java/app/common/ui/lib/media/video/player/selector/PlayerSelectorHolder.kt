package app.common.ui.lib.media.video.player.selector

/**
 * The video playback selectors, also imported under this package.
 */
typealias PlayerSelectorHolder = app.video.feed.PlayerSelectorHolder
