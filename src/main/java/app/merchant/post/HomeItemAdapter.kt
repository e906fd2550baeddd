/*
 * Builds the view holder for each view type in a horizontal list of HorizontalRvListItemData. Each
 * branch creates a view model or holder that gets the same interaction object, inflates its
 * layout, and links the binding to that view model. It then wraps both in a holder. Branches that
 * need a narrower listener cast interaction with as?, so an interaction without that interface
 * gives a null listener rather than an exception. Types outside the handled set return null.
 */
package app.merchant.post

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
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
import restaurant.reviews.CollectionItemViewModel as ReviewCollectionViewModel
import app.restaurant.viewholders.ResEvdaVanVideoViewHolder
import app.restaurant.viewholders.SnippetFactory
import app.ui.binding3.RatingSnippetBinding2
import app.ui.binding3.VideoReviewBaseBinding as ItemResVideoBinding
import app.ui.binding3.CtlItemBaseBinding as LayoutCtlBinding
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

/**
 * interaction is read only when a holder is created, so holders made before it is reassigned keep
 * the value they were given.
 */
internal class HomeItemAdapter(var interaction: LegacyItem?) :
    GenericItemAdapter<HorizontalRvListItemData>() {

    /**
     * Handled types are 1, 2, 4 to 10 and 14. Any other value, such as 3 or 11, falls to else and
     * returns null.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *>? {
        return when (viewType) {
            // Types 1, 2 and 6 hand off to SnippetFactory with a holder built around interaction,
            // instead of inflating a binding here.
            1 -> SnippetFactory.createViewHolder(
                parent,
                AdsSnippetViewHolder(interaction!!)
            )
            2 -> SnippetFactory.createViewHolder(
                parent,
                CollectionHolder(interaction)
            )
            10 -> {
                // If interaction does not implement ClickableItemListener, the listener is null,
                // but the view model is still built and bound.
                val listener = interaction as? ClickableItemViewModel.ClickableItemListener
                // attachToRoot is false, so the parent only supplies layout params and the view is
                // not added to it here.
                DataBindingUtil.inflate<LayoutCtlBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_ctl,
                    parent,
                    false
                ).run {
                    // The same view model instance goes to the binding and to the holder, so the
                    // layout and the holder share one model.
                    val viewModel = ClickableItemViewModel(listener)
                    setItem(viewModel)
                    CtlViewHolder(this, viewModel)
                }
            }
            7 -> {
                DataBindingUtil.inflate<NitroTextImageBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_status_card_res_suggestion, null, false
                ).apply {
                    setModel(StatusCardSuggestionViewModel(interaction))
                }.let {
                    // The holder takes the model read back from the binding, which is the
                    // StatusCardSuggestionViewModel set in apply just above.
                    BaseViewHolder<Any?, StatusCardSuggestionViewModel>(it, it.mModel)
                }
            }
            4 -> {
                // Types 4 and 5 inflate through the generated binding's static inflate with no
                // parent, then assign the view model before building the holder.
                val viewModel = ReviewCollectionViewModel(interaction)
                val binding =
                    ItemResCollectionBinding.inflate(LayoutInflater.from(parent.context))
                binding.viewModel = viewModel
                CollectionViewHolder(binding)
            }
            8 -> {
                // A null listener here leaves the VideoViewModel without a full screen listener,
                // while the video still binds.
                val listener = interaction as? VideoViewModel.FullScreenListener
                val binding = DataBindingUtil.inflate<ItemResVideoBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_res_video, null, false
                )
                val viewModel = VideoViewModel(listener)
                // The controls animator is attached to the view model's player before the binding
                // gets the view model. It is built from the controls container and the rewind and
                // forward buttons.
                binding.layoutVideoControls.controlsContainer.let { viewGroup ->
                    viewModel.videoPlayer.setControlsAnimator(
                        ViewControlsAnimator(
                            viewGroup,
                            binding.layoutVideoControls.rewindButton,
                            binding.layoutVideoControls.forwardButton
                        )
                    )
                }
                binding.setViewModel(viewModel)
                ImageBindingAdapter.setCornerRadius(
                    binding.root,
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
                )
                // playerOrderLambda is set only after construction, because
                // ResEvdaVanVideoVHCompanionGetClosure1x1 takes the finished holder itself as its
                // argument.
                ResEvdaVanVideoViewHolder(binding, viewModel).apply {
                    exoToroPlayerImpl.playerOrderLambda = ResEvdaVanVideoVHCompanionGetClosure1x1(this)
                }
            }
            9 -> {
                // GoldRestaurantHolder acts as the view model here. It is set as the binding's
                // rating data and also passed to DeeplinkRestaurantViewHolder.
                val viewModel = GoldRestaurantHolder(interaction)
                RatingSnippetBinding2(
                    null,
                    LayoutInflater.from(parent.context).inflate(R.layout.item_deeplink_restaurant, parent, false)
                ).run {
                    setRatingData(viewModel)
                    DeeplinkRestaurantViewHolder(
                        this,
                        viewModel
                    )
                }
            }
            5 -> {
                val vewModel = BrandTileViewModel(interaction)
                ItemHomeBrandItemBinding.inflate(LayoutInflater.from(parent.context)).run {
                    this.viewModel = vewModel
                    HomeBrandViewHolder(this)
                }
            }
            14 -> {
                val listener = interaction as? FaqTagViewHolder.TagClickListener
                // The size_12 pixel offset is passed both as the third argument and as the bottom
                // margin, so horizontal spacing and row spacing match.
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
            6 -> SnippetFactory.createViewHolder(
                    parent,
                    BankOfferViewHolder(interaction))
            else -> null
        }
    }
}
