/*
 * Holds the right-hand box of a dashboard card as Gson reads it from JSON. The box has background
 * and stroke colours, corners, a button, up to four text sections and an error model, and it
 * offers its styling through the CardStyle interface.
 */
package com.zomato.library.edition.dashboard.models

import app.ui.snippet.data.CardStyle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

data class EditionDashboardCardBoxModel(
    @SerializedName("bg_color") @Expose override val bgColor: ColorData?,
    @SerializedName("stroke_color") @Expose override val strokeColor: ColorData?,
    @SerializedName("corners") @Expose override val cornerRadiusModel: CornerRadiusData?,
    @SerializedName("button") @Expose val buttonData: ButtonData?,
    @SerializedName("section1") @Expose val cardSection1: EditionDashboardCardSectionModel?,
    @SerializedName("section2") @Expose val cardSection2: EditionDashboardCardSectionModel?,
    @SerializedName("section3") @Expose val cardSection3: EditionDashboardCardSectionModel?,
    @SerializedName("section4") @Expose val cardSection4: EditionDashboardCardSectionModel?,
    @SerializedName("error") @Expose val errorModel: EditionDashboardErrorModel?,
    override val shouldShowMargin: Boolean?,
    override val hasElevation: Boolean?,
    override var cornerRadius: Int?,
) : Serializable,CardStyle
