/*
 * Declares two generic item operations, each taking a UniversalRvData subclass and a predicate
 * with that subclass as receiver.
 */
package feed.view.api

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.reflect.KClass

interface FeedItemFilter {

    fun <T : UniversalRvData> removeItems(items: KClass<T>, predicate: T.() -> Boolean)

    fun <T : UniversalRvData> filterItems(items: KClass<T>, predicate: T.() -> Boolean)
}
