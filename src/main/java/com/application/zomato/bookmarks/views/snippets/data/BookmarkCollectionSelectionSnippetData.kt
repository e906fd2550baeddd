package com.application.zomato.bookmarks.views.snippets.data

import com.application.zomato.bookmarks.data.KeyValuePair
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Spacing getters come from the default implementations of SpacingConfigurationHolder
class BookmarkCollectionSelectionSnippetData(
  val title: ZTextData?,
  val subtitle: ZTextData?,
  var imageData: ImageData? = null,
  val postbackParams: List<KeyValuePair?>?,
  var isSelected: Boolean = false,
  override val spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder
