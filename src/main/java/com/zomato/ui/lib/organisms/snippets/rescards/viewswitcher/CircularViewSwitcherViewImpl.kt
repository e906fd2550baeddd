/*
 * Binds each ResBottomContainer item into a bottom container view and appends that view to a
 * switcher view group. Switching animation goes to a BottomSwitcherHandler built lazily with this
 * object. setAnimData fills the title in one of two styles (markdown with a dashed underline, or
 * truncated text with a suffix button), wires clicks, then sets the icon and image before adding
 * the view. setProgress only stores a value that later setAnimData calls pass to truncated titles,
 * so it must come first to take effect. setAnimContainer and all three listener getters reach the
 * same handler instance.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setMarkdownTextData
import app.ui.lib.core.organisms.snippets.rescards.switcher.ViewSwitcher
import app.snippet.types.DashedUnderlineConfig
import app.switcher.BottomSwitcherHandler
import app.switcher.TextValueListener
import app.ui.rv.snippets.SnippetActionCallbacks
import app.ui.snippet.data.TimeSpan
import app.ui.snippet.listener.ActionHandler

class CircularViewSwitcherViewImpl(
        private val containerLayout: LinearLayout?,
        private val viewSwitcher: View?,
        private val animDuration: TimeSpan,
        private val actionHandler: ActionHandler?
) : ViewSwitcher<ResBottomContainer> {

    /**
     * Created on first use by setAnimContainer or any listener getter, and given this object as
     * its switcher view.
     */
    private val switchAnimHandler: AnimHandler<ResBottomContainer> by lazy {
        BottomSwitcherHandler(
                animDuration,
                containerLayout,
                viewSwitcher,
                this
        )
    }

    /**
     * Read only when a title with a suffix button is bound, so changing it has no effect on views
     * already added.
     */
    private var progress = 0f

    override fun setAnimData(bottomContainerView: View?, data: ResBottomContainer?, viewSwitcher: View) {
        data ?: run {
            bottomContainerView?.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
            return
        }
        bottomContainerView ?: run {
            bottomContainerView?.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
            return
        }

        val title = bottomContainerView.findViewById<ZTruncatedTextView>(R.id.bottom_container_title)
        val imageView = bottomContainerView.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
        val iconView = bottomContainerView.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)

        val titleData = data.titleData

        // Titles without a suffix button get markdown with a custom dashed underline; otherwise
        // the truncated text view renders the title with a tappable tail.
        if (titleData?.suffixButton == null) {

            val titleResources = viewSwitcher.resources
            // The underline paint uses sushi_red_500 and the title's font size, and falls back to
            // 21 when the data has no font, so the dashes follow the text metrics.
            val textPaint = Paint()
            val color = titleResources.getColor(R.color.sushi_red_500)
            val fontSize = titleData?.font?.getTextSizeFromData() ?: 21
            textPaint.color = color
            textPaint.textSize = titleResources.getDimension(ZTextView.getTextSizeResource(fontSize))
            textPaint.isAntiAlias = true

            val context = title.context
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.okra_medium)

            val dashedUnderlineConfig = DashedUnderlineConfig(color,
                    titleResources.getDimension(R.dimen.sushi_spacing_micro), titleResources.getDimension(R.dimen.video_play_button_start_padding),
                    titleResources.getDimension(R.dimen.sushi_spacing_pico), titleResources.getDimension(R.dimen.sushi_spacing_nano), textPaint)

            title.setMarkdownTextData(
                    ZTextData.create(21, titleData, textColorRes = R.color.sushi_grey_600),
                    useMarkdown = true,
                    dashedUnderlineConfig = dashedUnderlineConfig
            )
        } else {
            (title as? ZTruncatedTextView)?.apply {
                // Uses the localized delimiter plus a trailing space, falls back to the current
                // delimiter, then to an empty string.
                delimiter = context?.getString(R.string.expandable_text_delimiter)?.plus(" ") ?: delimiter ?: ""
            }
            (title as? ZTruncatedTextView)?.apply {
                includeFontPadding = false
            }

            (title as? ZTruncatedTextView)?.apply {
                // These lines overwrite the caller's title data in place, forcing grey 600 medium
                // text and filling in default suffix text, font and color where they are missing.
                titleData?.color = ColorData("grey", "600")
                titleData?.font = TextSizeData("medium", "100")
                val suffix = titleData?.suffixButton ?: ButtonData()
                suffix.text = suffix.text ?: context.getString(R.string.expandable_tail_text)
                suffix.font = suffix.font ?: TextSizeData("medium", "100")
                suffix.color = suffix.color ?: ColorData("black", "100")
                titleData?.suffixButton = suffix

                // The suffix button's action goes to the same handler as the card click, with no
                // extra payload.
                val clickAction: (ActionItemData?) -> Unit = { buttonData ->
                    actionHandler?.fireAction(buttonData, null)
                }
                setText(
                        titleData,
                        progress,
                        clickAction
                )
            }
        }

        // The title and the whole container fire the same action, so a tap anywhere on the card
        // behaves the same.
        if (data.clickAction != null) {
            title.setOnClickListener { actionHandler?.fireAction(data.clickAction, null) }
            bottomContainerView.setOnClickListener { actionHandler?.fireAction(data.clickAction, null) }
        } else {
            title.isClickable = false
            bottomContainerView.isClickable = false
        }

        iconView.setIconViewData(data.iconData)
        imageView?.apply {
            val width = data.imageData?.width
            val height = data.imageData?.height
            // An explicit width and height in dp win; otherwise the height comes from a dimension
            // and the width from the aspect ratio. For example, a 60 px height with ratio 1.5
            // gives 90 px wide, and a missing ratio gives a square.
            if (width != null && height != null) {
                layoutParams = LinearLayout.LayoutParams(width.intDpToPixels(), height.intDpToPixels())
            } else {
                val imgHeight = context.getPixelOffset(R.dimen.v2_res_card3_left_image_height)
                val aspectRatio = data.imageData?.aspectRatio ?: 1f
                val imgWidth = (imgHeight * aspectRatio).toInt()
                layoutParams = LinearLayout.LayoutParams(imgWidth, context.getPixelOffset(R.dimen.v2_res_card3_left_image_height)).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }

            val imageUrl = data.imageData?.url
            // With no URL the image is hidden and its margins are reset, so a recycled view keeps
            // no top margin from an earlier item.
            if (imageUrl.isNullOrEmpty()) {
                setMarginsFromLayoutConfig(LayoutConfigData())
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageDataDefault(data.imageData)
                setMarginsFromLayoutConfig(LayoutConfigData(marginTop = R.dimen.sushi_spacing_mini))
            }

            // Needed because the layout params and margins were just replaced.
            requestLayout()
        }

        // The title is shown only on the first view added to the switcher; a non-ViewGroup switcher hides everything
        (viewSwitcher as? ViewGroup)?.let {
            title.visibility = if (it.childCount == 0) View.VISIBLE else View.GONE
            it.addView(bottomContainerView)
        } ?: run {
            bottomContainerView.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
        }
    }

    /**
     * Left empty; all setup happens in setAnimData.
     */
    override fun initViewSwitcher(data: ResBottomContainer?, viewSwitcher: View) {}

    override fun setProgress(progress: Float) {
        this.progress = progress
    }

    /**
     * The first call also creates the handler.
     */
    override fun setAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        switchAnimHandler.bindData(data)
    }

    /**
     * One handler object serves as the action callbacks, the text value listener and the pauser
     * listener.
     */
    override fun getActionCallbacks(): SnippetActionCallbacks = switchAnimHandler

    override fun getTextValueListener(): TextValueListener? = switchAnimHandler

    /**
     * Pauses and resumes the switching, through the same handler.
     */
    override fun getAnimationPauserListener(): TextValueListener = switchAnimHandler

}
