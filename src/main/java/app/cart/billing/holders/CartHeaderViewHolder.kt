/*
 * Binds one cart header row from CartHeaderData onto views that are looked up once in the
 * constructor, and shows or hides each view depending on whether its part of the data is present.
 * bind stores the data in cartHeader. The animator listener and the clickable suffix span read
 * that field later, so they act on whatever was bound most recently. Clicks, checkbox changes and
 * the end of the checkbox animation go out through CartHeaderInteraction, and ActionListener maps
 * that interface onto primary, secondary and cancel callbacks. The Lottie listener is attached
 * once in init, before any bind.
 */
package app.cart.billing.holders

import android.animation.Animator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.lib.utils.CoroutineUtils as AccessibilityHelper
import app.snippet.types.DashedUnderlineConfig
import app.snippet.types.DashedUnderlineSpan
import app.snippet.types.SpannableTextFormatter
import app.spans.RichTextFormatter
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeForButtonDimension
import com.zomato.ui.lib.utils.getUnderlineDashGap
import com.zomato.ui.lib.utils.sizeNameToValue
import com.zomato.ui.lib.utils.setContinuousIconText
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Every click, toggle and animation callback in this class goes through interaction, including
 * those fired by the listener classes that keep a reference to the holder.
 */
class CartHeaderViewHolder(val itemView: View, val interaction: CartHeaderInteraction) {

