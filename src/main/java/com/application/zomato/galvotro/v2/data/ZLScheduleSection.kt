/*
 * One titled group of schedule entries, with a flag marking inactive sections.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * With no defaults, every caller must pass all three values, even when null.
 */
data class ZLScheduleSection(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("data") @Expose val data: List<ZLScheduleSectionData>?,
    @SerializedName("inactive") @Expose val inactive: Boolean?
) : Serializable
