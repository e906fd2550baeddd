package app.search.repo

import com.library.zomato.ordering.home.repo.NutritionStoreDataFetcher
import n9.a.e0

/**
 * The fetcher runs its work in the given coroutine scope.
 */
class ScopedNutritionStoreFetcher(scope: e0) : NutritionStoreDataFetcher(scope)
