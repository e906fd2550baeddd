/*
 * Network model for the dine welcome page, with each property bound to a JSON key through
 * SerializedName. DineWelcomeRepoImpl reads status to decide between success and error. The
 * Z-prefixed classes in this package turn parts of this model, such as the disclaimer and the
 * bottom sheet, into display models. Implementing Serializable lets a whole page be placed in an
 * Intent or Bundle.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every property is nullable with a null default. The bottom_sheet key fills sanitizationPageData,
 * and panel fills panelDataList.
 */
data class DineWelcomePageData(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("header")
    @Expose
    val headerData: DineWelcomeHeaderData? = null,

    @Expose
    @SerializedName("logo")
    val logo: ImageData? = null,

    @Expose
    @SerializedName("panel")
    val panelDataList: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("disclaimer_data")
    val disclaimerData: DineWelcomeDisclaimerData? = null,

    @Expose
    @SerializedName("primary_action")
    val primaryButtonData: ButtonData? = null,

    @Expose
    @SerializedName("secondary_action")
    val secondaryButtonData: ButtonData? = null,

    @Expose
    @SerializedName("bottom_sheet")
    val sanitizationPageData: DineTableSanitizationPageData? = null,

    @Expose
    @SerializedName("blocker_data")
    val blockerData: BlockerData? = null
): Serializable
