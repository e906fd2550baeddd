/*
 * Exposes the fragment's adapter as a bound, mutable Kotlin property reference, so reads and
 * writes go straight to the fragment given at construction.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

class HomeListFragmentCanShowNutritionCartButtonIsListShowingClosure(fragment: HomeListFragment) :
        MutablePropertyReference0Impl(
                fragment,
                HomeListFragment::class.java,
                "adapter",
                "getAdapter()Lcom/zomato/ui/lib/utils/rv/adapter/UniversalAdapter;",
                0
        ) {

    override fun get(): Any? = (receiver as HomeListFragment).adapter

    /**
     * The cast throws if value is null or is not a UniversalAdapter.
     */
    override fun set(value: Any?) {
        (receiver as HomeListFragment).adapter = value as UniversalAdapter
    }
}
