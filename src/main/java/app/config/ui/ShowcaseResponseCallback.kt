/*
 * Turns a fetched showcase response into a full-screen Android dialog and records outcome flags on
 * ConfigDialogPresenter. onSuccess stores the campaign id on the presenter and attaches a
 * TrackingListener. It maps the bottom section to BottomShowcaseData, then builds the dialog into
 * the shared ShowcaseDialogHolder and wires its show, dismiss, close and action listeners. Next it
 * fills the bottom section and image from the layout and gives the outer card rounded, stroked
 * styling. Both onSuccess and onFailure end by setting ConfigDialogPresenter.shown to false.
 */
package app.config.ui

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import app.network.Callback
import app.util2.CommonHelpers
import app.utils.ResourceHelper
import com.application.zomato.main.showcase.HomeShowcaseDialogHelperGetDialogClosure
import com.zomato.ui.android.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setStrokedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.zimageloader.ZImageLoader
import dialog.showcase.BottomShowcaseData
import dialog.showcase.ShowcaseActionClickListener
import dialog.showcase.ShowcaseCloseClickListener
import dialog.showcase.ShowcaseDialogHolder
import dialog.showcase.ShowcaseDismissClickListener
import dialog.showcase.ShowcaseDismissListener
import dialog.showcase.ShowcaseImageLoadListener
import dialog.showcase.ShowcaseShowListener
import dialog.showcase.ShowcaseViewObject

/**
 * interaction is shared across the whole flow: it receives pageId and trackingListener here and
 * the finished dialog through onDialogCreated, and it is handed to the action, show and image-load
 * listeners.
 */
