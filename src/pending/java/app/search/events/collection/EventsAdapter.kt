package app.search.events.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.client.main.user.profile.viewholder.NitroOverlayViewHolder
import app.feed.view.TextItemView
import app.grid.SpacingItemDecoration
import app.list.item.GenericItemAdapter
import app.list.item.HorizontalListViewHolder2
import app.list.item.LegacyItem
import app.list.item.Typed
import app.restaurant.detail.PhotoGridSection
import app.base.ui.kit.databinding.TextItemBinding
import app.main.module.databinding.LayoutDatePickerItemBinding
import app.main.module.databinding.LayoutEventSnippetBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder
import events.tabbed.viewholder.DatePickerViewHolder
import events.tabbed.viewholder.EventSnippetViewHolder
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder
import app.base.ui.core.rv.mvvm.SnapScrollHelper

class EventsAdapter(val listener: LegacyItem?) : GenericItemAdapter<Typed>() {
    override fun createItemViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<*, out ItemBinder<*>>? {
        // Maps view type ids to holders; an unknown type yields null.
        return when (viewType) {
            999 -> DataBindingUtil.inflate<TextItemBinding>(
                LayoutInflater.from(parent.context), R.layout.text_item, parent, false
            ).let { binding ->
                binding.item = TextItemView(listener as? TextItemView.TextClickCallback)
                BaseViewHolder(binding, binding.item)
            }
            1015 -> NitroOverlayViewHolder.create(parent, listener)
            // The horizontal list snaps to items and uses the shared item height, which is also
            // the height sent to the server.
            127 -> HorizontalListViewHolder2.newInstance(parent, PhotoGridSection(listener)).apply {
                SnapScrollHelper().attachToRecyclerView(recyclerView)
                recyclerView.layoutParams?.height = CtlViewHolder.getCtlItemHeight()
                recyclerView.addItemDecoration(SpacingItemDecoration())
            }
            1024 -> LayoutEventSnippetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { binding ->
                EventItemViewModel(listener as? EventItemViewModel.Listener).let { viewModel ->
                    binding.item = viewModel
                    EventSnippetViewHolder(binding, viewModel)
                }
            }
            1025 -> LayoutDatePickerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { binding ->
                DatePickerItemViewModel(listener as? DatePickerItemViewModel.DatePickerListener).let { viewModel ->
                    binding.item = viewModel
                    DatePickerViewHolder(binding, viewModel)
                }
            }
            else -> null
        }
    }
}
