package app.common.ui.lib.media.video.player.cache

/**
 * The shared video cache, also imported under this package.
 */
typealias VideoCacheHolder = com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
