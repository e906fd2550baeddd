/*
 * Builds and rebinds the full-width carousel gallery row in a recycler list. createViewHolder
 * makes one CarouselGalleryView whose height comes from the screen width, and wraps it in a
 * DelegatingViewHolder that receives the view as both arguments. rebindView lets the base renderer
 * handle the payloads first, then walks them itself. A CarouselDataNotifier rebinds the toggle
 * button of one tagged page. A Lifecycle.State either restarts video on the visible page or pauses
 * the page videos.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselDataNotifier
import app.carousel.CarouselGalleryView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.recycler.decor.ButtonBinder
import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.getScreenWidth

class CarouselGalleryDelegate(
    private val interaction: CarouselGalleryView.CarouselInteraction? = null
) : CardWidthRenderer<ZCarouselGalleryRvData>(ZCarouselGalleryRvData::class.java) {
    companion object {
        /**
         * Width-to-height ratio of the gallery: a 1080 px wide screen gives 1080 / 1.75 ≈ 617.1,
         * which toInt truncates to a height of 617 px.
         */
        const val CAROUSEL_CARD_ASPECT_RATIO = 1.75f
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZCarouselGalleryRvData> {
        val context = parent.context
        val carouselGalleryView = CarouselGalleryView(context, interaction = interaction)
        val screenWidth = getScreenWidth(context)
        val carouselViewHeight = (screenWidth / CAROUSEL_CARD_ASPECT_RATIO).toInt()

        carouselGalleryView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                carouselViewHeight
            )
        return DelegatingViewHolder<ZCarouselGalleryRvData>(carouselGalleryView, carouselGalleryView)
    }

    override fun rebindView(
        item: ZCarouselGalleryRvData,
        holder: DelegatingViewHolder<ZCarouselGalleryRvData>?,
        payloads: MutableList<Any>
    ) {
        // Base handling runs before the type-specific payloads below; a payload of any other type
        // matches no branch of the when and has no effect.
        super.rebindView(item, holder, payloads)
        // Null when the holder is null or holds another view type, and then every branch below is
        // skipped through the safe calls.
        val carouselGalleryView = holder?.itemView as? CarouselGalleryView

        payloads.forEach { partialBinding ->
            when {
                // The notifier carries a page position and optional new data; when the data is
                // null, nothing is rebound.
                partialBinding is CarouselDataNotifier -> {
                    carouselGalleryView?.run {
                        partialBinding.data?.let {
                            // Pager children are kept in the order pages were added, not by
                            // position, so the page is found by the position it is tagged with.
                            val currentItemView = (0 until viewPager.childCount).map { viewPager.getChildAt(it) }.firstOrNull { it.tag == partialBinding.position }
                            // If no pager child has the matching tag, or that page has no
                            // rightAction button, no binding happens.
                            currentItemView?.findViewById<ZButton?>(R.id.rightAction)?.apply {
                                // The interaction is passed as the toggle listener only if it also
                                // implements ToggleListener; otherwise null is passed.
                                ButtonBinder.bindToggleButtonDefaults(
                                    this,
                                    it,
                                    null,
                                    interaction as? ToggleListener
                                )
                            }
                        }
                    }
                }

                /**
                 * Whenever view is available, start playing the video
                 */
                partialBinding is Lifecycle.State -> {
                    carouselGalleryView?.run {
                        // The view just got resumed
                        if (partialBinding.isAtLeast(Lifecycle.State.RESUMED)) {
                            // Looks up the model of the page the pager currently shows; a null
                            // anywhere along the chain gives null, which is still handed to
                            // updateVideoForItem.
                            val currentVideoVM =
                                carouselData?.data?.get(viewPager.currentItem)?.data
                            updateVideoForItem(currentVideoVM, false)
                        }

                        // If the state is STARTED then pause any request if active
                        else if (partialBinding.isAtLeast(Lifecycle.State.STARTED)) {
                            val childCount = viewPager?.childCount
                            if (childCount != null) {
                                for (i in 0..childCount) {
                                    val childView = viewPager.getChildAt(i)
                                    if (childView != null) {
                                        // Only children that are MediaSnippetType1VideoView are
                                        // paused; other pages fail the safe cast and are skipped.
                                        val videoView = childView as? MediaSnippetType1VideoView
                                        videoView?.videoVM?.pause()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
