package app.restaurant.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.list.item.LegacyItem
import app.restaurant.detail.PhotoDetailsViewModel
import app.restaurant.detail.PhotoListViewModel
import app.restaurant.detail.PhotoUploadViewModel
import app.restaurant.detail.ReviewCardViewModel
import app.ui.binding3.IconTitleBindingBase
import app.ui.binding3.RestaurantSnippetBinding2
import app.ui.binding3.RoundedPhotoBinding
import com.application.zomato.R

/*
 * Factories of the merchant post list's rows: each inflates its row, binds a fresh view model and
 * hands the adapter's interaction to the view model when it implements the view model's listener.
 */

/** The binding variable id of a row's view model ("model") in the generated bindings. */
internal const val MODEL_VARIABLE_ID = 822

/** The event timing row (icon and title), whose taps ask for a photo upload. */
fun SnippetViewHolder.Companion.create(parent: ViewGroup, interaction: LegacyItem?): SnippetViewHolder {
    val binding = DataBindingUtil.inflate<IconTitleBindingBase>(LayoutInflater.from(parent.context), R.layout.layout_event_timing, parent, false)
    val viewModel = PhotoUploadViewModel(interaction as? PhotoUploadViewModel.PhotoUploadListener)
    binding.setViewModel(viewModel)
    return SnippetViewHolder(binding, viewModel)
}

/** The post's photo; a tap opens it. */
fun RatingItemViewHolder.Companion.create(parent: ViewGroup, interaction: LegacyItem?): RatingItemViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_merchant_post_photo, parent, false)
    val binding = RoundedPhotoBinding(null, view)
    val viewModel = PhotoDetailsViewModel(interaction as? PhotoDetailsViewModel.PhotoDetailsListener, binding)
    binding.setViewModel(viewModel)
    return RatingItemViewHolder(binding, viewModel)
}

/** The restaurant the post is about, as a snippet card. */
fun ActionItemViewHolder.Companion.create(parent: ViewGroup, interaction: LegacyItem?): ActionItemViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_merchant_post_restaurant, parent, false)
    val binding = RestaurantSnippetBinding2(null, view)
    val viewModel = ReviewCardViewModel(interaction as? ReviewCardViewModel.ReviewCardListener)
    binding.setEmptyModel(viewModel)
    return ActionItemViewHolder(binding, viewModel)
}

/** The post's tags, laid out in a flexbox. */
fun GenericViewHolder.Companion.create(parent: ViewGroup, interaction: LegacyItem?): GenericViewHolder {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.layout_flexbox_tags, parent, false)
    val viewModel = PhotoListViewModel()
    binding.setVariable(MODEL_VARIABLE_ID, viewModel)
    return GenericViewHolder(binding, viewModel)
}
