/*
 * Builds the view data for a type 1 order history snippet from its network model and exposes its
 * spacing through SpacingConfigurationHolder. fromOrderHistory converts each nested container with
 * the title container factory and the Z data factories. It also turns the network disableShadow
 * and enableBorder flags into the elevation and border booleans. The spacing getters read
 * spacingConfiguration on every access, so assigning that var changes them without building a new
 * object.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ZOrderHistorySnippetType1Data(
        val titleContainer: ZOrderHistorySnippetTitleContainer?,
        val infoContainer: ZOrderHistorySnippetInfoContainer?,
        val statusContainer: ZOrderHistorySnippetStatusContainer?,
        val clickAction: ActionItemData?,
        var elevationRequired:Boolean = true,
        val enableBorder:Boolean,
        override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {

    /**
     * Each side falls back to 0 when no spacing configuration is set.
     */
    override val bottomSpacing: Int get() {
        return (spacingConfiguration?.bottomSpacing ?: 0)
    }

    override val topSpacing: Int get() {
        return (spacingConfiguration?.topSpacing ?: 0)
    }

    override val leftSpacing: Int get() {
        return (spacingConfiguration?.leftSpacing ?: 0)
    }

    override val rightSpacing: Int get() {
        return (spacingConfiguration?.rightSpacing ?: 0)
    }

    companion object {
        fun fromOrderHistory(networkData: OrderHistorySnippetType1Data): ZOrderHistorySnippetType1Data {
            return ZOrderHistorySnippetType1Data(
                    ZOrderHistorySnippetTitleContainer.fromOrderHistory(networkData.titleContainer),
                    networkData.infoContainer?.let { info ->
                        ZOrderHistorySnippetInfoContainer(
                                info.textContainers?.let { containers ->
                                    ArrayList<ZOrderHistorySnippetTitleContainer>().apply {
                                        containers.forEach { container ->
                                            ZOrderHistorySnippetTitleContainer.fromOrderHistory(container)?.apply {
                                                add(this)
                                            }
                                        }
                                    }
                                }
                        )
                    },
                    networkData.statusContainer?.let { status ->
                        ZOrderHistorySnippetStatusContainer(
                                bottomTitle = ZTextData.create(23, status.bottomTitle),
                                imageData = ZImageData.fromImageData(status.imageData),
                                rightButton = status.rightButton,
                                ratingSnippetData = status.ratingSnippetData
                        )
                    },
                    networkData.clickAction,
                    (!(networkData.disableShadow ?: false)),
                    (networkData.enableBorder == true)
            )
        }
    }
}
