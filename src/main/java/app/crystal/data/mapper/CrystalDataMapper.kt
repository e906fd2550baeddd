package app.crystal.data.mapper

import app.crystal.InstalledAppsHelper as CrystalFilterState
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Maps Crystal server data to UniversalRvData.
 */
interface CrystalDataMapper {
    
    /**
     * Maps delivery instruction data to InstructionsDataWrapper.
     */
    fun mapDeliveryInstruction(
        action: AddDeliveryInstructionAction
    ): InstructionsDataWrapper
    
    /**
     * Maps cooking instruction data to InstructionsDataWrapper.
     */
    fun mapCookingInstruction(
        action: AddCookingInstructionAction
    ): InstructionsDataWrapper
    
    /**
     * Maps snippet items data to list of UniversalRvData.
     */
    fun mapSnippetItems(
        snippetItems: CrystalSnippetItemsData
    ): List<UniversalRvData>
    
    /**
     * Builds the complete item list from the given snippet data.
     */
    fun buildRvData(
        snippetItemsList: List<CrystalSnippetItemsData>,
        itemIds: HashSet<String>,
        filterState: CrystalFilterState?,
        filterMap: Map<String, Boolean>?,
        showHeader: Boolean?,
        title: String?,
        showFooter: Boolean?,
        rvType: RVType,
        shouldDisableClicks: Boolean,
        shouldShowLoading: Boolean
    ): List<UniversalRvData>
}
