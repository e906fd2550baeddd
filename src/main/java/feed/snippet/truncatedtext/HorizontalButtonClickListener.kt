/*
 * Reports a click on one horizontal button to the holder's listener, passing the post data, this
 * button's index and viewModel.getButton(index). The click is dropped when the view model, its
 * data or the listener is null, and these are read at click time.
 */
package feed.snippet.truncatedtext

import android.view.View
import app.snippet.types.DebouncedClickListener

class HorizontalButtonClickListener(
    val holder: HorizontalButtonsViewHolder,
    val index: Int
) : DebouncedClickListener() {
    
    override fun onDebouncedClick(view: View) {
        val vm = holder.viewModel
        if (vm != null) {
            val data = vm.data
            if (data != null) {
                val listener = holder.listener
                if (listener != null) {
                    listener.onHorizontalButtonClicked(
                        data,
                        index,
                        vm.getButton(index)
                    )
                }
            }
        }
    }
}
