/*
 * Builds view holders for the events list by view type: a text row, a NitroOverlayViewHolder, a
 * horizontal photo strip, an event snippet and a date picker row. Each data-binding branch
 * inflates its layout without attaching it, creates a view model with the adapter's listener cast
 * to that model's callback type, binds it and wraps binding and model in a holder. Unknown view
 * types return null.
 */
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
import app.ui.binding2.ItemTextLayoutBinding as TextItemBinding
import app.ui.binding3.DatePickerItemBinding as LayoutDatePickerItemBinding
import app.ui.binding3.FlexTagBinding as LayoutEventSnippetBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.CtlViewHolder
import events.tabbed.viewholder.DatePickerViewHolder
import events.tabbed.viewholder.EventSnippetViewHolder
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder
import ui.rv.snap.PagerSnapHelper as SnapScrollHelper

class EventsAdapter(val listener: LegacyItem?) : GenericItemAdapter<Typed>() {
    override fun createItemViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<*, out ItemBinder<*>>? {
        return when (viewType) {
            // The as? casts mean a listener that does not implement a view model's callback gives
            // that model a null callback rather than failing.
            999 -> DataBindingUtil.inflate<TextItemBinding>(
                LayoutInflater.from(parent.context), R.layout.text_item, parent, false
            ).let { binding ->
                binding.setViewModel(TextItemView(listener as? TextItemView.TextClickCallback))
                // The view model is read back from the binding, so the holder gets the instance
                // set just above.
                BaseViewHolder<Any?, TextItemView>(binding, binding.viewModel)
            }
            // Creation is left entirely to NitroOverlayViewHolder.create with the raw listener.
            1015 -> NitroOverlayViewHolder.create(parent, listener)
            // This branch requires a non-null listener, since the !! throws when listener is null.
            127 -> HorizontalListViewHolder2.create(parent, PhotoGridSection(listener!!)).apply {
                // Each created holder gets its own new SnapScrollHelper attached to its inner
                // RecyclerView.
                SnapScrollHelper().attachToRecyclerView(recyclerView)
                // Height is set only when layoutParams already exist, and uses the same ctl item
                // height that TabbedEventsViewModel sends to the server as ctl_height.
                recyclerView.layoutParams?.height = CtlViewHolder.ctlItemHeight
                // The decoration is added at creation, so each holder gets it once.
                recyclerView.addItemDecoration(SpacingItemDecoration())
            }
            // Event snippet rows inflate layout_event_snippet through the FlexTagBinding class
            // imported as LayoutEventSnippetBinding, and set the view model with setItem rather
            // than setViewModel.
            1024 -> DataBindingUtil.inflate<LayoutEventSnippetBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_event_snippet, parent, false
            ).let { binding ->
                EventItemViewModel(listener as? EventItemViewModel.Listener).let { viewModel ->
                    binding.setItem(viewModel)
                    EventSnippetViewHolder(binding, viewModel)
                }
            }
            // Date picker rows pass the listener as a DatePickerListener, which
            // DatePickerItemViewModel calls on each click.
            1025 -> DataBindingUtil.inflate<LayoutDatePickerItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_date_picker_item, parent, false
            ).let { binding ->
                DatePickerItemViewModel(listener as? DatePickerItemViewModel.DatePickerListener).let { viewModel ->
                    binding.setViewModel(viewModel)
                    DatePickerViewHolder(binding, viewModel)
                }
            }
            else -> null
        }
    }
}
