/*
 * Draws a row of five numbered star cells that act as a 1–5 rating picker, each inflated from one
 * item layout. The constructor reads styled attributes, picks one of three size presets by
 * starSize, builds the cells and then paints them. Each tap asks the optional
 * RatingChangeListener, and sets rating only when there is no listener or it returns true.
 * Assigning rating repaints all five cells through updateStars, and setClickable passes its value
 * on to every cell.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat.getColor
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

class ZStarRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Returning false from onRatingChange vetoes the tap, so rating keeps its old value.
     */
    interface RatingChangeListener {
        fun onRatingChange(rating: Int):Boolean
    }

    fun setOnRatingChangeListener(listener: RatingChangeListener) {
        ratingChangeListener = listener
    }

    /**
     * Wraps a Kotlin lambda in a RatingChangeListener, so both forms end up in the same single
     * listener slot and the later call replaces the earlier one.
     */
    fun setOnRatingChangeListener(listener: (Int) -> Boolean) {
        setOnRatingChangeListener(object : RatingChangeListener {
            override fun onRatingChange(rating: Int): Boolean = listener(rating)
        })
    }

    /**
     * Each write repaints the stars, including writes made before the cells exist; those repaint
     * nothing because starViews is still empty.
     */
    var rating: Int = 0
        set(value) {
            field = value
            updateStars()
        }

    /**
     * Holds the cells in order, so the cell for star n sits at index n - 1, which updateStars
     * relies on.
     */
    private val starViews = ArrayList<View>(5)

    private var ratingChangeListener: RatingChangeListener? = null

    /**
     * The JVM name keeps the generated property setter from clashing with setFilledColor(Int)
     * below. Writing the property directly does not repaint, while setFilledColor does.
     */
    @set:JvmName("setFilledColorValue")
    var filledColor = getColor(context, R.color.sushi_yellow_500)

    fun setFilledColor(color: Int) {
        filledColor = color
        updateStars()
    }

    /**
     * Used for the text, icon and stroke of stars above the current rating.
     */
    private var emptyColor = getColor(context, R.color.sushi_grey_300)

    // iconTextSize, textSize, spacing and iconPadding hold dimension resource ids
    private var iconTextSize = R.dimen.size_10_point_five
    private var textSize = R.dimen.sushi_textsize_500
    /**
     * These defaults match preset 0 and are overwritten by whichever preset the constructor picks.
     */
    private var starMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private var starMinWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
    private var starMinHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
    private var horizontalPadding = R.dimen.sushi_spacing_page_side
    private var verticalPadding = R.dimen.sushi_spacing_micro
    private var spacing = R.dimen.sushi_spacing_macro
    private var iconPadding = R.dimen.sushi_spacing_nano

    init {
        // The typed array must be recycled after the reads below, as it is on the next lines.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZStarRatingBar, defStyleAttr, defStyleRes)

        filledColor = typedArray.getInt(R.styleable.ZStarRatingBar_filledColor, filledColor)
        emptyColor = typedArray.getInt(R.styleable.ZStarRatingBar_emptyColor, emptyColor)
        // Selects the size preset in the when block below: 0 is the default, 1 uses a smaller
        // margin and text, and 2 is the most compact.
        val starSize = typedArray.getInt(R.styleable.ZStarRatingBar_starSize, 0)
        rating = typedArray.getColor(R.styleable.ZStarRatingBar_rating, 0)
        isClickable = typedArray.getBoolean(R.styleable.ZStarRatingBar_android_clickable, true)

        typedArray.recycle()

        // In every preset the padding values become pixel sizes, while iconTextSize, textSize,
        // spacing and iconPadding stay resource ids that are resolved later when the cells are
        // drawn.
        when(starSize) {
            0 -> {
                starMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                starMinWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                starMinHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                spacing = R.dimen.sushi_spacing_macro
                iconPadding = R.dimen.sushi_spacing_nano
                iconTextSize = R.dimen.size_10_point_five
                textSize = R.dimen.sushi_textsize_500
            }
            1 -> {
                starMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                starMinWidth = resources.getDimensionPixelOffset(R.dimen.size_44)
                starMinHeight = resources.getDimensionPixelOffset(R.dimen.size_30)
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                spacing = R.dimen.sushi_spacing_macro
                iconPadding = R.dimen.sushi_spacing_nano
                iconTextSize = R.dimen.size_9
                textSize = R.dimen.sushi_textsize_300
            }
            2 -> {
                iconTextSize = R.dimen.sushi_spacing_macro
                textSize = R.dimen.sushi_textsize_200
                starMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                starMinWidth = resources.getDimensionPixelOffset(R.dimen.dimen_12)
                starMinHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                spacing = R.dimen.sushi_spacing_micro
                iconPadding = R.dimen.sushi_spacing_nano
            }
        }

        // Builds the cells before they are attached, so starViews always holds them in order 1 to
        // 5.
        for (i in 1..5) {

            // Inflating with this as parent but without attaching it lets the layout params below
            // apply, and the cell is added only in the loop further down.
            val view = LayoutInflater.from(context)?.inflate(R.layout.z_star_rating_item, this, false)

            view?.apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Only a right margin is set, so the last cell also keeps its gap on the
                    // right.
                    setMargins(0, 0, starMargin, 0)
                }
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                minimumWidth = starMinWidth
                minimumHeight = starMinHeight

                findViewById<ZTextView>(R.id.text)?.text = i.toString()
                findViewById<ZIconFontTextView>(R.id.icon)?.text =
                    resources.getString(R.string.icon_font_star_fill)

                findViewById<ZIconFontTextView>(R.id.icon)?.setPadding(getPixelOffset(this.context, iconPadding), 0, 0, 0)
                findViewById<ZIconFontTextView>(R.id.icon)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelOffset(this.context, iconTextSize).toFloat())
                findViewById<ZTextView>(R.id.text)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelOffset(this.context, textSize).toFloat())

                findViewById<ZTextView>(R.id.text)?.setTextColor(emptyColor)

                setOnClickListener {
                    // Captures the loop value i, so tapping the third cell offers 3 to the
                    // listener.
                    if (ratingChangeListener == null || ratingChangeListener!!.onRatingChange(i))
                        rating = i
                }

                // Copies the bar's own clickable state, read from android:clickable with a default
                // of true, so cells start out matching the bar.
                isClickable = this@ZStarRatingBar.isClickable
            }

            // A cell that failed to inflate is skipped, which would leave fewer than five entries
            // in starViews.
            view?.let {
                starViews.add(it)
            }
        }

        starViews.forEach {
            addView(it)
        }

        // Needed because the rating set from attributes repainted nothing while starViews was
        // empty.
        updateStars()
    }
    /**
     * Maps a rating to one colour shared by all selected stars. Any value outside 1..5 falls back
     * to grey.
     */
    private fun getStarColor(index: Int): Int = when (index) {

        1 -> getColor(context, R.color.sushi_red_500)
        2 -> getColor(context, R.color.sushi_red_400)
        3 -> getColor(context, R.color.sushi_yellow_600)
        4 -> getColor(context, R.color.sushi_green_600)
        5 -> getColor(context, R.color.sushi_green_800)
        else -> getColor(context, R.color.sushi_grey_500)
    }

    /**
     * For rating 3: stars 1 and 2 get yellow_600 text on white with a filledColor stroke. Star 3
     * gets white text on a yellow_600 fill. Stars 4 and 5 get emptyColor on white with an
     * emptyColor stroke.
     */
    private fun updateStars() {

        for (i in 1..5) {
            // With rating 0 every star takes this branch, so the whole row looks empty.
            if (i > rating) {
                starViews.getOrNull(i - 1)?.apply {

                    findViewById<ZTextView>(R.id.text)?.text = i.toString()
                    findViewById<ZIconFontTextView>(R.id.icon)?.text =
                        resources.getString(R.string.icon_font_star_fill)

                    findViewById<ZIconFontTextView>(R.id.icon)?.setTextColor(emptyColor)
                    findViewById<ZTextView>(R.id.text)?.setTextColor(emptyColor)
                    
                    setStrokedBackgroundDefault(this,
                        getColor(context, R.color.sushi_white),
                        context.resources.getDimension(spacing),
                        emptyColor,
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
                    
                }
            }

            if (i <= rating) {
                starViews.getOrNull(i - 1)?.apply {
                    // The colour comes from rating and not from i, so every selected star changes
                    // colour together when the rating changes.
                    var color = getStarColor(rating)

                    // White text is needed here because this one cell gets a solid fill in the
                    // rating colour. If rating is above 5, no i matches and no cell is filled.
                    if (i == rating) {
                        color = getColor(context, R.color.sushi_white)
                    }

                    findViewById<ZTextView>(R.id.text)?.text = i.toString()
                    findViewById<ZIconFontTextView>(R.id.icon)?.text =
                        resources.getString(R.string.icon_font_star_fill)

                    findViewById<ZIconFontTextView>(R.id.icon)?.setTextColor(color)
                    findViewById<ZTextView>(R.id.text)?.setTextColor(color)
                    
                    // Only the selected star is filled with the rating colour; the others show
                    // that colour on white, as empty stars do with theirs. The last argument is a
                    // pixel size from sushi_spacing_pico, as in the empty branch.
                    setStrokedBackgroundDefault(this, 
                        if (i == rating) getStarColor(rating) else getColor(context, R.color.sushi_white),
                        context.resources.getDimension(spacing),
                        filledColor,
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
                }
            }
        }
    }

    /**
     * Keeps the cells in step with the bar, because each cell takes taps through its own click
     * listener.
     */
    override fun setClickable(clickable: Boolean) {
        starViews.forEach {
            it.isClickable = clickable
        }

        super.setClickable(clickable)
    }
}
