/*
 * Turns snippet responses into RecyclerView rows through SnippetRvCurator, then walks the rows
 * once and sets spacing, margins and separator styling for each row type. Rows are changed in
 * place, and the curated list itself is returned. Several cases depend on the row before the
 * current one, held in nextItem. Rows whose type has no branch keep whatever the curator gave
 * them.
 */
package app.order.summary.viewmodel

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.search.autosuggest.mapping.SnippetRvCurator

/**
 * Holds no state, and SummaryViewModelFactory builds a new instance for each view model it
 * creates.
 */
class SnippetSpacingMapper : app.order.summary.viewmodel.SnippetMapper {
    override fun mapSnippets(snippetResponseDataList: List<SnippetResponseData>): List<UniversalRvData> {
        val snippetRvData = SnippetRvCurator.curateSnippets(snippetResponseDataList = snippetResponseDataList)

        for ((i, data) in snippetRvData.withIndex()) {
            // getOrNull(i - 1) gives the previous row, or null for the first row, so the first row
            // always takes the fallback choices below. For example, a title at index 0 gets
            // sushi_spacing_loose.
            val nextItem = snippetRvData.getOrNull(i - 1)
            // when applies only the first matching branch, so a row matching several of these
            // types gets only the earlier branch's settings.
            when (data) {
                is ZOrderHistorySnippetType1Data -> {
                    // Only borderless order history rows get a spacing configuration, built from
                    // the curator's defaults. Bordered rows keep what they had.
                    if (!data.enableBorder) {
                        data.spacingConfiguration = SnippetRvCurator.createSpacingConfiguration()
                    }
                }
                is TitleRvData -> {
                    with(data) {
                        // layoutConfigData is nullable, so margins are zeroed only when the title
                        // already has a config; spacing is set either way.
                        layoutConfigData?.marginTop = R.dimen.dimen_0
                            layoutConfigData?.marginBottom = R.dimen.dimen_0
                        // The top gap follows the previous row: sushi_spacing_alone after a text
                        // renderer row, nitro_vertical_padding_44 after a multiline text row, and
                        // sushi_spacing_loose after anything else or at the start.
                        spacingConfiguration =  SnippetRvCurator.createSpacingConfiguration(
                            spacingTop =if(nextItem is ZTextViewItemRendererData) R.dimen.sushi_spacing_alone else if(nextItem is MultilineTextSnippetDataType1)R.dimen.nitro_vertical_padding_44 else R.dimen.sushi_spacing_loose
                        )
                    }
                }
                is ZTextViewItemRendererData -> {
                    // Text rows get page side insets. Their top gap is loose after an
                    // ImageTextSnippetDataType30 row and macro after any other row.
                    data.spacingConfiguration = SnippetRvCurator.createSpacingConfiguration(spacingLeft = R.dimen.sushi_spacing_page_side,
                        spacingTop = if (nextItem is ImageTextSnippetDataType30) R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_macro,
                        spacingRight = R.dimen.sushi_spacing_page_side)
                }
                is MultilineTextSnippetDataType1 -> {
                    // Only multiline rows that have a bottom separator are restyled; the others
                    // are left unchanged.
                    if (data.snippetConfig?.bottomSeparator != null) {
                        // The colour is set only when snippetConfigSeparatorType is non-null,
                        // because the safe call chain stops at the first null.
                        data.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.colorData =
                            ColorData(type = "grey", tint = "200")
                        (nextItem as? MultilineTextSnippetDataType1)?.snippetConfig?.bottomSeparator?.let {
                            data.spacingConfiguration = SnippetRvCurator.createSpacingConfiguration(spacingLeft = R.dimen.sushi_spacing_page_side,
                                spacingTop = R.dimen.z_spacing_10,
                                spacingRight = R.dimen.sushi_spacing_page_side)
                        }

                        // Replaces any earlier separator layout config, insetting the separator
                        // from the start edge by the page side spacing.
                        data.separatorConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_page_side)

                    }
                }
                is ImageTextSnippetDataType10 -> {
                   // A new config replaces the right info title's layout, so any margins it had
                   // before are discarded.
                   data.rightInfoTitleLayoutConfigData = LayoutConfigData(
                       marginStart = R.dimen.sushi_spacing_micro,
                       marginEnd = R.dimen.sushi_spacing_mini,
                       marginTop = R.dimen.dimen_0
                   )

                    data.spacingConfiguration = SnippetRvCurator.createSpacingConfiguration(
                        spacingLeft = R.dimen.sushi_spacing_page_side,
                        spacingTop = R.dimen.sushi_spacing_loose,
                        spacingRight = R.dimen.sushi_spacing_page_side
                    )

                }
                is ImageTextSnippetDataType30 -> {
                    // A bordered card gets page side insets plus loose top spacing. A borderless
                    // one gets only the loose top spacing, and its side inset comes from the
                    // padding set below.
                    data.spacingConfiguration =
                        if (data.borderColor != null) {
                            SnippetRvCurator.createSpacingConfiguration(
                                spacingLeft = R.dimen.sushi_spacing_page_side,
                                spacingTop = R.dimen.sushi_spacing_loose,
                                spacingRight = R.dimen.sushi_spacing_page_side
                            )
                        } else {
                            SnippetRvCurator.createSpacingConfiguration(
                                spacingTop = R.dimen.sushi_spacing_loose
                            )
                        }

                    // The layout config is replaced rather than edited, so any padding the curator
                    // set is lost.
                    data.layoutConfigData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side,
                        paddingTop = R.dimen.sushi_spacing_macro
                    )
                }
                is AccordionSnippetDataType1 -> {
                    data.spacingConfiguration = SnippetRvCurator.createSpacingConfiguration(
                        spacingLeft = R.dimen.sushi_spacing_page_side,
                        spacingTop = R.dimen.sushi_spacing_extra,
                        spacingRight = R.dimen.sushi_spacing_page_side
                    )
                }
            }
        }
        // Returns the same list the curator built, with the changes made above.
        return snippetRvData
    }
}
