/*
 * Base RecyclerView view holder for a collapsible section header. Subclasses supply the views and
 * react to expand changes and link clicks, while this class fills those views from a
 * BaseExpandableHeaderData and decides what is shown. bindHeader does a full bind and wires a
 * click on the whole row. That click flips the icon state and reports the new value through
 * onExpandChanged. updateHeaderViews later re-applies visibilities from updated data inside a
 * delayed transition, and bind refreshes only the count. Collapsed headers show subtitle, count
 * and separator; expanded ones show the link and second subtitle.
 */
package app.menu.herorail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.transition.TransitionManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimationHelper
import app.utils.ListUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZCircularTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setTextOrHide
import com.zomato.ui.lib.utils.setTextOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

abstract class ExpandableHeaderViewHolder<T : BaseExpandableHeaderData>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Last data given to bindHeader, updateHeaderViews or bind; the row click listener reads it
     * and does nothing while it is null.
     */
    var headerData: T? = null

    /**
     * Each view may be null and every use here is null-safe, so a subclass layout can leave any of
     * them out.
     */
    abstract val iconView: ImageView?
    abstract val titleView: ZTextView?
    abstract val subtitleView: ZTextView?
    abstract val countView: ZCircularTextView?
    abstract val linkButton: ZLinkButton?
    abstract val subtitle2View: ZTextView?
    abstract val separatorView: NitroZSeparator?
    // This is needed to set an animation for changing to different views inside this container.
    abstract val transitionContainer: ViewGroup

    abstract fun bindIconView(icon: ImageView)
    abstract fun onExpandChanged(expand: Boolean, data: T)
    abstract fun onLinkClicked(data: T)

    /**
     * Runs in the base constructor: tints the count badge with the accent color and white text,
     * and starts the icon in its expanded state.
     */
    init {
        countView?.apply {
            context.let {
                setSolidColor(it.getAccentColor())
            }
            setTextColor(ResourceHelper.getColor3(R.color.sushi_white))
        }
        updateExpandedState(true)
    }

    open fun bindHeader(headerData: T) {
        this.headerData = headerData

        itemView.run {
            // Row background comes from the header color config and falls back to transparent, so
            // a row bound earlier with a color does not keep it.
            val colorConfigData = headerData.sectionHeaderColorConfig
            setBackgroundColor(
                getColorFromData(context, colorConfigData?.bgColor)
                    ?: ResourceHelper.getColor3(R.color.color_transparent)
            )
        }

        titleView?.apply {
            setTextOrHideDefault(headerData.title)
            val colorConfigData = headerData.sectionHeaderColorConfig
            val color = getColorFromData(context, colorConfigData?.titleTextColor)
            // The title color is only overridden when the config resolves to a color; otherwise
            // the view keeps its current text color.
            if (color != null) {
                setTextColor(color)
            }
        }

        subtitleView?.apply {

            setZTextDataDefault(ZTextData.create(13, headerData.subtitle, defaultColorRes = R.color.sushi_grey_700))
        }

        subtitle2View?.apply {
            setZTextDataDefault(ZTextData.create(22, headerData.subtitle2, defaultColorRes = R.color.sushi_grey_700))
        }

        // CAN BE CLEANED UP
        if (headerData.linkSubtitle != null && linkButton != null) {
            // Sets the link text, the text type (22 when the font gives no size) and a matching
            // text and underline color. The listener captures this headerData, so link clicks
            // report the data from the latest bind.
            linkButton?.visibility = View.VISIBLE
            headerData.linkSubtitle?.let { linkData ->
                linkButton?.run {
                    linkData.text?.let {
                        setLinkText(it)
                    }
                    setTextViewType(linkData.font?.getTextSizeFromData() ?: 22)
                    linkData.color?.let { colorData ->
                        getColorFromData(itemView.context, colorData)?.let { color ->
                            setLinkColor(color)
                            setLinkUnderlineColor(color)
                        }
                    }
                    setOnClickListener(LinkClickListener(linkData, this@ExpandableHeaderViewHolder, headerData))
                }
            }
        } else {
            linkButton?.visibility = View.GONE
        }

        // These lines set the final visibilities whatever the branch above did. For example,
        // expanded=true with subtitle and linkSubtitle set gives the link VISIBLE and the subtitle
        // GONE; collapsed gives the opposite.
        subtitleView?.visibility = if (!headerData.expanded && headerData.subtitle != null) View.VISIBLE else View.GONE
        linkButton?.visibility = if (headerData.expanded && headerData.linkSubtitle != null) View.VISIBLE else View.GONE
        subtitle2View?.visibility = if (headerData.expanded && headerData.subtitle2 != null) View.VISIBLE else View.GONE

        // While expanded the count gets an empty string instead of its count text.
        setTextOrHide(countView, if (!headerData.expanded) headerData.getCountText() else "")
        separatorView?.visibility = if (!headerData.expanded) View.VISIBLE else View.GONE

        itemView.run {
            if (context != null) {
                val colorConfigData = headerData.sectionHeaderColorConfig
                val separatorColor = getColorFromData(context, colorConfigData?.separatorColor)
                if (separatorColor != null) {
                    separatorView?.setSeparatorColor(separatorColor)
                }
            }
        }

        itemView.setOnClickListener(headerClickListener)
        itemView.visibility = View.VISIBLE

        // Only menu headers bind the icon found by expandable_icon_2 and tint it, with
        // iconTintColor passed to ResourceHelper.getColor3 as the color reference.
        if (headerData is MenuExpandableHeaderData) {
            bindIconView(itemView.findViewById(R.id.expandable_icon_2))
            headerData.iconTintColor?.apply {
                iconView?.setColorFilter(ResourceHelper.getColor3(this))
            }
        }
        iconView?.visibility = View.VISIBLE
        // The icon state is synced last so the arrow matches this data rather than a state left
        // from the item bound before.
        updateExpandedState(headerData.expanded)
    }

    /**
     * Flips the state shown by the icon and hands the new value to the subclass;
     * headerData.expanded itself is not changed here.
     */
    private val headerClickListener = View.OnClickListener {
        headerData?.let { data ->
            val newExpand = !data.expanded
            updateExpandedState(newExpand)
            onExpandChanged(newExpand, data)
        }
    }

    /**
     * Sets the icon drawable state to checked when expanded and to the negated state_checked when
     * collapsed, so a state-list drawable can pick the image; for example, expand=false yields
     * [-state_checked].
     */
    fun updateExpandedState(expand: Boolean) {
        val drawableState = intArrayOf((if (expand) 1 else -1) * android.R.attr.state_checked)
        iconView?.setImageState(drawableState, true)
    }

    fun updateHeaderViews(headerData: T) {
        this.headerData = headerData

        countView?.text = headerData.getCountText()

        // Begins the delayed transition before the visibility changes so the framework animates
        // views appearing and disappearing inside transitionContainer.
        TransitionManager.beginDelayedTransition(transitionContainer)
        // The count shows only when its text is non-blank and the header is collapsed.
        countView?.visibility = if (!countView?.text.isNullOrBlank() && !headerData.expanded) View.VISIBLE else View.GONE
        separatorView?.visibility = if (headerData.expanded) View.GONE else View.VISIBLE

        subtitleView?.visibility = if (!headerData.expanded && headerData.subtitle != null) View.VISIBLE else View.GONE
        linkButton?.visibility = if (headerData.expanded && headerData.linkSubtitle != null) View.VISIBLE else View.GONE
        subtitle2View?.visibility = if (headerData.expanded && headerData.subtitle2 != null) View.VISIBLE else View.GONE
    }

    /**
     * Refreshes only the count: it is cleared when expanded, otherwise set to getCountText and, if
     * performAnim is true, given a short scale animation.
     */
    fun bind(data: T, performAnim: Boolean = true) {
        headerData = data

        setTextOrHide(countView, if (headerData?.expanded == true) "" else headerData?.getCountText())

        if (performAnim && headerData?.expanded != true) {
            AnimationHelper.getInstance(null).scaleAnimate(countView, 100, 0.7f, 0.2f, 0.1f)
        }
    }

    /**
     * Forwards a link click to the holder's onLinkClicked with the header data captured at bind
     * time.
     */
    class LinkClickListener<T : BaseExpandableHeaderData>(textData: TextData, private val holder: ExpandableHeaderViewHolder<T>, private val headerData: T) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.onLinkClicked(headerData)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
