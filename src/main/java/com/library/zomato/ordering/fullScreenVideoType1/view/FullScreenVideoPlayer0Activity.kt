/*
 * Full-screen video screen: launch or createIntent packs the video, playback state, caller page
 * type, resource id, landscape flag and current sound setting into a parcelable extra, and
 * onCreate reads it back and adds the player fragment under one tag. Play, pause, error, lag and
 * sound events arrive through the fragment's tracking-callback interface, and this activity turns
 * them into analytics events tagged with the resource id and caller page type. Leaving, by back
 * press or by a message carrying the fragment tag, restores the sound setting captured at launch
 * and returns the fragment's result intent before finishing.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import app.analytics2.AnalyticsEvent
import app.location.MessageCallback
import app.cytania.analytics.CytaNiaAnalytics
import app.ui.base.ComponentLocator
import app.ui.base.ToolbarActivity
import f.a.a.a.fullscreen.state.EnableVideoAutoplayRunnable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class FullScreenVideoPlayer0Activity : ToolbarActivity(), FullScreenVideoPlayer0Fragment.TrackingCallbacks,
    ComponentLocator, MessageCallback {

    /**
     * Read from the intent in onCreate; it stays null if the extra is missing, which sends every
     * lookup below to its default (resId 0, page type -1).
     */
    var pageData: FullScreenVideoPageData? = null

    override fun onMessage(identifier: String) {
        if (identifier == "fragment_tag") {
            // Sound was off at launch (previousSoundState 0) but is on now, so it is switched back
            // off; a sound setting that was on at launch is left alone.
            if (VideoPreferences.isSoundEnabled() && pageData?.previousSoundState == 0) {
                VideoPreferences.setSoundEnabled(false)
            }

            val fragment =
                supportFragmentManager.findFragmentByTag("fragment_tag")
            // The result intent is null when no FullScreenVideoPlayer0Fragment sits under the tag.
            setResult(
                Activity.RESULT_OK,
                (fragment as? FullScreenVideoPlayer0Fragment)?.buildResultIntent()
            )
            finish()
        }
    }

    override fun onClose() {
        // Flips orientation: portrait becomes landscape, and anything else becomes portrait.
        requestedOrientation = if (this.resources.configuration.orientation == Configuration
                .ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun <T : Any?> get(clazz: Class<T>): T? {
        // Returns this activity only when the requested class is MessageCallback or a type it can
        // be assigned to, such as Any; any other request yields null.
        return if (clazz.isAssignableFrom(MessageCallback::class.java)) this as T else null
    }

    fun setFullScreenFlags() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Hides the status and navigation bars in sticky immersive mode and keeps the layout full
        // screen; onWindowFocusChanged reapplies these flags each time focus returns.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onBackPressed() {
        // In landscape without forced landscape, back first rotates the page through onClose
        // instead of leaving. With a null pageData the comparison is false and the screen closes,
        // and with forceLandscapeMode 1 back always exits.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && pageData?.forceLandscapeMode == 0) {
            onClose()
            return
        }
        if (VideoPreferences.isSoundEnabled() && pageData?.previousSoundState == 0) {
            VideoPreferences.setSoundEnabled(false)
        }

        val fragment =
            supportFragmentManager.findFragmentByTag("fragment_tag")
        setResult(
            Activity.RESULT_OK,
            (fragment as? FullScreenVideoPlayer0Fragment)?.buildResultIntent()
        )
        finish()
    }

    companion object {

        /** The launcher callers name: this companion, whose launch and createIntent start the page. */
        val launcher get() = this

        fun launch(context: Context?, videoData: BaseVideoData?,
            playbackInfo: PlaybackInfo?,
            previousPageType: Int,
            resId: Int,
            forceLandscapeMode: Int = 0
        ) = context?.run {
            startActivity(
                createIntent(
                    this,
                    videoData,
                    playbackInfo,
                    previousPageType,
                    resId,
                    forceLandscapeMode))
        }

        fun createIntent(
            context: Context?,
            data: BaseVideoData?,
            playbackInfo: PlaybackInfo?,
            previousPageType: Int,
            resId: Int,
            forceLandscapeMode: Int = 0
        ): Intent {
            val intent = Intent(context, FullScreenVideoPlayer0Activity::class.java)

            val pageData = FullScreenVideoPageData()
            pageData.videoData = data
            // A null playbackInfo becomes a fresh PlaybackInfo, so the page always receives one.
            pageData.playbackInfo = playbackInfo ?: PlaybackInfo()
            // Captures the sound setting at launch so that leaving the page can restore a muted
            // state.
            pageData.previousSoundState = if (VideoPreferences.isSoundEnabled()) 1 else 0
            pageData.previousPageType = previousPageType
            pageData.resId = resId
            pageData.forceLandscapeMode = forceLandscapeMode
            intent.putExtra("FullScreenVideoPageData", pageData)

            return intent
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setFullScreenFlags()

        setContentView(R.layout.activity_full_screen_video_player0)

        pageData = intent?.getParcelableExtra("FullScreenVideoPageData") as? FullScreenVideoPageData

        // For forcing landscape mode on full screen activity
        if (pageData?.forceLandscapeMode == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val tag = "fragment_tag"
        // After recreation the fragment manager already holds the tagged fragment, so a new one is
        // added only when none is found, which avoids two players.
        if (supportFragmentManager != null && supportFragmentManager.findFragmentByTag(tag) == null) {
            val fragment = FullScreenVideoPlayer0Fragment.newInstance(pageData)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_holder_container, fragment, tag)
            }.commit()
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) setFullScreenFlags()
    }

    override fun onResume() {
        super.onResume()
        val tag = "fragment_tag"
        val fragment = supportFragmentManager?.findFragmentByTag(tag)
        if (fragment is FullScreenVideoPlayer0Fragment) {
            val viewModel = fragment.viewModel
            // A missing view model counts as playing, so nothing is scheduled. Otherwise a paused
            // player gets EnableVideoAutoplayRunnable posted after 500 ms and is marked playing at
            // once, so repeated resumes before it runs post it only once.
            val isVideoPlaying = viewModel?.isVideoPlaying ?: true
            if (viewModel != null && !isVideoPlaying) {
                Handler().postDelayed(EnableVideoAutoplayRunnable, 500)
                viewModel.isVideoPlaying = true
            }
        }
    }

    override fun trackPause(videoData: BaseVideoData, currentSeekPosition: Long, totalDuration: Long, isAutoPaused: Boolean, isMuted: Boolean) {
        val resId = pageData?.resId ?: 0
        val url = videoData.url ?: ""
        // Negative positions clamp to 0 and a negative duration becomes an empty string; for
        // example, a position of -1 and a duration of -1 send "0" and "".
        val currentTime = if (currentSeekPosition < 0) 0L else currentSeekPosition
        val videoDuration = if (totalDuration < 0) "" else totalDuration.toString()


        if (isAutoPaused) {
            CytaNiaAnalytics.trackVideoAutoPause(
                pageData?.previousPageType ?: -1,
                resId,
                url,
                currentTime,
                isMuted,
                videoDuration)
        } else {
            // Caller page types 1, 2 and 3 select the homepage, editorial or restaurant event
            // names; any other type, including the -1 used when pageData is null, yields an empty
            // event name.
            val eventName = when (pageData?.previousPageType ?: -1) {
                1 -> "sneak_peek_video_homepage_manual_pause"
                2 -> "sneak_peek_video_editorial_manual_pause"
                3 -> "sneak_peek_video_restaurant_manual_pause"
                else -> ""
            }

            // Manual events carry the resource id, url, position, mute state, the fixed
            // "fullscreen" label and the duration in variables 1 to 6.
            AnalyticsEvent.builder()
                .setEventName(eventName)
                .setVariable1(resId.toString())
                .setVariable2(url)
                .setVariable3(currentTime.toString())
                .setVariable4(if (isMuted) "mute" else "unmute")
                .setVariable5("fullscreen")
                .setVariable6(videoDuration)
                .send()
        }
    }

    override fun trackPlay(videoData: BaseVideoData, currentSeekPosition: Long, totalDuration: Long, isAutoPlay: Boolean, isMuted: Boolean) {
        val resId = pageData?.resId ?: 0
        val url = videoData.url ?: ""
        val currentTime = if (currentSeekPosition < 0) 0L else currentSeekPosition
        val videoDuration = if (totalDuration < 0) "" else totalDuration.toString()


        // Auto plays go to CytaNiaAnalytics with the raw page type, while manual plays are built
        // as an AnalyticsEvent with the same page-type mapping used for pauses.
        if (isAutoPlay) {
            CytaNiaAnalytics.trackVideoAutoPlay(
                pageData?.previousPageType ?: -1,
                resId,
                url,
                currentTime,
                isMuted,
                videoDuration)
        } else {
            val eventName = when (pageData?.previousPageType ?: -1) {
                1 -> "sneak_peek_video_homepage_manual_play"
                2 -> "sneak_peek_video_editorial_manual_play"
                3 -> "sneak_peek_video_restaurant_manual_play"
                else -> ""
            }

            AnalyticsEvent.builder()
                .setEventName(eventName)
                .setVariable1(resId.toString())
                .setVariable2(url)
                .setVariable3(currentTime.toString())
                .setVariable4(if (isMuted) "mute" else "unmute")
                .setVariable5("fullscreen")
                .setVariable6(videoDuration)
                .send()
        }
    }

    override fun trackError(data: BaseVideoData) {
        // A local copy, so both reads see the same pageData.
        val pageData = pageData
        CytaNiaAnalytics.trackVideoError(
            pageData?.resId ?: 0,
            data.url ?: "",
            pageData?.previousPageType ?: -1
        )
    }

    override fun trackVideoLag(data: BaseVideoData, lagMs: Long, resolution: String) {
        CytaNiaAnalytics.trackVideoLag(
            pageData?.resId ?: 0,
            data.url ?: "",
            lagMs,
            resolution,
            pageData?.previousPageType ?: -1
        )
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentSeekPosition: Long) {
        CytaNiaAnalytics.trackVideoSound(
            pageData?.resId ?: 0,
            data.url ?: "",
            pageData?.previousPageType ?: -1,
            true,
            isMuted,
            currentSeekPosition
        )
    }
}
