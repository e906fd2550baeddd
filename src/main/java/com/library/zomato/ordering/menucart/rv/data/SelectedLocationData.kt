/*
 * Row model for a selected location: a title with prefix, colour and icon font, a truncation flag,
 * optional subtitle and disclaimer, primary and secondary action labels and a background colour.
 * Colours are plain Int values; isPickup defaults to false and addressSnippetColorConfig to null,
 * so callers may omit both.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.AddressSnippetColorConfig
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SelectedLocationData(val titlePrefix: String,
                           val title: String,
                           val titleColor: Int,
                           val titleIconfont: String,
                           val titleIconfontColor: Int,
                           val truncateTitle: Boolean,
                           val subtitle: ZTextData?,
                           val disclaimer: ZTextData?,
                           val primaryAction: String,
                           val primaryActionColor: Int,
                           val secondaryAction: String,
                           val backgroundColor: Int,
                           val isPickup: Boolean = false,
                            val addressSnippetColorConfig: AddressSnippetColorConfig? = null
): UniversalRvData
