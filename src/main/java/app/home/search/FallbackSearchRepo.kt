/*
 * Reuses SearchResultsRepoImpl unchanged while also typing it as a SearchRepo.
 */
package app.home.search

import app.search.repo.SearchResultsRepoImpl

class FallbackSearchRepo : SearchResultsRepoImpl(), SearchRepo
