package unnamed

import android.view.View

/**
 * The announcement card's shared touch listeners for a card that has only its contracted state:
 * they take the gesture, as the toggling listeners do, and toggle nothing.
 */
object DefaultTouchListeners {
    @JvmField val CARD = View.OnTouchListener { _, _ -> true }
    @JvmField val LONG_TITLE = View.OnTouchListener { _, _ -> true }
    @JvmField val SHORT_TITLE = View.OnTouchListener { _, _ -> true }
}
