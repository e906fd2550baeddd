package kit.ui.lib.snippets.organisms.common.video

/**
 * Told when a video snippet's playback reaches its end; the answer tells the player whether the
 * listener handled it.
 */
interface VideoPlaybackStateInteraction {
    fun videoPlaybackEnded(): Boolean
}
