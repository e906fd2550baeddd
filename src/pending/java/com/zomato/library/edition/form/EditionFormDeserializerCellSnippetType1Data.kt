package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Holds the cell list for both type keys; the alternate name lets Gson fill it from either JSON
 * key.
 */
data class EditionFormDeserializerCellSnippetType1Data(
    @SerializedName("cell_snippet_type_1", alternate = ["z_cell_snippet_type_2"])
    @Expose
    val cellList: SnippetItemListResponse<CellData>?
) : EditionFormDeserializerTypeData.FormAPIData
