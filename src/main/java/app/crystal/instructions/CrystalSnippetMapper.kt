/*
 * Declares how crystal instruction actions become InstructionsDataWrapper values and how snippet
 * items, alone or under a section title, become UniversalRvData rows for a recycler list; the
 * snippet-count argument is typed through an import alias of InstalledAppsHelper.
 */
package app.crystal.instructions

import app.crystal.InstalledAppsHelper as CrystalFilterState
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CrystalSnippetMapper {
    /**
     * Delivery and cooking actions each map to their own wrapper through separate builders.
     */
    fun buildDeliveryInstruction(action: AddDeliveryInstructionAction): InstructionsDataWrapper
    fun buildCookingInstruction(action: AddCookingInstructionAction): InstructionsDataWrapper
    /**
     * Builds the recycler rows for a snippet list; selectedIds, copiedInstructions and
     * insideSectionMap drive per-row state.
     */
    fun buildSnippetRvData(
        snippets: List<CrystalSnippetItemsData>,
        selectedIds: HashSet<String>,
        snippetCountInfo: CrystalFilterState?,
        copiedInstructions: Map<String, Boolean>?,
        menuPosition: Triple<Int?, String?, String?>?,
        insideSectionMap: Map<Int, Int>?,
        type: String?,
        sectionsCount: Int?
    ): List<UniversalRvData>
    /**
     * Takes only a title and the items, without the selection, copy and position state that
     * buildSnippetRvData needs.
     */
    fun buildSectionRvData(title: String, items: List<CrystalSnippetItemsData>): List<UniversalRvData>
}
