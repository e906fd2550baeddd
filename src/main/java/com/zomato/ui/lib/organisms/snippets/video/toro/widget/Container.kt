package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.video.toro.selector.NoOpMarker
import app.video.toro.selector.Playable
import app.video.toro.selector.PlaybackSelector
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

/**
 * The video list of the toro-style player: a RecyclerView whose items may be [Playable]. Each
 * playable is prepared when its view is attached; when the list settles, the [PlaybackSelector]
 * picks which of the playables on screen play, and the others are paused. Their playback info is
 * kept by player order (unless the cache manager is [NoOpMarker.NONE] or none is set), so a video
 * scrolled away and back resumes where it stopped.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var playerSelector: PlaybackSelector? = PlaybackSelector.DEFAULT_SELECTOR
    private var cacheManager: Any? = null
    private var provideScrollingCallback = false
    private val playbackInfos = HashMap<Int, PlaybackInfo>()
    private val dispatcher = Runnable { dispatchPlayback() }

    /** The playables on screen, and starting one of them after a delay. */
    val playerManager = PlayerManager()

    /** How long a player waits before it starts: no wait unless replaced. */
    var playerDispatcher: PlayerDispatcher = PlayerDispatcher { 0 }

    fun setPlayerSelector(selector: PlaybackSelector?) {
        playerSelector = selector
        schedulePlayback()
    }

    fun setCacheManager(cacheManager: Any?) {
        this.cacheManager = cacheManager
        if (!isCaching()) playbackInfos.clear()
    }

    /** The playback states kept for the players by their order, which a player resumes from when it is prepared again. */
    val savedPlaybackInfos: MutableMap<Int, PlaybackInfo>?
        get() = playbackInfos

    /** Keeps the state the player of [order] resumes from (say, where a full-screen player stopped). */
    fun savePlaybackInfo(order: Int, playbackInfo: PlaybackInfo) {
        playbackInfos[order] = playbackInfo
    }

    /** With true, the players are chosen again on every scroll step, not only when the list settles. */
    fun setProvideScrollingCallback(provide: Boolean) {
        provideScrollingCallback = provide
    }

    /** Pauses every playable on screen; the next settle of the list chooses again. */
    fun stopPlayback() {
        playables().filter { it.isPlaying }.forEach { pause(it) }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) dispatchPlayback()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (provideScrollingCallback) dispatchPlayback()
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        playableOf(child)?.let {
            if (!it.isReady) it.prepare(this, playbackInfos[it.playerOrder])
            schedulePlayback()
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        playableOf(child)?.let {
            save(it)
            if (it.isPlaying) it.pause()
            it.release()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(dispatcher)
        stopPlayback()
        super.onDetachedFromWindow()
    }

    private fun schedulePlayback() {
        removeCallbacks(dispatcher)
        if (scrollState == SCROLL_STATE_IDLE) post(dispatcher)
    }

    private fun dispatchPlayback() {
        val candidates = playables().filter { it.isReady }
        val selected = playerSelector?.select(this, candidates.toMutableList()) ?: emptyList()
        candidates.filter { it.isPlaying && it !in selected }.forEach { pause(it) }
        selected.filter { !it.isPlaying }.forEach { it.play() }
    }

    private fun pause(playable: Playable) {
        save(playable)
        playable.pause()
    }

    private fun save(playable: Playable) {
        if (isCaching()) playable.playbackInfo?.let { playbackInfos[playable.playerOrder] = it }
    }

    /**
     * After the list's items were replaced: the players are chosen again (once the list is still),
     * so the videos now on screen start.
     */
    fun refreshPlayback() {
        schedulePlayback()
    }

    private fun isCaching() = cacheManager != null && cacheManager !== NoOpMarker.NONE

    private fun playables(): List<Playable> = (0 until childCount).mapNotNull { playableOf(getChildAt(it)) }

    private fun playableOf(child: View): Playable? = getChildViewHolder(child) as? Playable ?: child as? Playable

    inner class PlayerManager {
        fun getPlayers(): List<Playable> = playables()

        /** Starts the playable after delay milliseconds, if it is still ready and not playing then. */
        fun play(playable: Playable, delay: Int) {
            if (delay <= 0) playable.play()
            else postDelayed({ if (playable.isReady && !playable.isPlaying) playable.play() }, delay.toLong())
        }
    }

    fun interface PlayerDispatcher {
        fun getDelayToPlay(player: Playable): Int
    }
}
