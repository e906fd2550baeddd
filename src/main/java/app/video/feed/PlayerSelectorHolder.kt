/*
 * Holds shared PlaybackSelector instances that choose which Playable in a Container plays. Three
 * of them compare the value um.k4 returns for each item and container, and return at most one
 * item. They differ in which items may win: any item, only autoplay items, or items that are
 * autoplay or already playing. nonPausedSelector ignores that value and walks items in list order.
 * It first prefers an item that is already playing, then one that is not paused and has autoplay
 * set. It counts only items whose playerOrder is a valid adapter position.
 */
package app.video.feed

import app.video.toro.selector.PlaybackSelector
import app.video.toro.selector.Playable
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import f.j.b.f.h.a.um
import java.util.Collections

class PlayerSelectorHolder {
    companion object {
        /** The selector of the home lists: the first playable on screen plays. */
        val playerSelector: PlaybackSelector = PlaybackSelector.DEFAULT_SELECTOR

        val maxVisibleSelector = object : PlaybackSelector {
            override fun select(container: Container, items: MutableList<Playable>): Collection<Playable> {
                if (items.isEmpty()) {
                    return Collections.emptyList()
                }
                // Starts from the first item, so the first item is still returned when no item
                // scores above 0.
                var maxVisibleItem = items.first()
                var maxVisiblity = 0f
                items.forEach {
                    val visibility = um.k4(it, container)
                    // The comparison is strict, so on a tie the earlier item wins.
                    if (visibility > maxVisiblity) {
                        maxVisibleItem = it
                        maxVisiblity = visibility
                    }
                }
                return Collections.singletonList(maxVisibleItem)
            }
        }

        val autoplaySelector = object : PlaybackSelector {
            override fun select(container: Container, items: MutableList<Playable>): Collection<Playable> {
                if (items.isEmpty()) {
                    return Collections.emptyList()
                }

                // Starts null, unlike maxVisibleSelector, so an empty list is returned when no
                // autoplay item scores above 0.
                var maxVisibleItem: Playable? = null
                var maxVisiblity = 0f
                items.forEach {
                    val visibility = um.k4(it, container)
                    val videoData = (it as? PlayerCallback)?.getVideoData()
                    if (visibility > maxVisiblity) {
                        // Items that are not PlayerCallback have null data and are skipped.
                        // Skipped items don't raise maxVisiblity, so a later, less visible
                        // autoplay item can still win. For example, scores 0.9 with autoplay 0 and
                        // 0.6 with autoplay 1 select the second item.
                        if (videoData?.snippetVideoConfig?.autoplay != 1) {
                            return@forEach
                        }
                        maxVisibleItem = it
                        maxVisiblity = visibility
                    }
                }
                return when(maxVisibleItem) {
                    null -> Collections.emptyList()
                    else -> Collections.singletonList(maxVisibleItem!!)
                }
            }
        }

        val autoplayOrPlayingSelector = object : PlaybackSelector {
            override fun select(container: Container, items: MutableList<Playable>): Collection<Playable> {
                if (items.isEmpty()) {
                    return Collections.emptyList()
                }

                var maxVisibleItem: Playable? = null
                var maxVisiblity = 0f
                items.forEach {
                    val visibility = um.k4(it, container)
                    val videoData = (it as? PlayerCallback)?.getVideoData()
                    if (visibility > maxVisiblity) {
                        // An item qualifies when autoplay is 1 or isPlaying is true. A null
                        // isPlaying counts as not playing.
                        if (videoData?.snippetVideoConfig?.autoplay != 1 && !(videoData?.isPlaying ?: false)) {
                            return@forEach
                        }
                        maxVisibleItem = it
                        maxVisiblity = visibility
                    }
                }
                return when(maxVisibleItem) {
                    null -> Collections.emptyList()
                    else -> Collections.singletonList(maxVisibleItem!!)
                }
            }
        }

        val nonPausedSelector = object : PlaybackSelector {
            override fun select(container: Container, items: MutableList<Playable>): Collection<Playable> {
                // Without an adapter there are no positions to check, so nothing is selected.
                val adapter = container.adapter ?: return Collections.emptyList()
                items.forEach {
                    val playerOrder = it.playerOrder
                    // Only a playerOrder in 0 until itemCount counts. For example, with 5 adapter
                    // items an order of 5 or -1 is skipped.
                    if(adapter.itemCount > playerOrder && playerOrder >= 0) {
                        val videoData = (it as? PlayerCallback)?.getVideoData()
                        if (videoData?.isPlaying == true) {
                            return Collections.singletonList(it)
                        }
                    }
                }
                // This second pass runs only when no item is playing. A null isPaused counts as
                // not paused.
                items.forEach {
                    val playerOrder = it.playerOrder
                    if(adapter.itemCount > playerOrder && playerOrder >= 0) {
                        val videoData = (it as? PlayerCallback)?.getVideoData()
                        if (videoData?.isPaused != true && videoData?.snippetVideoConfig?.autoplay == 1) {
                            return Collections.singletonList(it)
                        }
                    }
                }
                return Collections.emptyList()
            }
        }
    }
}
