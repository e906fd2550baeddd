/*
 * Renders a snippet row from CrystalSnippetDataType6. setData fills the title, subtitle, optional
 * left image or icon, right icon, right tag, footer image, top-right button and an audio button,
 * and hides each part whose data is null. Clicks go out through the optional
 * CrystalSnippetInteraction, and the right icon and top-right button also send tracking unless
 * their data disables it. The audio view model and lifecycle owner come only from the constructor,
 * and the audio button needs the lifecycle owner to show. The last bound data is kept so that
 * detaching from the window can pause audio playback.
 */
package crystal.snippet.type6.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.address.tag.viewmodel.AudioPlayerContract
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.menucart.views.AudioFab
import com.zomato.ui.android.restaurantCarousel.AudioMediaData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um
import android.widget.FrameLayout
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

/**
 * CrystalSnippetType6View is a custom snippet view that supports data type [CrystalSnippetDataType6]
 */

class CrystalSnippetType6View : LinearLayoutCompat, DataReceiver<CrystalSnippetDataType6?> {
    /**
     * Each of these views is looked up with findViewById on every access rather than cached, so
     * they resolve only after the constructor has inflated the layout.
     */
    private val top_right_button: ZButton
        get() = findViewById(R.id.top_right_button)
    private val left_container: FrameLayout
        get() = findViewById(R.id.left_container)
    private val left_image: ZRoundedImageView
        get() = findViewById(R.id.left_image)
    private val left_icon: ZIconFontTextView
        get() = findViewById(R.id.left_icon)
    private val title: ZTextView
        get() = findViewById(R.id.title)
    private val subtitle: ZTextView
        get() = findViewById(R.id.subtitle)
    private val right_icon: ZIconFontTextView
        get() = findViewById(R.id.right_icon)
    private val right_tag: ZTextView
        get() = findViewById(R.id.right_tag)
    private val left_footer_image: ZRoundedImageView
        get() = findViewById(R.id.left_footer_image)


