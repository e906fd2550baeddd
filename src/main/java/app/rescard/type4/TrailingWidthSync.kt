/*
 * Copies the layout width of the second trailing block of a RestaurantCardType4View onto the first
 * trailing block and onto the background image inside it. It runs as a Runnable.
 */
package app.rescard.type4

import android.view.View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTrailingBlock

/**
 * Gives `trailing1` and the background image inside it the width
 * of `trailing2`.
 */
class TrailingWidthSync(
    private val container: RestaurantCardType4View,
) : Runnable {
    override fun run() {
        val trailing1 = container.findViewById<View>(R.id.trailing_block_1) as ZTrailingBlock
        val params = trailing1.layoutParams
        val trailing2 = container.findViewById<View>(R.id.trailing_block_2) as ZTrailingBlock
        // The value copied is the width field of the layout params, so a WRAP_CONTENT or
        // MATCH_PARENT setting is copied as that mode rather than as a measured pixel size.
        params.width = trailing2.layoutParams.width
        // Reassigning the params makes the view request a new layout with the changed width.
        trailing1.layoutParams = params

        val trailing1Again = container.findViewById<View>(R.id.trailing_block_1) as ZTrailingBlock
        val boxViewInTrailing1 = trailing1Again.findViewById<ZRoundedImageView>(R.id.bg_image)
        val boxViewParams = boxViewInTrailing1.layoutParams
        val trailing2Again = container.findViewById<View>(R.id.trailing_block_2) as ZTrailingBlock
        boxViewParams.width = trailing2Again.layoutParams.width
    }
}
