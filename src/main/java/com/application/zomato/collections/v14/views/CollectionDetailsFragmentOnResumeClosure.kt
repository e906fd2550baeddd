/*
 * Wraps a CollectionDetailsFragment so its adapter can be read and written as a property
 * reference. get reads the lateinit adapter directly, so it throws
 * UninitializedPropertyAccessException before onViewInflated has run. set stores the cast value
 * back on the fragment.
 */
package com.application.zomato.collections.v14.views

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound property reference to the fragment's adapter.
class CollectionDetailsFragmentOnResumeClosure(private val fragment: CollectionDetailsFragment) :
    MutablePropertyReference0Impl(
        fragment,
        CollectionDetailsFragment::class.java,
        "adapter",
        "getAdapter()Lcom/zomato/ui/lib/utils/rv/adapter/UniversalAdapter;",
        0
    ) {
    override fun get(): Any? {
        return fragment.adapter
    }

    override fun set(value: Any?) {
        // A value that is not a UniversalAdapter, including null, makes the cast throw.
        fragment.adapter = value as UniversalAdapter
    }
}
