/*
 * Shows a title and a star rating bar for a LorneVioRatingData and reports star changes to an
 * optional Interaction. setData stores the item and fills the views. The listener set up in init
 * writes each new rating into that stored item, clears the bar when the rating is below the
 * minimum, and then notifies the interaction.
 */
package com.application.zomato.lorneVio.success.viewRenderer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.application.zomato.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.setZTextDataDefault

class LorneVioRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val interaction: Interaction? = null) :
        LinearLayout(context, attrs, defStyle), DataReceiver<LorneVioRatingData?> {

    init {
        inflate(context, R.layout.layout_zpay_rating_view, this)
        orientation = LinearLayout.VERTICAL

        findViewById<ZStarRatingBar>(R.id.ratingBar).setOnRatingChangeListener { rating ->
            currentData?.rating = rating
            // Ratings below the minimum reset the bar
            val minRating = currentData?.minRating ?: 4
            // With no minRating the threshold is 4, so choosing 3 stores 3 in the data, shows 0
            // stars, and still notifies.
            if (rating < minRating) {
                findViewById<ZStarRatingBar>(R.id.ratingBar).rating = 0
            }
            interaction?.onRatingChanged(currentData) ?: true
        }
    }

    /**
     * Null until setData runs, so earlier rating changes are not stored and the interaction
     * receives null.
     */
    var currentData: LorneVioRatingData? = null

    override fun setData(ratingData: LorneVioRatingData?) {
        currentData = ratingData
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(ratingData?.title)
        findViewById<ZStarRatingBar>(R.id.ratingBar).rating = ratingData?.rating ?: 0
        findViewById<ZStarRatingBar>(R.id.ratingBar).isClickable = ratingData?.editable ?: false
    }

    interface Interaction {
        fun onRatingChanged(ratingData: LorneVioRatingData?): Boolean
    }

    companion object
}
