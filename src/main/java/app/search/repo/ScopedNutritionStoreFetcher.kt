/*
 * Lets NutritionStoreDataFetcher be built with a caller-supplied CoroutineScope and adds nothing
 * else.
 */
package app.search.repo

import com.library.zomato.ordering.home.repo.NutritionStoreDataFetcher
import kotlinx.coroutines.CoroutineScope

class ScopedNutritionStoreFetcher(scope: CoroutineScope) : NutritionStoreDataFetcher(scope)
