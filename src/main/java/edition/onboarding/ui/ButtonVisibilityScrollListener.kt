/*
 * Shows the floating accept button only while the in-list card button is off screen. Visibility is
 * re-checked on every scroll of the onboarding list. The rect and location array are supplied by
 * the caller and reused as scratch space on each callback.
 */
package edition.onboarding.ui

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment.Companion.setAcceptButtonVisible

class ButtonVisibilityScrollListener(
    val fragment: EditionOnboardingFragment,
    val visibleRect: Rect,
    val location: IntArray
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // This hit rect is overwritten by `getLocalVisibleRect` below whenever a button is found.
        recyclerView.getHitRect(visibleRect)

        with(fragment) {
            findEditionCardButton()?.let { button ->
                button.getLocationOnScreen(location)

                // The card button counts as on screen if any part of it is visible or its top edge
                // is not above the top of the screen. In either case the floating copy is hidden.
                if (button.getLocalVisibleRect(visibleRect) || location[1] >= 0) {
                    setAcceptButtonVisible(false)
                } else {
                    setAcceptButtonVisible(true)
                }
            } ?: run {
                // If the card button cannot be found, the floating button is shown.
                setAcceptButtonVisible(true)
            }
        }
    }
}
