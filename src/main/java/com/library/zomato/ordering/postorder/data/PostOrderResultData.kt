/*
 * Pairs a layout type string with its row data.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Gson reads this through PostOrderDeserializer, not by field reflection.
 */
@JsonAdapter(PostOrderDeserializer::class)
data class PostOrderResultData(
  val layoutType: String?,
  val layoutData: UniversalRvData?
)
