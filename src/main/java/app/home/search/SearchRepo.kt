/*
 * Marker for this package's search repositories, adding nothing to BaseSearchResultsRepo.
 */
package app.home.search

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo

interface SearchRepo : BaseSearchResultsRepo
