/*
 * Renders a ZTabularSnippetType1Data as a rounded card with a list of title and subtitle rows and
 * a footer line below it. The init block inflates the layout into this view and applies fixed
 * padding. setData then colours the background, sets the footer text and rebuilds the rows.
 * setData can be called again to rebind, because the rows are cleared before they are added.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class TabularSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZTabularSnippetType1Data?> {
    // The views of the inflated layout, looked up by id.
    private val itemsLayout: android.widget.LinearLayout get() = findViewById(R.id.itemsLayout)
    /**
     * Both properties are getters, so each access runs findViewById again. They resolve only
     * because init inflates the layout first.
     */
    private val footer: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.footer)


    /**
     * Lazy, so the colour is read from resources on first use and then reused.
     */
    private val teal100Color: Int by lazy { resources.getColor(R.color.sushi_teal_100) }
    private val grey200Color: Int by lazy { resources.getColor(R.color.sushi_grey_200) }

    /**
     * getDimension returns pixels as a Float, which the rounded background needs.
     */
    private val cornerRadius: Float by lazy { resources.getDimension(R.dimen.sushi_corner_radius) }
    /**
     * getDimensionPixelOffset truncates to whole pixels. The result is the separator width.
     */
    private val spacingPico: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) }

    init {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        inflate(context, R.layout.tabular_snippet_type1_layout, this)
        orientation = VERTICAL
        setPaddingFromLayoutConfig(
            this,
            LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_page_side,
                paddingTop = R.dimen.sushi_spacing_between_large,
                paddingEnd = R.dimen.sushi_spacing_page_side,
                paddingBottom = R.dimen.sushi_spacing_page_side
            )
        )
    }

    /**
     * Builds a thin grey bar that is spacingPico wide. A new one is made for each gap between
     * rows.
     */
    private fun getSeparatorView(): View {
        val view = View(context)
        view.layoutParams = FlexboxLayout.LayoutParams(spacingPico, LayoutParams.WRAP_CONTENT)
        view.setBackgroundColor(grey200Color)
        return view
    }

    /**
     * Clears the old rows first, so rebinding does not append to them. Three items give five
     * children: item, separator, item, separator, item. A null list hides the section. An empty
     * list leaves it visible with no children.
     */
    private fun setItemListData(data: ZTabularSnippetType1Data) {
        itemsLayout.removeAllViews()
        val list = data.items
        if (list != null) {
            itemsLayout.visibility = View.VISIBLE
            for ((index, item) in list.withIndex()) {
                // attachToRoot is false, so itemsLayout supplies layout params but addView below
                // does the actual attaching.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.tabular_snippet_type1_item,
                    itemsLayout,
                    false
                )
                val titleTextView = view.findViewById<ZTextView>(R.id.item_title)
                val subtitleTextView = view.findViewById<ZTextView>(R.id.item_subtitle)
                titleTextView.setZTextDataDefault(item.titleData)
                subtitleTextView.setZTextDataDefault(item.subtitleData)
                itemsLayout.addView(view)

                // setting a separator view until we reach the last item
                if (index < list.size - 1) {
                    val separatorView = getSeparatorView()
                    itemsLayout.addView(separatorView)
                }
            }
        } else {
            itemsLayout.visibility = View.GONE
        }
    }

    /**
     * Null data is ignored, and the previous content stays on screen.
     */
    override fun setData(data: ZTabularSnippetType1Data?) {
        if (data != null) {
            // Falls back to teal 100 when bgColor is null or its getColor gives null.
            setRoundedBackground(this, data.bgColor?.getColor(context) ?: teal100Color, cornerRadius)
            footer.setZTextDataDefault(data.footerSubtitle)

            setItemListData(data)
        }
    }
}
