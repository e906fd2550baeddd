/*
 * Binds a CrystalSnippetDataType2 into an inflated ConstraintLayout: a left image with overlay
 * icon, title, subtitle, subtitle2 with rating, background and right images, and up to three
 * buttons. setData picks one of two button rows: a single-button row when only a left button can
 * exist, or a three-slot row when a middle or right button is present. Button clicks send tracking
 * through AppBridgeHolder and forward to the optional CrystalSnippetInteraction. Absent buttons
 * are hidden and their listeners cleared. The interaction is fixed at construction, and only the
 * four-argument constructor supplies one.
 */
package ui.snippet.crystal.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.state.AppBridgeHolder
import app.toast.RatingSizeConfig
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.R
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import common.extensions.setImageDataWithSize
import common.extensions.setZIconFromIconData
import common.extensions.trackNow
import crystal.snippets.ButtonProgressToggler

class CrystalSnippetType2View : ConstraintLayout, DataReceiver<CrystalSnippetDataType2> {
    /**
     * Fallback width, in pixels, for spaceView when the left image has no width of its own.
     */
    private val defaultImageWidth : Int
    /**
     * Button of the single-button row (button_layout_1); the next three buttons and both
     * separators belong to the three-slot row (button_layout_2).
     */
    private val onlyButton : ZButton
    private val spaceView : Space
    private val firstButton : ZButton
    private val middleButton : ZButton
    private val secondButton : ZButton
    private val verticalSeparator : View
    private val verticalSeparator2 : View

