/*
 * Binds the adapter property of one fragment to a property object. get returns whatever adapter
 * that fragment holds right now, and set stores a new one there.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Property reference to the fragment's adapter.
class HomeListFragmentSetUserVisibleHintClosure(fragment: HomeListFragment) : MutablePropertyReference0Impl(fragment, HomeListFragment::class.java, "adapter", "getAdapter()Lcom/zomato/ui/lib/utils/rv/adapter/UniversalAdapter;", 0) {
    public override fun get(): Any? {
        // The cast relies on the receiver being the fragment passed to the constructor.
        return (receiver as HomeListFragment).adapter
    }

    public override fun set(value: Any?) {
        (receiver as HomeListFragment).adapter = value as UniversalAdapter
    }
}
