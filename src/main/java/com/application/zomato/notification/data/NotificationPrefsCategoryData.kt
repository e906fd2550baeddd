/*
 * Holds one notification-preferences category for a recycler list: a title, a subtitle, a header
 * toggle, the toggle rows under it and optional separators above and below.
 */
package com.application.zomato.notification.data

import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Title and subtitle satisfy SubtitledItem and are fixed, while the toggle and separator fields
 * stay mutable after creation.
 */
data class NotificationPrefsCategoryData(
    override val titleData: TextData? = null,
    override val subtitleData: TextData? = null,
    var headerToggle: ToggleData? = null,
    var toggleItems: List<NotificationToggleItem>? = null,
    var bottomSeparator: SnippetConfigSeparator? = null,
    var topSeparator: SnippetConfigSeparator? = null
) : UniversalRvData, SubtitledItem
