/*
 * Holds the state for a feedback list item that shows photos: a heading, the full photo list, a
 * separate list of selected photos, and flags for visibility and expansion. It implements several
 * holder interfaces, so shared list code can read and change its visibility, spacing, journey
 * config and layout through those interfaces without knowing this concrete type.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.layout.LayoutConfigProvider

/**
 * heading and extraData have no defaults and must always be passed. The data class copy() is
 * shallow, so a copy shares the same photoList and selectedPhotoList instances, and adding to one
 * list changes both objects.
 */
data class FeedbackMediaSnippetData(
    val heading: ZTextData?,
    override var isVisible: Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any?,
    var photoList: ArrayList<Photo> = arrayListOf(),
    var selectedPhotoList: ArrayList<Photo> = arrayListOf(),
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    override val leftConfigIcon: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, VisibilityHolder, SpacingConfigurationHolder, JourneyConfigHolder,
    LayoutConfigProvider
