/*
 * Binds a menu item whose image area is a media carousel that switches between collapsed and
 * expanded sizes. bindData stores the item as MenuItemDataWithCarousel, or null, before the base
 * class binds. That lets applyExpandedState and the page listener read and write the item's
 * currentPosition. applyExpandedState resizes the image and builds a carousel from the view
 * model's media. It then feeds that carousel to the lazily created carouselModel, shows or resets
 * the pager indicator and registers the page listener again. The selected page is saved back on
 * the item, and collapsing resets it to 0, so expanding again starts at the first page.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.menu.curation.CartMessageHelper
import app.menu.herorail.MenuItemWithImageViewHolder
import menucart.customisation.MembershipItemChecker
import app.utils.ZImageUtils
import app.video.controls.ui.VideoPlaybackListener
import restaurant.photo.carousel.CarouselHost
import restaurant.photo.carousel.CarouselListener
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.databinding.ItemImagesBinding
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundOutlineWithInset
import com.zomato.zimageloader.ZImageLoader

open class MenuItemWithCarouselVH(
    private val binding: ItemImagesBinding,
    viewModel: MembershipItemChecker,
    listener: MenuItemWithImageViewHolder.MenuItemWithImageListener
) : MenuItemWithImageViewHolder(binding.root, viewModel, listener) {

    private var carouselItem: MenuItemDataWithCarousel? = null

    override fun bindData(data: MenuItemData) {
        // The safe cast leaves carouselItem null for any other MenuItemData, which turns off
        // position tracking and preloading. It is set before super.bindData so it is already
        // current for anything the base binding triggers.
        carouselItem = data as? MenuItemDataWithCarousel
        super.bindData(data)
    }

    override fun loadImage(url: String?, width: Int, height: Int) {
        // Loads at the requested pixel size with center crop; callers pass sizes that match the
        // ones used to build the proportional URL.
        ZImageLoader.loadWithScaleType(
            url,
            8,
            ImageView.ScaleType.CENTER_CROP,
            ZImageLoader.ImageSize(width, height)
        )
    }

    override fun applyExpandedState(isExpanded: Boolean, shouldLoadImage: Boolean) {
        // Each pair picks the expanded or collapsed value. The outer height and width size the
        // container and the carousel, while the inner image sizes are used only for the fallback
        // image URL and its load.
        val newHeight = if (isExpanded) expandedHeight else collapsedHeight
        val newWidth = if (isExpanded) expandedWidth else collapsedWidth
        val newImageHeight = if (isExpanded) expandedImageHeight else collapsedImageHeight
        val newImageWidth = if (isExpanded) expandedImageWidth else collapsedImageWidth

        imageLayoutParams.height = newHeight
        imageLayoutParams.width = newWidth
        imageView.layoutParams = this.imageLayoutParams

        val mediaCarousel = viewModel.item?.media?.let {
            // Autoplay is on when the image can expand or there is no detail page. For example,
            // imageExpandable false with hasDetailPage true gives isAutoPlay false, so the last
            // argument passed is true.
            val isAutoPlay = (carouselItem?.imageExpandable == true || carouselItem?.hasDetailPage != true)
            CartMessageHelper.buildMediaCarousel(it, 0, newHeight, newWidth, false, "video", true, false, !isAutoPlay)
                .apply {
                    expanded = isExpanded
                }
        }

        binding.imageView.divider.background = ResourceHelper.getDrawable(R.color.color_transparent)

        val cornerRadius = R.dimen.sushi_corner_radius
        val strokeWidth = R.dimen.dimen_point_five

        binding.carouselOverlay.run {
            visibility = if (isExpanded) View.VISIBLE else View.GONE
            setRoundOutlineWithInset(context.getPixelOffset(cornerRadius), context.getPixelOffset(strokeWidth))
        }

        imageView.run {
            setRoundOutlineWithInset(context.getPixelOffset(cornerRadius), context.getPixelOffset(strokeWidth))
        }

        // With no media, nothing below updates the carousel model or the indicator, so they keep
        // their previous state.
        mediaCarousel?.let {
            carouselModel.run {
                setItem(it)
                // Expanding restores the saved page; collapsing also clears the saved page as a
                // side effect.
                scrollToPosition(currentPositionFor(isExpanded))
                setLoading(false)
            }

            binding.viewmodel = carouselModel

            if (isExpanded) {
                binding.overflowCarouselPagerIndicator.run {
                    visibility = View.VISIBLE
                    selectedDotColor = ResourceHelper.getColor(R.color.color_white)
                    // The indicator attaches at the same position the carousel scrolled to, so the
                    // highlighted dot matches the shown page.
                    attachToPager(binding.imageView.pager, currentPositionFor(isExpanded))
                }
            } else {
                binding.overflowCarouselPagerIndicator.run {
                    visibility = View.GONE
                    reset()
                }
            }
        }

        onExpandedChanged(isExpanded)

        // re-attach so the listener is registered only once
        binding.imageView.pager.run {
            removeOnPageChangeListener(pageChangeListener)
            addOnPageChangeListener(pageChangeListener)
        }

        // This is the first media entry whose data is ImageData. If there is none, a null URL is
        // passed on to the URL builder.
        val defaultImage = viewModel.item?.media?.firstOrNull { it.mediaData is ImageData }?.mediaData as? ImageData
        if (shouldLoadImage) {
            val imageUrl = ZImageUtils.getProportionalImageUrl(defaultImage?.url, newImageHeight, newImageWidth)
            loadImage(imageUrl, newImageWidth, newImageHeight)
        }
    }

    /**
     * Collapsing writes 0 into carouselItem.currentPosition. For example, with saved position 3,
     * expanded returns 3; collapsed returns 0 and stores 0, so a later expand also returns 0.
     */
    private fun currentPositionFor(isExpanded: Boolean) : Int {
        var currentPosition = 0
        if (isExpanded) {
            currentPosition = carouselItem?.currentPosition ?: 0
        } else {
            carouselItem?.currentPosition = 0
        }
        return currentPosition
    }

    /**
     * Created on first access, which happens in applyExpandedState. It throws NullPointerException
     * if the SDK delegate or the value it returns is null. A photo click forwards the bound item,
     * the adapter position and its imageExpanded flag to the listener. Video end reports true, and
     * the other callbacks do nothing.
     */
    private val carouselModel: CarouselHost by lazy {
        val carouselListener = object : CarouselListener {
            override fun onPhotoClicked(bundle: Bundle) {
                viewModel.item?.let {
                    listener.onMenuItemImageClicked(it, adapterPosition, viewModel.item?.imageExpanded == true)
                }
            }

            override fun getCarouselVideoInteraction(): VideoPlaybackListener {
                return object : VideoPlaybackListener {
                    override fun videoPlaybackEnded(): Boolean {
                        return true
                    }

                    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {}
                }
            }

            override fun onCurrentItemChanged(position: Int) {}
            override fun onSeeAllPhotos() {}
        }

        OrderSDK.getInstance().sdkDelegate?.getPaymentOption(carouselListener)!!
    }

    // preloads the next two images when a page is selected
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Saves the page so currentPositionFor can restore it on the next expand. Preloads always
        // use the collapsed sizes, whatever the current state, and getOrNull skips positions past
        // the end of the image-only list.
        override fun onPageSelected(position: Int) {
            carouselItem?.apply {
                currentPosition = position
            }

            val imageWidth = collapsedImageWidth
            val imageHeight = collapsedImageHeight

            carouselItem
                ?.media
                ?.filter { it.type == "image" }
                ?.let { images -> listOf(images.getOrNull(position + 1), images.getOrNull(position + 2)) }
                ?.forEach { media ->
                    if (media != null) {
                        val imageData = media.mediaData as? ImageData
                        val imageUrl = ZImageUtils.getProportionalImageUrl(imageData?.url, imageHeight, imageWidth)
                        loadImage(imageUrl, imageWidth, imageHeight)
                    }
                }
        }
    }
}