    private val titleView: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    private val subtitleView: ZTextView = itemView.findViewById<ZTextView>(R.id.subtitle)
    private val subtitle2View: ZTextView = itemView.findViewById<ZTextView>(R.id.subtitle2)
    private val iconFontView: ZIconFontTextView = itemView.findViewById<ZIconFontTextView>(R.id.iconfont)
    private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image)
    private val rightImageView: ImageView = itemView.findViewById<ImageView>(R.id.right_image)
    private val rightButton: ZButton = itemView.findViewById<ZButton>(R.id.button)
    private val bottomButton: ZButton = itemView.findViewById<ZButton>(R.id.bottom_button)
    /**
     * Left public. For an OtofToggleData action, handleAction flips its checked state, which
     * notifies whatever checked-change listener bind attached.
     */
    val checkBox: ZCheckBox = itemView.findViewById<ZCheckBox>(R.id.checkbox)
    private val checkboxDummy: View = itemView.findViewById<View>(R.id.checkbox_dummy)
    private val checkboxLottie: ZLottieAnimationView = itemView.findViewById<ZLottieAnimationView>(R.id.checkbox_lottie)
    private val subtitle1IconView: ZIconFontTextView = itemView.findViewById<ZIconFontTextView>(R.id.subtitle1_icon)

    /**
     * Latest data passed to bind. Until the first bind it is null, so the animation callbacks skip
     * the checkbox data and the suffix span passes a null action.
     */
    private var cartHeader: CartHeaderData? = null

    /**
     * Cancel and end both finish through onAnimationDone. On start, if the bound checkbox data is
     * already marked as animated, the animation is cancelled at once, so it does not play through
     * a second time for that data. That cancel reaches onAnimationDone again.
     */
    private val animatorListener = object : Animator.AnimatorListener {

        override fun onAnimationCancel(animator: Animator?) {
            onAnimationDone()
        }

        override fun onAnimationEnd(animator: Animator?) {
            onAnimationDone()
        }

        override fun onAnimationRepeat(animator: Animator?) {
            // no-op
        }

        override fun onAnimationStart(animator: Animator?) {
            try {
                cartHeader?.checkboxData?.run {
                    if (isCheckboxAnimated) {
                        animator?.cancel()
                    }
                }
            } catch (e: Exception) {
                //Do nothing
            }
        }
    }

    /**
     * One span instance is reused across binds. onClick reads cartHeader at click time, so it
     * sends the current data's suffix button action, or null if nothing is bound.
     */
    private val suffixClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            interaction.onActionClicked(cartHeader?.subtitle1SuffixButton?.clickAction)
        }

        // Turns off the default link underline. The suffix gets a DashedUnderlineSpan below
        // instead, unless the text already carries one.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    init {
        // Registered here rather than in bind, so rebinding never stacks duplicate listeners on
        // the same Lottie view.
        checkboxLottie.addAnimatorListener(animatorListener)
    }

    fun bind(data: CartHeaderData) {
        cartHeader = data

        // Server title text, when non-empty, wins over data.title and goes through
        // RichTextFormatter before markdown rendering. Without it data.title is shown, and with
        // neither the title is hidden.
        data.cartHeaderServerData?.title?.text?.takeIf { it.isNotEmpty() }?.let {
            titleView.run {
                setMarkdownTextData(ZTextData.Companion.create(13, text = RichTextFormatter.format(data.cartHeaderServerData?.title?.text ?: "", false, itemView.context), maxLines = 3))
            }
        } ?: data.title?.run {
            titleView.visibility = View.VISIBLE
            setZTextDataDefault(titleView, data.title)

        } ?: run {
            titleView.visibility = View.GONE
        }

        // Runs after the title is set, so it overrides the maxLines of 3 given above: a pickup
        // header gets up to 4 lines, any other header 1.
        if (data.isPickup) {
            titleView.maxLines = 4
        } else {
            titleView.maxLines = 1
        }


        data.leftIcon?.run {
            iconFontView.visibility = View.VISIBLE
            setIconFontViewDataDefault(iconFontView, data.leftIcon)
        } ?: run {
            iconFontView.visibility = View.GONE
        }

        setZImageDataOrHideDefault(imageView, data.image)

        // The subtitle shows only with non-empty text. A subtitle with an end icon is rebuilt as a
        // spannable; one without is set through the default text binder.
        data.subtitle1?.takeIf { it.text.isNullOrEmpty().not() }?.run {
            subtitleView.visibility = View.VISIBLE
            if (this.getIconEnd().isNotEmpty()) {
                val context = itemView.context
                subtitleView.setTextColor(this.getTextColor(context))
                val icons: Array<String> = arrayOf(this.getIconEnd())
                val message = SpannableStringBuilder(this.text)
                var iconColors: IntArray? = null
                // Size comes from the text data's type when it has one, otherwise from the
                // sushi_textsize_100 dimension in pixels.
                val textSize: Float = this.type?.toFloat()
                    ?: context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_100).toFloat()
                val textColor: Int = this.getTextColor(context)
                // If no end icon colour resolves, iconColors stays null and null is passed to the
                // formatter.
                getIconEndColor(context)?.run {
                    iconColors = intArrayOf(this)
                }

                val iconSpacings: FloatArray =
                    listOf(context.resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_macro).toFloat()).toFloatArray()
                // "$" is the placeholder where the end icon is drawn
                message.append("$")
                subtitleView.text = SpannableTextFormatter.formatSpannedText(
                    context,
                    message,
                    icons,
                    iconColors,
                    iconSpacings,
                    false,
                    textSize,
                    textColor)
            } else {
                setZTextDataDefault(subtitleView, data.subtitle1)
            }
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // Makes the suffix button text inside the shown subtitle tappable, coloured and
        // dash-underlined. It must run after the subtitle is set, since it searches
        // subtitleView.text.
        data.subtitle1SuffixButton?.run {
            val context = itemView.context
            val buttonText = this.text
            val buttonAction = this.clickAction

            // All four conditions must hold: an action, non-empty text, the text found in the
            // subtitle, and the subtitle visible. Otherwise the subtitle is reset to
            // non-clickable.
            if (buttonAction != null &&
                buttonText.isNullOrEmpty().not() &&
                subtitleView.text.contains(buttonText!!) &&
                subtitleView.visibility == View.VISIBLE
            ) {

                // indexOf finds the first match. For the subtitle "Delivering to Home Change" and
                // button text "Change", startIndex is 19 and the spans cover 19 to 25.
                val startIndex = subtitleView.text.indexOf(buttonText)

                // Built from the current text, so the spans set by the formatting above stay on
                // it.
                val spannableString = SpannableStringBuilder(subtitleView.text)

                spannableString.setSpan(
                    suffixClickSpan,
                    startIndex,
                    startIndex + buttonText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The button colour falls back to the subtitle's own text colour. If neither
                // resolves, no colour span is added.
                val buttonTextColor =
                    context.getColorFromData(this.color) ?: data.subtitle1?.getTextColor(context)

                buttonTextColor?.run {
                    spannableString.setSpan(
                        ForegroundColorSpan(this),
                        startIndex,
                        startIndex + buttonText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }


                // Collects every span and keeps only the dashed underlines, so a subtitle that
                // already carries one does not get a second.
                val dashedUnderlineSpanList = spannableString.getSpans(
                    0,
                    spannableString.length,
                    Any::class.java
                ).filterIsInstance<DashedUnderlineSpan>()

                if (dashedUnderlineSpanList.isNullOrEmpty()) {

                    val underline = this.underlineData
                    // A missing underline colour gives transparent. A missing yOffset or stroke
                    // size falls back to the sushi_spacing_between or border_stroke_width
                    // dimension, and a null resources object yields 0.
                    val underlineColor =
                        context.getColorFromData(underline?.color) ?: ResourceHelper.getColor(R.color.color_transparent)

                    val underlineGap = context.resources?.getDimension(com.zomato.ui.lib.R.dimen.sushi_spacing_between_small) ?: 0F
                    val underlineYOffset =
                        context.resources?.getDimension(underline?.yOffset ?: com.zomato.ui.lib.R.dimen.sushi_spacing_between) ?: 0F
                    val underlineThickness =
                        context.resources?.getDimension(underline?.strokeSize ?: com.zomato.ui.lib.R.dimen.border_stroke_width) ?: 0F

                    val dashConfig = DashedUnderlineConfig(
                        underlineColor,
                        underlineGap,
                        underlineYOffset,
                        underlineThickness,
                        context.getUnderlineDashGap(underline)
                    )

                    spannableString.setSpan(
                        DashedUnderlineSpan(
                            "",
                            dashConfig
                        ),
                        startIndex,
                        startIndex + buttonText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                subtitleView.setText(spannableString, TextView.BufferType.SPANNABLE)

                // LinkMovementMethod routes taps to the ClickableSpan. The transparent highlight
                // hides the tint shown when the span is tapped.
                subtitleView.movementMethod = LinkMovementMethod.getInstance()
                subtitleView.highlightColor = Color.TRANSPARENT
                subtitleView.setOnClickListener(CartHeaderClickListener(this@CartHeaderViewHolder, buttonText, data))

            } else {
                // Both fallbacks clear these, so a reused view that was bound earlier with a
                // suffix link does not keep its movement method.
                subtitleView.movementMethod = null
                subtitleView.isClickable = false
            }
        } ?: run {
            subtitleView.movementMethod = null
            subtitleView.isClickable = false
        }


        data.subtitle2?.run {
            subtitle2View.visibility = View.VISIBLE
            setZTextDataDefault(subtitle2View, data.subtitle2)
        } ?: run {
            subtitle2View.visibility = View.GONE
        }

        data.rightButton?.run {
            rightButton.visibility = View.VISIBLE
            rightButton.setDataWithDefaults(this)
            rightButton.setOnClickListener(ActionClickListener(0, this@CartHeaderViewHolder, data))
        } ?: run {
            rightButton.visibility = View.GONE
        }

        // Only underline-style buttons take the custom path: those whose type is "underline" or
        // "underlined", or that have a suffix icon and a type in UNDERLINE_TYPES. Every other
        // button, or no button, goes through setDataWithVisibility.
        data.bottomButton?.takeIf{ btnData ->
            btnData.type == "underline" || btnData.type == "underlined"
                    || (btnData.suffixIcon?.code.isNullOrEmpty().not() && btnData.type in ZButton.UNDERLINE_TYPES)
        }?.run {
            // calculate button width to decide whether to make underline or not
            val txtWidth = bottomButton.paint.measureText(this.text ?: "")
            // Available width is the screen width minus size_77, two page-side spacings, the macro
            // spacing and dimen_16.
            val parentW = ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.size_77) -
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) * 2 -
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro) -
                    ResourceHelper.getDimensionPixelSize(R.dimen.dimen_16)

            // Text wider than that space, or any suffix icon, is drawn as text plus icon in one
            // run. The suffix falls back to the small left-triangle icon string, and the colour to
            // sushi_grey_700.
            if (txtWidth > parentW || this.suffixIcon?.code.isNullOrEmpty().not()) {
                bottomButton.visibility = View.VISIBLE
                val context = itemView.context
                val textColor = context.getColorFromData(this.color) ?: ResourceHelper.getColor(R.color.sushi_grey_700)
                val suffixSign = this.suffixIcon?.code ?: ResourceHelper.getString(R.string.icon_font_left_triangle_small)
                bottomButton.setContinuousIconText(
                    this.text ?: "",
                    textColor,
                    suffixSign,
                    null,
                    bottomButton.getTextSizeForButtonDimension(sizeNameToValue(this.size)),
                    false
                )

            } else {
                bottomButton.setDataWithVisibility(data.bottomButton)
            }
        } ?: run {
            bottomButton.setDataWithVisibility(data.bottomButton)
        }

        // A bottom button without a click action is made non-clickable. With one, its click goes
        // out as action code 1.
        data.bottomButton?.clickAction?.run {
            bottomButton.setOnClickListener(ActionClickListener(1, this@CartHeaderViewHolder, data))
        } ?: run {
            bottomButton.isClickable = false
        }

        setZImageDataOrHideDefault(rightImageView, data.rightImage)

        // Removes the previous bind's listener before setCheckBoxData applies the stored state, so
        // restoring the checked state does not report a toggle.
        checkBox.setOnCheckedChangeListener(null)
        // Rows with a checkbox get a ripple background. Rows without one have the background
        // cleared and all three checkbox views hidden.
        data.checkboxData?.run {
            itemView.background = ResourceHelper.getDrawable(R.drawable.universal_ripple_effect)

            checkBox.visibility = View.VISIBLE
            checkboxDummy.visibility = View.VISIBLE
            // The Lottie plays only if the data asks for it and the interaction allows it. The
            // start callback above still cancels it when this data was already animated.
            if (this.shouldAnimateCheckbox == true && interaction.canAnimateCheckbox()) {
                checkboxLottie.visibility = View.VISIBLE
                checkboxLottie.playAnimation()
            } else {
                checkboxLottie.visibility = View.GONE
            }
            checkBox.setCheckBoxData(ZCheckboxData.Companion.from(this))
            checkBox.setOnCheckedChangeListener(CartHeaderCheckListener(this@CartHeaderViewHolder, this))
        } ?: run {
            checkBox.visibility = View.GONE
            checkboxDummy.visibility = View.GONE
            checkboxLottie.visibility = View.GONE
            itemView.background = null
        }

        setIconFontViewDataDefault(subtitle1IconView, data.subtitle1Icon)

        // A click on the whole row uses action code 2, which can toggle the checkbox instead of
        // sending an action.
        itemView.setOnClickListener(ActionClickListener(2, this@CartHeaderViewHolder, data))

        // One description, built from the plain data.title text, is given to the row and five of
        // its children; the server title is not used here.
        val contentDescription = ResourceHelper.getStringWithArgs(R.string.accessibility_menu_location_snippet, data.title?.text)
        contentDescription.run {
            AccessibilityHelper.setTalkBackText(itemView, this)
            AccessibilityHelper.setTalkBackText(rightButton, this)
            AccessibilityHelper.setTalkBackText(titleView, this)
            AccessibilityHelper.setTalkBackText(iconFontView, this)
            AccessibilityHelper.setTalkBackText(subtitleView, this)
            AccessibilityHelper.setTalkBackText(subtitle2View, this)
        }
    }

    /**
     * Routes a click by code. Code 0 (right button) sends the header's click action to
     * onActionClicked. Code 1 (bottom button) sends the bottom button's action. Code 2 (row) goes
     * through handleAction. Any other code does nothing.
     */
    private class ActionClickListener(
        private val action: Int,
        private val holder: CartHeaderViewHolder,
        private val headerData: CartHeaderData
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            when (action) {
                0 -> {
                    holder.interaction.onActionClicked(headerData.clickAction)
                }
                1 -> {
                    holder.interaction.onActionClicked(headerData.bottomButton?.clickAction)
                }
                2 -> {
                    handleAction(holder, headerData.clickAction)
                }
            }
        }
    }

    /**
     * Hides the Lottie, marks the bound checkbox data as animated so that later starts cancel
     * themselves, and tells the interaction. Exceptions are swallowed, so an animator callback
     * never throws.
     */
    private fun onAnimationDone() {
        try {
            checkboxLottie.visibility = View.GONE
            cartHeader?.checkboxData?.run {
                isCheckboxAnimated = true
            }
            interaction.onCheckboxAnimationEnd()
        } catch (e: Exception) {
            //Do nothing
        }
    }

    companion object {
        /**
         * An OtofToggleData action flips the checkbox, which fires its checked-change listener.
         * Any other action, including null, is forwarded to onActionClicked.
         */
        fun handleAction(holder: CartHeaderViewHolder, actionItemData: ActionItemData?) {
            if (actionItemData?.actionData is OtofToggleData) {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
            } else {
                holder.interaction.onActionClicked(actionItemData)
            }
        }
    }

    /**
     * Callbacks the holder needs from its host. canAnimateCheckbox is asked on each bind whose
     * checkbox data requests an animation, and onCheckboxAnimationEnd follows each end or cancel
     * of the Lottie.
     */
    interface CartHeaderInteraction {
        fun onCheckboxAnimationEnd()
        fun onCheckboxToggled(data: ActionItemData?)
        fun onActionClicked(data: ActionItemData?)
        fun canAnimateCheckbox(): Boolean
    }

    /**
     * The header interaction under the names the nutrition cart uses: the primary action is the
     * header's action, the secondary one the checkbox toggle, cancel the end of the checkbox
     * animation.
     */
    interface ActionListener : CartHeaderInteraction {
        fun onPrimaryAction(item: ActionItemData?)
        fun onSecondaryAction(item: ActionItemData?)
        fun onCancel()
        /**
         * Through canAnimateCheckbox, this also decides whether bind plays the checkbox animation.
         */
        fun canHandleAction(): Boolean

        override fun onActionClicked(data: ActionItemData?) = onPrimaryAction(data)
        override fun onCheckboxToggled(data: ActionItemData?) = onSecondaryAction(data)
        override fun onCheckboxAnimationEnd() = onCancel()
        override fun canAnimateCheckbox() = canHandleAction()
    }
}
