/*
 * Shows a header title above a horizontal rail of items. The init block inflates the layout and
 * sets the recycler view to a one-row horizontal grid. It then attaches a UniversalAdapter with
 * one VallaVoItemRenderer, which gets the interaction listener and a weak reference back to this
 * view. setData styles the title and hands the rail images to that adapter. The view also
 * registers itself, weakly, as ZVallaVoType1LifecycleObserver's active handler; of the lifecycle
 * calls, only onPause does work, passing the pause to rail children that implement
 * LifecycleCallbacks.
 */
package app.ui.kit.core.snippets.views.imagetext.vallavo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.snippet.types.LifecycleCallbacks
import app.ui.animation.DataReceiver
import app.video.feed.PlayerSelectorHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.ZVallaVoType1LifecycleObserver
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import java.lang.ref.WeakReference

class VallaVoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: WeakReference<ItemInteractionListener>
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataReceiver<VallaVoSnippetDataType1?>, ParentChildInteractor, LifecycleCallbacks {

    /**
     * Used as the radius of the title background's first corner pair in setData.
     */
    private val spacingMicro = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

    // main adapter
    private var adapter: UniversalAdapter? = null
    /**
     * Looked up on every access, so it returns whatever view carries the recyclerView id in the
     * inflated layout.
     */
    override val rvContainer: Container
        get() = findViewById(R.id.recyclerView)

    init {
        View.inflate(context, R.layout.layout_info_rail_snippet_type_1, this)

        // Set on every construction, so the most recently built instance replaces any earlier one
        // as the handler, and the weak reference does not keep this view alive.
        ZVallaVoType1LifecycleObserver.activeHandler = WeakReference<LifecycleCallbacks?>(this)

        findViewById<Container>(R.id.recyclerView)?.apply {
            // A span count of 1 with HORIZONTAL orientation lays the items out in a single
            // scrolling row.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            setCacheManager(null)
            setPlayerSelector(PlayerSelectorHolder.autoplayOrPlayingSelector)
        }
        adapter = UniversalAdapter(
            arrayOf(
                VallaVoItemRenderer(
                    interaction,
                    2,
                    parentChild = WeakReference(this@VallaVoSnippetView))
            ).toList()
        )
        findViewById<Container>(R.id.recyclerView)?.addItemDecoration(PageSideItemDecoration())
        adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
        findViewById<Container>(R.id.recyclerView)?.adapter = adapter
    }

    /**
     * With null data the title gets null text and the fallback orange colour, and the rail keeps
     * its current items, because the adapter is only touched when railImages is non-null.
     */
    override fun setData(snippetDataType1: VallaVoSnippetDataType1?) {
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(
            ZTextData.create(32, snippetDataType1?.headerData?.title)
        )
        // The same colour, from headerData.bgColor or else sushi_orange_300, is passed twice, for
        // the fill and for the stroke, and only the first two of the eight corner radii are
        // nonzero.
        findViewById<ZTextView>(R.id.title).setRoundedStrokeBackground(
            context.getColorFromData(snippetDataType1?.headerData?.bgColor) ?: androidx.core.content.ContextCompat.getColor(
                context,
                R.color.sushi_orange_300
            ),
            floatArrayOf(spacingMicro, spacingMicro, 0f, 0f, 0f, 0f, 0f, 0f),
            context.getColorFromData(snippetDataType1?.headerData?.bgColor) ?: androidx.core.content.ContextCompat.getColor(
                context,
                R.color.sushi_orange_300
            ),
            context.getPixelOffset(R.dimen.dimen_0)
        )
        snippetDataType1?.apply {
            // Adds/Ref universal item to adapter
            railImages?.let {
                adapter?.replaceItems(it)
            }
        }
    }

    override fun onStart() {
        // ignore
    }

    override fun onResume() {
        // ignore
    }

    /**
     * Only attached rail children that implement LifecycleCallbacks get the pause; the as? cast
     * skips every other child.
     */
    override fun onPause() {
        val childCount = findViewById<Container>(R.id.recyclerView)?.childCount ?: 0
        for (i in 0..childCount) {
            (findViewById<Container>(R.id.recyclerView)?.getChildAt(i) as? LifecycleCallbacks)?.onPause()
        }
    }

    override fun onStop() {
        // ignore
    }

    override fun onDestroy() {
        // ignore
    }
}
