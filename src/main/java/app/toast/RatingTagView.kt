/*
 * Shows a rating tag inflated from layout_rating_type_tag_v2: a bordered container with the rating
 * text and an icon, plus a subtitle and an optional separator. A size key selects text sizes and
 * dimension resource ids, which setDimenConfig writes into the mutable fields. setRatingData
 * applies the key again, resolves those ids to pixels and styles each child from V2TagRatingData.
 * Each bind takes the key from the data's tagSize, or from the constructor's dimenConfig if that
 * is null, so fields changed by hand are overwritten on the next setRatingData call.
 */
package app.toast

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.V2TagRatingData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
/**
 * dimenConfig defaults to SIZE_100; passing null selects the else branch of setDimenConfig.
 */
class RatingTagView  @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val dimenConfig: String? = RatingSizeConfig.SIZE_100
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * These values hold only until init runs setDimenConfig. Apart from titleSize and
     * subtitleSize, which go in as the first argument of ZTextData.create, each field holds a
     * dimension resource id rather than pixels and is resolved with getPixelOffset at bind time.
     */
    var titleSize = 30
    var subtitleSize = 30
    var iconSize = R.dimen.sushi_textsize_050
    var textRightPadding = R.dimen.sushi_spacing_micro
    var horizontalPadding: Int = R.dimen.sushi_spacing_micro
    var verticalPadding: Int = R.dimen.sushi_spacing_micro
    var borderWidth = R.dimen.sushi_spacing_micro
    /**
     * The JVM accessor names are changed so these properties do not clash with ConstraintLayout's
     * own getMinWidth/setMinWidth and getMinHeight/setMinHeight. They hold resource ids and do not
     * change the layout's own minimum size.
     */
    @get:JvmName("getMinWidthRes") @set:JvmName("setMinWidthRes") var minWidth = R.dimen.rating_100_min_width
    @get:JvmName("getMinHeightRes") @set:JvmName("setMinHeightRes") var minHeight = R.dimen.rating_100_min_height

    init {
        // Inflating into this must come before any use of the id-based properties at the end of
        // the file, which look views up in this hierarchy.
        View.inflate(context, R.layout.layout_rating_type_tag_v2, this)
        setDimenConfig(dimenConfig)
        // ratingContainer is declared as a plain View, hence the cast to LinearLayout here and in
        // setRatingData. This rounded green background lasts until setRatingData replaces it with
        // a stroked one.
        val color = ContextCompat.getColor(context, R.color.sushi_green_500)
        (ratingContainer as LinearLayout).setRoundedBackground(color,context.getPixelOffset(R.dimen.sushi_spacing_mini))
    }

    /**
     * Every branch assigns all nine fields, so the result depends only on the key and not on a
     * previous call. For example, SIZE_300 gives a titleSize of 33, sushi_spacing_mini as the
     * border width and size_3 padding on all four sides.
     */
    private fun setDimenConfig(config: String?) {
        when (config) {
            RatingSizeConfig.SIZE_100 -> {
                titleSize = 30
                subtitleSize = 30
                iconSize = R.dimen.star_icon_100
                textRightPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_100_min_width
                minHeight = R.dimen.rating_100_min_height
                horizontalPadding = R.dimen.size_3
                verticalPadding = R.dimen.sushi_spacing_nano
            }
            RatingSizeConfig.SIZE_200 -> {
                titleSize = 32
                subtitleSize = 32
                iconSize = R.dimen.star_icon_200
                textRightPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_200_min_width
                minHeight = R.dimen.rating_200_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_nano
            }
            RatingSizeConfig.SIZE_300 -> {
                titleSize = 33
                subtitleSize = 33
                iconSize = R.dimen.star_icon_300
                textRightPadding = R.dimen.sushi_spacing_nano
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_300_min_width
                minHeight = R.dimen.rating_300_min_height
                verticalPadding = R.dimen.size_3
                horizontalPadding = R.dimen.size_3
            }
            RatingSizeConfig.SIZE_400 -> {
                titleSize = 34
                subtitleSize = 34
                iconSize = R.dimen.star_icon_400
                textRightPadding = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
            }
            // SIZE_500 matches SIZE_400 except for its min width and height resources.
            RatingSizeConfig.SIZE_500 -> {
                titleSize = 34
                subtitleSize = 34
                iconSize = R.dimen.star_icon_400
                textRightPadding = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_mini
                minWidth = R.dimen.rating_500_min_width
                minHeight = R.dimen.rating_500_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
            }

            else -> {
                // Any other key, null included, lands here. It takes the SIZE_400 values except
                // borderWidth, which is sushi_spacing_micro instead of sushi_spacing_mini.
                titleSize = 34
                subtitleSize = 34
                iconSize = R.dimen.star_icon_400
                textRightPadding = R.dimen.sushi_spacing_micro
                borderWidth = R.dimen.sushi_spacing_micro
                minWidth = R.dimen.rating_400_min_width
                minHeight = R.dimen.rating_400_min_height
                horizontalPadding = R.dimen.sushi_spacing_micro
                verticalPadding = R.dimen.sushi_spacing_micro
            }

        }
    }

    fun setRatingData(data: V2TagRatingData?) {
        // White is used both as the title's colour resource and as the icon's default colour.
        var tempTitleColor = R.color.sushi_white
        // A non-null tagSize wins over the constructor key; when data is null, dimenConfig is
        // used.
        setDimenConfig(data?.tagSize ?: this.dimenConfig)

        ratingText.setZTextDataDefault(
            ZTextData.create(  //title
                titleSize,
                data?.titleData,
                colorResId = tempTitleColor
            )
        )

        // A missing or unresolvable bgColor falls back to green 500.
        val bgColor = context.getColorFromData(data?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_green_500)


        // The border colour falls back to the fill colour, so without borderColor the stroke
        // matches the fill. The width comes from the size config, and the corners use
        // sushi_spacing_pico.
        ratingContainer.let {
            (it as LinearLayout).setStrokedBackgroundDefault(bgColor, borderWidth = context.getPixelOffset(borderWidth), borderColor = context.getColorFromData(data?.borderColor) ?: bgColor, cornerRadius = context.getPixelOffset(R.dimen.sushi_spacing_pico))
        }


        // Min size and padding come from the current size config. The horizontal value pads left
        // and right, and the vertical value pads top and bottom.
        ratingContainer.let {

            (it as LinearLayout).minimumHeight = it.context.getPixelOffset(minHeight)
            (it as LinearLayout).minimumWidth = it.context.getPixelOffset(minWidth)
            (it as LinearLayout).setPadding(
                it.context.getPixelOffset(horizontalPadding),
                it.context.getPixelOffset(verticalPadding),
                it.context.getPixelOffset(horizontalPadding),
                it.context.getPixelOffset(verticalPadding),
            )
        }

        ratingText.setPadding(0, 0, context.getPixelOffset(textRightPadding), 0)

        ratingIcon.setIconViewData(data?.iconData, defaultColor = ContextCompat.getColor(context, tempTitleColor))
        // The size is applied in raw pixels from the config's icon dimension; for example,
        // SIZE_200 uses star_icon_200.
        ratingIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getPixelOffset(iconSize).toFloat())

        // The subtitle goes through the markdown setter, sized by subtitleSize, with the grey 600
        // colour resource.
        ratingSubtitle.setMarkdownTextData(
            markdownTextData = ZTextData.create(
                subtitleSize, data?.subtitleData,
                colorResId = R.color.sushi_grey_600
            )
        )

        // Only an explicit true shows the separator. Null data, or a null or false flag, sets
        // GONE, which also frees its space.
        if(data?.showUnderline == true){
            subtitleSeparator.visibility = View.VISIBLE
        } else {
            subtitleSeparator.visibility = View.GONE
        }
    }
}

// Views of layout_rating_type_tag_v2, looked up by id.
private val View.ratingContainer: android.view.View get() = findViewById(R.id.ratingContainer)
/**
 * Each read runs a fresh findViewById, and the declared type acts as a cast, so a view of another
 * type under that id fails only when the property is read.
 */
private val View.ratingIcon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.ratingIcon)
private val View.ratingSubtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.ratingSubtitle)
private val View.ratingText: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.ratingText)
private val View.subtitleSeparator: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitleSeparator)
