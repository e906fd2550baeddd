/*
 * Binds an AlertData model onto a popup view: an icon or image, an optional background image, a
 * title, a message and up to three action buttons. bindAlert drives the work. For each action that
 * is present it shows the button, styles it through bindButton and wires a click to the
 * OfferSnackbarActionListener (positive to onSubmit, negative to onDiscard, neutral to onCancel).
 * For each absent action it hides the button and its separator. The constructor applies the
 * rounded white background once, before any binding.
 */
package app.review.submit

import android.graphics.Color
import android.view.View
import app.snippet.types.SpannableTextFormatter
import app.utils.ResourceHelper
import com.zomato.library.garsario.R
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.sizeNameToValue

class AlertPopupHolder(
    val itemView: View,
    private val communicator: OfferSnackbarActionListener
) {

    init {
        // white background with rounded corners
        ViewUtils.setRoundedBackground(
            itemView,
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.corner_radius)
        )
    }

    /**
     * Renders any prefix or suffix icon inline with the label by building one spannable string
     * instead of using separate icon views.
     */
    fun bindButton(zButton: ZButton, buttonData: ButtonData) {
        // With neither icon present, the button's own default binding handles text, type and size,
        // so the rest of the method is skipped.
        if (buttonData.prefixIcon == null && buttonData.suffixIcon == null) {
            zButton.setDataWithDefaults(buttonData)
            return
        }

        // "solid" buttons get white icons; other types use the button's bgColor, falling back to
        // sushi_red_400 when that colour cannot be resolved from the data.
        val iconColor =
            if (buttonData.type == "solid") Color.WHITE else (zButton.context.getColorFromData(buttonData.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_red_400))

        val text = buttonData.text
        val suffixIcon = buttonData.suffixIcon?.code
        val prefixIcon = buttonData.prefixIcon?.code

        val keysList = mutableListOf<String>()

        val sb = StringBuilder()
        // Each "$" marker is added in the same step as its icon code, so markers and keysList stay
        // paired in order; for example, a prefix icon only with text "Save" gives "$ Save" and one
        // key.
        if (!prefixIcon.isNullOrEmpty()) {
            sb.append("$")
            sb.append(" ")
            keysList.add(prefixIcon)
        }

        sb.append(text)

        // An empty or null code adds neither a marker nor a key, which keeps the two counts equal.
        if (!suffixIcon.isNullOrEmpty()) {
            sb.append(" ")
            sb.append("$")
            keysList.add(suffixIcon)
        }

        // Icons are drawn at the sushi_textsize_300 size in iconColor.
        zButton.text = SpannableTextFormatter.formatSpannedText(
            zButton.context,
            sb,
            keysList.toTypedArray(),
            null,
            null,
            false,
            zButton.context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_300).toFloat(),
            iconColor
        )

        // Setting the text directly bypasses setDataWithDefaults, so the button type and size from
        // the data are applied here by hand.
        zButton.setButtonType(buttonData.type.getButtonSizeType())
        zButton.setButtonDimension(buttonData.size.sizeNameToValue())
    }

    fun bindAlert(data: AlertData) {
        // Padding is removed only when the background image has a non-blank URL.
        if (!data.bgImage?.url.isNullOrBlank()) {
            itemView.setPadding(0, 0, 0, 0)
        }

        // The font icon is used only when there is no image; otherwise the image view is bound and
        // the icon view is left untouched.
        if (data.image == null) {
            itemView.findViewById<ZIconFontTextView?>(R.id.popup_icon)?.apply {
                text = data.icon?.code
                val color = itemView.context.getColorFromData(data.icon?.color)
                    ?: itemView.context.getAccentColor()
                setTextColor(color)
                // A null or blank icon code hides the icon view.
                visibility = if (!text.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        } else {
            itemView.findViewById<ZRoundedImageView?>(R.id.alert_image)
                .setImageDataOrHideDefault(data.image)
        }

        itemView.findViewById<ZRoundedImageView>(R.id.alert_bg_image)?.setImageDataOrHideDefault(
            data.bgImage
        )

        itemView.findViewById<ZTextView>(R.id.popup_title)?.setZTextDataDefault(
            ZTextData.create(25, data.title, textColorAttr = android.R.attr.textColorPrimary)
        )

        itemView.findViewById<ZTextView>(R.id.popup_message)?.setZTextDataDefault(
            ZTextData.create(25, data.message, textColorAttr = android.R.attr.textColorPrimary)
        )


        val positiveAction = data.positiveAction
        // The click listener reads data.positiveAction again when tapped, from the same AlertData
        // captured here.
        if (positiveAction != null) {
            itemView.findViewById<ZButton>(R.id.positive_button)?.visibility = View.VISIBLE
            bindButton(itemView.findViewById(R.id.positive_button), positiveAction)
            itemView.findViewById<ZButton>(R.id.positive_button)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        communicator.onSubmit(data.positiveAction?.clickAction)
                    }
                })
        } else {
            // The separator is hidden together with its button, so no divider is left next to a
            // missing action.
            itemView.findViewById<ZButton>(R.id.positive_button)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.separator1)?.visibility = View.GONE
        }

        val negativeAction = data.negativeAction
        if (negativeAction != null) {
            // Negative actions go to onDiscard, following the same show, bind and wire steps as
            // the positive button.
            itemView.findViewById<ZButton>(R.id.negative_button)?.visibility = View.VISIBLE
            bindButton(itemView.findViewById(R.id.negative_button), negativeAction)
            itemView.findViewById<ZButton>(R.id.negative_button)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        communicator.onDiscard(data.negativeAction?.clickAction)
                    }
                })
        } else {
            itemView.findViewById<ZButton>(R.id.negative_button)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.separator2)?.visibility = View.GONE
        }

        val neutralAction = data.neutralAction
        if (neutralAction != null) {
            // Neutral actions go to onCancel; when absent, separator3 is hidden along with the
            // button.
            itemView.findViewById<ZButton>(R.id.neutral_button)?.visibility = View.VISIBLE
            bindButton(itemView.findViewById(R.id.neutral_button), neutralAction)
            itemView.findViewById<ZButton>(R.id.neutral_button)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        communicator.onCancel(data.neutralAction?.clickAction)
                    }
                })
        } else {
            itemView.findViewById<ZButton>(R.id.neutral_button)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.separator3)?.visibility = View.GONE
        }
    }
}
