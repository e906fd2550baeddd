package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

/**
 * Registered in TypeDataAdapter under "image_text_snippet_type_2", matching the serialized key
 * below despite the Type3 class name.
 */
data class ImageTextType3Data(@SerializedName("image_text_snippet_type_2")
              @Expose
              val imageTextData: ImageTextSnippetDataType3?): TypeData.EditionOnboardingAPIData
