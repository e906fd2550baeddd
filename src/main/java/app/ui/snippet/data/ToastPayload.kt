/*
 * Value type that pairs toast action data with an id and a source id.
 */
package app.ui.snippet.data

import com.zomato.ui.lib.data.ToastType2ActionData

data class ToastPayload(
  val toastType2ActionData: ToastType2ActionData,
  val id: String,
  val sourceId: String
)
