package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Section model for "image_text_snippet_type_31"; both the snippet list and its layout config may
 * be absent in the response.
 */
data class ImageTextType31Data(
    @SerializedName("image_text_snippet_type_31") @Expose
    val imageTextDataList: SnippetItemListResponse<ImageTextSnippetDataType31>?,
    @SerializedName("layout_config") @Expose
    val layoutConfig: LayoutData?
) : TypeData.EditionOnboardingAPIData
