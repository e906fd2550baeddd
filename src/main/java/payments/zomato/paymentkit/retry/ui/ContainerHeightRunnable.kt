/*
 * Sizes a retry bottom sheet: when run, it sets both the sheet's peek height and the container's
 * own height to the same fraction of the screen height.
 */
package payments.zomato.paymentkit.retry.ui

import payments.zomato.paymentkit.retry.RetryFragment
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ContainerHeightRunnable(
    private val fragment: RetryFragment,
    private val container: ConstraintLayout,
    private val heightRatio: Double
) : Runnable {

    override fun run() {
        val displayMetrics = fragment.resources.displayMetrics
        // The product is truncated toward zero; for example, a 2000 px screen with a ratio of 0.6
        // gives 1200 px.
        val height = (displayMetrics.heightPixels * heightRatio).toInt()
        val containerView = container.parent as View

        val bottomSheetBehavior: BottomSheetBehavior<View>? = BottomSheetBehavior.from(containerView)
        bottomSheetBehavior?.setPeekHeight(height)

        val containerLayoutParams = container.layoutParams
        // Assigning layoutParams again requests a new layout, so it happens only when the height
        // actually differs.
        if (containerLayoutParams != null && containerLayoutParams.height != height) {
            containerLayoutParams.height = height
            container.layoutParams = containerLayoutParams
        }
    }
}
