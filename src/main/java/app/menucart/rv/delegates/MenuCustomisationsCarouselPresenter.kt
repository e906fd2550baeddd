/*
 * Shows a pager of customisation photos as one list row. createViewHolder inflates the carousel
 * binding at full width, caps the photo container's height and wraps the binding in a
 * MenuPageSelectorViewHolder. bindView hands the optional CarouselHost the current position,
 * clears its loading state and sets it on the binding. It shows the dot indicator only for several
 * photos and puts a fresh PageChangeBridge on the pager. pageBridges holds the bridge added to
 * each pager so the next bind can remove it first.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.MenuPageSelectorViewHolder
import app.menu.herorail.PageChangeBridge
import app.rv.holders.BaseScaleRenderer
import app.ui.binding2.ImageCarouselView as RestaurantPhotosBinding
import app.utils.ResourceHelper
import java.util.WeakHashMap
import com.library.zomato.ordering.R.color
import com.library.zomato.ordering.R.dimen
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import restaurant.photo.carousel.CarouselHost

class MenuCustomisationsCarouselPresenter(
    private val interaction: MenuPageSelectorViewHolder.PageSelectListener,
    private val viewModel: CarouselHost?
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuCustomisationsCarouselData::class.java) {

    /**
     * Keys are pager views held weakly, so an entry goes away once its pager is no longer
     * referenced; each pager maps to the bridge it currently has.
     */
    private val pageBridges = WeakHashMap<View, PageChangeBridge>()

    override fun bindView(
        data: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        data as MenuCustomisationsCarouselData
        val castedHolder = holder as? MenuPageSelectorViewHolder
        super.bindView(data, castedHolder)

        with(castedHolder) {
            // A null or foreign holder returns here, after the base bind has already run.
            this ?: return
            // All three CarouselHost calls are skipped when no viewModel was given.
            viewModel?.scrollToPosition(data.currentPosition)
            viewModel?.setLoading(false)
            viewModel?.let { binding.viewmodel = it }
            binding.root.visibility = View.VISIBLE
            val pagerIndicator = binding.pagerIndicator
            val photos = data.carouselData.items
            // Null items count as zero photos.
            val photosSize = photos?.size ?: 0
            // Dots and their gradient backdrop appear only for two or more photos; with one photo,
            // or none, both are GONE.
            if (photosSize > 1) {
                pagerIndicator.visibility = View.VISIBLE
                pagerIndicator.selectedDotColor = ResourceHelper.getColor(color.sushi_white)
                val viewPager = binding.viewpagerPhotos
                // The indicator is attached on each bind, starting at page 0.
                pagerIndicator.attachToPager(viewPager, 0)
                binding.overflowPagerIndicatorGradientBg.visibility = View.VISIBLE
            } else {
                binding.overflowPagerIndicatorGradientBg.visibility = View.GONE
                pagerIndicator.visibility = View.GONE
            }

            // The listener from the previous bind is removed before a new one is added, so a
            // recycled holder keeps a single listener.
            val photosPager = binding.viewpagerPhotos
            pageBridges[photosPager]?.let { photosPager.removeOnPageChangeListener(it) }
            val bridge = PageChangeBridge(this)
            pageBridges[photosPager] = bridge
            photosPager.addOnPageChangeListener(bridge)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RestaurantPhotosBinding.inflate(
            inflater,
            parent,
            false
        )
        with (binding.root) {
            // Full width and content height are set here, replacing the layout params from
            // inflation.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Caps the photo area's height at the expanded_image_menu_item dimension.
        binding.photosContainerParent.maxHeight =
            ResourceHelper.getDimensionPixelOffset(dimen.expanded_image_menu_item)
        return MenuPageSelectorViewHolder(binding, interaction)
    }
}
