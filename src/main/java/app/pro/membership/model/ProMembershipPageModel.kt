/*
 * Holds membership page state: an overlay, list items, and Int-to-item pairs for updates, plus
 * three mutable flags.
 */
package app.pro.membership.model

import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ProMembershipPageModel(
  val nitroOverlayData: NitroOverlayData,
  val rvItems: List<UniversalRvData> = emptyList(),
  val rvUpdateItemPayload: List<Pair<Int, UniversalRvData>> = emptyList()
) {
  /**
   * Declared in the body, so these flags are left out of equals, hashCode and copy.
   */
  var isLoading: Boolean = false
  var isRefreshing: Boolean = false
  var isEmpty: Boolean = false
}
