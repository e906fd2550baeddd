/*
 * Shows one nutrient as three text lines over a coloured progress bar. The view inflates its
 * layout on construction, and setData fills the texts and builds the bar's drawable from the
 * nutrient's colours and progress. setData relies on the inflated children, so it only works after
 * init.
 */
package app.healthy.nutrients

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.library.zomato.ordering.R
import com.library.zomato.ordering.healthy.data.NutrientsData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData
import app.utils.ResourceHelper

class NutrientView(context: Context) : LinearLayout(context) {

    fun setData(nutrient: NutrientsData) {
        findViewById<ZTextView>(R.id.title).text = nutrient.titleData?.text
        findViewById<ZTextView>(R.id.subtitle).text = nutrient.subtitleData?.text
        findViewById<ZTextView>(R.id.subtitle2).text = nutrient.subtitle1Data?.text

        // Without a background colour in the data, the bar track falls back to grey.
        val backgroundColor: Int =
            nutrient.progressBarData?.bgColorData?.let {
                getColorFromData(context, it)
            } ?: ResourceHelper.getColor(R.color.sushi_grey_200)

        // Only the first progress colour is used. A missing or empty list falls back to red.
        val progressColor: Int =
            nutrient.progressBarData?.progressColors?.takeIf {
                it.isNotEmpty()
            }?.let {
                getColorFromData(context, it[0])
            } ?: ResourceHelper.getColor(R.color.sushi_red_200)

        // Both the track and the fill use the same 2dp corner radius, so the fill matches the
        // track's shape.
        val progressRounded = ViewUtils.createRoundedDrawable(backgroundColor, ViewUtils.dpToPx(2.0f), 0, 0)
        val clipableProgress = ViewUtils.createRoundedDrawable(progressColor, ViewUtils.dpToPx(2.0f), 0, 0)

        // ProgressBar finds its layers by the background and progress ids. The ClipDrawable
        // reveals the fill from the left in proportion to the bar's progress level.
        val drawable = LayerDrawable(
            arrayOf(progressRounded, ClipDrawable(clipableProgress, Gravity.LEFT, ClipDrawable.HORIZONTAL))
        ).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }

        findViewById<ProgressBar>(R.id.progressBar).apply {
            progressDrawable = drawable
            // Missing progress data draws an empty bar at 0.
            progress = nutrient.progressBarData?.totalProgress ?: 0
        }
    }

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the inflated children become this view's own and setData can
        // find them by id.
        LayoutInflater.from(context).inflate(R.layout.nutrient_info_view, this, true)
    }
}
