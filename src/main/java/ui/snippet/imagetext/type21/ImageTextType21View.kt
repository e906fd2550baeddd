/*
 * Builds a card entirely in code: a framed main image over a stacked backdrop image, a translucent
 * subtitle strip along the image's bottom edge, and a title underneath, then binds snippet data
 * into them. init creates and arranges every child once, and setData only fills content, so a
 * reused view can be rebound many times. setData reports an impression the first time a given data
 * object is bound, and stores that object last so the click listener set in init passes the latest
 * bound data to the optional listener.
 */
package ui.snippet.imagetext.type21

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.ui.animation.DataReceiver

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * defStyle goes to LinearLayout's four-argument constructor, which Android offers from API 21.
 */
class ImageTextType21View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyle: Int = 0,
    var interaction: ImageTextType21Listener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyle), DataReceiver<ImageTextSnippetDataType21> {

    /**
     * Last bound data; null until setData runs, so a tap before any binding reports null.
     */
    private var data: ImageTextSnippetDataType21? = null
    private val image: ZRoundedImageView = ZRoundedImageView(context)
    private val stackImage: ZRoundedImageView = ZRoundedImageView(context)
    private val title: ZTextView = ZTextView(context)
    private val subtitle: ZTextView = ZTextView(context)
    /**
     * Shared spacing for the backdrop's side margins, the subtitle strip's padding and the title's
     * top padding; it must be declared above init so it is set when init reads it.
     */
    private val spacing: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    /**
     * Same dimension as the main image's corner radius, so the subtitle strip's rounded corners
     * line up with the image.
     */
    private val cornerRadius: Float = resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()

    /**
     * Impression is sent at most once per data object, guarded by that object's isTracked flag.
     */
    interface ImageTextType21Listener {
        fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
        fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    }

    init {
        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener { interaction?.onImageTextType21Click(data) }
        val stackContainer = FrameLayout(context).apply {
            // Insetting the backdrop by spacing on each side makes it narrower than the main
            // image, so it reads as a stack behind it.
            val stackLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                marginStart = spacing
                marginEnd = spacing
            }
            stackImage.background = ContextCompat.getDrawable(stackImage.context, R.drawable.ic_image_stack_top)
            stackImage.aspectRatio = 1.0f
            addView(stackImage, stackLayoutParams)
            val imageLayoutParam = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // Pushing the main image down lets the backdrop's top edge show above it; the image's
            // 0.88 ratio also makes it taller than the square backdrop.
            imageLayoutParam.topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
            image.aspectRatio = 0.88f
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.cornerRadius = image.resources.getDimension(R.dimen.corner_radius_base)
            // Inside apply this sets the FrameLayout container's elevation, not the image's.
            elevation = resources.getDimension(R.dimen.elevation_medium)
            addView(
                image,
                imageLayoutParam
            )
            val subtitleLayoutParams =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Bottom gravity pins the subtitle strip over the lower part of the image instead of
            // below it.
            subtitleLayoutParams.gravity = Gravity.BOTTOM
            subtitle.gravity = Gravity.CENTER
            // Vertical padding is two-thirds of spacing, truncated: spacing 8 px gives 8 / 1.5 =
            // 5.33, so 5 px.
            subtitle.setPadding(0, (spacing / 1.5f).toInt(), 0, (spacing / 1.5f).toInt())
            // The first four radii are 0 and the last four are cornerRadius, so only one pair of
            // corners is rounded.
            setRoundedStrokeBackground(
                subtitle,
                resources.getColor(R.color.color_black_alpha_fifty),
                floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                0,
                0
            )
            addView(subtitle, subtitleLayoutParams)
        }

        addView(stackContainer)
        val titleParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        title.setTextViewType(14)
        title.setTextColor(title.context.getColorFromAttr(android.R.attr.textColorPrimary))
        title.setPadding(0, spacing, 0, 0)
        addView(title, titleParams)
    }

    override fun setData(data: ImageTextSnippetDataType21) {
        // An object already marked isTracked is not reported again, so rebinding the same data
        // skips the impression while a new object fires once.
        if (data != null && !data.isTracked){
            data.isTracked = true
            interaction?.onImageTextType21Impression(data)
        }

        // The theme's background colour is the fallback used when the image data gives none.
        image.setZImageDataWithPlaceholder(
            ZImageData.fromImageData(
                data?.imageData,
                fallBackColor = context.getColorFromAttr(android.R.attr.colorBackground))
        )

        title.setZTextDataDefault(ZTextData.create(
            type = 14,
            textData = data?.titleData,
            colorAttr = android.R.attr.textColorPrimary,
            maxLines = 2
        ))
        subtitle.setZTextDataDefault(ZTextData.create(
            type = 12,
            textData = data?.subtitleData,
            colorAttr = android.R.attr.textColorSecondary
        ))

        // Stored only after all children are filled, so a tap reports the data that is actually on
        // screen.
        this.data = data
    }
}
