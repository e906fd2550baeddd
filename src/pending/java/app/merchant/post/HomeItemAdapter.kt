package app.merchant.post

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.brands.tile.BrandTileViewModel
import app.home.card.BankOfferViewHolder
import app.home.card.CollectionHolder
import app.home.card.GoldRestaurantHolder
import app.cyratix.redirect.view.DeeplinkRestaurantViewHolder
import app.ordering.home.brand.HomeBrandViewHolder
import app.plan.holder.FaqTagViewHolder
import app.restaurant.detail.AdsSnippetViewHolder
import app.restaurant.detail.ClickableItemViewModel
import app.restaurant.detail.StatusCardSuggestionViewModel
import app.restaurant.detail.VideoViewModel
import app.restaurant.menu.viewholder.CollectionViewHolder
import app.restaurant.reviews.ReviewCollectionViewModel
import app.restaurant.viewholders.ResEvdaVanVideoViewHolder
import app.restaurant.viewholders.SnippetFactory
import app.ui.binding3.ItemDeeplinkRestaurantBinding
import app.ui.binding3.ItemResVideoBinding
import app.ui.binding3.LayoutCtlBinding
import app.ui.binding3.NitroTextImageBinding
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.video.controls.ui.ViewControlsAnimator
import ui.rv.snap.BaseViewHolder
import app.snippet.types.ImageBindingAdapter
import app.utils.ResourceHelper
import app.binding.ItemResCollectionBinding
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder
import com.application.zomato.newRestaurant.viewholders.ResEvdaVanVideoVHCompanionGetClosure1x1
import com.library.zomato.ordering.databinding.ItemHomeBrandItemBinding
import com.zomato.restaurantkit.R
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

internal class HomeItemAdapter(var interaction: LegacyItem?) :
    GenericItemAdapter<HorizontalRvListItemData>() {

    /**
     * Returns null for any view type not listed, so callers must handle an unknown type.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *>? {
        return when (viewType) {
            1 -> SnippetFactory.createViewHolder(
                parent,
                AdsSnippetViewHolder(interaction)
            )
            2 -> SnippetFactory.createViewHolder(
                parent,
                CollectionHolder(interaction)
            )
            10 -> {
                // The cast yields null when the interaction does not implement the listener, and
                // the view model then gets no listener.
                val listener = interaction as? ClickableItemViewModel.ClickableItemListener
                // Inflated with the parent but not attached, so layout params come from the parent
                // while the RecyclerView adds the view itself.
                LayoutCtlBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run {
                    val viewModel = ClickableItemViewModel(listener)
                    this.viewModel = viewModel
                    CtlViewHolder(this, viewModel)
                }
            }
            7 -> {
                // Inflated without a parent, so root layout params from the XML are not applied.
                NitroTextImageBinding.inflate(
                    LayoutInflater.from(parent.context)
                ).apply {
                    model = StatusCardSuggestionViewModel(interaction)
                }.let {
                    BaseViewHolder(it, it.model)
                }
            }
            4 -> {
                val viewModel = ReviewCollectionViewModel(interaction)
                val binding =
                    ItemResCollectionBinding.inflate(LayoutInflater.from(parent.context))
                binding.viewModel = viewModel
                CollectionViewHolder(binding)
            }
            8 -> {
                val listener = interaction as? VideoViewModel.FullScreenListener
                val binding = ItemResVideoBinding.inflate(LayoutInflater.from(parent.context))
                val viewModel = VideoViewModel(listener)
                // The animator drives the control group together with the rewind and forward
                // icons.
                binding.layoutVideoControls.controlsViewGroup.let { viewGroup ->
                    viewModel.videoPlayer.controlsAnimator =
                        ViewControlsAnimator(
                            viewGroup,
                            binding.layoutVideoControls.rewindIcon,
                            binding.layoutVideoControls.forwardIcon
                        )
                }
                binding.viewModel = viewModel
                // Rounds the video card's corners by the mini spacing dimension.
                ImageBindingAdapter.setCornerRadius(
                    binding.root,
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
                )
                ResEvdaVanVideoViewHolder(binding, viewModel).apply {
                    // Player order is set after construction because it needs the holder instance
                    // itself.
                    exoToroPlayerImpl.setPlayerOrder(
                        ResEvdaVanVideoVHCompanionGetClosure1x1(this)
                    )
                }
            }
            9 -> {
                val viewModel = GoldRestaurantHolder(interaction)
                // Attach is false because the RecyclerView adds the item view itself.
                ItemDeeplinkRestaurantBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent,
                    false
                ).run {
                    this.viewModel = viewModel
                    DeeplinkRestaurantViewHolder(
                        this,
                        viewModel
                    )
                }
            }
            5 -> {
                // The view model is set on the binding before the holder is built so the first
                // bind sees it.
                val vewModel = BrandTileViewModel(interaction)
                ItemHomeBrandItemBinding.inflate(LayoutInflater.from(parent.context)).run {
                    this.viewModel = vewModel
                    HomeBrandViewHolder(this)
                }
            }
            14 -> {
                val listener = interaction as? FaqTagViewHolder.TagClickListener
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.tag_view, parent, false)
                    .apply {
                        // sizes the tag so that two of them fit in a row
                        applyParamsForNumberOfItemsFromResources(
                            R.dimen.nitro_layout_width,
                            2,
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size_12),
                            marginBottom = ResourceHelper.getDimensionPixelOffset(R.dimen.size_12)
                        )
                    }.run {
                        FaqTagViewHolder(this, listener)
                    }
            }
            // Built through the same snippet factory as types 1 and 2.
            6 -> SnippetFactory.createViewHolder(
                    parent,
                    BankOfferViewHolder(interaction))
            else -> null
        }
    }
}