class ShowcaseResponseCallback(val interaction: ConfigDialogPresenter) :
    Callback<ShowcaseContainer> {
    override fun onSuccess(showcaseContainer: ShowcaseContainer) {
        val showcase = showcaseContainer.showcaseData
        val fetched = ConfigDialogPresenter.fetched
        // This is assigned before the null check, so a response without showcase data leaves
        // pageId null.
        interaction.pageId = showcase?.campaignId

        if (showcase != null) {
            // The listener wraps interaction.context, and its contextRef later supplies the
            // context the dialog is built with.
            val trackingListener = TrackingListener(interaction.context)
            interaction.trackingListener = trackingListener

            // Returns null for null input. Title and subtitle texts pass through
            // HomeShowcaseDialogHelperGetDialogClosure, missing buttons become an empty list and a
            // missing orientation becomes an empty string.
            val toShowcaseBottomData: (ShowcaseBottomItems?) -> BottomShowcaseData? =
                {
                    it?.let {
                        BottomShowcaseData(
                            title = ZTextData.create(
                                27,
                                it.titleData?.let { text -> HomeShowcaseDialogHelperGetDialogClosure.invoke(text) }
                            ),
                            subtitle = ZTextData.create(
                                13,
                                it.subtitleData?.let { text -> HomeShowcaseDialogHelperGetDialogClosure.invoke(text) }
                            ),
                            buttons = it.buttonItems?.items ?: arrayListOf(),
                            orientation = it.buttonItems?.orientation ?: "",
                            bgColor = it.bgColor
                        )
                    }
                }

            // With neither an image nor bottom items, no dialog is built and only the tracking
            // listener and flags change.
            if (showcase.image != null || showcase.bottomItems != null) {
                // If this context is null, all of the dialog setup below is skipped.
                val context = trackingListener.contextRef.get()
                // A missing blocker flag counts as false.
                val viewObject = ShowcaseViewObject(
                    imageData = showcase.image,
                    bottomData = toShowcaseBottomData(showcase.bottomItems),
                    isBlocker = showcase.blocker ?: false,
                    showcaseData = showcase
                )

                val previousDialog = ShowcaseDialogHolder.dialog
                // Starts false for every newly built dialog.
                ShowcaseDialogHolder.dismissedByAction = false

                if (context != null) {
                    with(ShowcaseDialogHolder) {
                        // Replaces the holder's dialog reference. Android requires the no-title
                        // feature to be requested before setContentView.
                        dialog = Dialog(
                            context,
                            R.style.DialogHomeShowcase
                        ).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
                        dialog?.setContentView(R.layout.home_showcase_layout)
                    }

                    // Must follow setContentView, because findShowcaseView looks up views in
                    // home_showcase_layout.
                    ShowcaseDialogHolder.adjustImageHeight()
                    // The root starts INVISIBLE and is passed to ShowcaseShowListener. For
                    // non-blocker showcases it is also the tap target that dismisses the dialog.
                    val container =
                        ShowcaseDialogHolder.findShowcaseView(R.id.root_showcase_layout) as ViewGroup?

                    container?.visibility = View.INVISIBLE

                    // Setting listeners for dialog
                    if (!viewObject.isBlocker && container != null) {
                        container.setOnClickListener(ShowcaseDismissClickListener.instance)
                    }
                    // The show listener also receives the container, the presenter and the
                    // context, while the dismiss listener receives only the tracking listener and
                    // the view object.
                    ShowcaseDialogHolder.dialog?.setOnShowListener(ShowcaseShowListener(trackingListener, viewObject, container, interaction, context))

                    ShowcaseDialogHolder.dialog?.setOnDismissListener(ShowcaseDismissListener(trackingListener, viewObject))

                    (ShowcaseDialogHolder.findShowcaseView(R.id.closeIcon) as ZIconFontTextView?)
                        ?.also {
                            // The close icon is wired regardless of isBlocker and is styled as a
                            // white oval with a black stroke.
                            it.setOnClickListener(
                                ShowcaseCloseClickListener.instance
                            )

                            setOvalBackgroundWithStroke(
                                it,
                                color = ResourceHelper.getColor(R.color.sushi_white),
                                strokeColor = ResourceHelper.getColor(R.color.color_black),
                                strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            )
                        }

                    // bottom_container is also the parent for the buttons and the preferred width
                    // source for the image below.
                    val bottomView = ShowcaseDialogHolder.findShowcaseView(R.id.bottom_container)

                    // Without bottom data, the whole bottom container is hidden with GONE.
                    viewObject.bottomData?.let { bottomShowcaseData ->

                        val title = ShowcaseDialogHolder.dialog?.findViewById(R.id.title) as? ZTextView
                        // Titles are cut to two lines and subtitles to three, both ending in an
                        // ellipsis.
                        title?.run {
                            setZTextDataDefault(this, bottomShowcaseData.title)
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                        }

                        val subtitle = ShowcaseDialogHolder.dialog?.findViewById(R.id.subtitle) as? ZTextView
                        subtitle?.run {
                            setZTextDataDefault(this, bottomShowcaseData.subtitle)
                            maxLines = 3
                            ellipsize = TextUtils.TruncateAt.END
                        }

                        val buttonParent =
                            ShowcaseDialogHolder.dialog?.findViewById(R.id.bottom_container) as? LinearLayout
                        // All buttons go into this new LinearLayout, which is added to
                        // bottom_container only after the loop.
                        val buttonsContainer = LinearLayout(context)
                        // Only the exact string horizontal gives a row, so the empty default from
                        // the mapping gives a vertical column.
                        val doHorizontal =
                            bottomShowcaseData.orientation == "horizontal"

                        if (doHorizontal) buttonsContainer.orientation =
                            LinearLayout.HORIZONTAL else buttonsContainer.orientation =
                            LinearLayout.VERTICAL

                        for ((index, buttonData) in bottomShowcaseData.buttons.withIndex()) {
                            val button = ZButton(context)
                            button.maxLines = 1
                            button.ellipsize = TextUtils.TruncateAt.END

                            // In a row, each button starts at zero width and its size is left to
                            // the weights below.
                            if (doHorizontal) button.width = 0

                            // apply edits buttonData in place and returns it, so the click
                            // listener's buttonData carries the same defaults. Colors are filled
                            // only when both are missing, so a button with just one color keeps
                            // it.
                            val modified = buttonData?.apply {
                                if (color == null && bgColor == null) {
                                    color =
                                        ColorData("white", "100")
                                    bgColor =
                                        ColorData("red", "500")
                                }

                                if (type == null) {
                                    type = "solid"
                                }

                                if (size == null) {
                                    size = "large"
                                }
                            }

                            button.bindData(modified)
                            button.setOnClickListener(
                                ShowcaseActionClickListener(
                                    buttonData,
                                    interaction,
                                    buttonData
                                )
                            )
                            val isLast = index == bottomShowcaseData.buttons.size - 1

                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val margin =
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                            // Every button gets a leading margin and a top margin, and the
                            // branches below add the rest.
                            params.setMargins(margin, margin, 0, 0)

                            // Example with three buttons in a row and margin m: each gets weight
                            // 1/3 and bottom margin m, and only the last adds a right margin m. In
                            // a column, each gets right margin m, and only the last gets the
                            // larger sushi_spacing_loose bottom margin.
                            if (doHorizontal) {
                                params.apply {
                                    weight = 1.0f / bottomShowcaseData.buttons.size
                                    bottomMargin = margin
                                }
                            } else {
                                params.apply {
                                    weight = 1.0f
                                    rightMargin = margin
                                }
                            }
                            if (isLast) {
                                if (doHorizontal) {
                                    params.rightMargin = margin
                                } else {
                                    params.bottomMargin =
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                                }
                            }

                            buttonsContainer.addView(button, LinearLayout.LayoutParams(params))
                        }

                        // If bottom_container is not found as a LinearLayout, the buttons are
                        // never attached.
                        buttonParent?.addView(buttonsContainer)

                        // If getColorFromData returns null, the background falls back to white.
                        bottomView?.setBackgroundColor(
                            getColorFromData(
                                context,
                                bottomShowcaseData.bgColor
                            ) ?: ResourceHelper.getColor(R.color.sushi_white)
                        )
                    } ?: kotlin.run {
                        bottomView?.visibility = View.GONE
                    }

                    val imageView =
                        ShowcaseDialogHolder.findShowcaseView(R.id.showcase_imageview) as ImageView?

                    viewObject.imageData?.let { imageData ->
                        imageView?.also { imgView ->
                            imgView.setOnClickListener(
                                ShowcaseActionClickListener(
                                    imageData,
                                    interaction,
                                    imageData
                                )
                            )
                            // Uses the width of bottom_container when it is above zero. A null or
                            // zero width falls back to CommonHelpers.computeMinusProduct on the
                            // spacing dimension, 2 and the screen width.
                            val specificWidth =
                                ShowcaseDialogHolder.dialog?.findViewById<View>(R.id.bottom_container)?.width.takeIf { it != null && it > 0 }
                                    ?: CommonHelpers.computeMinusProduct(
                                        R.dimen.sushi_spacing_extra,
                                        2,
                                        ViewUtils.getScreenWidth()
                                    )

                            // Example: a width of 1000 px with a bottom section gives 1000 / 1.34
                            // ≈ 746 px tall, and without one gives 1000 / 1.228 ≈ 814 px.
                            val defaultAspectRatio = if (viewObject.bottomData != null) {
                                1.34f
                            } else {
                                1.228f
                            }

                            // An aspect ratio sent with the image overrides either default.
                            val aspectRatio = imageData.aspectRatio ?: defaultAspectRatio

                            // The image height is capped at the dialog's maximum height
                            val specificHeight =
                                (specificWidth?.toFloat()?.div(aspectRatio) ?: 0.0f).toInt()
                                    .takeIf { it < ShowcaseDialogHolder.maxHeight } ?: run {
                                    ShowcaseDialogHolder.maxHeight.toInt()
                                }

                            // The computed size is set directly on the view, with width 0 if no
                            // width was found.
                            imgView.layoutParams = LinearLayout.LayoutParams(
                                specificWidth ?: 0,
                                specificHeight
                            )

                            // The load goes through ShowcaseImageLoadListener, which receives the
                            // view object and the presenter.
                            ZImageLoader.loadImageWithCallback(
                                imgView,
                                null,
                                imageData.url,
                                7,
                                ShowcaseImageLoadListener(
                                    viewObject,
                                    interaction,
                                    interaction
                                )
                            )
                        }
                    }

                    // The white card gets rounded corners and a red-tinted stroke, and
                    // clipToOutline clips its children to that rounded outline.
                    val roundCornerRadius =
                        ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
                    ShowcaseDialogHolder.findShowcaseView(R.id.showcase_container)
                        ?.also {
                            it.setStrokedBackground(
                                bgColor = ResourceHelper.getColor(R.color.sushi_white),
                                cornerRadius = roundCornerRadius,
                                strokeColor = ResourceHelper.getColor(R.color.sushi_red_050),
                                strokeWidth =
                                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
                            )
                            it.clipToOutline = true
                        }

                    // Without an image, the dialog is handed to the presenter at once. Image
                    // showcases do not make this call in this method.
                    if (viewObject.imageData == null) {
                        ShowcaseDialogHolder.dialog?.let { interaction.onDialogCreated(it) }
                    }

                    // The window is stretched to full screen in both directions.
                    if (ShowcaseDialogHolder.dialog?.window != null) {
                        ShowcaseDialogHolder.dialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                }
            }
        }

        // Reached for every successful response, whether or not a dialog was built.
        ConfigDialogPresenter.shown = false
    }

    /**
     * A failure only resets the flag, and the throwable is unused.
     */
    override fun onFailure(throwable: Throwable?) {
        ConfigDialogPresenter.shown = false
    }
}
