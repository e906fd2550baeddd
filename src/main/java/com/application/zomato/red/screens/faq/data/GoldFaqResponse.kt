/*
 * Gson-mapped FAQ payload holding a status, the FAQ sections, a title read from the tag_title key
 * and optional floating pill data. @Expose marks each field for Gson instances set to skip
 * unmarked fields, and missing keys leave fields null.
 */
package com.application.zomato.red.screens.faq.data

import com.application.zomato.red.data.FaqPlanSectionItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import java.io.Serializable

data class GoldFaqResponse(
    @Expose
    @SerializedName("status")
    var status: String?,

    @Expose
    @SerializedName("faqs")
    var faqs: List<FaqPlanSectionItem>?,

    @Expose
    @SerializedName("tag_title")
    var title: String?,

    @Expose
    @SerializedName("floating_pill")
    val floatingPillData : FloatingPillWidget? = null

) : Serializable
