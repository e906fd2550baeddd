/*
 * Lays out a horizontal row in code: a square image, a weighted column of title, subtitle and
 * button, and a close icon at the end. The two click handlers are attached once in init and read
 * the current data and listener at tap time, so setData and setInteraction can be called in any
 * order and more than once. setData pushes each part of the model into its view and changes the
 * background only when a colour resolves from the data.
 */
package com.zomato.library.edition.misc.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.library.edition.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import edition.model.EditionGenericBannerData

/**
 * A server-driven banner: image, title, subtitle and button, with a close icon. The button's
 * action and the close icon's action go to the listener.
 */
class EditionGenericBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback receives the action of the tapped element, or null when no data or no action
     * has been set.
     */
    interface Listener {
        /** The banner was closed; data is the close icon's action, if it has one. */
        fun onBannerClicked(data: ActionItemData?)

        /**
         * Called on a tap of the button, with the button data's click action, or null when there
         * is none.
         */
        fun onButtonClicked(data: ActionItemData?)
    }

    /**
     * Null until setInteraction is called; taps before then reach no one.
     */
    private var listener: Listener? = null
    /**
     * The last non-null model passed to setData; the click handlers read their actions from it.
     */
    private var data: EditionGenericBannerData? = null

    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val buttonView = ZButton(context)
    private val closeView = ZIconFontTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The same base spacing pads the banner on all four sides and the text column on its left
        // and right.
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        // The image is a square whose side is twice the loose spacing.
        val imageSize = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) * 2
        addView(imageView, LayoutParams(imageSize, imageSize))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(padding, 0, padding, 0)
            addView(titleView)
            addView(subtitleView)
            addView(buttonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // Width 0 with weight 1 gives the text column whatever width the image and close icon
        // leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Both handlers look up data and listener when tapped, so they follow later setData and
        // setInteraction calls.
        buttonView.setOnClickListener { listener?.onButtonClicked(data?.buttonData?.clickAction) }
        closeView.setOnClickListener { listener?.onBannerClicked(data?.iconData?.clickAction) }
    }

    fun setInteraction(listener: Listener?) {
        this.listener = listener
    }

    /** A null banner keeps what is shown; the host hides the banner then. */
    fun setData(data: EditionGenericBannerData?) {
        data ?: return
        this.data = data
        imageView.setImageDataDefault(data.image)
        titleView.setZTextDataDefault(ZTextData.create(24, data.titleData))
        subtitleView.setZTextDataDefault(ZTextData.create(13, data.subtitleData))
        buttonView.updateVisibility(data.buttonData)
        closeView.setIconFontViewDataDefault(ZIconData.create(data.iconData))
        // When no colour resolves from bgColor the background is left alone, so a reused banner
        // keeps the colour of an earlier model.
        context.getColorFromData(data.bgColor)?.let { setBackgroundColor(it) }
    }
}
