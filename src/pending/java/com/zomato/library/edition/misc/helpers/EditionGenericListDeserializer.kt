package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionCrystalSnippetType6Data
import com.zomato.library.edition.misc.models.EditionTextSnippetBoxModel
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.data.checkbox.CheckBox2Data
import com.zomato.ui.lib.data.checkbox.CheckBox3Data
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.AnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetConfig

/**
 * Each nested class binds one snippet key to a model and tags it as TypeData.APIData. A key
 * missing from the JSON leaves its field null, so callers must handle null.
 */
class EditionGenericListDeserializer {
    /**
     * Gson reads "cell_snippet_type_1" or, failing that, "z_cell_snippet_type_2" into cellList. If
     * a payload carries both keys, the last one parsed wins.
     */
    data class CellSnippetType1Data(
        @SerializedName(
            value = "cell_snippet_type_1",
            alternate = ["z_cell_snippet_type_2"]
        )
        @Expose
        val cellList: SnippetItemListResponse<CellData>?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ) : TypeData.APIData

    /**
     * "edition_button" and "button_accept" both fill editionButtonModel, so one model class must
     * fit either payload shape.
     */
    data class EditionButtonSnippetData(
        @SerializedName(
            value = "edition_button",
            alternate = ["button_accept"]
        )
        @Expose
        val editionButtonModel: EditionButtonData?
    ): TypeData.APIData

    /**
     * The JSON key says type 2 but the items are CheckBox3Data. Keep the key and the model class
     * as they are.
     */
    data class CheckBoxType2Data(
        @SerializedName("checkbox_snippet_type_2")
        @Expose
        val checkboxSnippet: SnippetItemListResponse<CheckBox3Data>?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ): TypeData.APIData

    data class CheckBoxSnippetType1Data(
        @SerializedName("check_box_snippet_type_1")
        @Expose
        val checkBoxData: CheckBox2Data?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ): TypeData.APIData

    data class AnimatedSnippetType1Data(
        @SerializedName("animated_snippet_type_1")
        @Expose
        val animatedData: AnimatedSnippetDataType1?

    ): TypeData.APIData

    data class EditionCardDisplaySnippetData(
        @SerializedName("edition_card_display")
        @Expose
        val cardData: EditionCardDisplayModel?,

        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?
    ): TypeData.APIData

    data class EditionBulletPointData(
        @SerializedName("edition_image_text_bullet")
        @Expose
        val bulletData: EditionBulletTextModel?
    ): TypeData.APIData

    data class EditionBoxedTextData(
        @SerializedName("edition_box_text")
        @Expose
        val boxedData: EditionTextSnippetBoxModel?
    ): TypeData.APIData

    /**
     * snippetConfig sits next to the crystal snippet at the same level rather than inside it.
     */
    data class CrystalSnippetType6Data(
        @SerializedName("crystal_snippet_type_6")
        @Expose
        val crystalSnippet: EditionCrystalSnippetType6Data?,

        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig?
    ): TypeData.APIData

}
