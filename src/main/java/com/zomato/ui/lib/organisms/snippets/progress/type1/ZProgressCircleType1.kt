/*
 * Renders a vertical card from one progress-circle data object: an optional ribbon, a title and
 * subtitle, a circular progress bar with its own labels, and an optional footer. setData is the
 * only entry point. It styles the container and then fills each section in turn. Each section
 * shows or hides itself depending on whether its part of the data is null. Child views are looked
 * up lazily, so they resolve only after init has inflated the layout into this view.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getCornerRadii
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setCornerRadiusBackground
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ZProgressCircleType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZProgressCircleDataType1?> {

    /**
     * Each lazy lookup runs once, on first use, and the result is cached. Touching one before
     * inflate in init would cache null and fail.
     */
    private val flRibbonContainer by lazy { findViewById<FrameLayout>(R.id.fl_ribbon) }
    private val tvRibbon by lazy { findViewById<ZTextView>(R.id.tv_ribbon) }

    private val tvTitleOne by lazy { findViewById<ZTextView>(R.id.tv_title) }
    private val tvSubTitleOne by lazy { findViewById<ZTextView>(R.id.tv_subtitle) }

    private val pbCircle by lazy { findViewById<ZProgressBar>(R.id.pb_circle) }
    private val tvProgressTitle by lazy { findViewById<ZTextView>(R.id.tv_progress_title) }
    private val tvProgressSubtitle by lazy { findViewById<ZTextView>(R.id.tv_progress_subtitle) }

    private val flFooter by lazy { findViewById<FrameLayout>(R.id.fl_footer) }
    private val tvFooter by lazy { findViewById<ZTextView>(R.id.tv_footer) }

    init {
        orientation = VERTICAL
        // Inflating into this view attaches the layout's children directly under this
        // LinearLayout, which is what the findViewById lookups search.
        inflate(context, R.layout.layout_progress_circle_type_1, this)
    }

    /**
     * A null argument changes nothing, so the views keep whatever the previous call set.
     */
    override fun setData(data: ZProgressCircleDataType1?) {
        data?.let {
            setContainerViewData(data.cardDetailData)
            setRibbonData(data)
            tvTitleOne.setZTextDataDefault(data.titleData)
            tvSubTitleOne.setZTextDataDefault(data.subTitleData)
            setProgressData(data)
            setFooterData(data)
        }
    }

    private fun setFooterData(data: ZProgressCircleDataType1) {
        val footerData = data.footerData
        // A missing footer or footer colour falls back to colour int 0, which is fully
        // transparent.
        val backGroundColor =
            context.getColorFromData(footerData?.bgColor)
                ?: 0

        // This runs even when there is no footer, so the background is reset before the section is
        // hidden below.
        setCornerRadiusBackground(
            flFooter,
            backGroundColor,
            footerData?.cornerRadiusModel,
            R.dimen.corner_radius_base
        )
        // The text is set even when footerData is null.
        tvFooter.setZTextDataDefault(
            ZTextData.create(13, footerData?.titleData)
        )

        if (footerData != null) {
            flFooter.visibility = View.VISIBLE
        } else {
            flFooter.visibility = View.GONE
        }
    }

    private fun setProgressData(data: ZProgressCircleDataType1) {
        val progressData = data.progressData

        if (progressData != null) {
            pbCircle.visibility = View.VISIBLE
            tvProgressTitle.visibility = View.VISIBLE
            tvProgressSubtitle.visibility = View.VISIBLE

            // The inactive colour tints the bar's background only if that background is a
            // GradientDrawable; any other drawable type is left untouched.
            val outerColor = context.getColorFromData(progressData.inactiveColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)

            (pbCircle.background as? GradientDrawable)?.setColor(outerColor)

            // The active colour reaches the GradientDrawable wrapped inside the RotateDrawable
            // progress drawable, and only when both casts succeed.
            val innerColor = context.getColorFromData(progressData.activeColor)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_500)

            ((pbCircle.progressDrawable as? RotateDrawable)?.drawable as? GradientDrawable)?.setColor(innerColor)

            // The progress value is a fraction; the bar works in percent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The two-argument setProgress, which animates the change, exists only from API
                // 24. For example, 0.655 becomes 65.5, which toInt truncates to 65, and a null
                // value gives 0.
                pbCircle.setProgress((((progressData.progressValue ?: 0f) * 100)).toInt(), true)
            } else {
                pbCircle.progress = (((progressData.progressValue ?: 0f) * 100)).toInt()
            }

            tvProgressTitle.setZTextData(progressData.titleData, 0, null)
            tvProgressSubtitle.setZTextDataDefault(progressData.subTitleData)

        } else {
            // The bar and title stay INVISIBLE so they keep their space, while the subtitle is
            // GONE and collapses.
            pbCircle.visibility = View.INVISIBLE
            tvProgressTitle.visibility = View.INVISIBLE
            tvProgressSubtitle.visibility = View.GONE
        }
    }

    private fun setRibbonData(data: ZProgressCircleDataType1) {
        // The pixel offset is truncated to an int before becoming the default ribbon corner
        // radius.
        val cornerRadius =
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        // Gravity is computed and applied even when the ribbon is hidden, and defaults to START.
        // It is skipped if the container's layout params are not LinearLayout params.
        val gravity =
            data.ribbonData?.alignment?.getGravityFromAlignment() ?: Gravity.START

        (flRibbonContainer.layoutParams as? LayoutParams)?.gravity = gravity

        val ribbonData = data.ribbonData
        if (ribbonData != null) {
            flRibbonContainer.visibility = View.VISIBLE
            // An unparseable or missing ribbon colour falls back to the grey 700 resource.
            val backgroundColor = context.getColorFromData(ribbonData.ribbonColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
            setCornerRadiiBackground(
                flRibbonContainer,
                backgroundColor,
                getCornerRadii(ribbonData.cornerRadiusModel, cornerRadius)
            )
            tvRibbon.setZTextDataDefault(ZTextData.create(13, ribbonData.ribbonText))
        } else {
            flRibbonContainer.visibility = View.GONE
        }
    }
}
