/*
 * Shows a row of five star views with an optional title and subtitle, sized by a named size preset
 * or by XML attributes. The init block inflates the layout into this LinearLayout, reads size and
 * color attributes, collects the five RatingItemV2 children and applies size, margin and colors to
 * each. Later, setDimensionConfig and setRatingData recompute the preset sizes through
 * setDimensionConfigControllers and push them onto the same stars. The setRating overloads turn a
 * numeric value into a fill fraction for each star. Colors must be stored in the fields before
 * setDimensionConfig runs, because that is the step that copies them onto the stars.
 */
package app.toast

import android.content.Context
import android.content.res.TypedArray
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
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.RatingItemV2
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * dimensionConfig defaults to SIZE_100 for callers in code. Passing null makes init read the star
 * and text sizes from the RatingStarView XML attributes and record the preset as CUSTOM. attrs and
 * defStyleAttr are kept as properties because the CUSTOM preset reads styled attributes again
 * after construction.
 */
class RatingStarView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimensionConfig: String? = RatingSizeConfig.SIZE_100
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Loops run i from 1 until starCount, that is 1 to 5, one pass per star, with index i - 1
     * selecting the star.
     */
    private val starCount = 6
    /**
     * These defaults last only until init overwrites them. filledColor is always replaced there,
     * while the other colors are replaced only when the theme yields a TypedArray.
     */
    private var filledColor: Int = Color.RED
    private var defaultColor = Color.BLACK
    /**
     * Current preset name, which setRatingData falls back to when RatingData has no tagSize. It
     * never becomes null: init maps a null constructor argument to CUSTOM, and
     * setDimensionConfigControllers only stores non-null strings.
     */
    private var dimensionConfig: String? = RatingSizeConfig.SIZE_100
    private var starColor: Int = Color.WHITE
    private var starUnfilledColor: Int = Color.WHITE
    /**
     * Pixel sizes recomputed per preset. Each star is starSize plus the nano spacing dimension
     * wide and tall, and spacing becomes its end margin. The text sizes are pixel values applied
     * with COMPLEX_UNIT_PX.
     */
    private var starSize = 0f
    private var titleTextSize = 0
    private var subtitleTextSize = 0
    private var spacing = 0f
    private var rootView: View? = null
    /**
     * The five star children in layout order one to five. Filled once by init and not resized
     * afterwards.
     */
    private var stars: ArrayList<RatingItemV2?>? = null
    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var subtitleContainer: ConstraintLayout? = null
    private var separator: ZSeparator? = null



    /**
     * Writes dim as both width and height into each star's existing layout params object in place.
     * starSize is left as it is, so a later setDimensionConfig replaces these values.
     */
    fun setCustomStarDimension(dim: Int) {
        if (stars != null) for (item: RatingItemV2? in stars!!) {
            val params: ViewGroup.LayoutParams = item!!.getLayoutParams()
            params.width = dim
            params.height = dim
        }
    }


    /**
     * Recomputes sizes for the preset, then gives every non-null star a square of starSize plus
     * the nano spacing, an end margin of spacing when the params support margins, and all four
     * current colors. Presets that do not assign spacing (SMALL, MEDIUM, LARGE, CUSTOM and unknown
     * names) keep whatever spacing was in effect before.
     */
    fun setDimensionConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        if (stars != null) for (item: RatingItemV2? in stars!!) {
            if (item != null) {
                val params: ViewGroup.LayoutParams = item.getLayoutParams()
                params.width = starSize.toInt() + getPixelOffset(context, R.dimen.sushi_spacing_nano)
                params.height = starSize.toInt() + getPixelOffset(context, R.dimen.sushi_spacing_nano)
                (params as? ViewGroup.MarginLayoutParams)?.marginEnd = spacing.toInt()
                // Reassigning the params makes the star lay out again at its new size.
                item.setLayoutParams(params)
                item.filledColor = filledColor
                item.starColor = starColor
                item.defaultColor = defaultColor
                // Unlike init, this step also pushes starUnfilledColor to the stars.
                item.starUnfilledColor = starUnfilledColor
            }
        }
        // Only title and subtitle sizes change here; their text and visibility are set by
        // setRating(RatingData).
        titleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        subtitleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Maps a preset name to star size, title and subtitle text size and, for the numbered presets,
     * star spacing, each read from dimension resources. It only updates fields and applies nothing
     * to views, so callers must push the values onto the stars themselves.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        this.dimensionConfig = dimensionConfig
        when (dimensionConfig) {
            RatingSizeConfig.SMALL -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_small).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_small)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_small)
            }
            RatingSizeConfig.MEDIUM -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_medium).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_medium)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_medium)
            }
            RatingSizeConfig.LARGE -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_large).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_large)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_large)
            }
            // SIZE_100 to SIZE_300 use micro spacing, SIZE_400 to SIZE_600 mini spacing and
            // SIZE_700 macro spacing. SIZE_500 to SIZE_700 reuse the SIZE_400 text size.
            RatingSizeConfig.SIZE_100 -> {
                spacing = getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
                starSize = getPixelOffset(context, R.dimen.star_rating_size_100).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_100)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_100)
            }
            RatingSizeConfig.SIZE_200 -> {
                spacing = getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
                starSize = getPixelOffset(context, R.dimen.star_rating_size_200).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_200)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_200)
            }
            RatingSizeConfig.SIZE_300 -> {
                spacing = getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
                starSize = getPixelOffset(context, R.dimen.star_rating_size_300).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_300)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_300)
            }
            RatingSizeConfig.SIZE_400 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_400).toFloat()
                spacing = getPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            RatingSizeConfig.SIZE_500 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_500).toFloat()
                spacing = getPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            RatingSizeConfig.SIZE_600 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_600).toFloat()
                spacing = getPixelOffset(context, R.dimen.sushi_spacing_mini).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            RatingSizeConfig.SIZE_700 -> {
                starSize = getPixelOffset(context, R.dimen.star_rating_size_700).toFloat()
                spacing = getPixelOffset(context, R.dimen.sushi_spacing_macro).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
                subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_400)
            }
            RatingSizeConfig.CUSTOM -> {
                // CUSTOM reads the ZMenuRating attributes from the constructor's attrs with
                // defStyleAttr and no default style resource. A missing attribute falls back to
                // the SIZE_200 sizes, and the single customTextSize value sets both title and
                // subtitle. Spacing is left unchanged.
                val ctThemeTyped = context.theme
                if (ctThemeTyped != null) {
                    val typedArray: TypedArray? = ctThemeTyped.obtainStyledAttributes(
                        attrs,
                        R.styleable.ZMenuRating,
                        defStyleAttr, 0
                    )
                    if (typedArray != null) {
                        starSize = typedArray.getDimension(
                            R.styleable.ZMenuRating_customStarSize,
                            getPixelOffset(context, R.dimen.star_rating_size_200).toFloat()
                        )
                        titleTextSize = typedArray.getDimension(
                            R.styleable.ZMenuRating_customTextSize,
                            getPixelOffset(context, R.dimen.star_rating_text_size_200).toFloat()
                        ).toInt()
                        subtitleTextSize = typedArray.getDimension(
                            R.styleable.ZMenuRating_customTextSize,
                            getPixelOffset(context, R.dimen.star_rating_text_size_200).toFloat()
                        ).toInt()
                        // Recycled once both reads are done; a TypedArray must not be read after
                        // recycle.
                        typedArray.recycle()
                    }
                }
            }
            else -> {
                // Any unrecognised name gets the LARGE star and title sizes, while
                // subtitleTextSize keeps its previous value.
                starSize = getPixelOffset(context, R.dimen.star_rating_size_large).toFloat()
                titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_large)
            }
        }
    }

    /**
     * Fills stars fully below the value, gives the fractional part to the star the value falls
     * inside, and empties the rest. Example: 3.4 gives fractions 1, 1, 1, about 0.4, 0. Exactly
     * 3.0 gives 1, 1, 1, 0, 0, because the partial branch needs i - 1 < rating. Values of 5 or
     * more fill all five stars, and zero or negative values empty them all.
     */
    fun setRating(rating: Double) {
        for (i in 1 until starCount) {
            if (i <= rating) {
                // getOrNull skips indexes past the end of the list and a missing list, and the
                // null check also skips a null entry.
                if (stars?.getOrNull(i - 1) != null) {
                    stars!![i - 1]!!.fraction = 1.0
                    // invalidate redraws the star with its new fraction.
                    stars!![i - 1]!!.invalidate()
                }
            } else if (i > rating && i - 1 < rating &&
                rating <= i
            ) {
                if (stars?.getOrNull(i-1) != null) {
                    // The part after the decimal point: toInt truncates toward zero, so for 2.75
                    // this is 0.75.
                    stars!![i - 1]!!.fraction = rating - rating.toInt().toDouble()
                    stars!![i - 1]!!.invalidate()
                }
            } else if (i > rating) {
                if (stars?.getOrNull(i - 1) != null) {
                    stars!![i - 1]!!.fraction = 0.0
                    stars!![i - 1]!!.invalidate()
                }
            }
        }
    }

    /**
     * Null data is ignored. Each color replaces the current one only when getColorFromData
     * resolves it, so missing colors keep their earlier values. The colors are stored before
     * setDimensionConfig because that call copies them onto the stars. The preset is data.tagSize,
     * or the current preset when data.tagSize is absent.
     */
    fun setRatingData(data: RatingData?) {
        if (data != null) {
            filledColor = context.getColorFromData(data.tagColorData) ?: filledColor
            starColor = context.getColorFromData(data.starColor) ?: starColor
            defaultColor = context.getColorFromData(data.defaultColor) ?: defaultColor
            starUnfilledColor = context.getColorFromData(data.starUnfilledColor) ?: starUnfilledColor
            val tagSize = data.tagSize?: dimensionConfig!!
            setDimensionConfig(tagSize)
            setRating(data)
        }
    }

    /**
     * Uses the same fill rules as setRating(Double), with a null value treated as 0.0 so all stars
     * are emptied. It then sets the title and subtitle text and visibility, but changes no star
     * colors or sizes.
     */
    fun setRating(rating: RatingData) {
        val ratingValue = rating.value ?: 0.0
        for (i in 1 until starCount) {
            if (i <= ratingValue) {
                if (stars?.getOrNull(i - 1) != null) {
                    stars!![i - 1]!!.fraction = 1.0
                    stars!![i - 1]!!.invalidate()
                }
            } else if (i > ratingValue && i - 1 < ratingValue &&
                ratingValue <= i
            ) {
                if (stars?.getOrNull(i - 1) != null) {
                    stars!![i - 1]!!.fraction = ratingValue - ratingValue.toInt().toDouble()
                    stars!![i - 1]!!.invalidate()
                }
            } else if (i > ratingValue) {
                if (stars?.getOrNull(i - 1) != null) {
                    stars!![i - 1]!!.fraction = 0.0
                    stars!![i - 1]!!.invalidate()
                }
            }
        }
        // The title shows only when tagText exists with non-empty text, drawn in the theme's
        // primary text color; otherwise it is hidden.
        if (!(rating.tagText == null || rating.tagText!!.text.isNullOrEmpty())) {
            titleText?.visibility = VISIBLE
            titleText?.let {
                setZTextDataDefault(
                    it,
                    ZTextData.create(23, rating.tagText, colorAttr = android.R.attr.textColorPrimary)
                )
            }
        } else {
            titleText?.visibility = GONE
        }

        // A non-empty subtitle shows both the container and the text in grey. The separator
        // appears only when shouldUnderline is exactly true, so null hides it. Without a subtitle
        // the container and text are hidden, and the separator's visibility is not changed here.
        if (!(rating.subtitle == null || rating.subtitle!!.text.isNullOrEmpty())) {
            subtitleContainer?.visibility = VISIBLE
            subtitleText?.visibility = VISIBLE
            subtitleText?.let {
                setZTextDataDefault(
                    it,
                    ZTextData.create(23, rating.subtitle, colorResId = R.color.sushi_grey_400)
                )
            }
            if (rating.shouldUnderline == true) {
                separator?.visibility = VISIBLE
            } else {
                separator?.visibility = GONE
            }
        } else {
            subtitleContainer?.visibility = GONE
            subtitleText?.visibility = GONE
        }
    }

    /**
     * Runs after all the property initializers above, since Kotlin executes initializers and init
     * blocks in declaration order; placed earlier, those defaults would overwrite what it sets.
     * Inflating with this view as root attaches the layout's views to this LinearLayout, so the
     * lookups below search its children.
     */
    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.rating_star_view, this)
        titleText = rootView?.findViewById(R.id.ratingText)
        subtitleText = rootView?.findViewById(R.id.ratingSubtitle)
        subtitleContainer = rootView?.findViewById(R.id.subtitleContainer)
        filledColor = ContextCompat.getColor(context, R.color.sushi_red_400)
        separator = rootView?.findViewById(R.id.separator)
        // Baseline sizes, which stay in use when the theme or the TypedArray is unavailable.
        spacing = getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
        starSize = getPixelOffset(context, R.dimen.star_rating_size_small).toFloat()
        titleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_small)
        subtitleTextSize = getPixelOffset(context, R.dimen.star_rating_text_size_small)
        val ctThemeTyped = context.theme
        if (ctThemeTyped != null) {
            val typedArray: TypedArray? = ctThemeTyped.obtainStyledAttributes(
                attrs,
                R.styleable.RatingStarView,
                defStyleAttr, defStyleRes
            )
            if (typedArray != null) {
                this.dimensionConfig = dimensionConfig
                // With a null preset argument the sizes come from the RatingStarView XML
                // attributes and the preset is recorded as CUSTOM; otherwise the named preset sets
                // them.
                if (dimensionConfig == null) {
                    this.dimensionConfig = RatingSizeConfig.CUSTOM
                    starSize = typedArray.getDimension(
                        R.styleable.RatingStarView_customRatedBlockSize,
                        getPixelOffset(context, R.dimen.star_rating_size_small).toFloat()
                    )
                    titleTextSize = typedArray.getDimension(
                        R.styleable.RatingStarView_customTitleSize,
                        getPixelOffset(context, R.dimen.star_rating_text_size_small).toFloat()
                    ).toInt()
                    subtitleTextSize = typedArray.getDimension(
                        R.styleable.RatingStarView_customSubtitleSize,
                        getPixelOffset(context, R.dimen.star_rating_text_size_small).toFloat()
                    ).toInt()
                } else {
                    setDimensionConfigControllers(dimensionConfig)
                }
                filledColor = typedArray.getColor(
                    R.styleable.RatingStarView_ratedBlockFilledColor,
                    ContextCompat.getColor(context, R.color.sushi_red_400)
                )
                starColor = typedArray.getColor(
                    R.styleable.RatingStarView_starColor, Color.WHITE
                )
                starUnfilledColor = typedArray.getColor(
                    R.styleable.RatingStarView_starUnfilledColor, Color.WHITE
                )
                defaultColor = typedArray.getColor(
                    R.styleable.RatingStarView_ratedBlockEmptytColor,
                    ContextCompat.getColor(context, R.color.sushi_grey_400)
                )
                // Read after the preset, so this attribute, or its micro default, replaces any
                // spacing the preset chose.
                spacing = typedArray.getDimension(
                    R.styleable.RatingStarView_ratedBlockbetweenSpacing,
                    getPixelOffset(context, R.dimen.sushi_spacing_micro).toFloat()
                )
                typedArray.recycle()
            }
        }
        // Stars are collected in layout order one to five, and setRating's index i - 1 relies on
        // this order.
        stars = ArrayList<RatingItemV2?>(5)
        if (rootView != null) {
            stars?.add(rootView!!.findViewById(R.id.one))
            stars?.add(rootView!!.findViewById(R.id.two))
            stars?.add(rootView!!.findViewById(R.id.three))
            stars?.add(rootView!!.findViewById(R.id.four))
            stars?.add(rootView!!.findViewById(R.id.five))
        }
        if (stars != null) for (item: RatingItemV2? in stars!!) {
            val params: ViewGroup.LayoutParams? = item!!.getLayoutParams()
            // Each star becomes a square of starSize plus the nano spacing. The end margin is
            // applied only when the params carry margins.
            params!!.width = starSize.toInt() + getPixelOffset(context, R.dimen.sushi_spacing_nano)
            params.height = starSize.toInt() + getPixelOffset(context, R.dimen.sushi_spacing_nano)
            if (params is ViewGroup.MarginLayoutParams) {
                params.marginEnd = spacing.toInt()
            }
            item.setLayoutParams(params)
            item.filledColor = filledColor
            item.defaultColor = defaultColor
            item.starColor = starColor
        }
        // Only the title size is applied at construction; the subtitle size takes effect once
        // setDimensionConfig runs.
        titleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
    }
}
