package app.cyratix.redirect.view

import com.application.zomato.red.data.DeeplinkRestaurantCompact
import app.ui.binding3.RatingSnippetBinding
import app.home.card.GoldRestaurantHolder
import ui.rv.snap.BaseViewHolder

/**
 * A restaurant tile that opens the restaurant's deep link: binds the item to its
 * GoldRestaurantHolder through the rating snippet binding.
 */
class DeeplinkRestaurantViewHolder(binding: RatingSnippetBinding, viewModel: GoldRestaurantHolder) :
    BaseViewHolder<DeeplinkRestaurantCompact, GoldRestaurantHolder>(binding, viewModel)
