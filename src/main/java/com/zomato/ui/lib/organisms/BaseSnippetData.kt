/*
 * Abstract base for snippet models parsed with Gson. The @Expose fields map JSON keys such as
 * "accessibility_text", "ad_data", "apis" and "blocker_id", and the tracking lists come from
 * BaseTrackingData. The layout fields (visibleCards, row and grid flags, sectionCount,
 * totalGridItems) carry no Gson annotations. They keep their defaults until code sets them.
 */
package com.zomato.ui.lib.organisms

import app.ui.snippet.contract.AdDataHolder
import app.ui.snippet.contract.BlockerIdHolder
import app.ui.snippet.contract.ContentDescriptionHolder
import app.ui.kit.core.contract.common.rvitem.RvItemData
import app.ui.snippet.listener.PositionAware
import app.ui.snippet.listener.VisibleCardsHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.ads.AdData
import java.io.Serializable

abstract class BaseSnippetData(
  @SerializedName("secondary_click_action") @Expose var secondaryClickAction: ActionItemData? = null,
  /* interface ContentDescriptionHolder */
  @SerializedName("accessibility_text") @Expose override val contentDescription: String? = null,
  /* interface AdDataHolder */
  @SerializedName("ad_data") @Expose override val adData: AdData? = null,
  @SerializedName("apis") @Expose var apis: List<BasicApiResponseData>? = null,
  @SerializedName("blocker_id") @Expose override var blockerId: String? = null,
  override var visibleCards: Float? = null,
  override var isFirstRowItem: Boolean = false,
  override var isLastRowItem: Boolean = false,
  override var isGridItem: Boolean = false,
  override var sectionCount: Int = 0,
  override var totalGridItems: Int = 0,
) : BaseTrackingData(), Serializable, ContentDescriptionHolder, AdDataHolder, BlockerIdHolder, VisibleCardsHolder, PositionAware, RvItemData {

  /**
   * Int.MIN_VALUE is never a real list index, so an unset position can be told apart from position
   * 0.
   */
  override var position: Int = Int.MIN_VALUE
}
