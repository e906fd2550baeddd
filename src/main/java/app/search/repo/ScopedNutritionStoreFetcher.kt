package app.search.repo

import com.library.zomato.ordering.home.repo.NutritionStoreDataFetcher
import kotlinx.coroutines.CoroutineScope as e0

/**
 * The fetcher runs its work in the given coroutine scope.
 */
class ScopedNutritionStoreFetcher(scope: e0) : NutritionStoreDataFetcher(scope)
