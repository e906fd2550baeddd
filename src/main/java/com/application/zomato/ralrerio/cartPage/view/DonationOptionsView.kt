/*
 * Donation-option row built on ZTitleSubtitleImageRadio that adjusts the base layout after every
 * bind. setData runs the base binding first, then rounds the right image, sets the title's end
 * margin, and shows or hides the bottom separator from the data.
 */
package com.application.zomato.ralrerio.cartPage.view

import android.content.Context
import android.util.AttributeSet
import app.filter.search.callbacks.StateCallback
import com.application.zomato.R
import com.zomato.ui.android.separators.ZSeparator
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault

class DonationOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    stateCallback: StateCallback<in ZDonationOptionsData>? = null
) : ZTitleSubtitleImageRadio<ZDonationOptionsData>(
    context,
    attrs,
    defStyleAttr,
    stateCallback
) {

    init {
        // Width is set through postWhenAttached, which defers it so the row then fills its
        // parent's width.
        postWhenAttached(this) {
            layoutParams = layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun setData(data: ZDonationOptionsData) {
        super.setData(data)
        val imageDimensionInterface = data?.zImageData?.imageDimensionInterface
        findViewById<ZRoundedImageView>(R.id.right_image).cornerRadius =
            if (imageDimensionInterface == null) {
                0f
            } else {
                // Half the viewport width makes a square image a circle; for example, width 40
                // gives radius 20. Without dimension info, the corners stay square.
                imageDimensionInterface.viewportWidth / 2f
            }
        findViewById<ZTextView>(R.id.title).setMarginsFromResourcesDefault(
            end = R.dimen.sushi_spacing_base
        )
        // Hidden only when shouldRemoveSeparator is true; false or null keeps it visible.
        findViewById<ZSeparator>(R.id.bottom_separator).visibility =
            if (data?.shouldRemoveSeparator == true) GONE else VISIBLE
    }
}
