/*
 * Binds a TextSnippetType10Data into a recycled RecyclerView row: a background, three text views,
 * optional left and right icons, and a row-wide click. The views are looked up once at
 * construction and may be missing from the layout, so every use of them is null-safe. Subclasses
 * hook in through onItemClicked, which decides what a tap does, and onBindExtras, which runs after
 * every other bind step.
 */
package app.snippet.textsnippet.type10

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

open class TextSnippetType10ViewHolder(
        val rootView: View,
        val listener: TextSnippetType10ClickListener?
) : RecyclerView.ViewHolder(rootView) {

    val leftIconView: ZIconFontTextView? = rootView.findViewById(R.id.iftv_left)
    val titleView: ZTextView? = rootView.findViewById(R.id.tv_title)
    val subtitleView: ZTextView? = rootView.findViewById(R.id.tv_subtitle)
    val subtitle2View: ZTextView? = rootView.findViewById(R.id.tv_subtitle2)
    val rightIconView: ZIconFontTextView? = rootView.findViewById(R.id.iftv_right)
    val container: LinearLayout = rootView.findViewById(R.id.ll_container)

    interface TextSnippetType10ClickListener {
        fun onTextSnippetType10Clicked(actionItemData: ActionItemData?)
    }

    fun bind(data: TextSnippetType10Data) {
        // When getColorFromData returns null the color falls back to 0, the fully transparent
        // color int, so a recycled row does not keep the previous item's background.
        container.setBackgroundColor(
                container.context.getColorFromData(data.bgColor) ?: 0
        )
        titleView?.setZTextDataDefault(ZTextData.create(24, data.titleData))
        subtitleView?.setZTextDataDefault(ZTextData.create(13, data.subtitle))
        subtitle2View?.setZTextDataDefault(ZTextData.create(11, data.subtitle2))
        rightIconView?.setIconViewData(data.rightIcon)
        // Visibility is only forced to VISIBLE when an icon is present; when the icon is null this
        // line does nothing.
        data.rightIcon?.let { rightIconView?.visibility = View.VISIBLE }
        leftIconView?.setIconViewData(data.leftIcon)
        data.leftIcon?.let { leftIconView?.visibility = View.VISIBLE }
        // The fallback after ?: runs only when titleData or its alignment is null, because the let
        // block returns Unit otherwise. Resetting to START stops a recycled row from keeping the
        // previous item's alignment.
        data.titleData?.alignment?.let {
            titleView?.gravity = getGravityFromAlignment(it)
        } ?: titleView?.setGravity(Gravity.START)
        data.subtitle?.alignment?.let {
            subtitleView?.gravity = getGravityFromAlignment(it)
        } ?: subtitleView?.setGravity(Gravity.START)
        // The listener is replaced on every bind so the lambda captures the current item. The tap
        // goes through the overridable onItemClicked rather than straight to the listener.
        rootView.setOnClickListener {
            onItemClicked(data)
        }
        onBindExtras(data)
    }

    /**
     * By default a tap passes only the item's actionItemData to the listener, and nothing happens
     * when no listener was given.
     */
    open fun onItemClicked(data: TextSnippetType10Data) {
        listener?.onTextSnippetType10Clicked(data.actionItemData)
    }

    /**
     * This empty hook is the last step of bind, so an override can adjust or replace anything bind
     * has already set.
     */
    open fun onBindExtras(data: TextSnippetType10Data) {

    }
}