    /**
     * When null, button clicks still send tracking but reach no callback.
     */
    val interaction : CrystalSnippetInteraction?

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)
    constructor(ctx: Context, attributeSet: AttributeSet?, defStyle: Int) : this(ctx, attributeSet, defStyle, null)
    constructor(ctx: Context, attributeSet: AttributeSet?, defStyle: Int, interaction: CrystalSnippetInteraction?) : super(ctx, attributeSet, defStyle) {
        this.interaction = interaction
        // Inflation must come before the lookups below, which need the layout's views to already
        // be children of this view.
        View.inflate(ctx, R.layout.layout_crystal_snippet_v2_type_2, this)

        defaultImageWidth = resources.getDimensionPixelSize(R.dimen.size_32)
        // Before the view is attached to a parent, rootView is this layout itself, so these
        // lookups search the freshly inflated children.
        onlyButton = rootView.findViewById(R.id.only_button)
        spaceView = rootView.findViewById(R.id.space_view)
        firstButton  = rootView.findViewById(R.id.first_button)
        middleButton  = rootView.findViewById(R.id.middle_button)
        secondButton  = rootView.findViewById(R.id.second_button)
        verticalSeparator = rootView.findViewById(R.id.vertical_separator)
        verticalSeparator2 = rootView.findViewById(R.id.vertical_separator_2)
    }
    
    // Text buttons get no padding; every other typed button gets macro/base padding
    private fun applyButtonPadding(buttonType: String?, button: ZButton) {
        when(buttonType) {
            // With a null type the button keeps whatever padding it already had, including padding
            // set by an earlier bind.
            null -> return
            "text" -> {
                button.setPadding(0, 0, 0, 0)
            }
            else -> {
                val topBottomPadding = context.getPixelOffset(R.dimen.sushi_spacing_macro)
                val startEndPadding = context.getPixelOffset(R.dimen.sushi_spacing_base)

                button.setPadding(startEndPadding, topBottomPadding, startEndPadding, topBottomPadding)
            }
        }
    }

    override fun setData(data: CrystalSnippetDataType2) {
        data?.let {
            findViewById<ZRoundedImageView>(R.id.image).apply {
                // The image is bound at the library's size_32 dimension, independent of the
                // leftImage width used later for spaceView.
                setImageDataWithSize(this, it.leftImage, resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_32))
            }
            // The overlay icon and its gradient are driven by the same leftImage data as the
            // image.
            setZIconFromIconData(findViewById<ZIconFontTextView>(R.id.overlay_icon), it.leftImage, findViewById<View>(R.id.image_gradient))

            it.leftImage?.let {
                spaceView.visibility = View.VISIBLE

                // The image is clickable only when leftImage carries a clickAction; otherwise the
                // listener is removed so a rebound view keeps no earlier handler.
                if(it.clickAction != null) {
                    findViewById<ZRoundedImageView>(R.id.image).setOnClickListener {
                        interaction?.onImageClick(data)
                    }
                } else {
                    findViewById<ZRoundedImageView>(R.id.image).setOnClickListener(null)
                }
            } ?: run {
                spaceView.visibility = View.GONE
            }
            
            it.title?.let {
                // Title uses text style 24 coloured by the theme's textColorPrimary attribute;
                // subtitle below uses style 21 with a fixed grey.
                findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                    ZTextData.create(
                        24,
                        it,
                        colorAttr = android.R.attr.textColorPrimary
                    )
                )
            } ?: run {
                findViewById<ZTextView>(R.id.title).visibility = View.GONE
            }

            it.subtitle?.let {
                findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
                    ZTextData.create(
                        21,
                        it,
                        colorRes = R.color.sushi_grey_700
                    )
                )
            } ?: run {
                findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
            }

            /**
             * Separate block to handle buttons display
             **/
            if(it.middleButton == null && it.rightButton == null) {
                // Example: only leftButton set selects layout_1; leftButton plus rightButton
                // selects layout_2, where leftButton goes into firstButton.
                findViewById<View>(R.id.button_layout_1).visibility = View.VISIBLE
                findViewById<View>(R.id.button_layout_2).visibility = View.GONE

                if(it.leftButton != null) {
                    it.leftButton?.let { button ->
                        onlyButton.visibility = View.VISIBLE
                        onlyButton.setDataWithDefaults(button)

                        applyButtonPadding(button.type, onlyButton)

                        if(data.leftImage != null) {
                            // Example: leftImage.width 40 gives 40 dp converted to pixels; a null
                            // width falls back to defaultImageWidth.
                            val width = data.leftImage?.width?.intDpToPixels() ?: defaultImageWidth
                            spaceView.layoutParams.width = width
                            spaceView.visibility = View.VISIBLE
                        } else {
                            spaceView.visibility = View.GONE
                        }

                        // Here tracking runs before the interaction callback; the three-slot
                        // buttons below call the interaction first and then track.
                        onlyButton.setOnClickListener {
                            // Tracking is skipped when the button disables it, and also when no
                            // bridge or tracking handler is available.
                            if(!button.disableClickTracking()) {
                                val tracker = AppBridgeHolder.bridge?.trackingHandler
                                tracker?.trackNow(button)
                            }

                            interaction?.onLeftButtonClick(data)
                        }
                    }
                } else {
                    onlyButton.visibility = View.GONE
                    onlyButton.setOnClickListener(null)
                }

            } else {
                // Both button rows are toggled on every bind, so only one is ever visible after
                // setData.
                findViewById<View>(R.id.button_layout_1).visibility = View.GONE
                findViewById<View>(R.id.button_layout_2).visibility = View.VISIBLE

                if(it.leftButton != null) {
                    it.leftButton?.let { button ->
                        firstButton.visibility = View.VISIBLE
                        firstButton.setDataWithDefaults(button)

                        applyButtonPadding(button.type, firstButton)

                        firstButton.setOnClickListener {
                            interaction?.onLeftButtonClick(data)

                            if(!button.disableClickTracking()) {
                                val tracker = AppBridgeHolder.bridge?.trackingHandler
                                tracker?.trackNow(button)
                            }
                        }
                    }
                } else {
                    firstButton.visibility = View.GONE
                    firstButton.setOnClickListener(null)
                }

                if(it.middleButton != null) {
                    it.middleButton?.let { button ->
                        middleButton.visibility = View.VISIBLE
                        middleButton.setDataWithDefaults(button)

                        applyButtonPadding(button.type, middleButton)

                        middleButton.setOnClickListener {
                            interaction?.onMiddleButtonClick(data)

                            if(!button.disableClickTracking()) {
                                val tracker = AppBridgeHolder.bridge?.trackingHandler
                                tracker?.trackNow(button)
                            }
                        }
                    }
                } else {
                    middleButton.visibility = View.GONE
                    middleButton.setOnClickListener(null)
                }

                if(it.rightButton != null) {
                    secondButton.visibility = View.VISIBLE
                    secondButton.setDataWithDefaults(it.rightButton)
                    applyButtonPadding(it.rightButton?.type, secondButton)

                    secondButton.setOnClickListener {
                        // A new ButtonProgressToggler is built on each click around secondButton
                        // and its loader and handed over as the ApiCallbacks, so the handler gets
                        // that button and loader to work with.
                        interaction?.onRightButtonClick(data, ButtonProgressToggler(secondButton, findViewById<ZProgressView>(R.id.second_button_loader)))

                        // Reads the button from the bound data at click time; tracking uses the
                        // same object.
                        data.rightButton?.let {
                            if (!it.disableClickTracking()) {
                                AppBridgeHolder.bridge?.trackingHandler?.trackNow(data.rightButton)
                            }
                        }
                    }
                } else {
                    secondButton.visibility = View.GONE
                    secondButton.setOnClickListener(null)
                }

                // Separators exist only in the three-slot row; a null showButtonSeparator hides
                // them like false.
                if(data.showButtonSeparator == true) {
                    verticalSeparator.visibility = View.VISIBLE
                    verticalSeparator2.visibility = View.VISIBLE
                } else {
                    verticalSeparator.visibility = View.GONE
                    verticalSeparator2.visibility = View.GONE
                }
            }

            it.bgImage?.let {
                // The same id is looked up as ImageView for visibility and as ZRoundedImageView
                // for binding.
                findViewById<ImageView>(R.id.bg_image).visibility = View.VISIBLE
                findViewById<ZRoundedImageView>(R.id.bg_image).setImageDataDefault(it)
            } ?: run {
                findViewById<ImageView>(R.id.bg_image).visibility = View.GONE
            }

            it.rightImage?.let {
                findViewById<ImageView>(R.id.right_image).visibility = View.VISIBLE
                findViewById<ZRoundedImageView>(R.id.right_image).setImageDataDefault(it)

                // Deferred with post so right_image has been laid out and its width is known.
                // Example: a 60 px image and a 16 px base spacing give the subtitle 76 px of end
                // padding.
                findViewById<ZRoundedImageView>(R.id.right_image).post {
                    findViewById<ZTextView>(R.id.subtitle).setPadding(0, 0, findViewById<ZRoundedImageView>(R.id.right_image).width + findViewById<ZRoundedImageView>(R.id.right_image).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0)
                }
            } ?: run {
                findViewById<ImageView>(R.id.right_image).visibility = View.GONE
                // Without a right image the subtitle keeps only the base spacing as end padding.
                findViewById<TextView>(R.id.subtitle).setPadding(0, 0, findViewById<ImageView>(R.id.right_image).context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0)
            }

            it.subtitle2?.let {
                findViewById<ViewGroup>(R.id.ll_container).visibility = View.VISIBLE
                findViewById<TextView>(R.id.subtitle2).visibility = View.VISIBLE
                // Inside this lambda the view shadows the text, so the text is read from
                // data.subtitle2; if the view lookup yields null, both subtitle2 views are hidden.
                findViewById<ZTextView>(R.id.subtitle2)?.let {
                    it.setZTextDataDefault(ZTextData.create(13, data.subtitle2, colorRes = R.color.sushi_grey_800))
                } ?: run {
                    findViewById<ViewGroup>(R.id.ll_container).visibility = View.GONE
                    findViewById<TextView>(R.id.subtitle2).visibility = View.GONE
                }
            } ?: run {
                findViewById<ViewGroup>(R.id.ll_container).visibility = View.GONE
                findViewById<TextView>(R.id.subtitle2).visibility = View.GONE
            }

            it.ratingSnippet?.let {
                // This block rewrites ll_container's visibility from the rating alone, overriding
                // what the subtitle2 block set just above.
                findViewById<ViewGroup>(R.id.ll_container).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.rating_view).visibility = View.VISIBLE
                // The single rating is wrapped in a one-element list and bound with the default
                // size config; rating_view is looked up as FrameLayout for visibility.
                findViewById<RatingSnippetItem>(R.id.rating_view).bindRatingData(arrayListOf(it), RatingSizeConfig.DEFAULT_CONFIG)
            } ?: run {
                findViewById<ViewGroup>(R.id.ll_container).visibility = View.GONE
                findViewById<FrameLayout>(R.id.rating_view).visibility = View.GONE
            }

            if(it.subtitle2 != null || it.ratingSnippet != null) {
                findViewById<LinearLayout>(R.id.subtitle_rating_container).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.subtitle_rating_container).visibility = View.GONE
            }

            // This runs after the subtitle2 and rating blocks and sets ll_container's visibility
            // last, so it shows when any of title, subtitle, subtitle2 or rating is present.
            if(it.subtitle != null || it.title != null) {
                findViewById<ViewGroup>(R.id.ll_container).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.text_layout).visibility = View.VISIBLE
            } else {
                // Example: subtitle2 set, no rating, no title or subtitle; the rating block hid
                // ll_container, and this line shows it again.
                findViewById<ViewGroup>(R.id.ll_container).visibility = if(it.subtitle2 != null || it.ratingSnippet != null) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.text_layout).visibility = View.GONE
            }

            // The end margin tracks the row choice: the three-slot row gets the base spacing, the
            // single-button row gets zero; ll_container is looked up here as ConstraintLayout.
            if(it.rightButton != null || it.middleButton != null) {
                findViewById<ConstraintLayout>(R.id.ll_container)?.apply {

                    setMarginsIfChangedDefault(end = this@CrystalSnippetType2View.resources.getDimension(R.dimen.sushi_spacing_base).toInt())
                }
            } else {
                findViewById<ConstraintLayout>(R.id.ll_container)?.apply {
                    setMarginsIfChangedDefault(end = 0)
                }
            }
        }
    }
}
