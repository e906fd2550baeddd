/*
 * Section item that holds a snippet's layout config and untyped data. The JsonAdapter annotation
 * hands Gson parsing to SnippetJsonDeserializerRes instead of default reflection, so snippetData
 * is typed Any.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

@JsonAdapter(SnippetJsonDeserializerRes::class)
open class RestaurantSnippetResponseDataWrapper(@Expose
@SerializedName("layout_config")
val snippetType:LayoutData?,@Expose
@SerializedName("data")
val snippetData:Any?):RestaurantSectionItem{
/**
 * These constants repeat the two SerializedName keys above; keep them matching if either key
 * changes.
 */
companion object{
const val LAYOUT_DATA_KEY="layout_config"
const val DATA_KEY="data"}
}
