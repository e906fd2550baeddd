/*
 * Item view model for counter info rows that only stores an optional CounterInfoListener.
 */
package app.cart.rv.counterinfo

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo.SnippetCounterInfoData

class CounterInfoModel(val listener: CounterInfoListener? = null) : BaseItemViewModel<SnippetCounterInfoData>()
