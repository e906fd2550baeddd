/*
 * Forwards a click on the whole horizontal-buttons layout to the holder's listener, with the post
 * data and its feedPostTrackingDataList. Nothing happens while the view model, its data or the
 * listener is null.
 */
package feed.snippet.truncatedtext

import android.view.View

class HorizontalButtonsLayoutClickListener(
    val holder: HorizontalButtonsViewHolder
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val vm = holder.viewModel
        if (vm != null) {
            val data = vm.data
            if (data != null) {
                val listener = holder.listener
                if (listener != null) {
                    listener.onHorizontalButtonLayoutClicked(
                        data,
                        data.feedPostTrackingDataList
                    )
                }
            }
        }
    }
}
