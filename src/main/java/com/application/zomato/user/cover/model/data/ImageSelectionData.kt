/*
 * Recycler view item holding an image id, a URL and an isSet value.
 */
package com.application.zomato.user.cover.model.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ImageSelectionData(var id: String?,
                              var url: String?,
                              var isSet: Int) : UniversalRvData
