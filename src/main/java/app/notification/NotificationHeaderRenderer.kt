/*
 * Turns a category's data into views: the renderer inflates one category layout per holder, and
 * each bind fills the texts, shows or hides both separators, sets the header switch and rebuilds
 * one inflated toggle row per item. The header switch and every item switch report flips to the
 * same listener, which is passed in at bind time rather than kept in the holder. Holders are
 * recycled, so every bind resets each view, drops the old switch listener and removes the previous
 * item rows before showing the new state.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.R
import com.application.zomato.notification.data.NotificationPrefsCategoryData
import com.application.zomato.notification.data.NotificationToggleItem
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * One notification-preference category: its title, subtitle and toggle, then a row with a
 * toggle for each of its items, between the category's separators. Flips go to [listener].
 */
class NotificationHeaderRenderer(private val listener: NotificationToggleListener?) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(NotificationPrefsCategoryData::class.java) {

    /**
     * One holder per category; the layout is inflated with the parent's layout params but not
     * attached, since the RecyclerView attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_prefs_category, parent, false))

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(data, holder)
        // The base binding runs first for any data; data that is not a category, or a holder of
        // another type, gets nothing more.
        val category = data as? NotificationPrefsCategoryData ?: return
        (holder as? CategoryViewHolder)?.bind(category, listener)
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so rebinding a recycled holder does not search the
         * view tree again.
         */
        private val title: ZTextView = itemView.findViewById(R.id.title)
        private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
        private val headerToggle: Switch = itemView.findViewById(R.id.header_toggle)
        private val items: LinearLayout = itemView.findViewById(R.id.toggle_items_container)
        private val topSeparator: View = itemView.findViewById(R.id.top_separator)
        private val bottomSeparator: View = itemView.findViewById(R.id.bottom_separator)

        /**
         * Every view is set on every call, because a recycled holder still shows the last category
         * bound to it.
         */
        fun bind(category: NotificationPrefsCategoryData, listener: NotificationToggleListener?) {
            title.setZTextDataDefault(ZTextData.create(24, category.titleData))
            subtitle.setZTextDataDefault(ZTextData.create(13, category.subtitleData))
            bindSeparator(topSeparator, category.topSeparator)
            bindSeparator(bottomSeparator, category.bottomSeparator)

            val toggle = category.headerToggle
            // The old listener is removed before isChecked is set; otherwise restoring the state
            // from data would call onHeaderToggleChanged as if the user had flipped it.
            headerToggle.setOnCheckedChangeListener(null)
            // A category with no header toggle hides the switch and leaves it unchecked.
            headerToggle.visibility = if (toggle == null) View.GONE else View.VISIBLE
            headerToggle.isChecked = toggle?.isSelected == true
            // The lambda captures this bind's category, so a flip reports the category now shown
            // and not one bound earlier.
            headerToggle.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                listener?.onHeaderToggleChanged(category, isChecked)
            }

            // Without this, a recycled holder would keep the previous category's rows and add the
            // new ones below them; null items leave the container empty.
            items.removeAllViews()
            category.toggleItems?.forEach { item -> items.addView(createItemRow(category, item, listener)) }
        }

        private fun createItemRow(
            category: NotificationPrefsCategoryData,
            item: NotificationToggleItem,
            listener: NotificationToggleListener?
        ): View {
            // Inflated against the container for its layout params; the caller adds the row.
            val row = LayoutInflater.from(itemView.context).inflate(R.layout.item_notification_pref_toggle, items, false)
            row.findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(23, item.title))
            val image = row.findViewById<ZRoundedImageView>(R.id.left_image)
            // A missing image, a null url and a blank one such as " " all hide the image.
            if (item.leftImage?.url.isNullOrBlank()) {
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                image.setImageDataDefault(item.leftImage)
            }
            val toggle = row.findViewById<Switch>(R.id.toggle)
            // The row is freshly inflated and has no listener yet, so setting the initial state
            // here reports nothing.
            toggle.isChecked = item.toggleData?.isSelected == true
            toggle.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                listener?.onItemToggleChanged(category, item, isChecked)
            }
            return row
        }

        private fun bindSeparator(view: View, separator: SnippetConfigSeparator?) {
            // A null separator hides its view; if the color data resolves to no color, the
            // background is left as it was.
            if (separator == null) {
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            val color = view.context.getColorFromData(separator.colorData)
            if (color != null) view.setBackgroundColor(color)
        }
    }
}
