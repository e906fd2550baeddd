/*
 * Defines a contract through which a filter dialog's host supplies sizing, an optional Context,
 * tracking data and the filter dialog and filter info objects. It also receives the applied and
 * removed filter keys, with display text, or a clear-all request.
 */
package app.filter.search

import android.content.Context
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.data.text.TextData

interface FilterDialogView {

    fun getDialogFixedMaxHeight() : Int

    fun injectDialogContext(): Context?

    fun shouldTrackFilterModel() : Boolean

    fun shouldFixSheetHeight() : Boolean

    fun getFilterTrackingData(): SearchTrackingHelperData?

    /**
     * Receives both the applied and removed key sets plus display text keyed by modal key.
     */
    fun onFiltersAppliedFromDialog(appliedKeys : Set<String>,
                                   removedKeys : Set<String>,
                                   modalMap : Map<String, TextData>)

     /**
      * The list argument is nullable, so implementations must handle a null list as well as an
      * empty one.
      */
     fun onFilterDialogClearAllClicked(appliedFilterContainerList : List<FilterObject.FilterItem>?)

    fun getFilterDialogObject(): SearchData.FilterDialogObject?
    fun getFilterInfo(): SearchData.FilterInfo?

}
