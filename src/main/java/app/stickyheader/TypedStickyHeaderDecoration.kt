/*
 * A StickyHeaderBase that picks sticky rows by the runtime class of the adapter's UniversalRvData
 * items. An item is sticky when its exact class is in stickyTypes. HorizontalListContainer items
 * must also have a listType equal to this decoration's listType, ignoring case.
 */
package app.stickyheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.ui.rv.adapter.ViewRendererAdapter
import app.ui.rv.data.HorizontalListContainer
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

open class TypedStickyHeaderDecoration : StickyHeaderBase {

    var listType: String? = null
    val stickyTypes: List<Type>

    constructor(
        headerContainer: StickyHeadContainer?,
        stickyHeadType: List<Type>,
        callback: StickyHeaderBase.StickyHeaderListener?
    ) : super(headerContainer, 0, callback) {
        stickyTypes = stickyHeadType
    }

    constructor(
        headerContainer: StickyHeadContainer,
        stickyHeadType: List<Type>,
        keepOnScreen: Boolean
    ) : this(headerContainer, stickyHeadType, null) {
        this.shouldTranslate = keepOnScreen
    }

    /**
     * Defaults stickyTypes to HorizontalRvData when none is given, and records the listType that
     * HorizontalListContainer items must match.
     */
    constructor(
        headerContainer: StickyHeadContainer,
        listType: String?,
        keepOnScreen: Boolean,
        stickyHeadType: List<Type>? = null
    ) : this(
        headerContainer,
        stickyHeadType ?: listOf(HorizontalRvData::class.java),
        null
    ) {
        this.shouldTranslate = keepOnScreen
        this.listType = listType
    }

    /**
     * Walks back from position to 0 and returns the nearest sticky item. For example, sticky items
     * at 2 and 6 with position 5 give 2, and finding none gives NO_POSITION.
     */
    override fun findStickyPositionBefore(position: Int): Int {
        (position downTo 0).forEach {
            if (isStickyItem(it)) {
                return it
            }
        }
        return NO_POSITION
    }

    /**
     * A null view, or one with no adapter position, is never sticky.
     */
    override fun isStickyView(parent: RecyclerView, view: View?): Boolean {
        val childAdapterPosition = view?.let { parent.getChildAdapterPosition(it) } ?: -1
        return when {
            childAdapterPosition == -1 -> false
            else -> isStickyItem(childAdapterPosition)
        }
    }

    /**
     * The adapter must be a ViewRendererAdapter whose items are UniversalRvData, or the casts
     * throw. Subclasses of a listed type do not match, and a container with a null listType never
     * matches.
     */
    fun isStickyItem(pos: Int): Boolean {
        val item = (adapter as ViewRendererAdapter<*>).getItemOrNull(pos) as UniversalRvData?
        item?.let {
            if (item::class.java !in stickyTypes) {
                return false
            }
            if (item is HorizontalListContainer) {
                return item.listType?.equals(listType, ignoreCase = true) == true
            }
            return true
        }
        return false
    }
}
