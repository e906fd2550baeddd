/*
 * Renders one crystal snippet of type 2: init inflates a fixed layout into this ConstraintLayout,
 * and setData then shows, hides and fills its images, texts and buttons from a
 * CrystalSnippetDataType2. Every child view is looked up by id on each access, so the layout has
 * to be inflated before any of them is read. The leading image and the buttons get
 * ActionClickListener or ButtonClickListener instances that carry a mode number and route the
 * click back to this view's interaction. For parts the data lacks, setData hides the views and
 * clears their click listeners.
 */
package app.ui.crystal.snippet.type2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Sub-class of ConstraintLayout which inflates the [R.layout.layout_crystal_snippet_type_2]
 * layout and serves as a wrapper for the snippet to provide the setData and a Click interface.
 */
class CrystalSnippetType2View(context: Context, attrs: AttributeSet?, defStyle: Int,
    val interaction: CrystalSnippetInteraction?) :
    ConstraintLayout(context, attrs, defStyle), DataReceiver<CrystalSnippetDataType2?> {

    /**
     * Each getter calls findViewById on every read, so nothing is cached and all of them rely on
     * the layout inflated in init.
     */
    private val bg_image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.bg_image)
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val right_image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.right_image)
    private val image_gradient: android.view.View get() = findViewById(R.id.image_gradient)
    private val overlay_icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.overlay_icon)
    private val space_view: android.widget.Space get() = findViewById(R.id.space_view)
    private val text_layout: android.widget.LinearLayout get() = findViewById(R.id.text_layout)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val button_layout_1: android.widget.LinearLayout get() = findViewById(R.id.button_layout_1)
    private val first_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.first_button)
    private val vertical_separator: android.view.View get() = findViewById(R.id.vertical_separator)
    private val middle_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.middle_button)
    private val vertical_separator_2: android.view.View get() = findViewById(R.id.vertical_separator_2)
    private val second_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.second_button)
    private val button_layout_2: android.widget.LinearLayout get() = findViewById(R.id.button_layout_2)
    private val only_button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.only_button)

    /**
     * These constructors chain down to the primary one with interaction null, so clicks on a view
     * made this way reach no callback, though the listeners' click tracking still runs.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : this(context, attrs, defStyle, null)

    /**
     * Attaches the layout's children to this view before setData can be called, so the id lookups
     * above find them.
     */
    init {
        inflate(context, R.layout.layout_crystal_snippet_type_2, this)
    }

    /**
     * Multiplies by the system display density and truncates, e.g. 40 at density 2.75 gives 110
     * px; used for the leading image size.
     */
    fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Fallback pixel size for the leading image when its data gives no width or height.
     */
    private val defaultSize = resources.getDimensionPixelSize(R.dimen.size_32)

    /**
     * A null type leaves the button's current padding untouched; "text" removes all padding, and
     * any other type gets macro spacing top and bottom and base spacing left and right.
     */
    private fun setButtonPadding(type: String?, buttonView: ZButton) {
        type?.let {
            when (it) {
                "text" -> buttonView.setPadding(0, 0, 0, 0)
                else -> {
                    val vertical = getPixelOffset(context, R.dimen.sushi_spacing_macro)
                    val horizontal = getPixelOffset(context, R.dimen.sushi_spacing_base)
                    buttonView.setPadding(horizontal, vertical, horizontal, vertical)
                }
            }
        }
    }

    /**
     * Null data changes nothing. Sections are filled in order: leading image, title and subtitle,
     * buttons, background image, and last the right image, which also sets the subtitle's padding.
     */
    override fun setData(data: CrystalSnippetDataType2?) {
        data?.let {

            // Leading Image
            val leadingImageData = it.leftImage
            // The spacer next to the leading image is shown and hidden together with it.
            if (leadingImageData != null) {
                image.visibility = View.VISIBLE
                space_view.visibility = View.VISIBLE
                // Corner radius depends on the position of the image type
                val cornerRadius: Float = when (leadingImageData.type?.ordinal) {
                    // A null type gives a null ordinal and falls to the zero radius, as does any
                    // ordinal other than 0 and 2.
                    0 -> resources.getDimension(
                        R.dimen.sushi_spacing_extra
                    )
                    2 -> resources.getDimension(
                        R.dimen.sushi_spacing_mini
                    )
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
                // Mutates the existing layout params in place; sizes come from the data in dp,
                // e.g. width 48 at density 2 gives 96 px, or defaultSize when missing.
                image.apply {
                    val layoutParams = image.layoutParams as? LayoutParams
                    layoutParams?.apply {
                        height = leadingImageData.height?.dpToPx() ?: defaultSize
                        width = leadingImageData.width?.dpToPx() ?: defaultSize
                    }
                }
                image?.cornerRadius = cornerRadius
                image.setImageDataDefault(
                    data = leadingImageData
                )
                // With no click action the listener is cleared, so one set for earlier data does
                // not fire; mode 0 makes a click call onImageClicked.
                leadingImageData.clickAction?.run {
                    image.setOnClickListener (ActionClickListener(
                        0,
                        this@CrystalSnippetType2View,
                        it))
                } ?: image.setOnClickListener(null)
                // With an overlay icon, image_gradient gets a rectangle shading from
                // color_black_alpha_sixty at the bottom-right to transparent at the top-left,
                // using the image's corner radius so its corners match the image.
                leadingImageData.overlayIcon?.let { leadingIcon ->
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.BR_TL, intArrayOf(
                            resources.getColor(R.color.color_black_alpha_sixty),
                            resources.getColor(R.color.color_transparent)
                        )
                    )
                    gradientDrawable.shape = GradientDrawable.RECTANGLE
                    gradientDrawable.cornerRadius = cornerRadius
                    image_gradient.visibility = View.VISIBLE
                    image_gradient.background = gradientDrawable
                    overlay_icon.visibility = View.VISIBLE
                    overlay_icon.setIconViewData(
                        iconData = leadingIcon
                    )
                } ?: run {
                    overlay_icon.visibility = View.GONE
                    image_gradient.visibility = View.GONE
                }
            } else {
                // Without a leading image its spacer, gradient and overlay icon are hidden too,
                // whatever earlier data had shown.
                image.visibility = View.GONE
                space_view.visibility = View.GONE
                overlay_icon.visibility = View.GONE
                image_gradient.visibility = View.GONE
            }

            // Title & Subtitle / Description
            it.title?.run {
                title.setZTextDataDefault(
                    data = ZTextData.create(
                        24,
                        this,
                        textColorAttr = android.R.attr.textColorPrimary
                    )
                )
            } ?: run {
                title.visibility = View.GONE
            }

            it.subtitle?.run {
                subtitle.setZTextDataDefault(
                    data = ZTextData.create(
                        21,
                        this,
                        textColor = R.color.sushi_grey_700
                    )
                )
            } ?: run {
                subtitle.visibility = View.GONE
            }

            // The wrapping text layout collapses only when both title and subtitle are null; with
            // either one present it is shown.
            if (it.subtitle == null && it.title == null) {
                text_layout.visibility = View.GONE
            } else {
                text_layout.visibility = View.VISIBLE
            }

            // Buttons
            it.rightButton?.run {
                // A right button selects the multi-button row and hides the single-button row;
                // inside these run blocks this is the current ButtonData, while it still refers to
                // the whole snippet data.
                button_layout_1.visibility = View.GONE
                button_layout_2.visibility = View.VISIBLE
                // Left button
                it.leftButton?.run {
                    // The left button uses ButtonClickListener mode 0, which calls
                    // onPrimaryButtonClicked and tracks this button unless its tracking is
                    // disabled.
                    first_button.visibility = View.VISIBLE
                    first_button.setDataWithDefaults(
                        data = this
                    )
                    setButtonPadding(this.type, first_button)
                    first_button.setOnClickListener(ButtonClickListener(
                        0,
                        this,
                        this@CrystalSnippetType2View,
                        it))
                } ?: run {
                    // A missing button is hidden and loses its listener, here and for the middle
                    // button below.
                    first_button.visibility = View.GONE
                    first_button.setOnClickListener(null)
                }
                // Middle button
                it.middleButton?.run {
                    // ButtonClickListener mode 1 routes the click to onMiddleButtonClicked.
                    middle_button.visibility = View.VISIBLE
                    middle_button.setDataWithDefaults(
                        data = this
                    )
                    setButtonPadding(this.type, middle_button)
                    middle_button.setOnClickListener(ButtonClickListener(
                        1,
                        this,
                        this@CrystalSnippetType2View,
                        it))
                } ?: run {
                    middle_button.visibility = View.GONE
                    middle_button.setOnClickListener(null)
                }
                // Right button
                second_button.visibility = View.VISIBLE
                // The right button is always shown in this row; its padding follows the right
                // button's own type, and ActionClickListener mode 2 calls onSecondaryButtonClicked
                // and tracks data.rightButton.
                second_button.setDataWithDefaults(
                    data = this
                )
                setButtonPadding(this.type, second_button)
                second_button.setOnClickListener(ActionClickListener(
                    2,
                    this@CrystalSnippetType2View,
                    it))
                // Both separators follow one flag; a null flag counts as false and hides them.
                if (it.showButtonSeparator == true) {
                    vertical_separator.visibility = View.VISIBLE
                    vertical_separator_2.visibility = View.VISIBLE
                } else {
                    vertical_separator.visibility = View.GONE
                    vertical_separator_2.visibility = View.GONE
                }
            } ?: run {
                // Without a right button the left button alone goes into the single-button row.
                button_layout_1.visibility = View.VISIBLE
                button_layout_2.visibility = View.GONE
                // Only button
                it.leftButton?.run {
                    only_button.visibility = View.VISIBLE
                    only_button.setDataWithDefaults(
                        data = this
                    )
                    setButtonPadding(this.type, only_button)
                    // ActionClickListener mode 1 calls onPrimaryButtonClicked and sends no
                    // tracking event.
                    only_button.setOnClickListener(ActionClickListener(
                        1,
                        this@CrystalSnippetType2View,
                        it))
                } ?: run {
                    only_button.visibility = View.GONE
                    only_button.setOnClickListener(null)
                }
            }

            // The background image is shown only when the data has one.
            it.bgImage?.run {
                bg_image.visibility = View.VISIBLE
                bg_image.setImageDataDefault(
                    data = this
                )
            } ?: run {
                bg_image.visibility = View.GONE
            }


            it.rightImage?.run {
                right_image.visibility = View.VISIBLE
                right_image.setImageDataDefault(
                    data = this
                )
                // The width is read in a posted runnable rather than now, since before layout it
                // can still be zero; the subtitle's right padding becomes that width plus base
                // spacing, e.g. 96 px plus 16 px gives 112 px, keeping the text clear of the
                // image.
                right_image.post {
                    subtitle.setPadding(
                        0,
                        0,
                        right_image.width + right_image.context.resources.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_base),
                        right_image.context.resources.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_base)
                    )
                }
            } ?: run {
                right_image.visibility = View.GONE
                // Without a right image the subtitle keeps base spacing on the right and bottom;
                // left and top padding are zero in both branches.
                subtitle.setPadding(
                    0,
                    0,
                    right_image.context.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_base),
                    right_image.context.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_base)
                )
            }

        }
    }
}
