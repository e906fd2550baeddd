/*
 * Wraps a ShareData, read from the share key, as a BaseUserActionButtonData subtype.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareUserActionButtonData(
    @SerializedName("share") @Expose var share: ShareData?
) : BaseUserActionButtonData()
