/*
 * Action payload pairing an opaque postback string with an optional toast, typed as ActionData and
 * tracking data.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor.
 */
class SaveToCollectionActionData(
    @field:SerializedName("postback_params")
    @field:Expose
    val postBackParams: String? = null,

    @SerializedName("toast")
    @Expose
    val toastSnippet: ToastType2ActionData? = null
) : BaseTrackingData(), ActionData
