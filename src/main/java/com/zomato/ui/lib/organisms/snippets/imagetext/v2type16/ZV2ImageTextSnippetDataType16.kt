/*
 * Holds the same type-16 snippet content as V2ImageTextSnippetDataType16, but in the Z-prefixed
 * image and text types, without Gson annotations, and with an extra subtitleImageData image. Its
 * bottom strip uses the Z-prefixed container. Implementing ScaleAnimationEligibility lets list
 * code ask whether to add a scale animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import app.ui.animation.ScaleAnimationEligibility
import app.ui.recycler.decor.ActionHolder
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZV2ImageTextSnippetDataType16(
    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val multiTagData: MultiTagData? = null,
    val bottomContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val actionItemData: ActionItemData? = null,
    val subtitleImageData: ZImageData? = null
) : BaseSnippetData(), Serializable, UniversalRvData, ActionHolder, ScaleAnimationEligibility {

    /**
     * The empty companion gives a target for companion extension functions declared elsewhere.
     */
    companion object {}

    /**
     * Returns true for every instance, so no item of this type opts out of the scale animation.
     */
    override fun shouldAddScaleAnimation(): Boolean {
        return true
    }

    /**
     * This is not an interface override, and it returns false for every instance whatever its
     * content.
     */
    fun shouldOverrideStateListProtocol(): Boolean {
        return false
    }

    /**
     * Prints all seven constructor properties and must be kept in step with the constructor when
     * fields change.
     */
    override fun toString(): String =
        "ZV2ImageTextSnippetDataType16(imageData=$imageData, titleData=$titleData, " +
                "subtitleData=$subtitleData, multiTagData=$multiTagData, " +
                "bottomContainer=$bottomContainer, actionItemData=$actionItemData, " +
                "subtitleImageData=$subtitleImageData)"

}
