/*
 * Renders one cart delivery-instruction card from CartDeliveryInstructionData inside a FrameLayout
 * that inflates its layout once at construction. Each setData call binds or hides every fixed
 * section: left icon, title, subtitles, top-right button, bottom-right image and bottom button. It
 * also rebuilds the bottom rows from scratch, and those rows may carry AudioFab players bound to
 * the shared audioPlayerViewModel and lifecycleOwner. Taps are forwarded to the
 * DeliveryInstructionListener. The two button handlers also pause every row's audio, as does
 * detaching from the window, so playback stops when the user acts on or leaves the card.
 */
package app.cart.billing.holders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.address.tag.viewmodel.AudioPlayerContract
import app.core.state.AppBridgeHolder
import f.j.b.f.h.a.um
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.views.AudioFab
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.restaurantCarousel.AudioMediaData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * JvmOverloads drops only trailing defaulted parameters, and lifecycleOwner has no default, so
 * every generated constructor still needs both context and lifecycleOwner. None matches the
 * (Context, AttributeSet) form used for XML inflation, so the view has to be built in code.
 */
class CartDeliveryInstructionView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: DeliveryInstructionListener? = null, val audioPlayerViewModel: AudioPlayerContract? = null, val lifecycleOwner: LifecycleOwner): FrameLayout(context, attrs, defStyleAttr), DataReceiver<CartDeliveryInstructionData?> {
    init {
        // Inflating with this as the root attaches the layout as children of this FrameLayout;
        // every findViewById below depends on that having run first.
        inflate(context, R.layout.cart_delivery_instructions, this)
    }

    /**
     * Walks exactly two levels, the bottom_item_container and then each row's children, pausing
     * any AudioFab it finds; if the container is missing it returns without doing anything.
     */
    fun pauseAudio() {
        val bottomItemContainer = findViewById<LinearLayout?>(R.id.bottom_item_container) ?: return
        for(i in 0 until bottomItemContainer.childCount) {
            val child = bottomItemContainer.getChildAt(i) as? LinearLayout ?: continue
            // Each bottom row is built in setData as optional icon, title and button, then the
            // audio fab, so the fab's index varies and every child is checked with a safe cast.
            for(j in 0 until child.childCount) {
                val fab = child.getChildAt(j) as? AudioFab ?: continue
                // A fab whose viewModel is null is skipped, since the safe call does nothing.
                fab.viewModel?.pause()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pausing after the superclass call stops playback once the card leaves the screen, for
        // example when it is scrolled away or its screen closes.
        pauseAudio()
    }

    /**
     * A null data argument leaves the view exactly as the previous call left it; otherwise
     * sections are shown when their data is present and set GONE when it is absent.
     */
    override fun setData(data: CartDeliveryInstructionData?) {
        data?.let {
            findViewById<ZIconFontTextView>(R.id.left_icon).setIconViewData(data.leftIcon, GONE)

            // With a title, the container is shown, the tag is bound and the text is limited to
            // one line; without one, both the text and its container are hidden.
            data.title?.let { title ->
                findViewById<ConstraintLayout>(R.id.title_container).visibility = VISIBLE

                findViewById<ZTag>(R.id.title_tag).setZTagDataWithVisibility(ZTagData.fromTagData(data.titleTag))

                findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(
                    type = 34,
                    data = title,
                    textColorRes = R.color.sushi_grey_900,
                    maxLines = 1
                ))

                // Letter spacing falls back to 0f when the title supplies none, so spacing from an
                // earlier binding does not carry over.
                findViewById<ZTextView>(R.id.title)?.setLetterSpacing(title.letterSpacing ?: 0f)
            } ?: kotlin.run {
                findViewById<ZTextView>(R.id.title).visibility = GONE
                findViewById<ConstraintLayout>(R.id.title_container).visibility = GONE
            }

            data.subtitle1?.let { subtitle1 ->
                findViewById<ZTag>(R.id.subtitle1_tag).setZTagDataWithVisibility(ZTagData.fromTagData(data.subtitle1Tag))

                findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(ZTextData.create(
                    type = 25,
                    data = subtitle1,
                    prefixText = subtitle1.prefixText,
                    suffixText = subtitle1.suffixText,
                    textColorRes = R.color.sushi_grey_900,
                    maxLines = 1
                ))
            } ?: kotlin.run {
                findViewById<ZTextView>(R.id.subtitle1).visibility = GONE
            }

            data.subtitle2?.let { subtitle2 ->
                findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(ZTextData.create(
                    type = 12,
                    data = subtitle2,
                    textColorRes = R.color.sushi_grey_600
                ))
            } ?: kotlin.run {
                findViewById<ZTextView>(R.id.subtitle2).visibility = GONE
            }

            // The button passes its own clickAction to the listener, not the card's, then pauses
            // audio and tracks the tap unless tracking is disabled for that button.
            data.topRightButton?.let { topRightButton ->
                findViewById<ZButton>(R.id.right_button).visibility = VISIBLE

                findViewById<ZButton>(R.id.right_button).setDataWithDefaults(data.topRightButton)

                findViewById<ZButton>(R.id.right_button).setOnClickListener {
                    interaction?.onDeliveryInstructionActionClick(data, topRightButton.clickAction)
                    pauseAudio()

                    if(!topRightButton.disableClickTracking()) {
                        AppBridgeHolder.bridge?.trackingHandler?.let { um.X3(it, topRightButton) }
                    }
                }
            } ?: kotlin.run {
                findViewById<ZButton>(R.id.right_button).visibility = GONE
            }

            data.bottomRightImage?.let { bottomRightImage ->
                findViewById<ZImageView>(R.id.right_bottom_image).setImageDataDefault(bottomRightImage)

                findViewById<ZImageView>(R.id.right_bottom_image).visibility = VISIBLE
            } ?: kotlin.run {
                findViewById<ZImageView>(R.id.right_bottom_image).visibility = GONE
            }

            data.clickAction?.let {
                // The listener goes on this FrameLayout; a null clickAction clears it here in the
                // same way.
                this.setOnClickListener {
                    interaction?.onDeliveryInstructionClick(data)
                }
            } ?: kotlin.run {
                this.setOnClickListener(null)
            }

            data.bgColor?.let {
                // A bgColor that cannot be resolved falls back to sushi_white, which is also used
                // when bgColor is null.
                this.setBackgroundColor(context?.getColorFromData(it) ?: ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_white))
            } ?: kotlin.run {
                this.setBackgroundColor(ContextCompat.getColor(context, com.zomato.ui.lib.R.color.sushi_white))
            }

            // Rows are cleared before rebuilding, even when bottomItems is null, so repeated
            // setData calls never stack rows from earlier data.
            val container = findViewById<LinearLayout>(R.id.bottom_item_container).apply { removeAllViews() }
            data.bottomItems?.let {
                findViewById<LinearLayout>(R.id.bottom_item_container).visibility = View.VISIBLE
                // Each item becomes one horizontal row. An empty list leaves the container VISIBLE
                // but with no children, which still counts as not GONE in the padding check at the
                // end.
                for(bottomItem in it) {


                    container.addView(LinearLayout(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        // Rows have a fixed height of sushi_spacing_loose and wrap their width,
                        // centred vertically in the container.
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, context.getPixelOffset(R.dimen.sushi_spacing_loose)).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        val outerLayout = this
                        bottomItem.leftIcon?.let {
                            addView(ZIconFontTextView(context).apply {
                                setIconViewData(it)
                            })
                        }
                        bottomItem.title?.let { title ->
                            addView(ZTextView(context).apply {
                                setZTextDataDefault(ZTextData.create(
                                    type = 21,
                                    data = title,
                                    textColorRes = R.color.sushi_grey_900
                                ))
                                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                    gravity = Gravity.CENTER

                                    // The macro start margin is applied only when an icon precedes
                                    // the title, so a row without an icon starts flush.
                                    marginStart = if (bottomItem.leftIcon != null) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) else 0
                                }
                            })
                        }
                        bottomItem.buttonData?.let {
                            addView(ZButton(context).apply {
                                setDataWithDefaults(it)

                                // Bottom padding becomes sushi_spacing_pico only when
                                // underlineData exists, leaving room beneath the text; all other
                                // sides stay at zero.
                                setPadding(resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0), resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0), resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0), if(it.underlineData != null) resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico) else resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0))
                                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                    gravity = Gravity.CENTER

                                    // This margin also depends only on the icon, so when a title
                                    // sits before the button without an icon, the button gets no
                                    // gap.
                                    marginStart = if (bottomItem.leftIcon != null) resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) else 0
                                }

                                // The handler receives the click action, this button, the card,
                                // the context, the row's icon, the card data and the row layout. A
                                // button without a clickAction is made non-clickable.
                                it.clickAction?.let { clickAction ->
                                    setOnClickListener(CartInstructionClickListener(clickAction, this, this@CartDeliveryInstructionView, context, null, bottomItem.leftIcon, data, outerLayout))
                                } ?: kotlin.run {
                                    setOnClickListener(null)
                                    isClickable = false
                                }
                            })
                        }

                        // Only media typed "audio" whose mediaData is an AudioMediaData with a
                        // non-blank url produces a fab; any other media is skipped without effect.
                        val audioMediaData = bottomItem.media?.takeIf { it.type == "audio" }?.mediaData as? AudioMediaData
                        audioMediaData?.let {
                            audioMediaData.url.takeIf { !it.isNullOrBlank() }?.let {  audioUrl ->
                                val pay = AudioFab(context).apply {
                                    bind(
                                        mediaData = audioMediaData,
                                        viewModel = audioPlayerViewModel,
                                        lifecycleOwner = lifecycleOwner
                                    )
                                }
                                addView(pay.apply {
                                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                                        gravity = Gravity.CENTER

                                        // The fab always gets the macro start margin, whatever
                                        // precedes it in the row.
                                        marginStart = pay.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                    }
                                })
                            }
                        }
                    })
                }
            } ?: kotlin.run {
                findViewById<LinearLayout>(R.id.bottom_item_container).visibility = View.GONE
            }

            data.bottomButton?.let { bottomButton ->
                findViewById<LinearLayout>(R.id.bottom_button_container).visibility = View.VISIBLE
                findViewById<ZButton>(R.id.bottom_button_view).visibility = View.VISIBLE

                // These two assignments change the bottomButton object inside data itself, setting
                // the prefix icon size and the type "text" before binding, so the changed values
                // stay on the model.
                bottomButton.prefixIcon?.size = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_500)
                bottomButton.type = "text"
                findViewById<ZButton>(R.id.bottom_button_view).setDataWithDefaults(bottomButton)

                findViewById<ZButton>(R.id.bottom_button_view).compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

                // The container gets a ripple background with macro corner radius, tinted from the
                // button's bgColor or from sushi_red_500 when that colour cannot be resolved.
                ViewUtils.setRippleBackground(findViewById<LinearLayout>(R.id.bottom_button_container), context.getColorFromData(bottomButton.bgColor) ?: ResourceHelper.getColor(R.color.sushi_red_500), ResourceHelper.getDimension(R.dimen.sushi_spacing_macro), ResourceHelper.getColor(R.color.photo_feedback_ripple))
                findViewById<LinearLayout>(R.id.bottom_button_container).setOnClickListener {
                    interaction?.onDeliveryInstructionActionClick(data, bottomButton.clickAction)
                    pauseAudio()

                    if(!bottomButton.disableClickTracking()) {
                        AppBridgeHolder.bridge?.trackingHandler?.let { um.X3(it, bottomButton) }
                    }
                }

                // The inner button delegates to the container's performClick, so a tap on either
                // runs the listener call, the audio pause and the tracking once.
                findViewById<ZButton>(R.id.bottom_button_view).setOnClickListener {
                    findViewById<LinearLayout>(R.id.bottom_button_container).performClick()
                }
            } ?: kotlin.run {
                findViewById<LinearLayout>(R.id.bottom_button_container).visibility = View.GONE
            }

            // The bottom padding depends on the three lower sections. With no bottom items, no
            // bottom button and no image, the root gets sushi_spacing_base; if any one of them is
            // visible, it gets only sushi_spacing_femto.
            if(findViewById<LinearLayout>(R.id.bottom_item_container).visibility == View.GONE && findViewById<LinearLayout>(R.id.bottom_button_container).visibility == View.GONE && findViewById<ZImageView>(R.id.right_bottom_image).visibility == View.GONE) {
                findViewById<ConstraintLayout>(R.id.delivery_instruction_root).setPaddingFromResourcesDefault(bottom = R.dimen.sushi_spacing_base)
            } else {
                findViewById<ConstraintLayout>(R.id.delivery_instruction_root).setPaddingFromResourcesDefault(bottom = R.dimen.sushi_spacing_femto)
            }
        }
    }
}
