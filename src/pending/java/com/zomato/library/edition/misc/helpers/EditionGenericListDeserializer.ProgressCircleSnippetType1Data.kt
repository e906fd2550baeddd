package com.zomato.library.edition.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Progress circles arrive as a list response paired with an optional layout config; either can be
 * null if its key is absent.
 */
data class ProgressCircleSnippetType1Data(


            @Expose
            @SerializedName("progress_circle_type_1")
            val progressCircleModel: SnippetItemListResponse<ProgressCircleDataType1>?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?

        ) : TypeData.APIData
