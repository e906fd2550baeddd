/*
 * Gson model for one radio button option, with a nullable property for each JSON key. Gson fills
 * only fields marked Expose when it is built to require that annotation. The "id" value can also
 * come from the "identifier" key. It implements Serializable, and its nested color config type is
 * Serializable as well.
 */
package com.zomato.ui.lib.data.radiobutton

import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * isEditable has no default, so Kotlin callers must pass it and no no-arg constructor exists. Gson
 * then creates instances without running this constructor, so a key missing from the JSON stays
 * null rather than taking its default.
 */
data class RadioButton2Data(
        @Expose
        @SerializedName("color_config"                                                           )
        val colorConfig: RadioButtonColorConfig? = null,
        @Expose
        @SerializedName("id", alternate = ["identifier"])
        val id: String? = null,
        @Expose
        @SerializedName("title"                                                                  )
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle"                                                               )
        val subtitleData: RadioButtonSubtitleData? = null,
        @Expose
        @SerializedName("default_selected"                                                       )
        val isDefaultSelected: Boolean? = null,
        @Expose
        @SerializedName("disabled"                                                               )
        val isDisabled: Boolean? = null,
        @Expose
        @SerializedName("error_text"                                                             )
        val errorText: TextData? = null,
        @Expose
        @SerializedName("children"                                                               )
        val snippetChildrenIDs : List<String>? = null,
        @Expose
        @SerializedName("is_editable")
        val isEditable: Boolean?
        ): TitleHolder, ActionHolder, UniversalRvData, Serializable
