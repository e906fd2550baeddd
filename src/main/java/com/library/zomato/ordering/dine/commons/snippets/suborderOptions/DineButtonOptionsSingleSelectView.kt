/*
 * Shows a title, a loading title and a horizontal list of option buttons in a vertical
 * LinearLayout, and reports option clicks through Interaction. setData stores the row data, fills
 * both titles and the background, cross-fades between the titles and replaces the adapter's items.
 * Clicks from ButtonOptionsItemDelegate reach onOptionClick, which forwards them only after data
 * has been set.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dine.suborder.options.ButtonOptionsItemDelegate
import app.dine.suborder.options.ButtonOptionsItemView
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.animation.DataReceiver
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZTextView

class DineButtonOptionsSingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<DineButtonOptionsSingleSelectData?> {

    /**
     * Built before init runs, because property initializers and init blocks execute in source
     * order, so init can attach it to the RecyclerView.
     */
    val adapter = UniversalAdapter(listOf(ButtonOptionsItemDelegate(object : ButtonOptionsItemView.Interaction {
        override fun onOptionClick(
            clickAction: ActionItemData?,
            parentIndex: Int?,
            itemData: DineButtonOptionsSingleSelectItemData?
        ) {
            // A click is forwarded only when the item reports a parent index, setData has stored
            // non-null data and the option has a click action; otherwise it is dropped.
            // parentPosition is always -1, the item's parentIndex becomes position, and itemData
            // is not passed on.
            if(parentIndex != null) {
                data?.let {dineButtonOptionsSingleSelectData ->
                    clickAction?.let {
                        interaction?.onOptionClicked(-1, parentIndex, it, dineButtonOptionsSingleSelectData)
                    }
                }
            }
        }

    })))

    /**
     * Each getter calls findViewById on every access and returns the view only once init has
     * inflated the layout.
     */
    private val title: ZTextView get() = findViewById(R.id.title)
    private val loadingTitle: ZTextView get() = findViewById(R.id.loadingTitle)
    private val options: RecyclerView get() = findViewById(R.id.options)

    interface Interaction {
        fun onOptionClicked(parentPosition:Int, position: Int, optionAction: ActionItemData, optionData: DineButtonOptionsSingleSelectData)
    }

    init {
        inflate(context, R.layout.layout_dine_button_options_single_select, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        options.apply {
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            this.adapter = this@DineButtonOptionsSingleSelectView.adapter
            addItemDecoration(ConfigurableSpacingDecoration(object :
                ConfigurableSpacingDecoration.SpacingProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration {

                    return object : SpacingConfiguration {
                        /**
                         * Position 0 gets macro spacing on its left and every other position micro
                         * spacing; the right side is micro for all, so two neighbouring buttons
                         * are separated by two micro spacings.
                         */
                        override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(
                            if (position == 0) R.dimen.sushi_spacing_macro
                            else R.dimen.sushi_spacing_micro
                        )

                        override val rightSpacing: Int get() =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                        override val bottomSpacing: Int get() = Int.MIN_VALUE

                        override val topSpacing: Int get() = Int.MIN_VALUE

                    }
                }

            }))
        }
    }

    /**
     * Declared after init, so its null initializer runs after the layout is built; it stays null
     * until setData receives non-null data, and click forwarding waits on it.
     */
    private var data: DineButtonOptionsSingleSelectData? = null
    private val animDuration = 150L
    private val targetAlpha = 1f

    /**
     * Cross-fades over animDuration: the outgoing title fades to 0 and is set GONE when its
     * animation ends, while the incoming one is made VISIBLE at alpha 0 and fades up to
     * targetAlpha.
     */
    fun showLoadingTitle(flag: Boolean) {
        if (flag) {
            title.animate().setDuration(animDuration).alpha(0f)
                .withEndAction(Runnable {
                    title.visibility = GONE
                })
                .start()

            loadingTitle.apply {
                alpha = 0f
                visibility = VISIBLE
            }.animate().setDuration(animDuration).alpha(targetAlpha)
                .start()

        } else {
            loadingTitle.animate().setDuration(animDuration).alpha(0f)
                .withEndAction(Runnable {
                    loadingTitle.visibility = GONE
                })
                .start()

            title.apply {
                alpha = 0f
                visibility = VISIBLE
            }.animate().setDuration(animDuration).alpha(targetAlpha)
                .start()
        }
    }

    override fun setData(d: DineButtonOptionsSingleSelectData?) {
        // Null input is ignored, leaving the earlier data and views as they were.
        d?.let { data ->
            this.data = data
            title.setZTextDataDefault(data.title)
            loadingTitle.setZTextDataDefault(data.loadingTitle)
            data.bgColor?.let {
                setBackgroundColor(it.getColor(context))
            } ?: run {
                background = null
            }
            // Runs on every setData, so the titles animate even when the flag has not changed.
            showLoadingTitle(data.showLoadingTitle)
            data.options?.let {
                // Null options leave the current items in place; null entries are dropped before
                // the items are replaced.
                adapter.replaceItems(it.filterNotNull())
            }
        }
    }
}
