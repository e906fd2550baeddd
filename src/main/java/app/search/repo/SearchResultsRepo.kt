/*
 * The search results repository contract; it declares nothing beyond BaseSearchResultsRepo.
 */
package app.search.repo

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo

interface SearchResultsRepo : BaseSearchResultsRepo
