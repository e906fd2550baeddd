/*
 * Fills a rounded alert popup card from an AlertData: an icon or image, a full-width image, a
 * title, a message, an optional Lottie animation, up to three action buttons and an optional
 * bottom strip. bindAlert shows or hides most parts depending on whether their data is present.
 * Each button click passes its ButtonData to the ButtonInteraction communicator. Unless that
 * button disables click tracking, the click then hands the bridge's tracking handler and the
 * ButtonData to um.X3. setupButton either builds a spannable label with icons or applies the
 * button's default setup.
 */
package app.alert.popup

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.state.AppBridgeHolder
import app.snippet.types.SpannableTextFormatter
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView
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
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.sizeNameToValue
import f.j.b.f.h.a.um

class AlertPopupHolder(val itemView: View, val communicator: ButtonInteraction) {

    /**
     * Read once and used for the card background, for clipping the full image and for the bottom
     * corners of the bottom container.
     */
    val cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius)

    /**
     * Paints the white rounded card background once, when the holder is created, not on each bind.
     */
    init {
        ViewUtils.setRoundedBackground(
            itemView,
            ResourceHelper.getColor(R.color.sushi_white),
            cornerRadius
        )
    }

    fun bindAlert(data: AlertData?) {
        // With no image, the icon-font code is shown instead. Its color comes from the icon data,
        // or the accent color if that gives none, and the icon is hidden when the code is blank or
        // missing. With an image, only alert_image is bound.
        if(data?.image == null){
            itemView.findViewById<ZIconFontTextView>(R.id.popup_icon)?.apply {
                text = data?.icon?.code
                setTextColor(getColorFromData(itemView.context, data?.icon?.color)
                    ?: getAccentColor(itemView.context))
                visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        } else {
            itemView.findViewById<ZRoundedImageView>(R.id.alert_image).setImageDataOrHideDefault(data.image)
        }
        itemView.findViewById<ZImageView>(R.id.full_image).setImageDataOrHideDefault(data?.fullImage)
        // Clips the full image to the card's corner radius so its corners match the card.
        setClipRoundOutline(itemView.findViewById<ZImageView>(R.id.full_image), cornerRadius)
        // The title and message use the same style: size 25, with the theme's primary text color
        // as the default color.
        itemView.findViewById<ZTextView>(R.id.popup_title)?.setZTextData(
            ZTextData.create(
                size = 25,
                defaultTextColorAttr = android.R.attr.textColorPrimary,
                text = data?.title?.text
            )
        )
        itemView.findViewById<ZTextView>(R.id.popup_message)?.setZTextData(
            ZTextData.create(
                size = 25,
                defaultTextColorAttr = android.R.attr.textColorPrimary,
                text = data?.message?.text
            )
        )
        // The animation is shown only for a non-blank URL. A missing repeatCount becomes -1, which
        // Lottie treats as repeating forever.
        itemView.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view)?.apply {
            if (!data?.image?.animationData?.url.isNullOrBlank()) {
                visibility = View.VISIBLE
                setAnimationFromUrl(data?.image?.animationData?.url.orEmpty())
                val repeatCount = data?.image?.animationData?.repeatCount ?: -1
                setRepeatCount(repeatCount)
            } else {
                itemView.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view).visibility = View.GONE
            }
        }
        // Inside apply, this is the ButtonData. apply returns its non-null receiver, so the run
        // branch runs only when the action is null, and it hides the button and its separator.
        data?.positiveAction?.apply {
            itemView.findViewById<ZButton>(R.id.positive_button)?.visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.separator1)?.visibility = data?.separator1Visibility ?: View.GONE
            itemView.findViewById<ZButton>(R.id.positive_button).setupButton(this)
            itemView.findViewById<ZButton>(R.id.positive_button)?.setOnClickListener {
                // Buttons map to the communicator as follows: positive goes to onTertiaryAction,
                // negative to onSecondaryAction and neutral to onPrimaryAction. The action is read
                // again at click time, and if it is null the listener returns before any tracking.
                communicator.onTertiaryAction(data?.positiveAction ?: return@setOnClickListener)
                // disableClickTracking and the second argument to um.X3 both refer to the
                // ButtonData receiver of the enclosing apply.
                if (!disableClickTracking()) {
                    AppBridgeHolder.bridge?.trackingHandler?.let { um.X3(it, this) }
                }
            }
        } ?: run {
            itemView.findViewById<ZButton>(R.id.positive_button)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.separator1)?.visibility = View.GONE
        }
        data?.negativeAction?.apply {
            itemView.findViewById<ZButton>(R.id.negative_button)?.visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.separator2)?.visibility = data?.separator1Visibility ?: View.GONE
            itemView.findViewById<ZButton>(R.id.negative_button).setupButton(this)
            itemView.findViewById<ZButton>(R.id.negative_button)?.setOnClickListener {
                communicator.onSecondaryAction(data?.negativeAction ?: return@setOnClickListener)
                if (!disableClickTracking()) {
                    AppBridgeHolder.bridge?.trackingHandler?.let { um.X3(it, this) }
                }
            }
        } ?: run {
            itemView.findViewById<ZButton>(R.id.negative_button)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.separator2)?.visibility = View.GONE
        }
        data?.neutralAction?.apply {
            itemView.findViewById<ZButton>(R.id.neutral_button)?.visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.separator3)?.visibility = data?.separator1Visibility ?: View.GONE

            itemView.findViewById<ZButton>(R.id.neutral_button).setupButton(this)
            itemView.findViewById<ZButton>(R.id.neutral_button)?.setOnClickListener {
                communicator.onPrimaryAction(data?.neutralAction ?: return@setOnClickListener)
                if (!disableClickTracking()) {
                    AppBridgeHolder.bridge?.trackingHandler?.let { um.X3(it, this) }
                }
            }
        } ?: run {
            itemView.findViewById<ZButton>(R.id.neutral_button)?.visibility = View.GONE
            itemView.findViewById<View>(R.id.separator3)?.visibility = View.GONE
        }

        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. The first four values are zero, so only the bottom corners are rounded,
        // matching the card's edge. If the color is absent or cannot be resolved, the container
        // becomes transparent.
        getColorFromData(
            itemView.context,
            data?.bottomContainer?.bgColor
        )?.let { bottomBgColor ->
            ViewUtils.setBackgroundWithRadii(
                itemView.findViewById<FrameLayout>(R.id.fl_bottom_container),
                bottomBgColor,
                floatArrayOf(
                    0f, 0f, 0f, 0f,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                )
            )
        } ?: run {
            itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)?.setBackgroundColor(ContextCompat.getColor(itemView.context,
                R.color.color_transparent)
            )
        }

        // The bottom strip and its text are shown only when titleData exists, with the text at
        // size 13.
        data?.bottomContainer?.titleData?.let { titleData ->
            itemView.findViewById<ZTextView>(R.id.tv_bottom_container)?.visibility = View.VISIBLE
            itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)?.visibility = View.VISIBLE
            itemView.findViewById<ZTextView>(R.id.tv_bottom_container)?.setZTextData(
                ZTextData.create(
                    size = 13,
                    text = titleData.text
                )
            )
        } ?: run {
            itemView.findViewById<ZTextView>(R.id.tv_bottom_container)?.visibility = View.GONE
            itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)?.visibility = View.GONE
        }
    }

    /**
     * Declared inside the holder, so it can be called on any ZButton only from within this class.
     * The icon path is taken when either a prefix or a suffix icon is set.
     */
    fun ZButton.setupButton(buttonData: ButtonData) {
        if (buttonData.prefixIcon != null || buttonData.suffixIcon != null) {
            // Text color rule: a "solid" type gives white; any other type uses the button's color,
            // falling back to red 400 if that color cannot be resolved.
            val textColor =
                if (buttonData.type == "solid") Color.WHITE else getColorFromData(context,
                    buttonData.color)
                    ?: ResourceHelper.getColor(R.color.sushi_red_400)
            buttonData.let { button ->
                val text = button.text
                val right = button.suffixIcon?.code
                val left = button.prefixIcon?.code

                val textList = mutableListOf<String>()
                val builder = StringBuilder()
                // The builder and textList grow in step: each non-empty icon code adds a "$" to
                // the builder and that code to textList, left icon before right. Example: prefix
                // "a", text "Pay" and suffix "b" give the builder "$  Pay  $" and the list ["a",
                // "b"]. With only a prefix, they give "$  Pay" and ["a"].
                if (!left.isNullOrEmpty()) {
                    builder.append("$")
                    builder.append("  ")
                    textList.add(left)
                }

                builder.append(text)
                if (!right.isNullOrEmpty()) {
                    builder.append("  ")
                    builder.append("$")
                    textList.add(right)
                }

                this.apply {
                    // The icons are sized from sushi_textsize_300 in pixels, and textColor colors
                    // the label.
                    val formattedText = SpannableTextFormatter.formatSpannedText(
                        context,
                        builder,
                        textList.toTypedArray(),
                        null, null, false,
                        context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_300).toFloat(),
                        textColor
                    )
                    this.text = formattedText
                    setButtonType(button.type.getButtonSizeType())
                    setButtonDimension(button.size.sizeNameToValue())
                    // This runs after the spannable label is set, so a resolvable button color
                    // replaces the text color even for solid buttons.
                    getColorFromData(context, button.color)?.let{
                        setTextColor(it)
                    }
                }
            }
        } else {
            // Without icons, the default data setup applies, followed by the margins and padding
            // from the layout config.
            setDataWithDefaults(buttonData)
            setMarginsFromLayoutConfig(buttonData.layoutConfig)
            setPaddingFromLayoutConfig(buttonData.layoutConfig)
        }
    }

    companion object
}
