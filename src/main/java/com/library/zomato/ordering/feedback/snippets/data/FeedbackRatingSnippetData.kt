/*
 * Holds the state of a star-rating snippet in a recycler list: its title and header texts, star
 * color, current rating as an Int, and an untyped extra payload.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Because this class is Serializable, the runtime value of every field must also be serializable
 * for it to be written out, including whatever object is stored in extraData.
 */
data class FeedbackRatingSnippetData(
    var title: ZTextData,
    var headerTitle: ZTextData,
    var starColor: Int,
    var rating: Int,
    val extraData: Any,
    override var spacingConfiguration: SpacingConfiguration? = null
) : Serializable,
    UniversalRvData,
    SpacingConfigurationHolder
