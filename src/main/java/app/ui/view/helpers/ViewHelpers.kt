package app.ui.view.helpers

import androidx.core.content.ContextCompat
import com.library.zomato.ordering.R
import com.zomato.android.utils.applyCloseButtonStyle
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke

/**
 * Small view setups that several sheets share.
 */
object ViewHelpers {

    /**
     * A sheet's round close button: a black oval with the white cross, as the customisation
     * sheets draw theirs.
     */
    @JvmStatic
    fun setupCloseButton(button: ZIconFontTextView) {
        button.setOvalBackgroundWithStroke(ContextCompat.getColor(button.context, R.color.sushi_black), null, null)
        button.applyCloseButtonStyle()
    }
}
