/*
 * Builds an image card in code as a vertical LinearLayout: a framed image drawn over a square
 * placeholder, then a title and a subtitle. The second init block assembles this view tree once,
 * and setData only pushes new image and text data into those fixed children. The card scales
 * through a state-list animator when pressed. Taps report the last bound data, which is null
 * before the first bind.
 */
package app.snippet.imagetext.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class ImageTextType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType4Listener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType4> {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before the child views exist and may touch only the view itself.
     */
    init {
        orientation = VERTICAL

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The lambda reads data at click time, not at registration.
        setOnClickListener {
            interaction?.onImageTextType4Click(data)
        }
    }

    private val imageView = ZRoundedImageView(context)
    private val imageContainer = FrameLayout(context)
    private val placeholderImage = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    /**
     * Serves both as the placeholder's side inset and as the gap above the title and below the
     * subtitle.
     */
    private val spacingMini = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    @JvmField
    var data: ImageTextSnippetDataType4? = null

    private fun setImageView(imageData: ZImageData?) {
        // A null image leaves the previous image and frame background in place.
        if (imageData == null) return

        // The frame gets a grey_200 stroke of pico width around the image's own background colour,
        // with the same base corner radius as the image inside it.
        imageContainer.setStrokedBackground(
            bgColor = imageData.getBgColor(context),
            cornerRadius = resources.getDimension(R.dimen.corner_radius_base),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        setZImageDataWithPlaceholder(
            imageView, imageData
        )
    }

    override fun setData(data: ImageTextSnippetDataType4) {
        setImageView(
            ZImageData.fromImageData(
                data?.imageData,
                android.R.attr.colorBackground
            )
        )

        titleView.setZTextDataDefault(
            ZTextData.create(
                type = 14,
                textData = data?.titleData,
                colorResId = android.R.attr.textColorPrimary
            )
        )

        subtitleView.setZTextDataDefault(
            ZTextData.create(
                type = 12,
                textData = data?.subtitleData,
                colorResId = android.R.attr.textColorSecondary
            )
        )

        // Stored after the children are updated; the click listener sends this value.
        this.data = data
    }

    /**
     * Placed after the property declarations so that spacingMini and every child view are already
     * initialized here; moving it above them would use fields that have not been set yet.
     */
    init {
        val placeHolderContainer = FrameLayout(context)

        val placeIvParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        placeIvParams.marginStart = spacingMini
        placeIvParams.marginEnd = spacingMini

        placeholderImage.background =
            ContextCompat.getDrawable(placeholderImage.context, R.drawable.ic_image_stack_top)

        // Forced square, filling its frame except for spacingMini on each side.
        placeholderImage.aspectRatio = 1f

        placeHolderContainer.addView(placeholderImage, placeIvParams)

        imageContainer.setPadding(
            imageContainer.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            imageContainer.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            imageContainer.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            imageContainer.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )

        // A fixed 0.88 aspect ratio with centre crop makes every image fill the same frame shape.
        imageView.aspectRatio = 0.88f
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.cornerRadius = imageView.resources.getDimension(R.dimen.corner_radius_base)

        placeHolderContainer.elevation =
            placeHolderContainer.resources.getDimension(R.dimen.elevation_medium)

        imageContainer.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        val imageContainerLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The image frame is added after the placeholder, so it draws above it, shifted down by
        // z_spacing_10.
        imageContainerLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
        placeHolderContainer.addView(
            imageContainer,
            imageContainerLayoutParams
        )

        addView(
            placeHolderContainer
        )

        // Type 14 and textColorPrimary match what setData passes, so the title looks the same
        // before the first bind; the subtitle does the same with type 12 and textColorSecondary.
        titleView.setTextViewType(14)

        titleView.setTextColor(this@ImageTextType4View.context.getColorFromAttr(
            android.R.attr.textColorPrimary
        ))
        titleView.setPadding(
            0,
            spacingMini,
            0,
            0
        )
        addView(
            titleView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

        subtitleView.setTextColor(this@ImageTextType4View.context.getColorFromAttr(
            android.R.attr.textColorSecondary
        ))
        subtitleView.setTextViewType(12)

        subtitleView.setPadding(
            0,
            0,
            0,
            spacingMini
        )
        addView(
            subtitleView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )

    }
}
