/*
 * Provides a floating menu button that expands a list of menu entries with a circular reveal over
 * a dimmed backdrop, and collapses it again. The constructors inflate the layout and build a
 * FabHolder, which wires the button to open. setupView must run before setList: it stores the
 * listener, configures the RecyclerView and builds the adapter, and setList then feeds rows whose
 * highlight flag matches the stored menu id. FabHolder keeps the open state in the root view's
 * isClickable flag, which the reveal animation checks when it ends.
 */
package com.zomato.ui.android.fab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.utils.CollectionUtils
import app.utils.ResourceHelper
import menu.fab.list.FabItemClickRelay
import menu.fab.list.FabListAdapter
import menu.fab.list.FabListDiffCallback
import menu.fab.list.FabListViewHolder.OnFabItemClickListener
import kotlin.math.hypot

class MenuFab : FrameLayout {

    var holder: FabHolder? = null
    var adapter: UniversalAdapter? = null
    private var fabListener: FabListener? = null
    /**
     * Kept even when empty so that later setList calls can mark rows against it by exact menuId
     * match.
     */
    private var highlightIdentifier = ""
    /**
     * Read only when setupAdapter builds the FabListAdapter, so changing these after setupView
     * does not restyle the existing adapter.
     */
    var fillColor = ResourceHelper.getColor3(R.color.sushi_black)
    var textColor = ResourceHelper.getColor3(R.color.sushi_black)

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView()
    }

    /**
     * Writes every row's flag, true on an exact menuId match and false otherwise, so stale
     * highlights from an earlier list are cleared; duplicate ids are all highlighted.
     */
    private fun setHighlightedFlag(fabListData: List<FabListData>) {
        for (data in fabListData) {
            val highlighted = (data.menuId == highlightIdentifier)
            data.isHighlighted = highlighted
        }
    }
    
    /**
     * Defaults are a white background, blue text and the order_menu label when the data, its
     * colors or its text are null or empty.
     */
    fun updateButton(buttonData: ButtonData?) {

        holder?.apply {

            //Apply themes
            fabButton.apply {

                //Bg color
                val bgColor = getColorFromData(context, buttonData?.bgColor)
                    ?: ResourceHelper.getColor3(R.color.sushi_color_white)
                setButtonColor(bgColor)

                //Text color
                val textColor = getColorFromData(context, buttonData?.color)
                    ?: ResourceHelper.getColor3(R.color.sushi_blue_500)
                setTextColor(textColor)

                //Corner radius
                setCornerRadius(context.getPixelOffset(R.dimen.corner_radius_huge))

                //Text to display
                text = if (buttonData?.text.isNullOrEmpty()) {
                    ResourceHelper.getString2(R.string.order_menu)
                } else {
                    buttonData?.text
                }
            }
        }

        // Stored so that collapse restores this same label after the list has shown the close
        // text.
        holder?.buttonData = buttonData
    }

    /**
     * Stores the id, then leaves the rows untouched if it is empty; otherwise only rows whose flag
     * flips are rewritten and notified, so moving the highlight from one entry to another redraws
     * two rows.
     */
    fun highlight(highlightIdentifier: String) {
        this.highlightIdentifier = highlightIdentifier
        if (TextUtils.isEmpty(highlightIdentifier)) {
            return
        }
        val count = adapter?.itemCount ?: 0
        for (i in 0 until count) {
            (adapter?.getItemOrNull(i) as FabListData?)?.apply {
                val isHighlighted = (this.menuId == highlightIdentifier)
                if (this.isHighlighted != isHighlighted) {
                    this.isHighlighted = isHighlighted
                    adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * With attachToRoot true, inflate returns this MenuFab itself, so the holder's rootView is the
     * whole widget that takes the backdrop color and outside clicks.
     */
    fun initView() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.menu_fab,
            this,
            true
        )
        holder = FabHolder(view)
    }

    fun setupAdapter() {
        // Returns when no listener is set; otherwise the reassignment keeps it non-null, so the !!
        // below holds.
        fabListener = fabListener ?: return
        val adapterList: MutableList<Any> = ArrayList(1)
        adapterList.add(
            FabListAdapter(
                FabItemClickRelay(this, fabListener!!),
                fillColor,
                textColor
            )
        )
        adapter = UniversalAdapter(adapterList)
        // setItems in setList goes through this diff callback.
        adapter?.setDiffHelper(FabListDiffCallback())
        holder?.fabList?.adapter = adapter
    }

    /**
     * If setupView has not run, adapter is null and the items are dropped even though the list is
     * made visible.
     */
    fun setList(fabListData: List<FabListData>) {
        if (CollectionUtils.isNullOrEmpty(fabListData)) {
            holder?.fabList?.visibility = GONE
        } else {
            holder?.fabList?.visibility = VISIBLE
            if (adapter != null) {
                setHighlightedFlag(fabListData)
                adapter?.setItems(fabListData)
            }
        }
    }

    fun setupView(fabClickListener: FabListener) {
        fabListener = fabClickListener
        holder?.fabClickListener = fabClickListener
        holder?.fabList?.layoutManager = LinearLayoutManager(context)
        // No item animator, so the notifyItemChanged calls from highlight redraw rows without a
        // change animation.
        holder?.fabList?.itemAnimator = null
        setupAdapter()
    }

    class FabHolder constructor(root: View) {
        val rootView: View = root
        val fabButton: ZButton = root.findViewById(R.id.fab_button)
        val fabList: RecyclerView = root.findViewById(R.id.fab_list)
        /**
         * Reveals or hides listHolder as a circle centred on its bottom-right corner, and the
         * radius is the diagonal so the circle covers the whole view: a 300 by 400 view gives a
         * radius of 500.
         */
        fun animateVisibility(isVisible: Boolean, endCallback: Runnable?) {
            val cx = listHolder.right
            val cy = listHolder.bottom
            val radius =
                hypot(listHolder.width.toDouble(), listHolder.height.toDouble()).toInt()
            val animator: Animator
            var startRadius = 0
            var endRadius = 0
            if (isVisible) {
                startRadius = 0
                endRadius = radius
            } else {
                startRadius = radius
                endRadius = 0
            }
            animator = ViewAnimationUtils.createCircularReveal(
                listHolder,
                cx,
                cy,
                startRadius.toFloat(),
                endRadius.toFloat()
            )
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // openClickListener sets isClickable to true, so if the list is reopened while
                    // the hide animation runs, the list is not hidden and the backdrop is not
                    // cleared here.
                    if (!isVisible && !rootView.isClickable) {
                        listHolder.visibility = INVISIBLE

                        //Change the bg color
                        rootView.setBackgroundColor(Color.TRANSPARENT)
                    }
                    // Runs at the end of both directions, whether or not the list was hidden.
                    endCallback?.run()
                }
            })
            // The view must be visible before a reveal starts to be seen, while hiding waits for
            // the animation to end.
            if (isVisible) {
                listHolder.visibility = VISIBLE
            }
            animator.start()
        }

        /**
         * Clears isClickable before animating so that the end check hides the list, then restores
         * the open label and the open handler.
         */
        fun collapse(endCallback: Runnable?) {
            rootView.isClickable = false
            animateVisibility(false, endCallback)

            fabButton.apply {
                // A null or empty label falls back to the default text, as in updateButton.
                text = buttonData?.text?.takeIf { it.isNotEmpty() } ?:ResourceHelper.getString2(R.string.order_menu)
                setIconFont(this,ResourceHelper.getString2(R.string.icon_font_menu_line))
                setOnClickListener(openClickListener)
            }
        }

        val layoutHolder: View = root.findViewById(R.id.layout_holder)
        val listHolder: View = root.findViewById(R.id.fab_list_holder)

        /**
         * Black at 20 percent alpha, applied to the root while the list is open.
         */
        val backgroundColor: Int = ResourceHelper.getColorWithAlpha(R.color.sushi_black, 0.2f)
        var fabClickListener: FabListener? = null
        var closeClickListener: OnClickListener = object : OnClickListener {
            override fun onClick(view: View) {
                collapse(null)
            }
        }
        /**
         * Marks the widget open, routes outside taps and the button to close, reveals the list,
         * dims the root and then calls onOpen.
         */
        var openClickListener: OnClickListener = object : OnClickListener {
            override fun onClick(view: View) {

                //Expand the list
                rootView.isClickable = true
                rootView.setOnClickListener(closeClickListener)
                fabButton.apply {
                    text = ResourceHelper.getString2(R.string.drawer_close)
                    setIconFont(this,null)
                    setOnClickListener(closeClickListener)
                }
                animateVisibility(true, null)

                //Change the bg color
                rootView.setBackgroundColor(backgroundColor)

                //Notify the parent that the button was clicked
                fabClickListener?.onOpen()
            }
        }
        var buttonData : ButtonData? = null

        /**
         * Property initializers and init blocks run in declaration order, so this must stay below
         * openClickListener.
         */
        init {
            fabButton.setOnClickListener(openClickListener)
        }
    }

    /**
     * isHighlighted is mutable and is rewritten by setHighlightedFlag and highlight.
     */
    class FabListData(
        val title: String,
        val subTitle: String,
        val menuId: String
    ) : UniversalRvData {

        var isHighlighted = false

    }

    /**
     * Adds onOpen to the item-click callbacks; it is called each time the list is expanded.
     */
    interface FabListener : OnFabItemClickListener {
        fun onOpen()
    }
}
