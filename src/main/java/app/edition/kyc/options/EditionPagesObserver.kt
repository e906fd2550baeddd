package app.edition.kyc.options

import androidx.lifecycle.Observer
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionPagesObserver(val fragment: EditionKYCOptionsFragment) : Observer<List<UniversalRvData>> {

    override fun onChanged(data: List<UniversalRvData>?) {
        data?.let { items ->
            fragment.adapter.clear()
            fragment.adapter.insertItems(items)

            fragment.pagerIndicator?.setCount(items.size)

            val activePosition = fragment.viewModel.activePosition
            // A value of -1 means no active position; the check uses < size, so only positions of
            // existing items are passed on.
            if (activePosition != null && activePosition != -1 &&
                activePosition < fragment.adapter.items.size
            ) {
                fragment.recyclerView?.smoothScrollToPosition(activePosition)
            }
        }
    }

}
