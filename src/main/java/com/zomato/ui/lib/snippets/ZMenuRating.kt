/*
 * Draws a five-star rating row with an optional tag text and subtitle, inflating the menu_rating
 * layout into this horizontal LinearLayout. The constructor reads XML attributes to choose sizes,
 * either from a named RatingSizeConfig preset through setDimensionConfigControllers or from custom
 * dimensions. It then collects the five star views into ratingItems and applies size, spacing and
 * colours to them. The public setters pick a colour and size preset, fill stars whole or in part
 * from the numeric value, and show or hide the texts through bindTexts. The fields starSize,
 * textSize, subtitleTextSize and betweenSpacing are shared state: setDimensionConfigControllers
 * only writes them, and setDimensionConfig pushes them onto the views.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.BarRatingData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import app.toast.RatingSizeConfig
import java.util.HashMap

class ZMenuRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var ratingText: ZTextView? = null
    private var ratingSubtitle: ZTextView? = null
    private var subtitleContainer: ConstraintLayout? = null
    private var separator: ZSeparator? = null
    /**
     * The fill loops run i from 1 until starCount, that is 1 to 5, so this value of six gives five
     * stars, one per entry of ratingItems.
     */
    private val starCount = 6
    /**
     * Holds the star views with ids one to five in that order, so index i - 1 is star i. An entry
     * is null if the layout lacks that id, and the !! in the constructor and in
     * setCustomStarDimension would then throw.
     */
    private var ratingItems: ArrayList<RatingItem?>? = null
    /**
     * Pixel size written by setDimensionConfigControllers or the constructor and applied to views
     * by setDimensionConfig. textSize and subtitleTextSize hold whole pixels.
     */
    private var starSize: Float = 0f
    private var textSize: Int = 0
    private var subtitleTextSize: Int = 0
    /**
     * These are start values only. The constructor replaces filledColor with the starFilledColor
     * attribute or sushi_red_400, and defaultColor with the starDefaultColor attribute or
     * sushi_grey_400.
     */
    private var filledColor: Int = Color.RED
    private var defaultColor: Int = Color.BLACK
    /**
     * Name of the current size preset. After construction it is non-null: the constructor sets
     * CUSTOM when the attribute is absent, and setDimensionConfigControllers is only passed
     * non-null values. The dimenConfig!! fallbacks rely on this.
     */
    private var dimenConfig: String? = RatingSizeConfig.SIZE_100
    private var rootView: View? = null
    /**
     * Gap set as the end margin after each star. SMALL, MEDIUM, LARGE, CUSTOM and the fallback
     * branch leave it at its previous value.
     */
    private var betweenSpacing: Float = 0f

    /**
     * Created on first use by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Recomputes the size fields for the given preset and applies them to every star: square size,
     * end margin and fill colour. It also sets both text sizes in pixels. Reassigning layoutParams
     * makes each star take the new size. defaultColor is not changed here.
     */
    private fun setDimensionConfig(dimenConfig: String?) {
        setDimensionConfigControllers(dimenConfig)
        ratingItems?.forEach {
            it?. let {
                val lp = it.layoutParams
                lp.height = starSize.toInt()
                lp.width = starSize.toInt()
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.marginEnd = betweenSpacing.toInt()
                }
                it.layoutParams = lp
                it.filledColor = filledColor
            }
        }
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        ratingSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Maps a preset name to star size, text sizes and, for the numbered presets, spacing, reading
     * pixel values from dimension resources. It only writes fields, so callers must apply them to
     * views afterwards. SIZE_500 to SIZE_700 reuse the SIZE_400 text size and differ only in star
     * size and spacing.
     */
    private fun setDimensionConfigControllers(dimenConfig: String?) {
        this.dimenConfig = dimenConfig
        when (dimenConfig) {
            RatingSizeConfig.SMALL -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_small).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_small)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_small)
            }
            RatingSizeConfig.MEDIUM -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_medium).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_medium)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_medium)
            }
            RatingSizeConfig.LARGE -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_large).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_large)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_large)
            }
            RatingSizeConfig.SIZE_100 -> {
                betweenSpacing = getPixelOffset(context, R.dimen.sushi_spacing_nano).toFloat()
                starSize = getPixelOffset(context, R.dimen.star_rating_size_100).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_100)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_100)
            }
            RatingSizeConfig.SIZE_200 -> {
                betweenSpacing = getPixelOffset(context, R.dimen.spacing_between_3dp).toFloat()
                starSize = getPixelOffset(context, R.dimen.star_rating_size_200).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_200)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_200)
            }
            RatingSizeConfig.SIZE_300 -> {
                betweenSpacing = getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
                starSize = getPixelOffset(context, R.dimen.star_rating_size_300).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_300)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_300)
            }
            RatingSizeConfig.SIZE_400 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_400).toFloat()
                betweenSpacing = getPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            RatingSizeConfig.SIZE_500 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_500).toFloat()
                betweenSpacing = getPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            RatingSizeConfig.SIZE_600 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_600).toFloat()
                betweenSpacing = getPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            RatingSizeConfig.SIZE_700 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_700).toFloat()
                betweenSpacing = getPixelOffset(context, R.dimen.sushi_spacing_macro).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            // CUSTOM reads customStarSize and the text size attributes again, falling back to the
            // SIZE_200 dimensions. It passes 0 instead of defStyleRes, so a default style resource
            // does not feed in here as it does in the constructor.
            RatingSizeConfig.CUSTOM -> {
                context.theme?.obtainStyledAttributes(attrs, R.styleable.ZMenuRating, defStyleAttr,
                    0)?.apply {
                    starSize = getDimension(R.styleable.ZMenuRating_customStarSize,
                        getPixelOffset(context, R.dimen.star_rating_size_200).toFloat())
                    textSize = getDimension(R.styleable.ZMenuRating_customTextSize,
                        getPixelOffset(context, R.dimen.star_rating_text_size_200).toFloat())
                            .toInt()
                    subtitleTextSize = getDimension(R.styleable.ZMenuRating_customSubtitleTextSize,
                        getPixelOffset(context, R.dimen.star_rating_text_size_200).toFloat())
                            .toInt()
                }
            }
            else -> {
                // Any other name takes the LARGE star and text sizes and keeps subtitleTextSize
                // and betweenSpacing from before.
                starSize = getPixelOffset(context, R.dimen.star_rating_size_large).toFloat()
                textSize = getPixelOffset(context, R.dimen.star_rating_text_size_large)
            }
        }
    }

    /**
     * Shows tagText and subtitle only when their text is non-empty. An empty tag is made
     * INVISIBLE, so it still takes up its space, while an empty subtitle and its container are
     * made GONE. The separator is switched only when a subtitle is shown: visible when
     * shouldUnderline is true, hidden when it is false or null.
     */
    fun bindTexts(data: RatingData) {
        if (data.tagText?.text.isNullOrEmpty()) {
            ratingText?.visibility = View.INVISIBLE
        } else {
            ratingText?.visibility = View.VISIBLE
            ratingText?.setTextDataDefault(data.tagText)
        }
        if ((data.subtitle?.text.isNullOrEmpty())) {
            subtitleContainer?.visibility = View.GONE
            ratingSubtitle?.visibility = View.GONE
        } else {
            subtitleContainer?.visibility = View.VISIBLE
            ratingSubtitle?.visibility = View.VISIBLE
            ratingSubtitle?.setTextDataDefault(data.subtitle)
            if (data.shouldUnderline == true) {
                separator?.visibility = View.VISIBLE
            } else {
                separator?.visibility = View.GONE
            }
        }
    }

    /**
     * Gives every star the same pixel width and height by editing its existing layout params in
     * place. The next setDimensionConfig call resets them from starSize. Throws if any star entry
     * is null.
     */
    fun setCustomStarDimension(width: Int) {
        ratingItems?.forEach {
            val lp = it!!.layoutParams
            lp.width = width
            lp.height = width
        }
    }

    /**
     * Fills stars from a numeric rating. Star i is filled when i <= rating, gets a partial fill
     * when i - 1 < rating < i, and is emptied otherwise. For 3.4, stars one to three fill, star
     * four gets fraction 0.4 (3.4 - 3) and star five empties. For 3.0, star four is emptied
     * because 3 < 3 is false. A rating at or below 0 empties every star, and 5 or more fills all
     * five.
     */
    fun setRating(rating: Double) {
        for (i in 1 until starCount) {
            if ((i).toDouble() <= rating) {
                // getOrNull is called with the list and a 0-based index, and the call is null-safe. A
                // null result skips that star.
                ratingItems?.getOrNull(i - 1)?.fill()
            } else if ((i).toDouble() > rating && (i - 1).toDouble() < rating && rating <= i.toDouble()) {
                // The star holding the rating gets only its fractional part filled
                val item = ratingItems?.getOrNull(i - 1)
                // The partial star is only given a fraction and redrawn; neither fill() nor
                // empty() is called on it.
                item?. let {
                    it.fraction = rating - rating.toInt()
                    it.invalidate()
                }
            } else if ((i).toDouble() > rating) {
                ratingItems?.getOrNull(i - 1)?.empty()
            }
        }
    }

    /**
     * Binds bar-style data. A missing value counts as 0.0, the fill colour comes from tagColorData
     * or sushi_red_400, and the size preset is tagSize or else the current dimenConfig. Size and
     * colour are applied before the stars are filled, then the texts, then the container styling.
     * Null data leaves the view unchanged.
     */
    fun setRatingData(data: BarRatingData?) {
        data?.let { ratingData ->
            val rating = ratingData.value ?: 0.0
            filledColor = context.getColorFromData(ratingData.tagColorData) ?: ContextCompat.getColor(context,
                R.color.sushi_red_400)
            setDimensionConfig(ratingData.tagSize ?: dimenConfig!!)
            // Uses the same fill rule as setRating(Double); see the worked example there.
            for (i in 1 until starCount) {
                if ((i).toDouble() <= rating) {
                    ratingItems?.getOrNull(i - 1)?.fill()
                } else if ((i).toDouble() > rating && (i - 1).toDouble() < rating && rating <= i.toDouble()) {
                    val item = ratingItems?.getOrNull(i - 1)
                    item?. let {
                        it.fraction = rating - rating.toInt()
                        it.invalidate()
                    }
                } else if ((i).toDouble() > rating) {
                    ratingItems?.getOrNull(i - 1)?.empty()
                }
            }
            bindTexts(ratingData)
            // With neither a border nor a background colour, this view's padding is zeroed and its
            // background cleared. Otherwise the inner ratingContainer gets mini horizontal padding
            // and a rounded, stroked background, and each missing colour falls back to
            // transparent. The LinearLayout cast throws if ratingContainer is not found.
            if (ratingData.containerBorderColor == null && ratingData.containerBackgroundColor == null) {
                setPadding(
                    getPixelOffset(context, R.dimen.dimen_0),
                    getPixelOffset(
                        context, R.dimen.dimen_0),
                    getPixelOffset(context, R.dimen.dimen_0),
                    getPixelOffset(context, R.dimen.dimen_0)
                )
                background = null
            } else {
                (findCachedView(R.id.ratingContainer) as LinearLayout).setPadding(
                    getPixelOffset(context, R.dimen.sushi_spacing_mini),
                    getPixelOffset(context, R.dimen.dimen_0),
                    getPixelOffset(context, R.dimen.sushi_spacing_mini),
                    getPixelOffset(context, R.dimen.dimen_0)
                )
                (findCachedView(R.id.ratingContainer) as LinearLayout).setStrokedBackgroundDefault(
                    bgColor = context.getColorFromData(ratingData.containerBackgroundColor)
                        ?: ContextCompat.getColor(context,
                        R.color.color_transparent),
                    cornerRadius = getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat(),
                    strokeColor = context.getColorFromData(ratingData.containerBorderColor)
                            ?: ContextCompat.getColor(context, R.color.color_transparent),
                    strokeWidth = getPixelOffset(context, R.dimen.dimen_point_five)
                )
            }
        }
    }

    /**
     * Fills the stars from value, counting null as 0.0, by the same rule as setRating(Double),
     * then binds the texts. Size and colour stay as they are.
     */
    fun setRating(rating: RatingData) {
        val convertedRating = rating.value ?: 0.0
        for (i in 1 until starCount) {
            if ((i).toDouble() <= convertedRating) {
                ratingItems?.getOrNull(i - 1)?.fill()
            } else if ((i).toDouble() > convertedRating && (i - 1).toDouble() < convertedRating && convertedRating <= i.toDouble()) {
                val item = ratingItems?.getOrNull(i - 1)
                item?. let {
                    it.fraction = convertedRating - convertedRating.toInt()
                    it.invalidate()
                }
            } else if ((i).toDouble() > convertedRating) {
                ratingItems?.getOrNull(i - 1)?.empty()
            }
        }
        bindTexts(rating)
    }

    /**
     * Sets the fill colour and size preset as the BarRatingData overload does, then hands off to
     * setRating(RatingData) for the stars and texts. Unlike that overload, it leaves padding and
     * background alone.
     */
    fun setRatingData(data: RatingData?) {
        data?.let { ratingData ->
            filledColor = context.getColorFromData(
                ratingData.tagColorData) ?: ContextCompat.getColor(context,
                R.color.sushi_red_400)
            setDimensionConfig(ratingData.tagSize ?: dimenConfig!!)
            setRating(ratingData)
        }
    }

    // Looks up child views by id once and keeps them for later calls
    fun findCachedView(resId: Int): View? {
        // The cache map is created on the first call.
        val viewCache_ = viewCache ?: HashMap()
        viewCache = viewCache_

        var view = viewCache_[resId]
        // A miss stores null, but a null entry counts as uncached, so an id that is not found is
        // searched again on every call.
        if (view == null) {
            view = findViewById(resId)
            viewCache_[resId] = view
        }

        return view
    }

    /**
     * The order matters. The layout is inflated first, sizes default to the SMALL dimensions with
     * pico spacing, XML attributes then override them, and only after that are the stars collected
     * and sized. If the theme is null, the attribute block is skipped, so the defaults stay and
     * dimenConfig remains SIZE_100.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this view as the parent attaches the inflated layout to it, so inflate returns
        // this view and rootView is this view itself.
        rootView = layoutInflater.inflate(R.layout.menu_rating, this)
        ratingText = rootView?.findViewById(R.id.ratingText)
        ratingSubtitle = rootView?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = rootView?.findViewById(R.id.subtitleContainer)
        filledColor = ContextCompat.getColor(context, R.color.sushi_red_400)
        separator = rootView?.findViewById(R.id.separator)
        betweenSpacing =
            getPixelOffset(context, R.dimen.sushi_spacing_pico).toFloat()
        starSize =
            getPixelOffset(context, R.dimen.star_rating_size_small).toFloat()
        textSize =
            getPixelOffset(context, R.dimen.star_rating_text_size_small)
        subtitleTextSize =
            getPixelOffset(context, R.dimen.star_rating_text_size_small)
        context.theme?.obtainStyledAttributes(attrs, R.styleable.ZMenuRating, defStyleAttr,
                defStyleRes)?.apply {
            val config = getString(R.styleable.ZMenuRating_dimenConfig)
            dimenConfig = config
            // Without a dimenConfig attribute the view becomes CUSTOM, taking customStarSize and
            // the text size attributes with the SMALL dimensions as fallbacks.
            if (config == null) {
                dimenConfig = RatingSizeConfig.CUSTOM
                starSize =
                    getDimension(
                        R.styleable.ZMenuRating_customStarSize,
                        getPixelOffset(context, R.dimen.star_rating_size_small).toFloat())
                textSize = getDimension(
                    R.styleable.ZMenuRating_customTextSize,
                    getPixelOffset(context, R.dimen.star_rating_text_size_small).toFloat()).toInt()
                subtitleTextSize = getDimension(
                    R.styleable.ZMenuRating_customSubtitleTextSize,
                    getPixelOffset(context, R.dimen.star_rating_text_size_small).toFloat()).toInt()
            } else {
                setDimensionConfigControllers(config)
            }
            filledColor = getColor(
                R.styleable.ZMenuRating_starFilledColor,
                ContextCompat.getColor(context,
                    R.color.sushi_red_400))
            defaultColor = getColor(
                R.styleable.ZMenuRating_starDefaultColor,
                ContextCompat.getColor(context,
                    R.color.sushi_grey_400))
            // This is read last, so the betweenSpacing attribute, or its nano fallback, replaces
            // any spacing the preset set.
            betweenSpacing = getDimension(
                R.styleable.ZMenuRating_betweenSpacing,
                getPixelOffset(context, R.dimen.sushi_spacing_nano).toFloat())
        }
        ratingItems = ArrayList(5)
        rootView?.apply {
            ratingItems?.add(this.findViewById(R.id.one))
            ratingItems?.add(this.findViewById(R.id.two))
            ratingItems?.add(this.findViewById(R.id.three))
            ratingItems?.add(this.findViewById(R.id.four))
            ratingItems?.add(this.findViewById(R.id.five))
        }
        // Applies the chosen size, end margin and both colours to each star. This is the only
        // place where defaultColor reaches the stars.
        ratingItems?.forEach {
            val lp = it!!.layoutParams
            lp.width = starSize.toInt()
            lp.height = starSize.toInt()
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.marginEnd = betweenSpacing.toInt()
            }
            it.layoutParams = lp
            it.filledColor = filledColor
            it.defaultColor = defaultColor
        }
        // Only the tag text size is applied here. ratingSubtitle keeps its size from the layout
        // until setDimensionConfig runs.
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }
}
