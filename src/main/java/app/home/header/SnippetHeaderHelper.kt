/*
 * Binds a collapsing home header to its snippet data and tracks how far its app bar has scrolled.
 * The listener from getAppBarLayoutOffsetListener turns each AppBarLayout offset into a 0-to-1
 * ratio. It fires the caller's collapsed or expanded callback and stores the ratio that
 * currentOffsetRatio exposes, with initialScroll as state shared between that listener and
 * callers. setupHeaderData looks up child views by id in the given header view and fills them from
 * HeaderSnippetType1Data. It posts closures that run once views are attached and gives the right
 * button a blurred, rounded background.
 */
package app.home.header

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.home.observers.ClickActionHandler
import snippet.header.contract.HeaderHelper
import app.utils.ListUtils
import app.ui.common.resources.AppResources
import app.ui.imagetext.ImageTextView
import com.application.zomato.genericHeaderFragmentComponents.HomeListHeaderHelperImplHandleImpressionTrackingClosure
import com.application.zomato.genericHeaderFragmentComponents.HomeListHeaderHelperImplSetCollapsedTitleClosure
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextData
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class SnippetHeaderHelper : HeaderHelper {

    /**
     * Passed as the blur radius of the right button's blur view; the cornerRadius set inside the
     * GradientDrawable apply block refers to the drawable's own property, not this field.
     */
    private val cornerRadius = 7f
    /**
     * Stays at -1 until the first offset callback, so a negative value means no ratio has been
     * reported yet; afterwards it always lies between 0 and 1.
     */
    private var offsetRatio: Float = -1f
    /**
     * True until the first offset callback, which lets that first call fire a state lambda
     * whatever isCollapsed reports; it is public, so a caller can set it back to true to force
     * this again.
     */
    var initialScroll = true

    override val currentOffsetRatio: Float
        get() = offsetRatio

    private fun bindRoundedImage(view: ZRoundedImageView, imageData: ZImageData) {
        view.setZImageDataOrHideDefault(imageData)
        // A missing aspect ratio falls back to 1, giving a square image.
        view.aspectRatio = imageData.aspectRatio ?: 1f
    }

    override fun getAppBarLayoutOffsetListener(
        collapsedStateLambda: () -> Unit,
        expandedStateLambda: () -> Unit,
        isCollapsed: () -> Boolean): AppBarLayout.OnOffsetChangedListener {

        return object : AppBarLayout.OnOffsetChangedListener {

            /**
             * For example, with totalScrollRange 300 an offset of -300 gives ratio 1 and an offset
             * of -150 gives 0.5, since the offset is negative while scrolling up.
             */
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange
                // A header that cannot scroll counts as fully scrolled
                val scrollRatio = if (totalScrollRange == 0) {
                    1f
                } else {
                    Math.abs(verticalOffset.toFloat()) / totalScrollRange
                }

                // At ratio 1 the collapsed lambda runs only if isCollapsed() is true or this is
                // the first callback; any other ratio runs the expanded lambda only if
                // isCollapsed() is false or this is the first callback, otherwise nothing fires.
                if (scrollRatio == 1f && (isCollapsed.invoke() || initialScroll)) {
                    collapsedStateLambda.invoke()
                } else if (scrollRatio != 1f && (!isCollapsed.invoke() || initialScroll)) {
                    expandedStateLambda.invoke()
                }
                // Cleared after the lambdas, so the first callback still sees it as true.
                initialScroll = false
                offsetRatio = scrollRatio
            }
        }
    }

    override fun setupHeaderData(
        actionHost: ClickActionHandler?,
        headerView: View,
        data: HeaderSnippetType1Data,
        clickListener: View.OnClickListener?) {

        val bgImageView = headerView.findViewById<ZRoundedImageView>(R.id.header_bg_image)
        val headerAppBarCollapsed =  headerView.findViewById<ZTextView>(R.id.collapsed_title)
        val headerCollapsedSubtitleText =  headerView.findViewById<ViewGroup>(R.id.collapsing_root)
        val headerCollapsedBlurCard =  headerView.findViewById<View>(R.id.collapsed_state_layout)
        headerAppBarCollapsed.setZTextData(
            ZTextData.create(25, zTextData = data.collapsedTitle)
        )
        // Hidden until the posted closure runs with the collapsing root and blur card once the
        // title is attached.
        headerAppBarCollapsed.visibility = View.INVISIBLE
        headerAppBarCollapsed.postWhenAttached(HomeListHeaderHelperImplSetCollapsedTitleClosure(headerCollapsedSubtitleText, headerCollapsedBlurCard))
        // Impression tracking for this data runs only after the header view is attached.
        headerView.postWhenAttached(HomeListHeaderHelperImplHandleImpressionTrackingClosure(data))
        val rightButton: ZButton? = headerView.findViewById(R.id.header_right_button)
        val firstRightButtonData = ListUtils.getSafely(data.rightButtons, 0)
        if (rightButton != null) {
            rightButton.updateVisibility(firstRightButtonData, R.dimen.dimen_0)
        }
        rightButton?.setTextColor(
            AppResources.context.resources.getColor(
                com.zomato.ui.atomiclib.R.color.color_sushi_white
            )
        )
        rightButton?.setButtonType(2)

        val rightButtonBlurView = headerView.findViewById<BlurView?>(R.id.header_right_button_blur_bg)
        if (rightButtonBlurView != null) {
            // The blur view mirrors the right button's visibility; a layout holding the blur view
            // must also hold the right button, or the non-null assertion throws.
            rightButtonBlurView.visibility = rightButton!!.visibility
        }

        val bottomButton =  headerView.findViewById<ZButton>(R.id.bottom_button)
        // Only null fields are replaced, and they are written into data.bottomButton itself, so
        // the defaults stay on the data object after binding.
        data.bottomButton?.run {
            type = type ?: "solid"
            size = size ?: "large"
            bgColor = bgColor ?: ColorData("red", "500")
            color = color ?: ColorData("white", "100")
        }
        bottomButton?.updateVisibility(data.bottomButton, R.dimen.dimen_0)
        // Without an action host the bottom button gets no click listener.
        bottomButton?.apply { actionHost?.let { setOnClickListener(BottomButtonClickListener(it, data))  } }

        // Same id as rightButtonBlurView above, so this is the same view.
        val headerButtonRv = headerView.findViewById<BlurView?>(R.id.header_right_button_blur_bg)
        val headerCollapsedBlurContainer = headerView.findViewById<ViewGroup>(R.id.collapsing_root)
        // The right button's background blurs the collapsing root behind it
        headerButtonRv?.takeIf { headerCollapsedBlurContainer != null }?.let {
            it.setupWith(headerCollapsedBlurContainer)
                .setBlurAlgorithm(RenderScriptBlur(it.context.applicationContext))
                .setBlurRadius(cornerRadius)
            it.setOnClickListener(clickListener)
            // A rounded rectangle background, together with the background outline provider and
            // clipToOutline, clips the blurred content to rounded corners.
            it.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = AppResources.context.resources.getDimension(
                    com.zomato.ui.atomiclib.R.dimen.sushi_spacing_base)
            }
            it.outlineProvider = ViewOutlineProvider.BACKGROUND
            it.clipToOutline = true
        }

        val bottomItems = headerView.findViewById<LinearLayout>(R.id.bottom_items_container)
        // Cleared first so binding the header again does not duplicate bottom items.
        bottomItems.removeAllViews()
        val itemCount = data.bottomItems?.size ?: 0
        // Visibility counts null entries, but nulls are filtered out before rendering, so a list
        // of only nulls leaves an empty container visible.
        bottomItems.visibility = if (itemCount > 0) View.VISIBLE else View.GONE
        data.bottomItems?.filterNotNull()?.map { ImageTextViewData(it) }?.forEach { itemData ->
            val itemView = ImageTextView(bottomItems.context)
            itemView.setData(itemData)
            // Icons are shrunk to the mini spacing size and given margins only when the item has a
            // non-blank image URL.
            if (!itemData.zImageData?.url.isNullOrBlank()) {
                val imageSize = AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                itemView.lottieImageView.imageView.layoutParams = itemView.lottieImageView.imageView.layoutParams.apply {
                    width = imageSize
                    height = imageSize
                }

                itemView.lottieImageView.imageView.setMarginsFromResourcesDefault(
                    start = R.dimen.sushi_spacing_macro,
                    end = R.dimen.sushi_spacing_extra
                )
            }
            bottomItems.addView(itemView)
            // Applied after addView so the item already carries the LinearLayout layout params
            // that hold the margin.
            itemView.setMarginsFromResourcesDefault(bottom = R.dimen.sushi_spacing_extra)
        }

        val topImageView =  headerView.findViewById<ZRoundedImageView>(R.id.top_image)
        val topZImage = ZImageData.fromImageData(data.topImage)
        topImageView?.let {
            bindRoundedImage(it, topZImage)
        }

        topImageView?.let {
            val targetHeight = AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_unitary).toFloat()
            // Height is fixed and width follows the aspect ratio: if the unitary dimension were
            // 40px and the ratio 2.5, the image would be 100px wide.
            val targetWidth = targetHeight * (topZImage.aspectRatio ?: 1f)
            it.layoutParams?.apply {
                width = targetWidth.toInt()
                height = targetHeight.toInt()
                // The changed params are assigned back and a layout is requested so the new size
                // takes effect.
                it.layoutParams = this
            }
            it.requestLayout()
        }

        bgImageView?.let {
            val bgZImage = ZImageData.fromImageData(data.bgImage)
            bindRoundedImage(it,bgZImage)
        }



            val titleView =  headerView.findViewById<ZTextView>(R.id.title_large)
            titleView?.setZTextData(ZTextData.create(13,
                    zTextData = data.titleData, textColorResId = R.color.sushi_white))


            //  Without any content over the background image, its foreground is cleared
        if(data.topImage == null && data.bottomItems == null
                && data.titleData == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The version check in the condition is there because View.setForeground exists only
            // from API 23.
            bgImageView.foreground = null
        }
    }
}
