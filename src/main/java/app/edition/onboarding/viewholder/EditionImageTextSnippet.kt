/*
 * Builds in code a vertical card that stacks a title, a subtitle and an image, and fills it from
 * an EditionImageTextVerticalSnippetType3Model through setData. The init block adds the three
 * children once, in a fixed order with equal spacing. setData may then be called for each new
 * model: it restyles the background and rebinds the same three children without adding views.
 */
package app.edition.onboarding.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.edition.overlay.EditionOverlayHelper
import app.ui.animation.DataReceiver
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionImageTextVerticalSnippetType3Model
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class EditionImageTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<EditionImageTextVerticalSnippetType3Model> {

    /**
     * The children are created here but added in init, and the order of the addView calls there
     * sets the on-screen order: title, subtitle, image.
     */
    val imageView = ImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Clears any existing children first, so the layout holds exactly the three views added
        // below.
        removeAllViewsInLayout()

        addView(titleView)
        // addView gives the child LinearLayout.LayoutParams from this layout's defaults, so the
        // cast normally succeeds and the sushi_spacing_extra margin is applied to the top, left
        // and right.
        val titleViewParams = (titleView.layoutParams as? LayoutParams).apply {
            val margin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            this?.topMargin = margin
            this?.leftMargin = margin
            this?.rightMargin = margin
        }
        // Assigning the params back requests a new layout pass, so the changed margins take
        // effect.
        titleView.layoutParams = titleViewParams

        addView(subtitleView)
        val subtitleParams = (subtitleView.layoutParams as? LayoutParams).apply {
            val margin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            this?.topMargin = margin
            this?.leftMargin = margin
            this?.rightMargin = margin
        }
        subtitleView.layoutParams = subtitleParams

        addView(imageView)
        val imageViewParams = (imageView.layoutParams as? LayoutParams).apply {
            val margin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            this?.topMargin = margin
            this?.leftMargin = margin
            this?.rightMargin = margin
        }
        // adjustViewBounds makes the image view resize its bounds to the drawable's aspect ratio
        // instead of leaving empty space around it.
        imageView.adjustViewBounds = true
        imageView.layoutParams = imageViewParams
    }

    override fun setData(data: EditionImageTextVerticalSnippetType3Model) {
        // The overlay helper builds the radii from the model's corner settings together with the
        // corner_radius dimension, and the result shapes the background below.
        val cornerRadii= EditionOverlayHelper.utils.getCornerRadii(
            data?.cornerRadiusModel,
            context.resources.getDimension(R.dimen.corner_radius)
        )

        setCornerRadiiBackground(
            view = this,
            bgColor = getColorFromData(context, data?.bgColor) ?: ContextCompat.getColor(context, R.color.color_white),
            cornerRadii = cornerRadii
        )

        // Every call rebinds all three children, so nothing from a previous model survives when
        // the view is reused. With no alignment in the text data, the gravity is START.
        titleView.gravity = data?.titleData?.alignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
        titleView.setZTextDataDefault(ZTextData.create(13, data?.titleData))
        subtitleView.gravity = data?.subtitleData?.alignment?.let { getGravityFromAlignment(it) } ?: Gravity.START
        subtitleView.setZTextDataDefault(ZTextData.create(13, data?.subtitleData))
        imageView.setImageDataOrHideDefault(data?.image)
    }
}
