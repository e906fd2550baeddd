/*
 * Holder for an event snippet row, typed for EventData, that pairs the FlexTagBinding imported as
 * LayoutEventSnippetBinding with an EventItemViewModel.
 */
package events.tabbed.viewholder

import app.search.events.collection.EventItemViewModel
import app.ui.binding3.FlexTagBinding as LayoutEventSnippetBinding
import com.application.zomato.search.events.model.EventData
import ui.rv.snap.BaseViewHolder

class EventSnippetViewHolder constructor(binding: LayoutEventSnippetBinding, viewModel: EventItemViewModel) :
    BaseViewHolder<EventData, EventItemViewModel>(binding, viewModel) {

    companion object
}
