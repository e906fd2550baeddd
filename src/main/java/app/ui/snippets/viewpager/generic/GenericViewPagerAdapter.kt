/*
 * Pager adapter that picks a renderer for each page by the class of that page's item. Renderer
 * types are collected once at construction. instantiateItem stores the position before the base
 * class calls createItemView, which takes no position and reads it back from currentPosition.
 */
package app.ui.snippets.viewpager.generic

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

class GenericViewPagerAdapter(
    val viewRenderers: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val listItems: List<ViewPagerGenericSnippetItemData>
) : BaseViewPagerAdapter<ViewPagerGenericSnippetItemData, GenericViewPagerItemView>(listItems) {

    /**
     * Stays -1 until the first page is instantiated, and getOrNull(-1) gives null.
     */
    var currentPosition = -1

    private val registeredTypes = arrayListOf<Type>()
    
    init {
        viewRenderers.takeIf { viewRenderers.isNotEmpty() }?.forEach { r ->
            val type: Type? = if (r is BaseScaleRenderer<*, *>) r.type else null
            // Null types are never added, so they never trigger this check; a second renderer with
            // a type already seen throws during construction.
            if (registeredTypes.contains(type)) {
                throw RuntimeException("ViewRenderer already registered for this type: $type")
            } else {
                type?.let {
                    registeredTypes.add(type)
                }
            }
        }
    }

    override fun createItemView(context: Context): GenericViewPagerItemView {
        // The renderer is picked by the class of the item at the position being instantiated
        val currentItem = listItems.getOrNull(currentPosition) ?: GenericViewPagerItemView(context)
        // The type's index in registeredTypes is used as the index into viewRenderers. An
        // unregistered class, including the fallback view used when the position has no item,
        // gives -1 and so a null renderer.
        val currentItemRenderer = viewRenderers.getOrNull(
            registeredTypes.indexOf(currentItem.javaClass)
        ) as? BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>

        return GenericViewPagerItemView(
            context,
            renderer = currentItemRenderer
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // This must be set before super.instantiateItem, which calls createItemView.
        currentPosition = position
        return super.instantiateItem(container, position)
    }
}
