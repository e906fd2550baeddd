package app.network

import com.google.gson.InstanceCreator
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import java.lang.reflect.Type

/**
 * Makes each parsed filter item through its constructor, so the fields the answer does not carry (its display type)
 * keep their declared defaults.
 */
object FilterItemInstanceCreator : InstanceCreator<FilterObject.FilterItem> {
    override fun createInstance(type: Type): FilterObject.FilterItem = FilterObject.FilterItem(null)
}
