package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.listener.ImageHolder

/**
 * `V2ImageTextSnippetDataType17` is a data class representing the data for a V2 Image Text Snippet Type 17.
 * It extends `InteractiveBaseSnippetData` and implements `ImageHolder`, `UniversalRvData`, `ActionHolder`,
 * `SpacingConfigurationHolder`, and `Identifiable` interfaces.
 *
 * @property imageData The image data to be displayed in the snippet.
 * @property id The identifier for the snippet.
 * @property clickAction The action item data to be performed on click.
 * @property spacingConfiguration The spacing configuration for the snippet.
 * @property loadingState The current loading state of the image.
 */
data class V2ImageTextSnippetDataType17(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override val spacingConfiguration: SpacingConfiguration?,
    var loadingState: ProgressiveImageView.Status? = ProgressiveImageView.Status.UNCLICKED
) : InteractiveBaseSnippetData(),
    ImageHolder,
    UniversalRvData,
    ActionHolder,
    SpacingConfigurationHolder,
    Identifiable {

    /**
     * Each spacing getter passes this snippet to ListUtils, so all four edges are resolved by the
     * same helper from this snippet rather than stored here; spacingConfiguration is not
     * serialized, so a parsed instance gets its value only from the constructor call.
     */
    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)

    /**
     * Left spacing follows the same ListUtils path as bottom, so changing how one edge is derived
     * should be mirrored in the other three to keep them consistent.
     */
    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)
}