    /**
     * These three are assigned only in the constructor. When the view is inflated from XML through
     * the JvmOverloads constructor they are all null, so click callbacks do nothing and the audio
     * button stays hidden.
     */
    val audioPlayerVM: AudioPlayerContract?
    val lifecycleOwner: LifecycleOwner?
    val interaction: CrystalSnippetInteraction?
    var snippetData: CrystalSnippetDataType6? = null
    /**
     * Fallback side length in pixels for the left image when its data gives no height. It is read
     * during property initialization, after the super constructor has supplied the context.
     */
    private val defaultImageSize =
        context.resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_44)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        audioPlayerVM: AudioPlayerContract? = null,
        lifecycleOwner: LifecycleOwner? = null,
        interaction: CrystalSnippetInteraction? = null,
    ) : super(context, attrs, defStyleAttr) {
        // Inflates the layout into this LinearLayoutCompat itself, which must happen before any of
        // the child lookups above can succeed.
        View.inflate(context, R.layout.layout_crystal_snippet_type_6, this)
        this.audioPlayerVM = audioPlayerVM
        this.lifecycleOwner = lifecycleOwner
        this.interaction = interaction
    }

    override fun setData(data: CrystalSnippetDataType6?) {

        // A null bind returns at once and leaves every view, and snippetData, as the previous bind
        // set them.
        data ?: return

        // Title
        title.setZTextDataDefault(ZTextData.Companion.create(
            size = 24,
            textData = data.title,
            color = R.color.sushi_grey_800
        ))

        // Leave room at the start for the left icon or the left image
        findViewById<ConstraintLayout>(R.id.title_subtitle_container).setPadding(
            when {
                // The left icon takes precedence over the left image, so with both present the
                // start padding is the base spacing, not the macro spacing.
                data.leftIconData != null -> resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_base
                )
                data.leftImage != null -> resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_macro
                )
                else -> 0
            }, 0, 0, 0
        )

        // Subtitle
        subtitle.setMarkdownTextData(ZTextData.Companion.create(
            size = 24,
            textData = data.subtitle,
            color = R.color.sushi_grey_800
        ))

        // Left Image
        um.G3(left_image, data.leftImage, defaultImageSize)
        // The height in dp is converted to pixels, or falls back to defaultImageSize, and half of
        // it is used as a radius. A 44px image, for example, gets a 22px radius.
        data.leftImage?.let { leftImg  ->
            (leftImg.height?.intDpToPixels() ?: defaultImageSize).let { height ->
                left_image?.cornerRadius =
                    um.F1(left_image, leftImg.type, (height / 2).toFloat())
                val borderColor: Int? = context.getColorFromData(leftImg.border?.colors?.let { um.K1(it, 0) })

                // Gives the container a white rounded background of radius height/2, with the
                // border width from the data (or pico spacing) and the border colour from the data
                // (or transparent). The same width then pads the image on all four sides so the
                // image sits inside that border.
                ViewUtils.setCornerRadiiAndBorder(
                    left_container,
                    ResourceHelper.getColor(R.color.sushi_white),
                    (height / 2).toFloat(),
                    leftImg.border?.width?.toInt()?.intDpToPixels()
                        ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    borderColor
                        ?: ResourceHelper.getColor(R.color.color_transparent)
                )

                (leftImg.border?.width?.toInt()?.intDpToPixels()
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)).let { padding ->
                    left_image.setPadding(padding, padding, padding, padding)
                }
            }
        } ?: run {
            // With no left image data the image is hidden, and the title padding above falls back
            // to zero unless a left icon is set.
            left_image.visibility = View.GONE
        }

        // Right Icon
        data.rightIconData?.let { iconData ->
            right_icon.visibility = View.VISIBLE
            right_icon.text = iconData.code
            // A missing or unresolved colour falls back to 0, which as an ARGB int is fully
            // transparent.
            right_icon.setTextColor(right_icon?.context?.getColorFromData(iconData.color) ?: 0)

            // The interaction is notified first. Tracking is then sent through the app bridge only
            // when the icon data does not disable it and a tracking handler exists.
            right_icon.setOnClickListener {
                interaction?.onActionClick(iconData.clickAction, data)

                if (!iconData.disableClickTracking()) {
                    AppBridgeHolder.bridge?.trackingHandler?.let { trackingHandler ->
                        um.X3(trackingHandler, iconData, null, null, null, 14, null)
                    }
                }
            }

            // Draws a small-radius white box with a grey_200 border by default. The border width
            // and colour come from the icon data when present.
            ViewUtils.setCornerRadiiAndBorder(
                right_icon,
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                iconData.border?.width?.toInt()?.intDpToPixels()
                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                context.getColorFromData(iconData.border?.colors?.let { um.K1(it, 0) })
                    ?: ResourceHelper.getColor(R.color.sushi_grey_200),
            )

            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro).let { padding ->
                right_icon.setPadding(padding, padding, padding, padding)
            }
        } ?: run {
            right_icon.visibility = View.GONE
        }

        // Left Icon
        data.leftIconData?.let { iconData ->
            left_icon.visibility = View.VISIBLE
            left_icon.setIconViewData(iconData)
            // Clears the white rounded border that the left image block set earlier in this
            // method, so when both are present the icon shows without the image frame.
            left_container.background = null

        } ?: run {
            left_icon.visibility = View.GONE
        }

        // Right Tag
        data.rightTag?.let { tagData ->
            right_tag.visibility = View.VISIBLE
            // The tag's corner radius (micro spacing) is also used as its top and bottom padding
            // below, while the macro spacing is the side padding.
            val tagRadius = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
            val tagPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            // The fill falls back to white and the stroke to green_500 when the tag data gives no
            // usable colour. The stroke width is always pico spacing.
            ViewUtils.setRoundedBackgroundWithStroke(
                right_tag,
                context.getColorFromData(tagData.tagColorData)
                    ?: ResourceHelper.getColor(R.color.sushi_white),
                tagRadius,
                context.getColorFromData(tagData.borderColor)
                    ?: ResourceHelper.getColor(R.color.sushi_green_500),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )

            right_tag.setZTextDataDefault(ZTextData.Companion.create(
                size = 35,
                textData = tagData.tagText
            ))

            right_tag.setPadding(
                tagPadding,
                tagRadius.toInt(),
                tagPadding,
                tagRadius.toInt()
            )
        } ?: run {
            right_tag.visibility = View.GONE
        }

        // Item click
        if (data.clickAction != null) {
            // Only this branch sets a listener; without a click action the listener is cleared.
            isClickable = true
            // The listener captures this call's data, so a later bind replaces it with one that
            // reports the new data.
            setOnClickListener {
                interaction?.onItemClick(data)
            }
        } else {
            setOnClickListener(null)
            isClickable = false
        }

        // Without an aspect ratio the footer image is treated as square (1f).
        left_footer_image.setImageDataOrHide(data = data.leftFooterImage, aspectRatio = data.leftFooterImage?.aspectRatio ?: 1f)

        // Top Right Button
        top_right_button.setDataWithVisibility(data.topRightButton)
        // With no button or no click action the listener is removed, so a reused view does not
        // report the previous data's action.
        data.topRightButton?.clickAction?.let { clickAction ->
            top_right_button.setOnClickListener {
                interaction?.onActionClick(clickAction, data)

                // Comparing with false skips tracking both when tracking is disabled and when
                // topRightButton is null.
                if (data.topRightButton?.disableClickTracking() == false) {
                    AppBridgeHolder.bridge?.trackingHandler?.let { trackingHandler ->
                        um.X3(trackingHandler, data.topRightButton, null, null, null, 14, null)
                    }
                }
            }
        } ?: run {
            top_right_button.setOnClickListener(null)
        }

        // Audio FAB
        val audioDataFromBottomContainer =
            (data.subtitle_media?.takeIf { it.type == "audio" }?.mediaData as? AudioMediaData)
            ?.takeIf { !it.url.isNullOrBlank() }
        // The button shows only for subtitle media of type audio whose mediaData is an
        // AudioMediaData with a non-blank url, and only when a lifecycle owner was given.
        // audioPlayerVM may still be null at this point.
        if (audioDataFromBottomContainer != null && lifecycleOwner != null) {
            findViewById<AudioFab>(R.id.audio_fab).apply {
                visibility = View.VISIBLE
                bind(
                    audioDataFromBottomContainer,
                    audioPlayerVM,
                    lifecycleOwner
                )
            }
        } else {
            findViewById<AudioFab>(R.id.audio_fab).apply {
                visibility = View.GONE
            }
        }

        // Stored last so that onDetachedFromWindow can tell whether this snippet carries audio.
        snippetData = data
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The check reads only the media type, so a pause is also requested when the audio button
        // was hidden for lack of a url or lifecycle owner. The ?. chain does nothing if the button
        // has no view model.
        if (snippetData?.subtitle_media?.type == "audio") {
            findViewById<AudioFab>(R.id.audio_fab)?.viewModel?.pause()
        }
    }

}
