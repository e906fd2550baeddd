/*
 * Picks a renderer for each item by the item's class. Registration order sets view types:
 * getItemViewType resolves an item to an index, onCreateViewHolder builds through that renderer,
 * and the payload-aware onBindViewHolder binds or rebinds through it. Items with no matching
 * renderer get Integer.MIN_VALUE and an empty Space holder, which is never bound or passed to a
 * renderer on recycle. setItems diffs with the configured ItemDiffCallback when one is set, and
 * otherwise replaces the whole list.
 */
package app.ui.rv.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalListRenderer
import app.ui.animation.ItemDiffCallback
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

/**
 * Maps each item's class to the renderer registered for it or for a supertype; a renderer's position
 * in the list is the view type RecyclerView sees.
 */
open class ViewRendererAdapter<ITEM : UniversalRvData>(viewRenderers: MutableList<in BaseScaleRenderer<ITEM, RecyclerView.ViewHolder>>) : BaseListAdapter<ITEM, RecyclerView.ViewHolder>() {
    /**
     * Kept parallel to rendererTypes: index i in both lists belongs to the same renderer.
     */
    private val renderers = arrayListOf<BaseScaleRenderer<ITEM, RecyclerView.ViewHolder>>()
    private val rendererTypes = arrayListOf<Type>()
    /** The item types of the registered renderers; a type's index is its view type. */
    val viewTypes: List<Type>
        get() = rendererTypes
    /**
     * Handed to HorizontalListRenderer instances only when their holders are created, so it must
     * be set before those holders exist.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    protected var diffHelper: ItemDiffCallback<ITEM>? = null

    /** Sets the callback that setItems diffs a new list with. */
    @JvmName("setItemDiffHelper")
    fun setDiffHelper(helper: ItemDiffCallback<ITEM>?) {
        diffHelper = helper
    }

    /** The callback that setItems diffs a new list with, as a property. */
    var diffCallback: ItemDiffCallback<ITEM>?
        get() = diffHelper
        set(value) {
            diffHelper = value
        }

    init {
        if (viewRenderers.isNotEmpty())
            viewRenderers.forEach {
                // Only BaseScaleRenderer instances are registered, in list order, so their order
                // decides the view type numbers.
                if(it is BaseScaleRenderer<*, *>){
                    @Suppress("UNCHECKED_CAST")
                    registerRenderer(it as BaseScaleRenderer<ITEM, RecyclerView.ViewHolder>)
                }
            }
    }

    override fun getItemViewType(position: Int): Int = getTypeIndex(getItem(position))

    fun getRenderer(data: UniversalRvData): BaseScaleRenderer<ITEM, RecyclerView.ViewHolder> {
        val typeIndex = getTypeIndex(data)
        return renderers[typeIndex]
    }

    // Items whose type has no registered renderer map to Integer.MIN_VALUE and are shown as an empty space
    private fun getTypeIndex(data: UniversalRvData): Int {
        // The exact runtime class first, else the first registered type that it extends or implements.
        val type = data::class.java
        var index = rendererTypes.indexOf(type)
        // Only entries that are Class objects are tested for a supertype match. For example, an
        // item of a subclass whose parent was registered at index 1 gets view type 1.
        if (index == -1) index = rendererTypes.indexOfFirst { it is Class<*> && it.isAssignableFrom(type) }
        if (index == -1) {
            return Integer.MIN_VALUE
        }
        return index
    }

    /**
     * RecyclerView calls the payload overload below, which here does all the binding, so this one
     * is left empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is SpacerViewHolder) return

        val data = getItem(position)
        val renderer = getRenderer(data)
        // A non-empty payload list means a partial change, such as from a diff payload, so the
        // renderer can update in place.
        if(payloads.isNotEmpty())
            renderer.rebindView(data, holder, payloads)
        else
            renderer.bindView(data, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == Integer.MIN_VALUE) {
            return SpacerViewHolder(parent.context)
        }
        // viewType is the renderer index returned by getItemViewType.
        val renderer = renderers[viewType]
        if (renderer is HorizontalListRenderer) {
            renderer.recycledViewPool = recycledViewPool
        }
        return renderer.createViewHolder(parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(holder is SpacerViewHolder) return
        // itemViewType is the renderer index that created this holder, so the same renderer cleans
        // it up.
        val baseScaleRenderer: BaseScaleRenderer<ITEM, RecyclerView.ViewHolder> = renderers[holder.itemViewType]
        baseScaleRenderer.recyclerViewHolder(holder)
    }

    protected class SpacerViewHolder(context: Context): RecyclerView.ViewHolder(
            Space(context).apply {
                /**
                 * Holds an item that has no renderer, so the list keeps one row per item.
                 */
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })

    fun setItems(list: List<ITEM>) {
        // An empty list returns early and leaves the current items on screen.
        if(list.isEmpty())
            return
        diffHelper?.apply {
            val currentItems = getItems()
            (oldItems as MutableList<ITEM>).clear()
            (oldItems as MutableList<ITEM>).addAll(currentItems)
            (newItems as MutableList<ITEM>).clear()
            (newItems as MutableList<ITEM>).addAll(list)
            // Move detection is on, so reordered items are dispatched as moves.
            val diffResult = DiffUtil.calculateDiff(this, true)
            // The backing list is swapped before updates are dispatched, so the binds they trigger
            // read the new items.
            getItems().clear()
            getItems().addAll(list)
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this@ViewRendererAdapter))
        } ?: run {
            replaceItems(list)
        }
    }

    /**
     * A second renderer for an equal type throws. Subtypes of a registered type can still get
     * their own renderer.
     */
    fun registerRenderer(renderer: BaseScaleRenderer<ITEM, RecyclerView.ViewHolder>) {
        val type = renderer.type
        if (rendererTypes.contains(type)) {
            throw RuntimeException("ViewRenderer already registered for this type: $type")
        }
        rendererTypes.add(type);
        renderers.add(renderer)
    }

    fun setRecycledViewPool(recyclerViewPool: RecyclerView.RecycledViewPool) {
        recycledViewPool = recyclerViewPool
    }
}
