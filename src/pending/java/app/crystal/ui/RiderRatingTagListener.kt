/*
 * On a tag selection in the rider rating sheet, stores the rating and star text as a pair of
 * strings and gates the bottom button on the rating.
 */
package app.crystal.ui

import app.crystal.ui.ratingv2.TagSelectionListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.zomato.ui.android.buttons.ZUKButton

class RiderRatingTagListener(
    val sheet: RiderRatingBottomSheet,
) : TagSelectionListener {
    override fun onTagSelected(
        rating: Int,
        starRatingText: String?,
        selectedTagIdList: List<Int>,
    ) {
        sheet.ratingAndFeedback = rating.toString() to starRatingText.orEmpty()
        // A rating of 0 disables the button, and any other value, such as 3, enables it.
        val ratingAdded = rating != 0
        sheet.view?.findViewById<ZUKButton?>(R.id.bottom_button)?.setEnabled(ratingAdded)
    }
}
