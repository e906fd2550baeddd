/*
 * A horizontal, scrollable strip of filter pills with optional fixed pills pinned at the left and
 * right edges. setData wires the RecyclerView on first use and swaps in a lazily built adapter. It
 * then, only when the data's hash differs from the last one bound, sets the items and binds the
 * lead and trail pills through bindPillView. A bound edge pill gets one-sided rounded corners and
 * a raised elevation. After layout, it pads the list on its side by its own width so list items
 * start next to it rather than beneath it.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.search.PillDiffCallback
import app.search.autosuggest.ui.HorizontalPillAdapter
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.UnevenSpacingProvider
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.FilterPillRecyclerManagerSetupRecyclerViewClosure1x1
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setRoundedStrokeBackground

class HorizontalPillView : FrameLayout, DataReceiver<HorizontalPillRvData?> {
    /**
     * The adapter's renderers capture this listener when the lazy adapter is first built, so
     * setting it after that does not reach them.
     */
    var listener: PillView.PillListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, null)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, pillListener: PillView.PillListener?) : super(context, attrs, defStyle) {
        // The layout is inflated before the listener is stored. The adapter is not built here, so
        // a listener passed to this constructor is in place when the adapter is created.
        init(context)
        listener = pillListener
    }

    /**
     * Hash of the last data bound. setData skips a rebind when the new data has the same hash, and
     * the starting value of 0 means any data with a non-zero hash binds on the first call.
     */
    var previousHashCode: Int = 0

    /**
     * Built on first access, which happens in setData, with one PillRenderer and one
     * HorizontalPillAdapter. PillDiffCallback lets item updates diff against the previous list.
     */
    val adapter by lazy {
        UniversalAdapter(listOf(
            PillRenderer(listener),
            HorizontalPillAdapter(listener, null)
        )
        ).apply {
            diffCallback = PillDiffCallback()
        }
    }

    /** The pill list's horizontal scroll position; setting it scrolls the list there. */
    var scrollOffset: Int
        get() = findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv).computeHorizontalScrollOffset()
        set(value) {
            val pillRv = findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv)
            // Scrolls by the difference from the current offset. For example, a current offset of
            // 120 and a target of 300 scrolls by 180 px; a target below the current offset scrolls
            // left.
            pillRv.scrollBy(value - pillRv.computeHorizontalScrollOffset(), 0)
        }

    private fun init(context: Context) {
        // Inflates the container layout with this view as its parent, which provides pillRv,
        // sticky_recycler_container and the lead and trail pill views.
        View.inflate(context, R.layout.pill_recycler_container, this)
    }

    /**
     * Shows pillView with the given state, or hides it when the state is null. It does nothing
     * when pillView is null.
     */
    fun bindPillView(stateDialog: FilterObject.FilterButtonState?, pillView: PillView?, pillListener: PillView.PillListener?, leftPosition: Boolean) {
        pillView?.let {

            stateDialog?.run {

                pillView.setData(PillRenderer.PillData(this))

                val radius = pillView.defaultCornerRadius.toFloat()
                // Eight radius values in four pairs. A left pill zeroes the first and last pairs
                // and rounds the middle two; a right pill does the reverse, so the two edge pills
                // round on opposite sides.
                val corners = if (leftPosition) floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
                else floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)

                pillView.pillListener = pillListener
                // The pill's own corner radius is cleared so that only the custom background set
                // below gives it shape.
                pillView.setCornerRadius(0)
                // Lifts the edge pill above the scrolling list so list items pass underneath it.
                pillView.translationZ = ResourceHelper.getDimensionPixelOffset2(R.dimen.size_3).toFloat()
                val button = pillView.findViewById<ZButton>(R.id.pillButton)

                button.apply {
                    // The button's stroke is removed; the border comes only from the rounded
                    // stroke background, which uses grey 400 when borderColor does not resolve.
                    strokeColor = null
                }
                setRoundedStrokeBackground(pillView, getColorFromData(pillView.context, bgColor)?: ResourceHelper.getColor3(R.color.sushi_white)
                    , corners
                    , getColorFromData(pillView.context, borderColor)?: ResourceHelper.getColor3(R.color.sushi_grey_400)
                    , ResourceHelper.getDimensionPixelSize2(R.dimen.dimen_point_seven))

                pillView.visibility = VISIBLE

                // Posted so that pillView.width is measured. The padding is the pill's width less
                // the micro spacing, so a 200 px pill with 4 px spacing pads the list by 196 px on
                // that side.
                pillView.post {
                    if (leftPosition) {
                        findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv).setPadding(pillView.width - ResourceHelper.getDimensionPixelOffset2( R.dimen.sushi_spacing_micro), 0, 0, 0)
                    } else {
                        findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv).setPadding(0, 0, pillView.width - ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro), 0)
                    }
                }
            } ?: run {
                // A null state hides the pill and leaves the list's padding on that side as it
                // was.
                pillView.visibility = GONE
            }
        }
    }

    override fun setData(data: HorizontalPillRvData?) {

        findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv).run {
            // Inside run, adapter means the RecyclerView's own adapter, so this branch runs only
            // while none is attached. It adds the decoration and layout manager once, not on every
            // bind.
            if(adapter == null) {
                addItemDecoration(ConfigurableSpacingDecoration(UnevenSpacingProvider(
                        ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_macro),
                        FilterPillRecyclerManagerSetupRecyclerViewClosure1x1
                )))
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // The view's own adapter is swapped in on every call, with false keeping the existing
            // item views.
            swapAdapter(this@HorizontalPillView.adapter, false)
        }

        data?.let {

            // Null data leaves the items and edge pills as they were.
            val isNewData = previousHashCode != it.hashCode()

            (if(isNewData) it else null)?.let {
                previousHashCode = it.hashCode()
                // Items and both edge pills are rebound only here, so edge-pill changes are not
                // shown when the data's hash is unchanged.
                this@HorizontalPillView.adapter.setItems(it.horizontalListItems)

                findViewById<FrameLayout>(R.id.sticky_recycler_container)
                        .apply {
                            bindPillView(it.leadFilterButtonState, findViewById(R.id.leadPillView), listener, true)
                            bindPillView(it.trailFilterButtonState, findViewById(R.id.trailPillView), listener, false)
                        }
            }
        }
    }
}
