/*
 * Renders a quantity stepper: a fixed-size row holding an add button, a title and a remove button,
 * inflated from v2_stepper_layout into this FrameLayout. Each public setter stores its state and
 * then calls refreshViews. refreshViews rebuilds the whole view in one pass, in this order: the
 * zero/non-zero state from count, then visibility, gravity, weights and margins, the root size,
 * click listeners, texts and finally colors. Each of these is chosen from the active state, the
 * type and the count state. Since every refresh starts again from the fields, setters can be
 * called in any order; setStepperType stores the type without redrawing, so its effect appears at
 * the next refreshViews call.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setLayoutWeight
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds a value only in the disabled state, because setActiveState clears it on enable. When
     * it is non-null while disabled, the title shows this text and both buttons are GONE.
     */
    private var disabledMessage: ZTextData? = null
    /**
     * Starts as MEDIUM; init then replaces it with the value read from the stepper_size XML
     * attribute.
     */
    private var size = StepperSize.MEDIUM
    internal var type = StepperType.NORMAL
    /**
     * Derived state, recomputed from count at the start of every refreshViews, so a value assigned
     * anywhere else is overwritten.
     */
    private var countState = StepperCountState.ZERO
    /**
     * Every assignment redraws at once. The layout depends only on whether count is zero and
     * whether it exceeds maxCountLimit; only NORMAL type shows the number itself.
     */
    var count = 0
    set(value) {
        field = value
        refreshViews()
    }
    private var activeState = StepperActiveState.ENABLED
    /**
     * Int.MAX_VALUE unless the type is BINARY, in which case both setMaxCount and setStepperType
     * set it to 1.
     */
    internal var maxCount = Int.MAX_VALUE

    /**
     * Resolved eagerly during construction, unlike the lazily resolved colors below.
     */
    private val redColor = context.resources.getColor(com.zomato.ui.lib.R.color.sushi_red_500)
    private val whiteColor by lazy { ZStepperV2WhiteColorClosure2(context).colorValue() }
    private val red50Color by lazy { ZStepperV2Red50ColorClosure2(context).colorValue() }
    private val blackColor by lazy { ZStepperV2BlackColorClosure2(context).colorValue() }
    private val grey100Color by lazy { ZStepperV2Grey100ColorClosure2(context).colorValue() }
    private val grey300Color by lazy { ZStepperV2Grey300ColorClosure2(context).colorValue() }
    private val grey400Color by lazy { ZStepperV2Grey400ColorClosure2(context).colorValue() }
    private val grey500Color by lazy { ZStepperV2Grey500ColorClosure2(context).colorValue() }
    private val grey700Color by lazy { ZStepperV2Grey700ColorClosure2(context).colorValue() }

    /**
     * Text view type applied to a disabled message whose own type is null.
     */
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11
    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2
    /**
     * The two disabled palettes differ only in text color: grey500 here and grey700 in the second
     * one.
     */
    val DISABLED_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = grey500Color,
            actionButtonColor = grey400Color,
            borderColor = grey300Color,
            bgColor = grey100Color)
    }
    val DISABLED_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            textColor = grey700Color,
            actionButtonColor = grey400Color,
            borderColor = grey300Color,
            bgColor = grey100Color)
    }
    /**
     * Filled red look: a red background and border with white text and icons. The second non-zero
     * palette instead uses a light red50 background with black text and red icons.
     */
    val ENABLED_NON_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = whiteColor,
            actionButtonColor = whiteColor,
            borderColor = redColor,
            bgColor = redColor)
    }
    val ENABLED_NON_ZERO_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            textColor = blackColor,
            actionButtonColor = redColor,
            borderColor = redColor,
            bgColor = red50Color)
    }
    /**
     * Used while enabled with count 0: red text, icon and border over a red50 background.
     */
    val ENABLED_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = redColor,
            actionButtonColor = redColor,
            borderColor = redColor,
            bgColor = red50Color)
    }

    /**
     * The palettes refreshViews chooses from. Reading the lazy defaults here resolves those colors
     * during construction.
     */
    private var disabledColorConfig = DISABLED_COLOR_CONFIG_1
    private var enabledNonZeroColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1
    private var enabledZeroColorConfig = ENABLED_ZERO_COLOR_CONFIG_1

    /**
     * refreshViews attaches these to the three child views depending on state; each one is built
     * from an integer and this stepper.
     */
    private val addClickListener = StepperClickListener(2, this)
    private val removeClickListener = StepperClickListener(1, this)

    /**
     * Replacing this only reaches the views at the next refreshViews, because the old instance
     * stays attached to them until then.
     */
    var disabledClickListener: View.OnClickListener = StepperClickListener(0, this)

    /**
     * Counts above 99 narrow the buttons so the number fits. For example, count 100 in NORMAL
     * gives weights of title 1.5, add 0.75 and remove 0.75.
     */
    private val maxCountLimit = 99

    var stepperInterface: StepperInterface? = null

    /**
     * Each of these getters calls findViewById on every access; the !! throws a
     * NullPointerException if the inflated layout lacks the id.
     */
    private val ll_root: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_root)!!
    private val button_add: ZIconFontTextView get() = findViewById<ZIconFontTextView>(R.id.button_add)!!
    private val button_remove: ZIconFontTextView get() = findViewById<ZIconFontTextView>(R.id.button_remove)!!
    private val text_view_title: ZTextView get() = findViewById<ZTextView>(R.id.text_view_title)!!

    interface StepperInterface

    enum class StepperSize {
        SMALL,
        MEDIUM,
        LARGE
    }

    enum class StepperType {
        NORMAL,
        BINARY
    }

    enum class StepperCountState {
        ZERO,
        NON_ZERO
    }

    enum class StepperActiveState {
        ENABLED,
        DISABLED
    }

    /**
     * Order matters here: inflate first so the view getters resolve, read the attributes, recycle
     * them, and only then draw.
     */
    init {
        // Clearing children first makes the inflate below the only content, so the view lookups
        // below resolve to this layout.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.v2_stepper_layout, this, true)
        val styleable = context.theme.obtainStyledAttributes(attrs, R.styleable.ZStepperV2, defStyleAttr, defStyleRes)
        var stepperSize = StepperSize.MEDIUM
        // The attribute defaults to 2, which is MEDIUM. Codes 1 to 3 map to SMALL, MEDIUM and
        // LARGE, and any other value keeps MEDIUM.
        styleable.getInt(R.styleable.ZStepperV2_stepper_size, 2).let {
            when (it) {
                1 -> stepperSize = StepperSize.SMALL
                2 -> stepperSize = StepperSize.MEDIUM
                3 -> stepperSize = StepperSize.LARGE
            }
        }
        size = stepperSize
        // Recycled before refreshViews; the TypedArray must not be read after this point.
        styleable.recycle()
        refreshViews()
    }

    /**
     * Rebuilds every visual property from count, activeState, type, size, disabledMessage and the
     * palettes. It can run any number of times, and each run fully overwrites the previous one.
     */
    fun refreshViews() {
        countState = if (count == 0) {
            StepperCountState.ZERO
        } else {
            StepperCountState.NON_ZERO
        }

        // Margins, gravity and weights are reset first so that the END|TOP gravity and margins
        // from a zero or disabled pass do not carry over into a non-zero layout.
        button_add.setMarginsFromResources(
            R.dimen.dimen_0,
            R.dimen.dimen_0,
            R.dimen.dimen_0,
            R.dimen.dimen_0)
        button_add.gravity = Gravity.CENTER
        text_view_title.gravity = Gravity.CENTER
        button_add.setLayoutWeight(1f)
        // The title gets the wider 1.5 weight whenever it shows a word rather than a short number,
        // that is when the count is 0 or the stepper is disabled.
        text_view_title.setLayoutWeight(if (count == 0 || activeState == StepperActiveState.DISABLED) 1.5f else 1f)
        button_remove.setLayoutWeight(1f)
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (countState) {
                    StepperCountState.ZERO -> {
                        text_view_title.visibility = View.VISIBLE
                        button_add.visibility = View.VISIBLE
                        button_remove.visibility = View.INVISIBLE
                        // With count 0 only the add icon shows, pinned to the top end corner. Its
                        // margins use smaller spacing for SMALL than for the other sizes.
                        button_add.gravity = Gravity.END or Gravity.TOP
                        button_add.setMarginsFromResources(
                            R.dimen.dimen_0,
                            if (size == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                            if (size == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                            R.dimen.dimen_0
                        )
                    }
                    StepperCountState.NON_ZERO -> {
                        when (type) {
                            StepperType.NORMAL -> {
                                text_view_title.visibility = View.VISIBLE
                                button_add.visibility = View.VISIBLE
                                button_remove.visibility = View.VISIBLE
                                // For example, count 5 keeps weights of 1, 1 and 1, while count
                                // 150 gives 1.5, 0.75 and 0.75.
                                if (count > maxCountLimit) {
                                    text_view_title.setLayoutWeight(1.5f)
                                    button_add.setLayoutWeight(.75f)
                                    button_remove.setLayoutWeight(.75f)
                                }
                            }
                            // BINARY with a count shows an added label beside the add icon, which
                            // later becomes a cross. The hidden remove view keeps a 0.25 weight,
                            // so the row splits 2 : 0.75 : 0.25.
                            StepperType.BINARY -> {
                                text_view_title.visibility = View.VISIBLE
                                button_add.visibility = View.VISIBLE
                                button_remove.visibility = View.INVISIBLE
                                text_view_title.gravity = Gravity.END or Gravity.CENTER
                                button_add.gravity = Gravity.START or Gravity.CENTER
                                text_view_title.setLayoutWeight(2f)
                                button_add.setLayoutWeight(.75f)
                                button_remove.setLayoutWeight(.25f)
                            }
                        }
                    }
                }
            }
            StepperActiveState.DISABLED -> {
                // A disabled stepper with a message shows only the title, and the GONE buttons
                // leave it the whole row. Without a message it copies the enabled zero-count
                // layout.
                if (disabledMessage != null) {
                    text_view_title.visibility = View.VISIBLE
                    button_add.visibility = View.GONE
                    button_remove.visibility = View.GONE
                } else {
                    text_view_title.visibility = View.VISIBLE
                    button_add.visibility = View.VISIBLE
                    button_remove.visibility = View.INVISIBLE
                    button_add.gravity = Gravity.END or Gravity.TOP
                    button_add.setMarginsFromResources(
                        R.dimen.dimen_0,
                        if (size == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                        if (size == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                        R.dimen.dimen_0
                    )
                }
            }
        }

        val width: Int
        val height: Int
        // Each size has its own width and height dimensions, read in whole pixels.
        when (size) {
            StepperSize.SMALL -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_small)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_small)
            }
            StepperSize.MEDIUM -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_medium)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_medium)
            }
            StepperSize.LARGE -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_large)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_large)
            }
        }
        // Fixed pixel layout params replace whatever size ll_root had from XML.
        val layoutParams = FrameLayout.LayoutParams(
            width,
            height
        )
        ll_root.layoutParams = layoutParams
        // At zero count every view adds, so a tap anywhere on the stepper adds. NORMAL with a
        // count leaves the title without a listener. BINARY with a count makes every view remove.
        // In the disabled state every view goes to disabledClickListener.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (type) {
                    StepperType.NORMAL -> {
                        when (countState) {
                            StepperCountState.ZERO -> {
                                text_view_title.setOnClickListener(addClickListener)
                                button_add.setOnClickListener(addClickListener)
                                button_remove.setOnClickListener(addClickListener)
                            }
                            StepperCountState.NON_ZERO -> {
                                text_view_title.setOnClickListener(null)
                                button_add.setOnClickListener(addClickListener)
                                button_remove.setOnClickListener(removeClickListener)
                            }
                        }
                    }
                    StepperType.BINARY -> {
                        when (countState) {
                            StepperCountState.ZERO -> {
                                text_view_title.setOnClickListener(addClickListener)
                                button_add.setOnClickListener(addClickListener)
                                button_remove.setOnClickListener(addClickListener)
                            }
                            StepperCountState.NON_ZERO -> {
                                text_view_title.setOnClickListener(removeClickListener)
                                button_add.setOnClickListener(removeClickListener)
                                button_remove.setOnClickListener(removeClickListener)
                            }
                        }
                    }
                }
            }
            StepperActiveState.DISABLED -> {
                text_view_title.setOnClickListener(disabledClickListener)
                button_add.setOnClickListener(disabledClickListener)
                button_remove.setOnClickListener(disabledClickListener)
            }
        }

        text_view_title.setTextFontWeight(600)
        val textSize = when (size) {
            StepperSize.SMALL -> {
                context.resources.getDimension(R.dimen.stepper_text_size_small)
            }
            StepperSize.MEDIUM -> {
                context.resources.getDimension(R.dimen.stepper_text_size_default)
            }
            StepperSize.LARGE -> {
                context.resources.getDimension(R.dimen.stepper_text_size_large)
            }
        }
        // getDimension already returns pixels, so the size is set in pixel units to avoid scaling
        // it a second time.
        text_view_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        text_view_title.setAllCaps(true)
        text_view_title.setMaxLines(1)

        // Icon-font glyph strings. These are vars because the BINARY non-zero branch below swaps
        // the add glyph for a cross.
        var addText = context.getString(com.zomato.ui.lib.R.string.icon_font_plus)
        var removeText = context.getString(com.zomato.ui.lib.R.string.icon_font_remove)

        // Button glyph sizes grow with the stepper size: textsize 100, 300 and 500.
        val buttonTextSize = when (size) {
            StepperSize.SMALL -> {
                context.resources.getDimension(R.dimen.sushi_textsize_100)
            }
            StepperSize.MEDIUM -> {
                context.resources.getDimension(R.dimen.sushi_textsize_300)
            }
            StepperSize.LARGE -> {
                context.resources.getDimension(R.dimen.sushi_textsize_500)
            }
        }
        button_add.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
        button_remove.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (type) {
                    StepperType.NORMAL -> {
                        when (countState) {
                            StepperCountState.ZERO -> {
                                text_view_title.text = context.getString(R.string.stepper_add)
                            }
                            StepperCountState.NON_ZERO -> {
                                text_view_title.text = count.toString()
                            }
                        }
                    }
                    StepperType.BINARY -> {
                        when (countState) {
                            StepperCountState.ZERO -> {
                                text_view_title.text = context.getString(R.string.stepper_add)
                            }
                            StepperCountState.NON_ZERO -> {
                                text_view_title.text = context.getString(R.string.stepper_added)
                                addText = context.getString(com.zomato.ui.lib.R.string.icon_font_cross)
                            }
                        }
                    }
                }
            }
            // A disabled message overrides the title's defaults: it turns off caps and uses its
            // own type, max lines and text. Without a message the title shows the same add label
            // as at zero.
            StepperActiveState.DISABLED -> {
                if (disabledMessage != null) {
                    disabledMessage?.let {
                        // A null type in the message falls back to
                        // DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE.
                        text_view_title.setTextViewType(it.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE)
                        text_view_title.setAllCaps(false)
                        text_view_title.setMaxLines(it.maxLines)
                        text_view_title.setText(it.text)
                    }
                } else {
                    text_view_title.setAllCaps(true)
                    text_view_title.text = context.getString(R.string.stepper_add)
                }
            }
        }

        // The glyphs are applied only after the branches above, because the BINARY non-zero branch
        // may have replaced addText.
        button_add.text = addText
        button_remove.text = removeText

        // Colors are applied last, from the palette matching the state. A disabled stepper uses
        // disabledColorConfig whatever its count.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when(countState) {
                    StepperCountState.ZERO -> {
                        setColorConfig(enabledZeroColorConfig)
                    }
                    StepperCountState.NON_ZERO -> {
                        setColorConfig(enabledNonZeroColorConfig)
                    }
                }
            }
            StepperActiveState.DISABLED -> {
                setColorConfig(disabledColorConfig)
            }
        }
    }

    /**
     * Replacing a palette redraws at once, so the new colors show without another call.
     */
    fun setDisabledColorConfig(colorConfig: ColorConfig) {
        disabledColorConfig = colorConfig
        refreshViews()
    }

    fun setEnabledNonZeroColorConfig(colorConfig: ColorConfig) {
        enabledNonZeroColorConfig = colorConfig
        refreshViews()
    }

    /**
     * The check uses the current type. For example, setMaxCount(5) gives 5 for NORMAL and 1 for
     * BINARY.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = if (type == StepperType.BINARY) {
            1
        } else {
            maxCount
        }
        refreshViews()
    }

    /**
     * Applies one palette: text color to the title, the action color to both button glyphs, and a
     * stroked background. The corner radius is the mini spacing for SMALL and the macro spacing
     * otherwise, and the border width comes from dimen_point_five.
     */
    private fun setColorConfig(colorConfig: ColorConfig) {
        text_view_title.setTextColor(colorConfig.textColor)
        button_add.setTextColor(colorConfig.actionButtonColor)
        button_remove.setTextColor(colorConfig.actionButtonColor)
        context.run {
            setStrokedBackgroundDefault(
                backgroundColor = colorConfig.bgColor,
                cornerRadius = getPixelOffset(
                    context,
                    if (size == StepperSize.SMALL) {
                        R.dimen.sushi_spacing_mini
                    } else {
                        R.dimen.sushi_spacing_macro
                    }),
                borderColor = colorConfig.borderColor,
                borderWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
            )
        }
    }

    /**
     * All four values are packed color ints, used directly as text, glyph, border and background
     * colors.
     */
    data class ColorConfig(val textColor: Int, val actionButtonColor: Int, @ColorInt val borderColor: Int, @ColorInt val bgColor: Int)

    /**
     * When enabling, the message argument is ignored and any stored message is cleared. When
     * disabling, a null message gives the add-label disabled layout.
     */
    fun setActiveState(enable: Boolean, disabledMessage: ZTextData?) {
        if (enable) {
            activeState = StepperActiveState.ENABLED
            this.disabledMessage = null
        } else {
            activeState = StepperActiveState.DISABLED
            this.disabledMessage = disabledMessage
        }
        refreshViews()
    }

    // Maps the integer size codes to a stepper size; unknown codes fall back to MEDIUM.
    fun setStepperSize(stepperSize: Int) {
        // These codes differ from the XML attribute codes read in init: here 2 and 3 both give
        // SMALL, 1 and 4 give MEDIUM, and only 5 gives LARGE.
        when (stepperSize) {
            1 -> {
                size = StepperSize.MEDIUM
            }
            2 -> {
                size = StepperSize.SMALL
            }
            3 -> {
                size = StepperSize.SMALL
            }
            4 -> {
                size = StepperSize.MEDIUM
            }
            5 -> {
                size = StepperSize.LARGE
            }
            else -> {
                size = StepperSize.MEDIUM
            }
        }
        refreshViews()
    }

    /**
     * Only 0 selects BINARY; any other value, negative numbers included, selects NORMAL.
     */
    fun setStepperType(stepperType: Int) {
        if (stepperType == 0) {
            setStepperType(StepperType.BINARY)
        } else {
            setStepperType(StepperType.NORMAL)
        }
    }

    /**
     * Unlike the other setters this does not redraw. Switching to BINARY sets maxCount to 1, while
     * switching to NORMAL leaves maxCount unchanged.
     */
    fun setStepperType(stepperType: StepperType) {
        type = stepperType
        if (type == StepperType.BINARY) {
            maxCount = 1
        }
    }
}
