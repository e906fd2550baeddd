/*
 * Builds the card's children in code as one vertical column and fills them from
 * EditionCreditLimitData through setData, the DataReceiver entry point. Each setData call redraws
 * the rounded background, the elevation and the texts, then takes one of two branches. With an
 * errorModel, the info box is hidden and the error views are filled. Without one, the error views
 * are hidden and the info box shows only when infoDetails exists. Error-button taps reach callers
 * through Interaction, carrying the error's button data.
 */
package com.zomato.library.edition.misc.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * The edition credit-limit card: the card image, title, subtitle, the holder's name and member
 * since line, and the limit's info box drawn in its stroke colour, on the card's colour. When the
 * data carries an error, the error's image, title and button stand in place of the info box; the
 * button's tap goes to the interaction.
 */
class EditionCardSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<EditionCreditLimitData?> {

    /**
     * Read at tap time, so it can be set before or after setData.
     */
    var interaction: Interaction? = null

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val name = ZTextView(context)
    private val cardSince = ZTextView(context)
    private val info = LinearLayout(context)
    private val infoTitle = ZTextView(context)
    private val infoSubtitle = ZTextView(context)
    private val errorImage = ImageView(context)
    private val errorTitle = ZTextView(context)
    private val errorButton = ZButton(context)
    /**
     * One base spacing pads both the card and its info box.
     */
    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * Used by both the card's rounded background and the info box's stroked drawable.
     */
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius_base)

    init {
        orientation = VERTICAL
        setPadding(spacing, spacing, spacing, spacing)
        info.orientation = VERTICAL
        info.setPadding(spacing, spacing, spacing, spacing)
        info.addView(infoTitle)
        info.addView(infoSubtitle)
        // The info box and the error views are siblings in one column, and visibility decides
        // which of them appears.
        listOf(image, title, subtitle, name, cardSince, info, errorImage, errorTitle, errorButton).forEach { addView(it) }
    }

    override fun setData(data: EditionCreditLimitData?) {
        // The background falls back to white when getColorFromData gives null for bgColor.
        setRoundedBackground(
            context.getColorFromData(data?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius
        )
        // Elevation is applied only when showElevation is exactly true; null or false give a flat
        // card.
        elevation = if (data?.showElevation == true) resources.getDimension(R.dimen.sushi_spacing_micro) else 0f
        image.setImageDataOrHideDefault(data?.imageData)
        title.setZTextDataDefault(ZTextData.create(23, data?.titleData))
        subtitle.setZTextDataDefault(ZTextData.create(13, data?.subTitle))
        name.setZTextDataDefault(ZTextData.create(13, data?.nameData))
        cardSince.setZTextDataDefault(ZTextData.create(12, data?.cardSinceData))

        val error = data?.errorModel
        if (error != null) {
            info.visibility = View.GONE
            errorImage.setImageDataOrHideDefault(error.image)
            errorTitle.setZTextDataDefault(ZTextData.create(13, error.title))
            errorButton.setDataWithVisibility(error.button)
            // The listener captures this bind's error, so a tap reports the button from the latest
            // setData call.
            errorButton.setOnClickListener { interaction?.onErrorButtonClicked(error.button) }
        } else {
            errorImage.visibility = View.GONE
            errorTitle.visibility = View.GONE
            errorButton.visibility = View.GONE
            // Clearing the listener keeps the hidden button from reporting an error from an
            // earlier bind.
            errorButton.setOnClickListener(null)
            val infoData = data?.infoDetails
            // With no infoDetails the box is hidden, but its title, subtitle and stroke below are
            // still set from null values.
            info.visibility = if (infoData != null) View.VISIBLE else View.GONE
            infoTitle.setZTextDataDefault(ZTextData.create(13, infoData?.titleData))
            infoSubtitle.setZTextDataDefault(ZTextData.create(24, infoData?.subTitleData))
            // The stroke colour falls back to grey 200.
            val stroke = context.getColorFromData(infoData?.strokeColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            // Each bind builds a new GradientDrawable with the card's corner radius and a
            // pico-width stroke.
            info.background = android.graphics.drawable.GradientDrawable().apply {
                // this@ selects the view's cornerRadius, because inside apply a plain cornerRadius
                // refers to the drawable's own property.
                this.cornerRadius = this@EditionCardSnippetType2View.cornerRadius.toFloat()
                setStroke(resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), stroke)
            }
        }
    }

    interface Interaction {
        /**
         * Receives the error's button data, which may be null.
         */
        fun onErrorButtonClicked(buttonData: ButtonData?)
    }
}
