/*
 * A constructible repository that exposes SearchResultsRepoImpl behaviour as SearchResultsRepo.
 */
package app.search.repo

class DefaultSearchResultsRepo : SearchResultsRepoImpl(), SearchResultsRepo
