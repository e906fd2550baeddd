package app.reviews.model

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Gson reads the captured generic argument here so each list item becomes an VallaVoType2.
 */
class VallaVoType2ListToken :
    TypeToken<SnippetItemListResponse<VallaVoType2>>()
