/*
 * Groups the swipe-gesture types for the full-screen player with a shared, nullable view-model
 * slot. SwipeGestureListener is meant to be handed to a GestureDetector. On each fling it compares
 * the start and end points and the velocities, and calls at most one SwipeListener method.
 */
package player.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.ui.interaction.BaseInteraction
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import kotlin.math.abs

/**
 * Holds the full-screen player view model together with the swipe gesture types.
 */
object GestureHolder {
    /**
     * Process-wide slot that stays set until assigned null again.
     */
    @JvmField
    var viewModel: FullScreenVideoPlayer1VM? = null

    interface SwipeListener {
        fun onSwipeLeft()
        fun onSwipeRight()
        fun onSwipeUp()
        fun onSwipeDown()
    }

    /**
     * Player controls exposed to the gesture handling.
     */
    interface PlayerControls : BaseInteraction {
        fun isControlsVisible(): Boolean
        fun hideControls()
        fun toggleFullScreen()
    }

    /**
     * Reports horizontal and vertical flings to the given [SwipeListener].
     */
    class SwipeGestureListener(
        @JvmField val listener: SwipeListener? = null
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Distances are in pixels, taken from MotionEvent coordinates, and velocities are in
            // pixels per second.
            val SWIPE_DISTANCE_THRESHOLD = 120
            val SWIPE_VELOCITY_THRESHOLD = 200

            // diffX is start minus end, so a positive value means the finger moved left, and a
            // positive diffY means it moved up.
            val diffX = e1.x - e2.x
            val diffY = e1.y - e2.y

            // Horizontal checks run first, so diffX = 150 and diffY = 150 with both velocities 300
            // reports only onSwipeLeft. Returning false leaves the fling unconsumed.
            return when {
                diffX > SWIPE_DISTANCE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD -> {
                    listener?.onSwipeLeft()
                    true
                }
                -diffX > SWIPE_DISTANCE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD -> {
                    listener?.onSwipeRight()
                    true
                }
                diffY > SWIPE_DISTANCE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD -> {
                    listener?.onSwipeUp()
                    true
                }
                -diffY > SWIPE_DISTANCE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD -> {
                    listener?.onSwipeDown()
                    true
                }
                else -> false
            }
        }
    }
}
