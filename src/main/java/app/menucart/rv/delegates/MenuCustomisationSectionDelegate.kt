/*
 * Binds a section header in the customisation list and inflates its layout into a
 * SnippetViewHolder. The title uses the item's own ZTextData when present, or else one built from
 * its plain title. The first subtitle and the tag are shown only when non-null and set to GONE
 * otherwise, while the second subtitle is restyled from subtitle1 on every bind. Colors from the
 * optional HeaderColorConfig replace the title and subtitle text colors only when getColorFromData
 * resolves them; otherwise setTextColor is skipped.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.menu.herorail.SnippetViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.HeaderColorConfig
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Delegate for rendering the section header in the customisation list.
 * This displays the title, the subtitles and an optional tag.
 */
class MenuCustomisationSectionDelegate(
    val headerColorConfig: HeaderColorConfig? = null
) : BaseScaleRenderer<MenuCustomisationSectionData, SnippetViewHolder>(MenuCustomisationSectionData::class.java) {

    override fun bindView(item: MenuCustomisationSectionData, holder: SnippetViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {

            // Set title
            val titleHelper = ZTextData.Companion.create(
                size = 35,
                text = item.title
            )
            // The item's ZTextData wins, and the fallback built above carries only the plain title
            // and a fixed size.
            titleView.setZTextDataDefault(item.titleZTextData ?: titleHelper)
            val titleColor = itemView.context?.getColorFromData(headerColorConfig?.titleTextColor)
            // With no config, or a color that does not resolve, the title keeps whatever color
            // setZTextDataDefault applied.
            titleColor?.let {
                titleView.setTextColor(it)
            }

            // Set subtitle
            item.subtitle?.let {
                // Visibility is set in both branches because a recycled holder keeps the
                // visibility from its previous bind.
                subtitleView.visibility = View.VISIBLE
                subtitleView.text = it
            } ?: run {
                subtitleView.visibility = View.GONE
            }
            val subtitleColor = itemView.context?.getColorFromData(headerColorConfig?.subtitleTextColor)
            subtitleColor?.let {
                subtitleView.setTextColor(it)
            }

            // This is built on every bind even when subtitle1 is null, so what the view shows then
            // depends on setZTextDataDefault.
            subtitleTwoView.setZTextDataDefault(ZTextData.Companion.create(
                size = 21,
                textData = item.subtitle1,
                color = R.color.sushi_blue_400
            ))

            // Same show-or-GONE rule as the subtitle, so a recycled holder never keeps a stale
            // tag.
            item.tag?.let {
                tagView.visibility = View.VISIBLE
                tagView.setTagData(it)
            } ?: run {
                tagView.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_customisation_section, parent, false)
        return SnippetViewHolder(view)
    }
}
