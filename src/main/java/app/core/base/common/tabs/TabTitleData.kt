package app.core.base.common.tabs

/**
 * What a tab shows: its title, with an optional subtitle and icon.
 */
data class TabTitleData(
    val title: String?,
    val subtitle: String? = null,
    val icon: String? = null
)
